package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.UserInfoDto;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 功能：个人信息Api
 */
public interface PersonInfoApi {

    /**
     * @return 获取个人信息
     */
    @POST("api/app/user/getUserInfo.json")
    Observable<JsonResult<UserInfoDto>> getUserInfo();

    /**
     * @return 修改个人信息
     */
    @FormUrlEncoded
    @POST("api/app/user/modUserInfo.json")
    Observable<JsonResult<EmptyDto>> modUserInfo(@Field("type") int type, @Field("value") String value);

}
