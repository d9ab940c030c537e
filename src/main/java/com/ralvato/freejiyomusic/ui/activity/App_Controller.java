/*
 * Once Android calls onCreate, this Application publishes itself and its application context
 * through static fields, so code without a Context, such as Preference, can reach them.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.app.Application;
import android.content.Context;

public class App_Controller extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Returns the instance stored by onCreate. Before onCreate has run, it creates and keeps a new
     * instance instead.
     */
    public static App_Controller getApp() {
        if (mInstance == null) {
            mInstance = new App_Controller();
        }
        return mInstance;
    }

    private static App_Controller mInstance;

    public static synchronized App_Controller getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        context = getApplicationContext();
        mInstance = this;

    }


}
