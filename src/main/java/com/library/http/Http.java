/*
 * Holds one Retrofit instance, built when the class loads, through which service interfaces are
 * created. Every request passes an OkHttp interceptor that reads the static user_session at send
 * time, so changing it after login or logout affects later requests without a rebuild. Responses
 * are decoded by Gson with HTML escaping off, and calls can return RxJava Observables.
 */
package com.library.http;

import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端。接口地址取系统属性 "api.base.url"（以 / 结尾），在第一次使用时读取；
 * 登录后 user_session 非空时，每个请求带请求头 "sessionId"。
 */
public class Http {
    /**
     * A null or empty value means no header is sent; set it after login and clear it on logout.
     */
    public static String user_session = "";
    public static Http http = new Http();

    private final Retrofit retrofit;

    private Http() {
        retrofit = build();
    }

    static Retrofit build() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read into a local once, so the check and the header use the same value
                        // even if another thread changes the field.
                        String session = user_session;
                        if (session != null && session.length() > 0) {
                            request = request.newBuilder().header("sessionId", session).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://127.0.0.1:8080/"))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().disableHtmlEscaping().create()))
                .build();
    }

    public <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }
}
