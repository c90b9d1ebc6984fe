/*
 * Application subclass that stores the running Application object in a static field when the
 * process starts.
 */
package com.zenlalix.twzipcode.app;

import android.app.Application;

public class TWZipCodeApp extends Application {
    private static TWZipCodeApp instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
    }
}
