/*
 * Plain public fields with no methods; every value, the amount included, is kept as text.
 */
package cn.melbelia.dirvierwawa.utils.pay;

/**
 * 支付宝订单参数
 */
public class PayZhifubao {
    public String partner;
    public String seller_id;
    //商品名称
    public String subject;
    //商品详情
    public String body;
    //商品金额
    public String total_fee;
    public String notify_url;
}
