/*
 * Drives the ad side of the vivo build through GameApi and ImpAd.mHolder on a started main screen,
 * reading results from the decor view and from the logs that the ad wrappers and listeners write.
 * The timings checked are the banner's 60 s return, the 15 s native retry, the 10 s spacing of
 * video loads, the float icon's 30 s return, and the reload within half a second after a centre ad
 * closes.
 */
package vivo.income;

import static org.junit.Assert.*;
import static vivo.AppRunner.idle;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.video.VivoVideoAd;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.api.AdsType;
import gamelib.util.IvbUtil;
import gamelib.util.OtherADS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import vivo.AppRunner;
import vivo.VivoMainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    final AppRunner.Game game = new AppRunner.Game();
    Activity main;

    @Before
    public void startMainScreen() {
        VivoAdManager.noFill = false;
        VivoVideoAd.closeEarly = false;
        GameApi.listener = game;
        main = Robolectric.buildActivity(VivoMainActivity.class).setup().get();
        // Ten seconds lets the first loads from createAds, and any delayed posts, finish before a
        // test counts logs.
        idle(10000);
    }

    static long logs(String tag, String msg) {
        // Counts the log lines of the tag whose message is exactly msg.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
    }

    @Test
    public void bannerShowsAtBottomAndComesBackAfterClose() {
        GameApi.postShowBannerWithTimeMillis(0);
        idle(0);
        FrameLayout box = ImpAd.mHolder.bannerBox;
        assertSame(IvbUtil.getDecorView(main), box.getParent());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) box.getLayoutParams()).gravity);
        View first = box.getChildAt(0);

        // A closed banner comes back after 60 s: at 59 s the old one is still shown, and at 60 s
        // it has been replaced and detached.
        new BannerListener().onAdClose();
        idle(59000);
        assertSame(first, box.getChildAt(0));
        idle(1000);
        assertEquals(1, box.getChildCount());
        assertNull(first.getParent());
    }

    @Test
    public void rateAdsShowInterstitialWhichReloadsAfterCloseAndShowsAfterInterval() {
        // nextInt(100) is never below 0, so a hundred rate-0 calls show nothing.
        for (int i = 0; i < 100; i++) {
            GameApi.postShowRateAds(0);
        }
        idle(0);
        assertEquals(0, logs(InterWrapper.Tag, "onAdShow") + logs(NativeListener.Tag, "onAdShow"));
        GameApi.postShowRateAds(100);
        idle(0);
        assertEquals(1, logs(InterWrapper.Tag, "onAdShow"));
        // Showing uses up the interstitial until it reloads.
        assertFalse(ImpAd.mHolder.inter.isAdsReady());

        // Closing reloads within 500 ms and schedules the next centre ad after centerAdsInterval.
        ImpAd.mHolder.inter.onAdClosed();
        idle(500);
        assertTrue(ImpAd.mHolder.inter.isAdsReady());
        idle(GameConfig.centerAdsInterval);
        assertEquals(2, logs(InterWrapper.Tag, "onAdShow"));
    }

    @Test
    public void nativeShowsWithoutInterRetriesFailureAndReloadsOnClose() {
        // Marks the interstitial as not ready, so showCenterAds falls back to the native ad.
        ImpAd.mHolder.inter.isAdsReady = false;
        GameApi.postShowRateAds(100);
        idle(0);
        assertEquals(1, logs(NativeListener.Tag, "onAdShow"));

        // A load with no fill fails, and the retry 15 s later succeeds; at 14 s only the load from
        // setup has reported ready.
        VivoAdManager.noFill = true;
        GameApi.postLoadAds(AdsType.Native, 0);
        idle(0);
        VivoAdManager.noFill = false;
        idle(14000);
        assertEquals(1, logs(NativeListener.Tag, "onAdReady"));
        idle(1000);
        assertEquals(2, logs(NativeListener.Tag, "onAdReady"));

        new NativeListener().onAdClosed();
        idle(500);
        assertEquals(3, logs(NativeListener.Tag, "onAdReady"));
        idle(GameConfig.centerAdsInterval);
        assertEquals(2, logs(NativeListener.Tag, "onAdShow"));
    }

    @Test
    public void rewardedVideoWatchedRewardsClosedEarlyFails() {
        // A fully watched video rewards the game, and one closed early reports failure with its
        // message. Each show is followed by a new load, making three with the one from setup.
        GameApi.showRewardAds();
        idle(10000);
        VivoVideoAd.closeEarly = true;
        GameApi.showRewardAds();
        idle(10000);
        assertEquals("[reward, 播放失败]", game.heard.toString());
        assertEquals(3, logs("vivo_ads_video", "onAdLoad"));
    }

    @Test
    public void videoLoadsAreSpacedAndCollapse() {
        VideoWrapper video = new VideoWrapper(main, "video");
        // Loads are at least 10 s apart, and two requests made inside that gap give a single load
        // when it ends.
        video.loadAd();
        idle(10000);
        long loads = logs("vivo_ads_video", "onAdLoad");
        video.loadAd();
        video.loadAd();
        idle(5000);
        assertEquals(loads, logs("vivo_ads_video", "onAdLoad"));
        idle(5000);
        assertEquals(loads + 1, logs("vivo_ads_video", "onAdLoad"));
    }

    @Test
    public void floatIconShowsAndComesBackAfterClose() {
        GameApi.postShowIconWithTimeMillis(0);
        idle(0);
        assertEquals(1, logs("TAG", "onAdShow"));
        // A closed icon comes back after 30 s.
        ImpAd.closeIcon();
        idle(29000);
        assertEquals(1, logs("TAG", "onAdShow"));
        idle(1000);
        assertEquals(2, logs("TAG", "onAdShow"));
        UnifiedFloatIconActivity icon = ImpAd.mHolder.icon;
        // isAdReady turns true only after the posted load succeeds, and a failed load clears it.
        icon.loadAd();
        assertFalse(icon.isAdReady());
        idle(0);
        assertTrue(icon.isAdReady());
        VivoAdManager.noFill = true;
        icon.loadAd();
        idle(0);
        assertFalse(icon.isAdReady());
    }

    @Test
    public void invisibleButtonIsAddedGreyWhileSwitchOff() {
        // With the switch off, starting a main screen adds an InVisibleBtn as the decor view's
        // next child within a second.
        OtherADS.proAdSwitch = false;
        Activity review = Robolectric.buildActivity(VivoMainActivity.class).setup().get();
        ViewGroup decor = IvbUtil.getDecorView(review);
        int before = decor.getChildCount();
        idle(1000);
        View button = decor.getChildAt(before);
        assertEquals("InVisibleBtn", button.getClass().getSimpleName());
        assertEquals(0x88888888, ((ColorDrawable) button.getBackground()).getColor());
    }
}
