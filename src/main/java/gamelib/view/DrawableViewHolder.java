/*
 * Builds a 48 dp labelled icon once and adds it to the activity's decor view the first time it is
 * shown; after that it only toggles visibility. Both changes are posted to the activity's main
 * looper, so callers on any thread are served.
 */
package gamelib.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import gamelib.app.R;
import gamelib.util.IvbUtil;

/** A floating icon over an activity's window at a point in px; a negative x docks it to the right edge. */
public class DrawableViewHolder {
    final Activity activity;
    final TextView view;
    final Handler handler;

    public DrawableViewHolder(Activity activity, Point pos) {
        this.activity = activity;
        handler = new Handler(activity.getMainLooper());
        view = new TextView(activity);
        view.setBackgroundResource(R.drawable.feed_back_icon);
        view.setText("客服");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int size = IvbUtil.dip2px(activity, 48);
        // A negative x docks the icon to the right edge with no margin, because the left margin is
        // clamped to 0; an x of 20 px places it 20 px from the left.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size,
                Gravity.TOP | (pos.x < 0 ? Gravity.RIGHT : Gravity.LEFT));
        params.leftMargin = Math.max(pos.x, 0);
        params.topMargin = pos.y;
        view.setLayoutParams(params);
    }

    public void setOnClick(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public void postShowView() {
        handler.post(() -> {
            // Adding a view that already has a parent throws, so later shows only make it visible
            // again.
            if (view.getParent() == null) {
                IvbUtil.getDecorView(activity).addView(view);
            }
            view.setVisibility(View.VISIBLE);
        });
    }

    public void postHideView() {
        handler.post(() -> view.setVisibility(View.GONE));
    }
}
