/*
 * Passes login, pay, role reports and missed-order handling straight to VivoUnionSDK. The SDK is
 * initialised with VivoSign.APP_ID, so the same id both starts the SDK and signs payments.
 */
package vivo.util;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VivoUnionHelper {
    public static void initSdk(Context context, boolean debug) {
        VivoUnionSDK.initSdk(context, VivoSign.APP_ID, debug);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    public static void reportOrderComplete(String transNo) {
        // Wraps one trans number in a single-element list for the SDK's list call.
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo));
    }

    /** Reports the SDK's missed orders (OrderResultInfo) complete by their trans numbers. */
    public static void reportOrderComplete(List orderInfos) {
        List<String> transNos = new ArrayList<>();
        for (Object info : orderInfos) {
            // Each element must be an OrderResultInfo, or the cast throws; the missed-order test
            // passes M1 and M2 and expects them back in that order.
            transNos.add(((OrderResultInfo) info).getTransNo());
        }
        // All the numbers are reported in one call, in the list's order.
        VivoUnionSDK.reportOrderComplete(transNos);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }
}
