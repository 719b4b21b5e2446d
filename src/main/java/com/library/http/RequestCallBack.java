/*
 * Turns an Rx stream of JsonResult replies into two callbacks. onNext routes each reply by its
 * code. onError turns any thrown error into fail with code -1 and a message picked by the error's
 * type. Subclasses implement only success and fail, and onCompleted does nothing.
 */
package com.library.http;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求回调：code 为 5000200 时 success(data)，否则 fail(code, msg)；
 * 网络或解析出错时 fail(-1, 出错说明)
 */
public abstract class RequestCallBack<T> extends Subscriber<JsonResult<T>> {
    /**
     * Any other reply code goes to fail, along with the server's own message.
     */
    public static final int SUCCESS = 5000200;

    public abstract void success(T data);

    public abstract void fail(int code, String message);

    @Override
    public void onNext(JsonResult<T> result) {
        if (result.getCode() == SUCCESS) {
            success(result.getData());
        } else {
            fail(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The checks run in this order: HTTP status errors, then IOException for network trouble,
        // then anything else, which counts as a parse failure. For example, an HTTP 500 gives
        // fail(-1) with 500 in the text.
        if (e instanceof HttpException) {
            fail(-1, "服务器错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            fail(-1, "网络连接失败，请检查网络");
        } else {
            fail(-1, "数据解析失败");
        }
    }

    @Override
    public void onCompleted() {
    }
}
