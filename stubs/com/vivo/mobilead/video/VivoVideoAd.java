/* Stand-in for vivo's ad SDK, which no registry serves. */
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/** A shown video plays to its end, or is closed early while a run sets closeEarly. */
public class VivoVideoAd {
    public static boolean closeEarly;
    final VideoAdListener listener;

    public VivoVideoAd(Activity activity, AdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.handler.post(() -> {
            if (VivoAdManager.noFill) {
                listener.onAdFailed("no ad");
            } else {
                listener.onAdLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        VivoAdManager.handler.post(() -> {
            listener.onVideoStart();
            if (closeEarly) {
                listener.onVideoClose(5);
            } else {
                listener.onVideoCompletion();
                listener.onVideoCloseAfterComplete();
            }
        });
    }
}
