/*
 * Listens to native ad events and drives reloads through GameApi. A failure retries the load after
 * 15000 ms. A close reloads after 500 ms and schedules the next center ad.
 */
package vivo.income;

import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import gamelib.GameApi;
import gamelib.api.AdsType;

public class NativeListener implements IAdListener {
    public final static String Tag = "vivo_ads_native";

    public NativeListener() {
    }

    public void onAdShow() {
        Log.e(Tag, "onAdShow");

    }

    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e(Tag, "onAdFailed " + vivoAdError);
        // Retries the load after 15 seconds.
        GameApi.postLoadAds(AdsType.Native, 15000);

    }

    public void onAdReady() {
        Log.e(Tag, "onAdReady");

    }

    public void onAdClick() {
        Log.e(Tag, "onAdClick");

    }

    public void onAdClosed() {
        Log.e(Tag, "onAdClosed");

        GameApi.postLoadAds(AdsType.Native, 500);
        GameApi.postShowCenterAdsInterval();
    }
}
