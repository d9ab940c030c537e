/*
 * Persists ad ids, language, colour and a rating flag as key/value pairs in one private
 * SharedPreferences file named after App_Controller. Each setter writes one key with apply(),
 * which updates the in-memory map at once and saves to disk in the background. Each getter reads
 * the same key back with a default: "" for strings, 0 for the colour and true for the rate flag.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Store all Prefrences here with get and set methods.
 */
public class Preference {

    /**
     * These strings are the stored key names, so changing one orphans any value already saved
     * under the old name.
     */
    private static final String ads_click ="ads_click";

    private static final String fb_interstitial ="fb_interstitial";

    private static final String setFb_Banner ="setFb_Banner";

    private static final String setFb_nativeBanner ="setFb_nativeBanner";

    private static final String fb_native ="fb_native";




    private static final String admbo_banner="admbo_banner";

    private static final String admob_interstitial = "admob_interstitial";

    private static final String admob_native = "admob_native";


    private static final String lan_id = "lan_id";

    private static final String color = "color";

    private static final String rate = "rate";







    /**
     * Gets the application's SharedPreferences.
     *
     * @return SharedPreferences with MODE_PRIVATE
     */
    private static SharedPreferences get() {
        // Depends on App_Controller.getApp(), and the file name is the simple class name
        // "App_Controller".
        return App_Controller.getApp().getSharedPreferences(
                App_Controller.class.getSimpleName(), Context.MODE_PRIVATE);
    }





    public static void set_AdsClick(String val) {
        get().edit().putString(ads_click, val).apply();
    }

    public static String get_AdsClick() {
        return get().getString(ads_click, "");
    }





    //FB_AD id
    public static void setFb_Banner(String val) {
        get().edit().putString(setFb_Banner, val).apply();
    }

    public static String getFb_Banner() {
        return get().getString(setFb_Banner, "");
    }



    //FB_AD native banner id
    public static void setFb_nativeBanner(String val) {
        get().edit().putString(setFb_nativeBanner, val).apply();
    }

    public static String getFb_nativeBanner() {
        return get().getString(setFb_nativeBanner, "");
    }








    public static void setFb_Interstitial(String val) {
        get().edit().putString(fb_interstitial, val).apply();
    }

    public static String getFb_interstitial() {
        return get().getString(fb_interstitial, "");
    }


    public static void setFb_native(String val) {
        get().edit().putString(fb_native, val).apply();
    }

    public static String getFb_native() {
        return get().getString(fb_native, "");
    }







    //Admob
    public static void setAdmob_banner(String val) {
        get().edit().putString(admbo_banner, val).apply();
    }

    /**
     * Reads "admbo_banner", the stored key that setAdmob_banner writes.
     */
    public static String getAdmob_banner() {
        return get().getString(admbo_banner, "");
    }




    public static void setAdmob_Interstitial(String val) {
        get().edit().putString(admob_interstitial, val).apply();
    }

    public static String getAdmob_interstitial() {
        // An empty result means nothing was saved, and JiyoAdapter then falls back to its built-in
        // ad unit id.
        return get().getString(admob_interstitial, "");
    }




    public static void setAdmob_native(String val) {
        get().edit().putString(admob_native, val).apply();
    }

    public static String getAdmob_native() {
        return get().getString(admob_native, "");
    }



    public static void setLan_id(String val) {
        get().edit().putString(lan_id, val).apply();
    }

    public static String getLan_id() {
        return get().getString(lan_id, "");
    }




    public static void setColor(int val){

        get().edit().putInt(color,val).apply();
    }

    public static int getColor(){
        // Returns 0 both when no colour was saved and when 0 itself was saved, so callers cannot
        // tell the two apart.
        return get().getInt(color,0);
    }



    public static void setrateflag(boolean val){
        get().edit().putBoolean(rate,val).apply();
    }

    public static Boolean getrateflag(){
        // Defaults to true, so a fresh install reads the flag as set until setrateflag(false) is
        // called.
        return get().getBoolean(rate,true);
    }








}
