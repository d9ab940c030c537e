/*
 * Declares two form-encoded POST calls made through ApiClient's Retrofit instance, each sending a
 * package name as the form field "package": one returns Ads_response, the other a list of
 * MoreAppsModel.
 */
package com.ralvato.freejiyomusic.ui.activity;

import com.ralvato.freejiyomusic.model.MoreAppsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("VideoCall/api/setting")
    Call<Ads_response> getAllId(@Field("package")
                                        String packageName

    );

    @FormUrlEncoded
    @POST("MoreApp/api/apps")
    Call<ArrayList<MoreAppsModel>> getMoreApps(@Field("package") String packageName);

}
