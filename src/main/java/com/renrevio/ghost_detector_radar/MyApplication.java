package com.renrevio.ghost_detector_radar;

import android.app.Application;

/**
 * The app's Application: creates the app-open ad manager, which registers itself with the process
 * lifecycle.
 */
public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
