/*
 * Retrofit declaration of the system message endpoints: a paged list of message titles and the
 * details of one message by its id.
 */
package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.MessageDetailsDto;
import cn.melbelia.dirvierwawa.dto.MessageTitleListDto;

import com.library.http.JsonResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Both calls are form-encoded, and each returns an Observable of a JsonResult.
 */
public interface MessageCenterApi {

    //获取系统消息列表
    @FormUrlEncoded
    @POST("api/app/user/getMessageTitleList.json")
    Observable<JsonResult<List<MessageTitleListDto>>> getMessageTitleList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);


    //系统消息详情
    @FormUrlEncoded
    @POST("api/app/user/getMessageDetails.json")
    Observable<JsonResult<MessageDetailsDto>> getMessageDetails(@Field("mesId") int mesId);
}
