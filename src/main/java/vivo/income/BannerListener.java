/*
 * Receives vivo banner ad events. When a banner is ready, its view goes to ImpAd's shared holder.
 * When it closes, GameApi is asked to show a banner again after 60000 ms. The other events only
 * log.
 */
package vivo.income;

import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import gamelib.GameApi;

public class BannerListener implements UnifiedVivoBannerAdListener {
    public final static String Tag = "vivo_ads_banner";

    public void onAdShow() {
        Log.e(Tag, "onAdShow");
    }

    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e(Tag, "onAdFailed");
    }

    public void onAdReady(View view) {
        Log.e(Tag, "onAdReady");
        // ImpAd.mHolder is static and must already be set when a banner becomes ready.
        ImpAd.mHolder.showBanner(view);
    }

    public void onAdClick() {
        Log.e(Tag, "onAdClick");
    }

    public void onAdClose() {
        Log.e(Tag, "onAdClose");
        // Schedules the next banner one minute after this one closes.
        GameApi.postShowBannerWithTimeMillis(60000);

    }
}
