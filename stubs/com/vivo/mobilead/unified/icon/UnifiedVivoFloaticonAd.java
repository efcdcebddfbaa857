/* Stand-in for vivo's ad SDK, which no registry serves. */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloaticonAd {
    final UnifiedVivoFloaticonListener listener;
    boolean destroyed;

    public UnifiedVivoFloaticonAd(Activity activity, AdParams params, UnifiedVivoFloaticonListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.handler.post(() -> {
            if (VivoAdManager.noFill) {
                listener.onAdFailed(new VivoAdError("no ad"));
            } else {
                listener.onAdReady();
            }
        });
    }

    /**
     * Ignores activity, x and y and draws no icon; only onAdShow fires, and not after destroy.
     */
    public void showAd(Activity activity, int x, int y) {
        VivoAdManager.handler.post(() -> {
            if (!destroyed && !VivoAdManager.noFill) {
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
