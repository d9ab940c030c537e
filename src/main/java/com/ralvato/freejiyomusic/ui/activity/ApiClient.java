package com.ralvato.freejiyomusic.ui.activity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit is built on the first getApiClient() call and reused afterwards, and every request
 * shares the one OkHttpClient.
 */
public class ApiClient {

    public static Retrofit retrofit;
    /**
     * Retrofit requires the base URL to end with "/" so relative paths such as
     * "VideoCall/api/setting" resolve under it. The freejiyomusic.api system property, when set,
     * points it at another server.
     */
    public static final String BASE_URL = System.getProperty("freejiyomusic.api", "http://203.0.113.10/");


    /**
     * Connect waits up to 1 minute, read up to 600 s (10 minutes), write up to 650 s.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(650, TimeUnit.SECONDS)
            .build();


    public static Retrofit getApiClient() {

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

}
