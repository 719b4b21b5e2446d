/*
 * Retrofit declaration of the home-screen endpoints. They cover doll categories and listings, ads,
 * live red packets, daily sign-in, the pinch value, doll exchange and catch appointments. Methods
 * with no parameters are not form-encoded, because Retrofit rejects a form-encoded method that has
 * no @Field or @FieldMap.
 */
package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.AdDto;
import cn.melbelia.dirvierwawa.dto.DailyDto;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.HomeDto;
import cn.melbelia.dirvierwawa.dto.LiveRedPacketsDto;
import cn.melbelia.dirvierwawa.dto.SignDayDto;
import cn.melbelia.dirvierwawa.dto.TypesDtto;

import com.library.http.JsonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeApi {

    /**
     * Paged listing of dolls; pageNumber and pageSize go as form fields along with the category
     * type string.
     */
    @FormUrlEncoded
    @POST("api/app/doll/getDollTypes.json")
    Observable<JsonResult<List<HomeDto>>> getDollTypes(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,
                                                       @Field("type") String type);

    //获取分区
    @POST("api/app/doll/getTypes.json")
    Observable<JsonResult<List<TypesDtto>>> getTypes();

    /**
     * Every map entry becomes a form field, so the caller picks the filter keys.
     */
    @FormUrlEncoded
    @POST("api/app/doll/getDollInfos.json")
    Observable<JsonResult<List<DollInfosDto>>> getDollInfos(@FieldMap Map<String, Object> params);

    //获取广告List
    @FormUrlEncoded
    @POST("api/app/common/getAdList.json")
    Observable<JsonResult<List<AdDto>>> getAdList(@Field("type") int type);

    //开机广告
    @POST("api/app/common/startAd.json")
    Observable<JsonResult<AdDto>> getStartAdList();

    /**
     * Both ids travel as strings, under the field names redUuId and dollId.
     */
    @FormUrlEncoded
    @POST("api/app/redpacket/getLiveRedPackets.json")
    Observable<JsonResult<LiveRedPacketsDto>> getLiveRedPackets(@Field("redUuId") String redUuId,@Field("dollId") String dollId);

    //获取签到列表
    @POST("api/app/common/getDailyList.json")
    Observable<JsonResult<List<String>>> getDailyList();

    //签到
    @POST("api/app/common/toDaily.json")
    Observable<JsonResult<EmptyDto>> toDaily();

    //获取签到天数
    @POST("api/app/common/getDailyNumber.json")
    Observable<JsonResult<SignDayDto>> getDailyNumber();

    /**
     * Posts with no body and parses the reply into DailyDto, unlike getDailyNumber, which returns
     * SignDayDto.
     */
    @POST("api/app/common/getDaily.json")
    Observable<JsonResult<DailyDto>> getDaily();


    //获取当前捏的值
    @FormUrlEncoded
    @POST("api/app/doll/getCurrentPinchValue.json")
    Observable<JsonResult<String>> getPinchValue(@Field("dollId") String wawaId);


    /**
     * All order ids go in one form field, orderIds, so the caller must put them into a single
     * string first.
     */
    @FormUrlEncoded
    @POST("api/app/user/v2/dollExchanges.json")
    Observable<JsonResult<EmptyDto>> dollExchanges(@Field("orderIds") String orderIds);



    //预约抓取
    @FormUrlEncoded
    @POST("api/app/doll/setAppointmentCatch.json")
    Observable<JsonResult<EmptyDto>> setAppointmentCatch(@FieldMap Map<String, Object> params);

    //取消预约
    @FormUrlEncoded
    @POST("api/app/doll/cancelAppointmentCatch.json")
    Observable<JsonResult<EmptyDto>> cancelAppointmentCatch(@FieldMap Map<String, Object> params);


}
