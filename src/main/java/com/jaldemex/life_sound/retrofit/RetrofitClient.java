/*
 * Builds the Retrofit service once and returns the same instance on later calls. Every request
 * passes through an OkHttp interceptor that sets the API key header, and replies are parsed with
 * Gson and returned as RxJava2 types.
 */
package com.jaldemex.life_sound.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static RetrofitService service;

    public static RetrofitService getService() {
        // Built on the first call only; later calls reuse the client, the interceptor and the
        // converters.
        if (service == null) {
            // header() replaces any existing header with the same name, so each request carries
            // exactly one key value.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header(Const.ApiParams.apikey, Const.APIKEY).build()))
                    .build();
            // The RxJava2 adapter is what lets RetrofitService methods return Single; the Gson
            // converter turns the JSON bodies into the modal classes.
            service = new Retrofit.Builder()
                    .baseUrl(Const.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
        }
        return service;
    }
}
