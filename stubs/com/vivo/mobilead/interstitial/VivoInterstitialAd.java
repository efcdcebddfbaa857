/* Stand-in for vivo's ad SDK, which no registry serves. */
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;

public class VivoInterstitialAd {
    final IAdListener listener;
    boolean ready;

    public VivoInterstitialAd(Activity activity, AdParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        VivoAdManager.handler.post(() -> {
            if (VivoAdManager.noFill) {
                listener.onAdFailed(new VivoAdError("no ad"));
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    /**
     * Reports onAdShow once per load but puts nothing on screen, unlike the real SDK.
     */
    public void showAd() {
        if (ready) {
            ready = false;
            VivoAdManager.handler.post(listener::onAdShow);
        }
    }
}
