/*
 * Initializes Realm when the app process starts, before its components run.
 */
package com.privorio.satelku.other;

import android.app.Application;

import io.realm.Realm;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Realm.init(this);
    }
}
