/*
 * Passes the application's start to VivoApi before any activity is created.
 */
package vivo;

import android.app.Application;

public class VivoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoApi.onAppCreate(this);
    }
}
