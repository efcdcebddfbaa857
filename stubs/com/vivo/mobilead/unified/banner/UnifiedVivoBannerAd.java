/* Stand-in for vivo's ad SDK, which no registry serves. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** A ready banner is a plain grey bar with the word 广告. */
public class UnifiedVivoBannerAd {
    final Activity activity;
    final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Never calls onAdShow, onAdClick or onAdClose, unlike the real SDK; the view comes from no
     * server.
     */
    public void loadAd() {
        VivoAdManager.handler.post(() -> {
            if (VivoAdManager.noFill) {
                listener.onAdFailed(new VivoAdError("no ad"));
                return;
            }
            TextView banner = new TextView(activity);
            banner.setText("广告");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.LTGRAY);
            banner.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
            listener.onAdReady(banner);
        });
    }
}
