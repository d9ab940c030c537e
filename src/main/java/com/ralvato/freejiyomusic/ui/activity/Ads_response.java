/*
 * Models the settings response as Gson maps it: a top-level "package" object whose snake_case
 * keys, such as "facebook_banner_id" or "admob_interstitial_id", land in camelCase string fields
 * of the inner Package class. ApiInterface.getAllId returns it, and callers reach each id through
 * getPackage() and then the matching getter.
 */
package com.ralvato.freejiyomusic.ui.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ads_response {


    /**
     * Null when the JSON has no "package" key, so callers must check it before calling any of the
     * inner getters.
     */
    public Package getPackage() {
        return _package;
    }

    public void setPackage(Package _package) {
        this._package = _package;
    }

    @Expose
    @SerializedName("package")
    private Package _package;


    /**
     * Inside Ads_response this name shadows java.lang.Package, so Package here means this inner
     * class.
     */
    public class Package {


        /**
         * Returned exactly as the server sent it, with no parsing into a number or flag, and null
         * when "ads_click" is absent.
         */
        public String getAdsClick() {
            return adsClick;
        }

        public void setAdsClick(String adsClick) {
            this.adsClick = adsClick;
        }

        public String getFacebookBannerId() {
            return facebookBannerId;
        }

        public void setFacebookBannerId(String facebookBannerId) {
            this.facebookBannerId = facebookBannerId;
        }




        public String getFacebookNativeBannerId() {
            return facebookNativeBannerId;
        }

        public void setFacebookNativeBannerId(String facebookNativeBannerId) {
            this.facebookNativeBannerId = facebookNativeBannerId;
        }

        public String getFacebookNative() {
            return facebookNative;
        }

        public void setFacebookNative(String facebookNative) {
            this.facebookNative = facebookNative;
        }


        public String getFacebookInterstitialId() {
            return facebookInterstitialId;
        }

        public void setFacebookInterstitialId(String facebookInterstitialId) {
            this.facebookInterstitialId = facebookInterstitialId;
        }






        public String getAdmobBannerId() {
            return admobBannerId;
        }

        public void setAdmobBannerId(String admobBannerId) {
            this.admobBannerId = admobBannerId;
        }

        public String getAdmobNative() {
            return admobNative;
        }

        public void setAdmobNative(String admobNative) {
            this.admobNative = admobNative;
        }

        public String getAdmobInterstitialId() {
            return admobInterstitialId;
        }

        public void setAdmobInterstitialId(String admobInterstitialId) {
            this.admobInterstitialId = admobInterstitialId;
        }








        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }



        @SerializedName("ads_click")
        @Expose
        private String adsClick;
        @SerializedName("facebook_banner_id")
        @Expose
        private String facebookBannerId;

        @SerializedName("facebook_native_banner_id")
        @Expose
        private String facebookNativeBannerId;

        @SerializedName("facebook_native")
        @Expose
        private String facebookNative;


        @SerializedName("facebook_interstitial_id")
        @Expose
        private String facebookInterstitialId;




        @SerializedName("admob_banner_id")
        @Expose
        private String admobBannerId;

        @SerializedName("admob_native")
        @Expose
        private String admobNative;


        @SerializedName("admob_interstitial_id")
        @Expose
        private String admobInterstitialId;




        @SerializedName("package_name")
        @Expose
        private String packageName;
    }
}
