/*
 * Links the game to one channel SDK through static state. initLib stores the ISdkApi, channel and
 * main activity class, and it must run first because the forwarding calls dereference sdkApi. The
 * SDK's pay and video results come back through the three on-methods to the game's listener.
 * Delayed ad calls go through one main-looper handler that onDestroy clears, and item ids map to
 * names and prices through GameConfig's parallel arrays.
 */
package gamelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Random;

import gamelib.api.AdsType;
import gamelib.api.Channel;
import gamelib.api.ISdkApi;
import gamelib.util.IvbUtil;
import gamelib.util.OtherADS;

/** The game library's facade: the channel's start, lifecycle and ads, and the game's calls. */
public class GameApi {
    /** What the game hears back from pay and rewarded videos. */
    public interface GameListener {
        void onPaySuccess(String payItem);

        void onRewardAdsSuccess();

        void onRewardAdsFailed(String msg);
    }

    /**
     * Null until the game sets it; while it is null, the three result callbacks below drop what
     * they are given.
     */
    public static GameListener listener;
    public static Channel channel;
    public static Class<? extends Activity> mainActivityClass;
    static ISdkApi sdkApi;
    /**
     * One handler on the main looper serves every delayed ad call, so the SDK is always reached on
     * the UI thread and onDestroy can cancel all pending calls at once.
     */
    static final Handler mHandler = new Handler(Looper.getMainLooper());
    static final Random random = new Random();

    public static void initLib(Application app, ISdkApi api, Channel ch, Class<? extends Activity> mainClass) {
        sdkApi = api;
        channel = ch;
        mainActivityClass = mainClass;
        // The switch is read before realInit and initAds, so it is set when the SDK starts; any
        // non-zero value turns ads and billing on.
        OtherADS.proAdSwitch = api.sdkApiInitSwitch() != 0;
        api.realInit();
        api.initAds(app);
    }

    public static void onActivityCreate(Activity activity) {
        sdkApi.createAds(activity);
        IvbUtil.initIvbs(activity, 1000);
    }

    public static void onResume(Activity activity) {
        sdkApi.resumeAds();
    }

    public static void onPause(Activity activity) {
        sdkApi.pauseAds();
    }

    public static void onDestroy(Activity activity) {
        // Drops every pending banner, ad, icon and rate task from the shared handler, so none runs
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    public static void pay(String orderNo, String payItem) {
        sdkApi.sdkApiDoPay(orderNo, payItem);
    }

    public static void showRewardAds() {
        sdkApi.showVideo();
    }

    public static boolean exitGame() {
        return sdkApi.sdkApiOnGameExit();
    }

    public static void onPaySuccess(String payItem) {
        if (listener != null) {
            listener.onPaySuccess(payItem);
        }
    }

    public static void onRewardAdsSuccess() {
        if (listener != null) {
            listener.onRewardAdsSuccess();
        }
    }

    public static void onRewardAdsFailed(String msg) {
        if (listener != null) {
            listener.onRewardAdsFailed(msg);
        }
    }

    public static int productAmountByItemId(String itemId) {
        // Finds the id's index in productIds and reads the same index of productPrices, so
        // gold_300 gives index 1 and 30. An unknown id gives -1, and the array read throws.
        return GameConfig.productPrices[Arrays.asList(GameConfig.productIds).indexOf(itemId)];
    }

    public static String productNameByItemId(String itemId) {
        return GameConfig.productNames[Arrays.asList(GameConfig.productIds).indexOf(itemId)];
    }

    public static boolean canShowSplash(Activity activity) {
        // The activity is ignored: the splash is allowed exactly when the switch is on.
        return OtherADS.proAdSwitch;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void postShowBannerWithTimeMillis(long delayMillis) {
        mHandler.postDelayed(() -> sdkApi.loadBanner(), delayMillis);
    }

    public static void postLoadAds(final AdsType type, long delayMillis) {
        mHandler.postDelayed(() -> sdkApi.loadAds(type), delayMillis);
    }

    public static void postShowCenterAdsInterval() {
        mHandler.postDelayed(() -> sdkApi.showCenterAds(), GameConfig.centerAdsInterval);
    }

    public static void postShowIconWithTimeMillis(long delayMillis) {
        mHandler.postDelayed(() -> sdkApi.showIcon(), delayMillis);
    }

    /** Shows the centre ad with a chance of rate in 100. */
    public static void postShowRateAds(final int rate) {
        mHandler.post(() -> {
            // nextInt(100) yields 0 to 99, so rate 0 never shows an ad and 100 always does, while
            // 30 shows on 30 of the 100 values.
            if (random.nextInt(100) < rate) {
                sdkApi.showCenterAds();
            }
        });
    }
}
