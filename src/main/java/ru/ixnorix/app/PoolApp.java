/*
 * Creates the application-wide Dagger component once in onCreate and hands it out through a static
 * getter.
 */
package ru.ixnorix.app;

import android.app.Application;

import ru.ixnorix.app.di.AppComponent;
import ru.ixnorix.app.di.AppModule;
import ru.ixnorix.app.di.DaggerAppComponent;

/**
 * Builds the one component that the activity and every presenter inject from.
 */
public class PoolApp extends Application {

    /**
     * Null until Application.onCreate has run, so getAppComponent must not be called earlier.
     */
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
