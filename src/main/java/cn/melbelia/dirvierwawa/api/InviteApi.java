/*
 * Retrofit declaration of the friend-invite endpoints: fetching invite details, claiming a share
 * reward, and entering an invite code to receive vouchers.
 */
package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.InviteFriendDto;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Only giveIntegral sends a form field; the other two post an empty body.
 */
public interface InviteApi {

    //獲取邀请好友信息
    @POST("api/app/user/getInviteInfo.json")
    Observable<JsonResult<InviteFriendDto>> getInviteInfo();

    //獲取分享礼券接口
    @POST("api/app/user/shareGainIntegral.json")
    Observable<JsonResult<EmptyDto>> shareGainIntegral();

    //填写邀请码获取礼券接口
    @FormUrlEncoded
    @POST("api/app/user/giveIntegral.json")
    Observable<JsonResult<EmptyDto>> giveIntegral(@Field("code") String code);
}
