package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.BaoJiaDto;
import cn.melbelia.dirvierwawa.dto.CatchLogsDto;
import cn.melbelia.dirvierwawa.dto.CatchSuccessDto;
import cn.melbelia.dirvierwawa.dto.CatchUserDto;
import cn.melbelia.dirvierwawa.dto.DollDetailsDto;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.MyDollDto;
import cn.melbelia.dirvierwawa.dto.RoomsInfoDto;
import cn.melbelia.dirvierwawa.dto.StartCatchDto;

import com.library.http.JsonResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 功能：互动直播的API
 */
public interface ZhiBoApi {

    /**
     * 获取直播房间信息
     */
    @FormUrlEncoded
    @POST("api/app/doll/getRoomsInfo.json")
    Observable<JsonResult<RoomsInfoDto>> getRoomsInfo(
            @Field("dollId") String dollId,
            @Field("dollTypeId") String dollTypeId
    );

    /**
     * 开始抓取
     */
    @FormUrlEncoded
    @POST("api/app/doll/getStartCatch.json")
    Observable<JsonResult<StartCatchDto>> getStartCatch(
            @Field("dollId") String dollId,
            @Field("dollTypeId") String dollTypeId
    );

    /**
     * 进入房间
     */
    @FormUrlEncoded
    @POST("api/app/doll/inRoom.json")
    Observable<JsonResult<EmptyDto>> inRoom(
            @Field("dollId") String dollId,
            @Field("dollTypeId") String dollTypeId
    );

    /**
     * 离开房间消息
     */
    @FormUrlEncoded
    @POST("api/app/doll/outRoom.json")
    Observable<JsonResult<EmptyDto>> outRoom(
            @Field("dollId") String dollId,
            @Field("dollTypeId") String dollTypeId
    );

    /**
     * 设置控制
     */
    @FormUrlEncoded
    @POST("api/app/doll/setControl.json")
    Observable<JsonResult<EmptyDto>> setControl(
            @Field("messageId") String messageId,
            @Field("control") String control,
            @Field("dollId") String dollId
    );


    /**
     * 设置外部控制
     */
    @FormUrlEncoded
    @POST("api/app/doll/setOutControl.json")
    Observable<JsonResult<EmptyDto>> setOutControl(
            @Field("dollId") String dollId,
            @Field("dollTypeId") String dollTypeId
    );

    /**
     * 查询操作者信息
     */
    @POST("api/app/doll/getCatchUsers.json")
    Observable<JsonResult<List<CatchUserDto>>> getCatchUsers();

    /**
     * 获取抓取记录
     */
    @POST("api/app/doll/getCatchLogs.json")
    Observable<JsonResult<List<CatchLogsDto>>> getCatchLogs();


    /**
     * 获取娃娃抓取记录
     */
    @FormUrlEncoded
    @POST("api/app/doll/getRecordList.json")
    Observable<JsonResult<MyDollDto>> getRecordList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("userId") String userId
    );

    /**
     * 查询娃娃详情
     */
    @FormUrlEncoded
    @POST("api/app/doll/getDollDetails.json")
    Observable<JsonResult<DollDetailsDto>> getDollDetails(@Field("dollTypeId") String dollTypeId);

    /**
     * 操作娃娃游戏设置
     */
    @FormUrlEncoded
    @POST("api/app/doll/outControl.json")
    Observable<JsonResult<EmptyDto>> outControl(
            @Field("messageId") String messageId,
            @Field("control") String control,
            @Field("dollId") String dollId
    );


    /**
     * 检测自己投币数
     */
    @FormUrlEncoded
    @POST("api/app/doll/checkDroppedCoin.json")
    Observable<JsonResult<EmptyDto>> checkDroppedCoin(@Field("messageId") String messageId);

    /**
     * 分页获取指定用户的娃娃列表
     */
    @FormUrlEncoded
    @POST("api/app/user/getDollsListByUserId.json")
    Observable<JsonResult<CatchSuccessDto>> getDollsListByUserId(@Field("userId") String userId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 获取当前抓取值
     */
    @FormUrlEncoded
    @POST("api/app/doll/getCurrentPinchValue.json")
    Observable<JsonResult<BaoJiaDto>> getBaoJiaValue(@Field("dollId") String dollId);


    /**
     * 更新图片
     */
    @FormUrlEncoded
    @POST("api/app/common/updateImage.json")
    Observable<JsonResult<EmptyDto>> updateImage(@Field("url") String url,@Field("id") String id);

}
