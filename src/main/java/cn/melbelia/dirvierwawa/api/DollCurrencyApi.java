/*
 * Retrofit declaration of the game-coin wallet endpoints: the wallet log, the balance by type,
 * price lists and recharge requests. Each returns an Observable wrapping a JsonResult.
 */
package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.PriceListDto;
import cn.melbelia.dirvierwawa.dto.ToRechargeDto;
import cn.melbelia.dirvierwawa.dto.WalletDto;
import cn.melbelia.dirvierwawa.dto.WalletLogListDto;

import com.library.http.JsonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DollCurrencyApi {

    //获取申请记录列表
    @FormUrlEncoded
    @POST("api/app/wallet/getWalletLogList.json")
    Observable<JsonResult<List<WalletLogListDto>>> getWalletLogList(@FieldMap Map<String, Object> map);


    //获取游戏币
    @FormUrlEncoded
    @POST("api/app/wallet/getWallet.json")
    Observable<JsonResult<WalletDto>> getWallet(@Field("type") int type);


    //获取充值价目列表
    @POST("api/app/wallet/v2/getPriceList.json")
    Observable<JsonResult<PriceListDto>> getPriceList1();

    /**
     * Same request as getPriceList1, only the method name differs.
     */
    @POST("api/app/wallet/v2/getPriceList.json")
    Observable<JsonResult<PriceListDto>> getPriceList();

    //游戏币充值
    @FormUrlEncoded
    @POST("api/app/wallet/toRecharge.json")
    Observable<JsonResult<ToRechargeDto>> toRecharge(@Field("price") String price,@Field("payType")int payType);

    /**
     * Posts to the v2 recharge path, which also takes a type field; the reply is parsed as
     * ToRechargeDto.
     */
    @FormUrlEncoded
    @POST("api/app/wallet/v2/toRecharge.json")
    Observable<JsonResult<ToRechargeDto>> toRecharge3(@Field("type") int type,@Field("price") String price,@Field("payType")int payType);

    /**
     * Sends the same request as toRecharge3, but reads the reply's payload as a String.
     */
    @FormUrlEncoded
    @POST("api/app/wallet/v2/toRecharge.json")
    Observable<JsonResult<String>> toRecharge33(@Field("type") int type,@Field("price") String price,@Field("payType")int payType);


    /**
     * Sends the same request as toRecharge, with the payload read as a String.
     */
    @FormUrlEncoded
    @POST("api/app/wallet/toRecharge.json")
    Observable<JsonResult<String>> toRecharge2(@Field("price") String price,@Field("payType")int payType);

}
