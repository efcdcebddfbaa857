/*
 * Shows a floating feedback icon through one shared DrawableViewHolder. Clicking the icon opens a
 * dialog with the support QQ number from GameConfig. The icon's position comes from the
 * "feed_back_icon_pos" meta value, given as "x,y" in dp, with defaults when that value is empty.
 */
package vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import gamelib.GameConfig;
import gamelib.util.GlobalUtil;
import gamelib.util.IvbUtil;
import gamelib.view.DrawableViewHolder;

public class FeedBackGame {
    static DrawableViewHolder dvh;

    public static void postShowFeedBackIcon(final Activity activity, final long delay) {
        // The holder is built only on the first call. Later calls reuse it, together with the
        // activity and position captured at that time.
        if (dvh == null) {
            final String str = GlobalUtil.getMeta(activity, "feed_back_icon_pos");
            // By default, x stays at the raw value -100 and y is 100 dp converted to pixels.
            int posX = -100;
            int posY = IvbUtil.dip2px(activity, 100);
            if (!TextUtils.isEmpty(str)) {
                // The meta value must hold at least two comma-separated integers, or the index or
                // parse step throws.
                String arr[] = str.split(",");
                posX = Integer.parseInt(arr[0]);
                // Only a positive x is converted from dp. For "-100,80", x stays -100 while y
                // becomes 80 dp in pixels.
                if (posX > 0) {
                    posX = IvbUtil.dip2px(activity, posX);
                }
                posY = Integer.parseInt(arr[1]);
                posY = IvbUtil.dip2px(activity, posY);
            }

            dvh = new DrawableViewHolder(activity, new Point(posX, posY));
            dvh.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    builder.setMessage("客服QQ: " + GameConfig.us_qq);
                    builder.setPositiveButton("确定", null);
                    builder.show();
                }
            });
        }

        // A no-argument Handler binds to the calling thread's looper, so this method must run on a
        // looper thread. The show is posted on every call, even when the holder is reused.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dvh.postShowView();
            }
        }, delay);
    }

    public static void postHideFeedBackIcon() {
        // dvh is assigned only in postShowFeedBackIcon, so that method must run before this one.
        dvh.postHideView();
    }
}
