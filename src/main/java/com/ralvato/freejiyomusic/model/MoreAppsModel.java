/*
 * Holds one more-apps entry as Gson fills it. There is only a getter per field, with no setters or
 * constructor logic.
 */
package com.ralvato.freejiyomusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the more-apps list. A key absent from the JSON leaves its field
 * null.
 */
public class MoreAppsModel {

    @SerializedName("app_name")
    @Expose
    private String app_name;

    // A path relative to the more-apps base URL.
    @SerializedName("app_logo")
    @Expose
    private String app_logo;

    @SerializedName("app_url")
    @Expose
    private String app_url;

    public String getApp_name() {
        return app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_url() {
        return app_url;
    }
}
