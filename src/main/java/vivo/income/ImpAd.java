/*
 * Implements the ad half of ISdkApi on the vivo ads SDK. initAds starts the ad manager for the
 * application, and createAds must follow before any other ad call, since it builds the
 * interstitial, native, video and float-icon wrappers for one activity and starts their first
 * loads. Centre ads prefer the interstitial and fall back to native. Banners are loaded on demand,
 * and showBanner places each one in a single box at the bottom of the window.
 */
package vivo.income;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;

import gamelib.api.AdsType;
import gamelib.api.ISdkApi;
import gamelib.util.IvbUtil;

import vivo.VivoApi;

/** VivoApi's ad side: the ads on VivoApi's position ids for the activity GameApi hands on. */
public abstract class ImpAd implements ISdkApi {
    /** The instance serving the current activity; banners are shown into it. */
    public static ImpAd mHolder;

    Activity mActivity;
    InterWrapper inter;
    VivoInterstitialAd nativeAd;
    VideoWrapper video;
    UnifiedFloatIconActivity icon;
    FrameLayout bannerBox;

    @Override
    public void initAds(Application app) {
        VivoAdManager.init(app, VivoApi.app_ads_id);
    }

    @Override
    public void createAds(Activity activity) {
        // Lets closeIcon and outside code such as the banner listener reach the wrappers of the
        // most recently created activity.
        mHolder = this;
        mActivity = activity;
        inter = new InterWrapper(activity, VivoApi.ads_inter_pos_id);
        nativeAd = new VivoInterstitialAd(activity,
                new InterstitialAdParams.Builder(VivoApi.ads_native_pos_id).build(), new NativeListener());
        video = new VideoWrapper(activity, VivoApi.ads_video_pos_id);
        icon = new UnifiedFloatIconActivity(activity, VivoApi.ads_icon_pos_id);

        inter.load();
        nativeAd.load();
        video.loadAd();
    }

    @Override
    public void resumeAds() {
        video.onResume();
    }

    @Override
    public void pauseAds() {
        video.onPause();
    }

    @Override
    public void loadBanner() {
        new UnifiedVivoBannerAd(mActivity, new AdParams.Builder(VivoApi.ads_banner_pos_id).build(),
                new BannerListener()).loadAd();
    }

    /** Puts a ready banner at the bottom of the window, in place of the one before. */
    public void showBanner(View banner) {
        // The box is made and added to the decor view once; later banners reuse it.
        if (bannerBox == null) {
            bannerBox = new FrameLayout(mActivity);
            IvbUtil.getDecorView(mActivity).addView(bannerBox, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // Clears the previous banner so at most one is shown.
        bannerBox.removeAllViews();
        bannerBox.addView(banner);
    }

    @Override
    public void loadAds(AdsType type) {
        if (type == AdsType.Inter) {
            inter.load();
        } else {
            nativeAd.load();
        }
    }

    @Override
    public void showCenterAds() {
        // When the interstitial is not loaded, the native ad's showAd is called whether or not it
        // has loaded.
        if (inter.isAdsReady()) {
            inter.showAd();
        } else {
            nativeAd.showAd();
        }
    }

    @Override
    public void showIcon() {
        icon.loadAd();
        icon.showAd();
    }

    public static void closeIcon() {
        // Works only after createAds has set mHolder and its icon.
        mHolder.icon.destroy();
    }

    @Override
    public void showVideo() {
        video.showAd(mActivity);
    }
}
