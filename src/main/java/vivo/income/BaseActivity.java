package vivo.income;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/** An activity that sets itself up in doInit and shows short tips as toasts. */
public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after Activity.onCreate, so doInit may set the content view.
        doInit();
    }

    protected abstract void doInit();

    protected void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }
}
