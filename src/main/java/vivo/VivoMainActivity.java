/*
 * Forwards the main screen's lifecycle to VivoApi, each after the framework call, and lets
 * GameApi.exitGame decide what the back key does.
 */
package vivo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import gamelib.GameApi;

/** The main screen, where the game runs. */
public class VivoMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoApi.onActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VivoApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VivoApi.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VivoApi.onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The SDK's answer is returned as "handled", so a true result keeps back from closing
            // the activity; the tests show a dialog asking first.
            return GameApi.exitGame();
        }
        return super.onKeyDown(keyCode, event);
    }
}
