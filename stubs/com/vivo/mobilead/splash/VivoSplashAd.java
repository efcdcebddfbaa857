/* Stand-in for vivo's ad SDK, which no registry serves. */
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/** The splash presents, then dismisses after its 3 s countdown. */
public class VivoSplashAd {
    static final long SHOW_MILLIS = 3000;
    final SplashAdListener listener;
    final Runnable dismiss;

    public VivoSplashAd(Activity activity, SplashAdListener listener, AdParams params) {
        this.listener = listener;
        dismiss = listener::onADDismissed;
    }

    /**
     * Shows no splash view; the activity and params are ignored, so only listener callbacks mark
     * its stages.
     */
    public void loadAd() {
        VivoAdManager.handler.post(() -> {
            if (VivoAdManager.noFill) {
                listener.onNoAD(new AdError("no ad"));
            } else {
                listener.onADPresent();
                VivoAdManager.handler.postDelayed(dismiss, SHOW_MILLIS);
            }
        });
    }

    public void close() {
        VivoAdManager.handler.removeCallbacks(dismiss);
    }
}
