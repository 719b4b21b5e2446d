package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.VersionUpdateDto;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 功能：设置
 */

public interface SettingApi {

    /**
     * @return 意见反馈
     */
    @FormUrlEncoded
    @POST("api/app/user/toFeedback.json")
    Observable<JsonResult<EmptyDto>> toFeedback(@Field("content") String content, @Field("images") String images);
    /**
     * @return 获取版本信息
     */
    @FormUrlEncoded
    @POST("api/app/user/version.json")
    Observable<JsonResult<VersionUpdateDto>> versionUpdate(@Field("version") String version, @Field("device") int device);

}
