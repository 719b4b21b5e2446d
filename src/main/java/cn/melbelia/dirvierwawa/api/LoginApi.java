/*
 * Retrofit declaration of login, logout, upload-token and support-contact calls, plus two raw GETs
 * whose full URL the caller supplies.
 */
package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.KefuDto;
import cn.melbelia.dirvierwawa.dto.LoginDto;
import cn.melbelia.dirvierwawa.dto.QiniuDto;

import com.library.http.JsonResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface LoginApi {
    /**
     * Login fields come entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("api/app/auth/login.json")
    Observable<JsonResult<LoginDto>> login(@FieldMap Map<String, Object> params);

    @POST("api/app/common/qiniuToken.json")
    Observable<JsonResult<QiniuDto>> getToken();

    @GET
    Observable<ResponseBody> getAccessToken(@Url String url);

    @GET
    Observable<ResponseBody> getWeChatUserInfo(@Url String url);

    @POST("api/app/auth/logout.json")
    Observable<JsonResult<EmptyDto>> logout();

    @POST("api/app/common/kefu.json")
    Observable<JsonResult<KefuDto>> kefu();

}
