package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.DollDetailDto;
import cn.melbelia.dirvierwawa.dto.DollsListDto;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.ExpressDto;
import cn.melbelia.dirvierwawa.dto.MyDollDto;
import cn.melbelia.dirvierwawa.dto.MyDollListDto;
import cn.melbelia.dirvierwawa.dto.RecordListDto;

import com.library.http.JsonResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 功能：我的娃娃api
 */
public interface MyDollApi {

    /**
     * 分页获取用户的娃娃列表
     */
    @FormUrlEncoded
    @POST("api/app/user/getDollsList.json")
    Observable<JsonResult<MyDollDto>> getDollsList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );


    /**
     * 分页获取用户的娃娃列表
     */
    @FormUrlEncoded
    @POST("api/app/user/getDollsList2.json")
    Observable<JsonResult<DollsListDto>> getDollsList2(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 按状态分页获取用户娃娃列表
     */
    @FormUrlEncoded
    @POST("api/app/user/v2/getDollsList3.json")
    Observable<JsonResult<MyDollListDto>> getDollsList3(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("status") int status
    );
    
    /**
     * 申请发货
     */
    @FormUrlEncoded
    @POST("api/app/user/requestSend.json")
    Observable<JsonResult<EmptyDto>> requestSend(@Field("orderId") long orderId, @Field("addressId") long addressId);

    /**
     * 一键申请发货
     */
    @FormUrlEncoded
    @POST("api/app/user/requestSends.json")
    Observable<JsonResult<DollsListDto>> requestSends(@Field("orderIds") String orderIds, @Field("addressId") long addressId);

    /**
     * 分页查询记录
     */
    @FormUrlEncoded
    @POST("api/app/user/getRecordList.json")
    Observable<JsonResult<List<RecordListDto>>> getRecordList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 查询娃娃订单详情
     */
    @FormUrlEncoded
    @POST("api/app/user/getOrderDetail.json")
    Observable<JsonResult<DollDetailDto>> getOrderDetail(@Field("orderId") long orderId);

    /**
     * 娃娃兑换
     */
    @FormUrlEncoded
    @POST("api/app/user/dollExchange.json")
    Observable<JsonResult<EmptyDto>> dollExchange(@Field("orderId") long orderId);


    /**
     * 获取物流发货信息
     */
    @FormUrlEncoded
    @POST("api/app/user/getExpress.json")
    Observable<JsonResult<ExpressDto>> getExpress(@Field("orderId") String orderId);

}
