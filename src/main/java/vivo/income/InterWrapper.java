/*
 * Wraps one vivo interstitial ad for a position id. load creates and loads a new ad object, and
 * onAdReady marks it ready. showAd shows it only when ready and then clears the flag. When the ad
 * closes, GameApi is asked to reload after 500 ms and to schedule the next center ad.
 */
package vivo.income;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import gamelib.GameApi;
import gamelib.api.AdsType;

public class InterWrapper implements IAdListener {
    public final static String Tag = "vivo_ads_inter";
    Activity mActivity;
    String mPosId;

    public InterWrapper(Activity mActivity, String mPosId) {
        this.mActivity = mActivity;
        this.mPosId = mPosId;
    }

    public void load() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(mPosId);
        // Each load replaces the previous ad object and leaves isAdsReady unchanged.
        inter = new VivoInterstitialAd(mActivity, builder.build(), this);

//加载广告
        inter.load();
    }

    VivoInterstitialAd inter;

    boolean isAdsReady = false;

    public boolean isAdsReady() {
        // Both an ad object and a ready signal are required.
        return inter != null && isAdsReady;
    }

    public void showAd() {
        if (isAdsReady) {
            inter.showAd();
            // Showing the interstitial also closes the icon ad through ImpAd.
            ImpAd.closeIcon();
        }

        // The flag is cleared even when nothing was shown, so another onAdReady is needed before
        // the next show.
        isAdsReady = false;
    }

    public void onAdShow() {
        Log.e(Tag, "onAdShow");
    }

    public void onAdFailed(VivoAdError vivoAdError) {
        // A failure is only logged, and no reload is scheduled here.
        Log.e(Tag, "reason: " + vivoAdError);
    }

    public void onAdReady() {
        Log.e(Tag, "onAdReady");
        isAdsReady = true;
    }

    public void onAdClick() {
        Log.e(Tag, "onAdClick");
    }

    public void onAdClosed() {
        Log.e(Tag, "onAdClosed");
        GameApi.postLoadAds(AdsType.Inter, 500);
        GameApi.postShowCenterAdsInterval();
    }
}
