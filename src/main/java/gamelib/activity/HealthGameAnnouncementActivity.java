/*
 * Shows the health notice as centred text for NOTICE_MILLIS, then opens the main activity class
 * that GameApi.initLib stored and finishes itself, so back never returns to the notice.
 */
package gamelib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import gamelib.GameApi;
import gamelib.app.R;

public class HealthGameAnnouncementActivity extends Activity {
    static final long NOTICE_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setText(R.string.health_notice);
        notice.setGravity(Gravity.CENTER);
        notice.setTextSize(20);
        setContentView(notice);

        new Handler(getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(HealthGameAnnouncementActivity.this, GameApi.mainActivityClass));
            finish();
        }, NOTICE_MILLIS);
    }
}
