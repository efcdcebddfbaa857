/*
 * Holds a vivo float icon ad for a position id; the class is not an Activity subclass. loadAd
 * creates a new ad and clears the ready flag, and the listener sets the flag once the ad is ready.
 * showAd displays the ad in the stored activity. destroy releases the ad and asks GameApi to show
 * an icon again after 30000 ms.
 */
package vivo.income;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonListener;

import gamelib.GameApi;

public class UnifiedFloatIconActivity implements View.OnClickListener {
    private final static String TAG = UnifiedFloatIconActivity.class.getSimpleName();

    Activity mActivity;
    String mPosId;

    public UnifiedFloatIconActivity(Activity mActivity, String mPosId) {
        this.mActivity = mActivity;
        this.mPosId = mPosId;
    }

    protected void doInit() {
    }

    public void loadAd() {
        Log.e("Tag", "loadAd ");
        AdParams adParams = new AdParams.Builder(mPosId).build();
        unifiedVivoFloaticonAd = new UnifiedVivoFloaticonAd(mActivity, adParams, floaticonListener);
        // Reset so that isAdReady reports false until the new ad reports ready.
        isAdsReady = false;

        unifiedVivoFloaticonAd.loadAd();
    }

    private UnifiedVivoFloaticonAd unifiedVivoFloaticonAd;

    private UnifiedVivoFloaticonListener floaticonListener = new UnifiedVivoFloaticonListener() {
        @Override
        public void onAdShow() {
            Log.i("TAG", "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i("TAG", "onAdFailed:" + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            Log.i("TAG", "onAdReady");
            isAdsReady = true;
        }

        @Override
        public void onAdClick() {
            Log.i("TAG", "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.i("TAG", "onAdClose");
        }
    };

    public boolean isAdReady() {
        Log.e("Tag", "isAdReady ");
        // Only reports the flag. showAd neither checks it nor clears it.
        return isAdsReady;
    }

    public void showAd() {
        Log.e("Tag", "showAd ");
        // The ad object is null until loadAd has run once.
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.showAd(mActivity, 10, 300);
        }
    }

    public void destroy() {
        Log.e("Tag", "destroy ");
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
        }
        // The next icon is scheduled 30 seconds later even when no ad was ever loaded.
        GameApi.postShowIconWithTimeMillis(30000);
    }

    @Override
    public void onClick(View v) {
        // Only logs the click.
        Log.e("Tag", "onAdClick");
    }

    boolean isAdsReady = false;

}
