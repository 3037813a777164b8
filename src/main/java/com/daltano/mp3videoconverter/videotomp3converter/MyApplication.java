package com.daltano.mp3videoconverter.videotomp3converter;

import repository.AppComponent;

import java.util.HashMap;

import app.di.ActivityLifecycleTracker;
import app.di.GeneratedApplication;

public class MyApplication extends GeneratedApplication {
    /**
     * This is a plain static HashMap, so writers on different threads must synchronize themselves.
     */
    public static final HashMap ApplicationContext = new HashMap();

    public AppComponent appComponent;

    @Override
    public final void onCreate() {
        // super.onCreate runs first, so the base class setup is done before the tracker is
        // registered.
        super.onCreate();
        // Registering in onCreate puts the tracker in place before any activity is created.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }
}
