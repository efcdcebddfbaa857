/*
 * Adds a touch-receiving FrameLayout overlay to an activity's window after a delay, and provides
 * dp/px conversion helpers. initIvbs stores the activity in static fields and builds the overlay
 * with dp sizes and margins that are converted to pixels. It then posts the attach to the main
 * looper, so addView runs on the UI thread after delayMillis. The overlay logs each touch stage
 * and, only when adPoint is positive, asks GameApi to show ads on touch.
 */
package gamelib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import gamelib.GameApi;

public class IvbUtil {
    /**
     * Static and shared by all callers, so a second initIvbs call replaces both the overlay and
     * the activity.
     */
    static InVisibleBtn ivbHint;
    static Activity mActivity;

    public static void initIvbs(final Activity mActivity, final long delayMillis) {
        IvbUtil.mActivity = mActivity;
        ivbHint = new InVisibleBtn(mActivity);
        // The margins are in setMargins order (left, top, right, bottom), so with right gravity
        // this is 10 dp from the top and 10 dp from the right edge. The array is a fresh literal
        // because setLayoutParams overwrites its entries with pixel values.
        ivbHint.setLayoutParams(0, 0, Gravity.RIGHT, new int[]{0, 10, 10, 0});
        // A value of -1 keeps the ad branch in onTouchEvent off, because that branch runs only for
        // values above 0.
        ivbHint.adPoint = -1;

        // The handler is bound to the main looper, so addView runs on the UI thread even if
        // initIvbs is called from another thread.
        new Handler(mActivity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // This reads the static activity when the runnable fires, so an initIvbs call made
                // in the meantime changes which window gets the overlay.
                getDecorView(IvbUtil.mActivity).addView(ivbHint);
            }
        }, delayMillis);
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
     * example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28. For negative input the cast truncates
     * toward zero instead.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * This is the inverse of dip2px with the same rounding. For example, 28 px at density 2.75
     * gives 10.18 + 0.5, which truncates to 10.
     */
    public static int px2dip(Activity activity, int pxValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static ViewGroup getDecorView(Activity activity) {
        // The decor view is cast to ViewGroup so that children such as the overlay can be added to
        // it.
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    static class InVisibleBtn extends FrameLayout {
        private final static String Tag = "InadvisableBen";
        /**
         * This value gates the GameApi ad request in onTouchEvent. Zero and negative values
         * disable it.
         */
        public int adPoint = -1;

        public InVisibleBtn(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public InVisibleBtn(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public InVisibleBtn(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            Log.e(Tag, "dispatchTouchEvent");
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            Log.e(Tag, "onInterceptTouchEvent");
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Log.e(Tag, "onTouchEvent");
            // The super result is ignored. Returning false means this view never consumes a touch,
            // so after ACTION_DOWN the rest of that gesture goes to other views.
            super.onTouchEvent(event);
            if (adPoint > 0) {
                GameApi.postShowRateAds(5);
            }
            return false;
        }

        /**
         * Width, height and every margin are converted from dp to pixels. The margins array needs
         * at least four entries, and it is modified in place, so after the call the caller's array
         * holds pixel values.
         */
        public void setLayoutParams(int wDpi, int hDpi, int gravity, int margins[]) {
            int w = IvbUtil.dip2px(getContext(), wDpi);
            int h = IvbUtil.dip2px(getContext(), hDpi);

            for (int i = 0; i < 4; i++) {
                margins[i] = IvbUtil.dip2px(getContext(), margins[i]);
            }

            LayoutParams mLayoutParams = new LayoutParams(w, h);
            mLayoutParams.gravity = gravity;
            mLayoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
            // This passes a LayoutParams object, so it resolves to the View overload and does not
            // recurse into this method.
            setLayoutParams(mLayoutParams);

            // The tinted background is set only when proAdSwitch is false. Otherwise the view
            // keeps no background of its own.
            if (!OtherADS.proAdSwitch) {
                setBackgroundColor(Color.parseColor("#88888888"));
            }

        }
    }
}
