/*
 * Retrofit declaration of the user address endpoints, each giving an RxJava Observable of a
 * JsonResult. Adding and editing post whatever form fields the caller's map holds, deleting posts
 * a single id, and listing posts with no body.
 */
package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.MyAddressDto;

import com.library.http.JsonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AddressApi {

    //新增地址
    @FormUrlEncoded
    @POST("api/app/user/toAddress.json")
    Observable<JsonResult<EmptyDto>> toAddress(@FieldMap Map<String, Object> map);


    //删除地址
    @FormUrlEncoded
    @POST("api/app/user/delAddress.json")
    Observable<JsonResult<EmptyDto>> delAddress(@Field("id") long id);

    //获取地址列表
    @POST("api/app/user/getAddressList.json")
    Observable<JsonResult<List<MyAddressDto>>> getAddressList();

    //修改地址
    @FormUrlEncoded
    @POST("api/app/user/modAddress.json")
    Observable<JsonResult<EmptyDto>> modAddress(@FieldMap Map<String, Object> map);
}
