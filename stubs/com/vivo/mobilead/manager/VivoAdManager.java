/* Stand-in for vivo's ad SDK, which no registry serves. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/** No ad server is reached: loads answer ready on the main looper, or "no ad" while a run sets noFill. */
public class VivoAdManager {
    public static String appId;
    public static boolean noFill;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Application app, String id) {
        appId = id;
    }
}
