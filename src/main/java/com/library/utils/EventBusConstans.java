/*
 * Defines integer codes that label event-bus messages, such as quotes, order cancellations, tab
 * switches and red packets, as public static constants for other classes to compare against.
 */
package com.library.utils;

/**
 * ALL_USERS is derived as 1010 + 1 = 1011, so it moves if BAO_JIA_SUCCESS changes. RED_PACKET
 * reuses REQUEST_SENDS, so both are 3000 and cannot be told apart by value.
 */
public class EventBusConstans {

    //报价成功
    public static final int BAO_JIA_SUCCESS = 1010;

    //全局通知接受的关键字
    public static final int ALL_USERS = BAO_JIA_SUCCESS+1;

    //推送（报价 取消）
    public static final int CANCLE_ORDER_TWO_PAGE = 1009;

    //用户取消订单
    public static final int CANCLE_ORDER = 1008;

    //切换tab
    public static final int RB_CHANGE = 1007;

    //通知主页切换到“我的”
    public static final int RB_MINE = 1006;

    //成功结果通知
    public static final int SUCEESS_RESULT = 1005;

    //自己的receiver_message
    public static final int MYRECEIVER_MESSAGE = 1003;

    //自己的receiver_extra
    public static final int MYRECEIVER_EXTRA = 1004;

    //订单详情
    public static final int DOLL_DETAIL = 2000;

    //技师发送红包操作
    public static final int REQUEST_SENDS = 3000;

    //用户发送红包
    public static final int RED_PACKET = REQUEST_SENDS;



}
