/*
 * Manages one rewarded video ad for one placement. loadAd schedules a load through a main-looper
 * Handler, realLoadAd builds a new VivoVideoAd with this object as listener, and onAdLoad marks it
 * ready. showAd plays the ad only when ready and clears readiness either way. Completion, close,
 * error, frequency and request-limit callbacks all schedule the next load, and completion or close
 * reports the reward result to GameApi.
 */
package vivo.income;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import gamelib.GameApi;

public class VideoWrapper implements VideoAdListener {
    private static final String Tag = "vivo_ads_video";
    /**
     * Static, so the load spacing in loadAd is shared by every instance.
     */
    private static long last_load_time_stamp;
    ActivityBridge mBridge;
    Activity mActivity;
    VivoVideoAd mVideoAd;
    private String mPosId;
    /**
     * Set true only by onAdLoad and cleared by showAd.
     */
    private boolean isReady = false;

    public VideoWrapper(Activity activity, String posId) {
        mActivity = activity;
        mPosId = posId;
        // Loads run on the main thread because the handler uses the activity's main looper.
        mHandler = new Handler(mActivity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == Code_Load_Ad) {
                   realLoadAd();
                }
            }
        };
    }


    public boolean isAdReady() {
        Log.e(Tag, "isAdReady " + isReady);
        return isReady && mVideoAd != null;
    }

    private void realLoadAd() {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(this.mPosId);
        // Each load replaces the previous ad object, so readiness always refers to the newest one.
        mVideoAd = new VivoVideoAd(mActivity, builder.build(), this);

        this.mVideoAd.loadAd();

        last_load_time_stamp = System.currentTimeMillis();
    }

    private final static int Code_Load_Ad = 0x110;

    public void loadAd() {

        // Loads are spaced at least 10 seconds apart; otherwise load shortly.
        final long stamp = 10 * 1000;
        // With the last load at T, a call at T+4000 gives 6000 ms; a call at T+12000 gives -2000,
        // which becomes 30 ms. Before any load the stamp is 0, so the delay is 30 ms.
        long delay = (last_load_time_stamp + stamp) - System.currentTimeMillis();

        if (delay < 0) {
            delay = 30;
        }
        if (this.mHandler != null) {
            // Dropping any pending message collapses repeated requests into one scheduled load.
            this.mHandler.removeMessages(Code_Load_Ad);
            this.mHandler.sendEmptyMessageDelayed(Code_Load_Ad, delay);
        }
    }

    public void showAd(Activity mCurActivity) {
        if (isAdReady()) {
            mVideoAd.showAd(mCurActivity);
        }
        // Cleared even when nothing was shown, so a later showAd waits for a new onAdLoad.
        isReady = false;
    }

    Handler mHandler;

    public void onResume() {
        if (null != mBridge) {
            mBridge.onResume();
        }
    }

    public void onPause() {
        if (null != mBridge) {
            mBridge.onPause();
        }
    }

    public boolean onBackPressed() {
        if (null != mBridge) {
            return mBridge.onBackPressed();
        }
        return false;
    }


    private void onVideoEnd() {
        this.loadAd();
    }

    @Override
    public void onAdLoad() {
        Log.e(Tag, "onAdLoad");
        isReady = true;
    }

    @Override
    public void onAdFailed(String msg) {
        Log.e(Tag, "onAdFailed " + msg);
        // The retry is spaced by loadAd's throttle.
        loadAd();
    }

    @Override
    public void onVideoStart() {
        Log.e(Tag, "onVideoStart");

    }

    @Override
    public void onVideoCompletion() {
        Log.e(Tag, "onVideoCompletion");
        this.onVideoEnd();
        GameApi.onRewardAdsSuccess();

    }

    @Override
    public void onVideoClose(int i) {
        Log.e(Tag, "onVideoClose " + i);
        this.onVideoEnd();
        GameApi.onRewardAdsFailed("播放失败");
    }

    @Override
    public void onVideoCloseAfterComplete() {
        Log.e(Tag, "onVideoCloseAfterComplete");

    }

    @Override
    public void onVideoError(String msg) {
        Log.e(Tag, "onVideoError " + msg);
        this.onVideoEnd();
    }

    @Override
    public void onFrequency() {
        Log.e(Tag, "onFrequency");
        this.onVideoEnd();


    }

    @Override
    public void onNetError(String msg) {
        Log.e(Tag, "onNetError " + msg);
        this.onVideoEnd();
    }

    @Override
    public void onRequestLimit() {
        Log.e(Tag, "onRequestLimit");
        this.onVideoEnd();


    }
}
