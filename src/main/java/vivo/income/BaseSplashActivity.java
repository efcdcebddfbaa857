/*
 * Splash screen that loads a vivo splash ad and then opens HealthGameAnnouncementActivity. doInit
 * goes straight to that activity when GameApi rules out a splash. Otherwise it builds the ad
 * params, loads the ad and creates the dismiss handler. The jump uses a canJump handshake shared
 * by next, onPause and onResume: leaving the screen, for example after an ad click opens another
 * app, clears canJump so the jump waits until the user returns.
 */
package vivo.income;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import gamelib.GameApi;
import gamelib.activity.HealthGameAnnouncementActivity;

import vivo.VivoApi;

public class BaseSplashActivity extends BaseActivity {

    /**
     * Filled by fetchSplashAd and built in loadAd, so fetchSplashAd must run first.
     */
    protected SplashAdParams.Builder builder;

    /**
     * 标识是否已经跳去另一个页面了，如果调起第三方可能app回来就会调用onResume，所以需要在这之前finish
     */
    public boolean canJump = false;
    private static final String TAG = "vivo_ad_splash";
    /**
     * The message id the handler uses for a delayed dismissal.
     */
    private static final int Code_Handler_Dismiss = 0x0110;
    protected Handler mHandler;
    protected VivoSplashAd vivoSplashAd;

    @Override
    protected void doInit() {
        Log.e("TAG1", "doInit");
        if (!GameApi.canShowSplash(this)) {
            Log.e("TAG1", "canShowSplash");
            toNextActivity();
            this.finish();
            return;
        }

        fetchSplashAd(this);

        loadAd(this, mSplashAdListener);

        // Handles the delayed dismissal that onADDismissed posts after an ad click.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == Code_Handler_Dismiss) {
                    next();
                }
            }
        };
    }

    protected void fetchSplashAd(Activity activity) {
        Log.e("TAG1", "fetchSplashAd");

        //设置广告位id
        String positionId = VivoApi.ads_splash_pos_id;
        builder = new SplashAdParams.Builder(positionId);
        //设置拉取广告的超时时长，单位ms
        builder.setFetchTimeout(3000);

        //设置广告应用名
        builder.setAppTitle(GameApi.getAppName(this));
        //设置广告内容描述
        builder.setAppDesc("居家旅行放松必备");
        //设置回调时，点击返回地址
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        //设置开屏页方向，1为竖屏
        builder.setSplashOrientation(1);
    }

    protected void loadAd(Activity activity, SplashAdListener mSplashAdListener) {
        Log.e("TAG1", "loadAd");
        //创建开屏广告
        vivoSplashAd = new VivoSplashAd(activity, mSplashAdListener, builder.build());
        //加载广告
        vivoSplashAd.loadAd();
    }

    /**
     * The first call only sets canJump, and a second call performs the jump. In the normal flow
     * onResume has already set canJump to true, so a dismissal jumps at once. If the screen was
     * paused, the dismissal sets canJump and the following onResume calls next again, which then
     * jumps.
     */
    private void next() {
        Log.e("TAG1", "next");
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        Log.e("TAG1", "toNextActivity");

        Intent intent = new Intent(BaseSplashActivity.this, HealthGameAnnouncementActivity.class);
        // The target starts as a launcher-style main intent, and finish removes the splash from
        // the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(intent);

        finish();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        // Set by onADClicked so that a dismissal following a click is delayed.
        boolean isClicked = false;

        @Override
        public void onADDismissed() {
            //倒计时完毕或者存在点击动作会触发该动作
            Log.e("TAG1", "onADDismissed");
            if (isClicked) {
                // After a click, the jump waits 3000 ms and then goes through next via the
                // handler.
                mHandler.sendEmptyMessageDelayed(Code_Handler_Dismiss, 3000);
            } else {
                next();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            //广告加载失败,adError对象含有具体的错误码和错误信息
            Log.e("TAG1", "onNoAD:" + adError.getErrorMsg());
            Log.d(TAG, "onNoAD:" + adError.getErrorMsg());
            showTip("没有广告：" + adError.getErrorMsg());
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }

            // When there is no ad, the screen moves on directly, without the canJump handshake.
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            Log.e("TAG1", "onADPresent");
            showTip("广告展示成功");
        }

        @Override
        public void onADClicked() {
            Log.e("TAG1", "onADClicked");

            isClicked = true;
            //广告被点击
            Log.d(TAG, "onADClicked");
            showTip("广告被点击");
        }
    };

    @Override
    protected void onPause() {
        Log.e("TAG1", "onPause");

        super.onPause();
        //离开页面时不跳转，回到页面后再由onResume处理
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG1", "onResume");
        // On first resume canJump is false, so nothing happens and it becomes true. On a later
        // resume after a pause, a pending next has set it to true, so the jump happens here.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    /**
     * 设置不能按物理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("TAG1", "onKeyDown");
        // Returning true consumes these keys, so the default back handling does not close the
        // splash.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
