// Stand-in for the old WeChat SDK (billing: a payment is answered unpaid).
package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's request base class (served by no registry).
 */
public abstract class BaseReq {
}
