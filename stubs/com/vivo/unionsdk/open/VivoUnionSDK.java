/* Stand-in for vivo's union SDK, which no registry serves. */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** No account or billing server is reached: a run sets their answers and reads the reports. */
public class VivoUnionSDK {
    public static String appId;
    public static MissOrderEventHandler missOrderHandler;
    /** userName, openid, authToken of the account that logs in. */
    public static String[] account;
    public static int payCode = -1;
    public static VivoPayInfo lastPayInfo;
    public static VivoRoleInfo reportedRole;
    public static final List<String> completedOrders = new ArrayList<>();
    static VivoAccountCallback accountCallback;
    static int transCount;
    static final Handler handler = new Handler(Looper.getMainLooper());

    public static void initSdk(Context context, String id, boolean debug) {
        appId = id;
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderHandler = handler;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Shows no login screen: the account set before the call answers on the main looper, and null
     * answers as a cancel.
     */
    public static void login(Activity activity) {
        final String[] answer = account;
        handler.post(() -> {
            Log.i("VivoUnionSDK", "login: " + (answer == null ? "cancelled" : answer[1]));
            if (answer == null) {
                accountCallback.onVivoAccountLoginCancel();
            } else {
                accountCallback.onVivoAccountLogin(answer[0], answer[1], answer[2]);
            }
        });
    }

    /**
     * Opens no payment screen and checks no signature; it answers with payCode and a made-up trans
     * number T1, T2 and so on.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, final VivoPayCallback callback) {
        lastPayInfo = payInfo;
        final int code = payCode;
        final OrderResultInfo result = new OrderResultInfo("T" + (++transCount));
        handler.post(() -> callback.onVivoPayResult(code, result));
    }

    public static void reportOrderComplete(List<String> transNos) {
        completedOrders.addAll(transNos);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        reportedRole = roleInfo;
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .show();
    }
}
