package com.library.http;

import retrofit2.Retrofit;

/**
 * 第二个 Retrofit 客户端，与 Http 同一接口地址和请求头
 */
public class Http1 {
    public static Http1 http = new Http1();

    private final Retrofit retrofit = Http.build();

    public <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }
}
