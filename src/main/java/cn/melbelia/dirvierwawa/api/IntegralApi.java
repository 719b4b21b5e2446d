/*
 * Retrofit declaration of the gift-voucher and points endpoints. It covers the voucher wallet and
 * its log, turning vouchers into points, the points history, and the gift shop's categories, goods
 * and exchange.
 */
package cn.melbelia.dirvierwawa.api;

import cn.melbelia.dirvierwawa.dto.BalanceListDto;
import cn.melbelia.dirvierwawa.dto.ExchangeBalanceDto;
import cn.melbelia.dirvierwawa.dto.ExchangeGoodsDto;
import cn.melbelia.dirvierwawa.dto.GiftCategoryDto;
import cn.melbelia.dirvierwawa.dto.GoodsListDto;
import cn.melbelia.dirvierwawa.dto.IntegralDto;
import cn.melbelia.dirvierwawa.dto.WalletLogListDto;

import com.library.http.JsonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getWallet and getWalletLogList use the same paths as in DollCurrencyApi, with the reply read
 * into IntegralDto here.
 */
public interface IntegralApi {

    //獲取礼券钱包信息
    @FormUrlEncoded
    @POST("api/app/wallet/getWallet.json")
    Observable<JsonResult<IntegralDto>> getWallet(@Field("type") int type);

    //獲取礼券申请记录列表
    @FormUrlEncoded
    @POST("api/app/wallet/getWalletLogList.json")
    Observable<JsonResult<List<WalletLogListDto>>> getWalletLogList(@FieldMap Map<String, Object> map);

    //礼券兑换积分
    @FormUrlEncoded
    @POST("api/app/wallet/exchangeBalance.json")
    Observable<JsonResult<ExchangeBalanceDto>> exchangeBalance(@Field("integralId") int integralId);

    //获取积分变动列表
    @FormUrlEncoded
    @POST("api/app/wallet/getBalanceList.json")
    Observable<JsonResult<List<BalanceListDto>>> getBalanceList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //礼品馆种类
    @POST("api/app/wallet/getTypes.json")
    Observable<JsonResult<List<GiftCategoryDto>>> getTypes();

    //商品列表
    @FormUrlEncoded
    @POST("api/app/wallet/getGoodsList.json")
    Observable<JsonResult<List<GoodsListDto>>> getGoodsList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,
                                                            @Field("type") String type);

    //显示兑换商品
    @FormUrlEncoded
    @POST("api/app/wallet/exchangeGoods.json")
    Observable<JsonResult<ExchangeGoodsDto>> exchangeGoods(@Field("goodsId") int goodsId);


}
