/*
 * Connects the game library to the vivo union SDK for login, payment and exit, and holds the ad
 * position ids. onAppCreate registers an instance with GameApi, and realInit later starts the SDK
 * and reports missed orders. onActivityCreate stores the activity, registers the login callback,
 * and schedules login and the feedback icon. sdkApiDoPay builds an order number and amount, stores
 * the item and calls pay. The shared pay callback then reports success to GameApi for the stored
 * item. The openid received at login is kept as the uid that pay signs with.
 */
package vivo;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.mnsclpy.vivo.a;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import gamelib.GameApi;
import gamelib.api.Channel;
import gamelib.api.ISdkApi;
import gamelib.util.OtherADS;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import vivo.income.ImpAd;
import vivo.sdk.OrderItem;
import vivo.sdk.RoleInfoBean;
import vivo.util.VivoSign;
import vivo.util.VivoUnionHelper;

public class VivoApi extends ImpAd implements ISdkApi, VivoAccountCallback {

    /**
     * Set in onAppCreate and read in realInit, so onAppCreate must run first.
     */
    static Application mApp;

    private static final String TAG = "VivoPay";
    /**
     * Holds the item of the latest payment request. Only one is kept, so a second request
     * overwrites it before the first callback arrives.
     */
    static String payItem;

    private static Activity mActivity;

    /**
     * Ad position ids read by the ad code. For example, BaseSplashActivity.fetchSplashAd uses
     * ads_splash_pos_id.
     */
    public static String app_ads_id = "YOUR_APP_ADS_ID";
    public static String ads_inter_pos_id = "YOUR_INTER_POS_ID";
    public static String ads_splash_pos_id = "YOUR_SPLASH_POS_ID";
    public static String ads_banner_pos_id = "YOUR_BANNER_POS_ID";
    public static String ads_native_pos_id = "";
    public static String ads_video_pos_id = "";
    public static String ads_icon_pos_id = "";

    /**
     * One callback handles every payment. Code 0 means success, -1 means cancel, -100 means
     * unknown, and any other code is treated as failure. Only success grants the stored payItem
     * and reports the transaction complete.
     */
    private static VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
            Log.i(TAG, "onVivoPayResult: " + orderResultInfo.getTransNo());
            Log.i(TAG, "CpOrderNumber: " + cpPayOrderNumber);

            if (code == 0) {// 成功
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();

                GameApi.onPaySuccess(payItem);
                // 上报订单完成
                VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
            } else if (code == -1) {// 取消
                Toast.makeText(mActivity, "取消支付", Toast.LENGTH_SHORT).show();
            } else if (code == -100) {// 未知情况
                Toast.makeText(mActivity, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
            } else {// 失败
                Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public static void onAppCreate(Application app) {
        mApp = app;
        // One VivoApi instance becomes the ISdkApi that GameApi calls back into.
        GameApi.initLib(mApp, new VivoApi(), Channel.Vivo, VivoMainActivity.class);
    }

    @Override
    public void realInit() {
        VivoUnionHelper.initSdk(mApp, false);
        // Missed orders handed over by the SDK are reported as complete.
        VivoUnionHelper.registerMissOrderEventHandler(mApp, new MissOrderEventHandler() {
            @Override
            public void process(List missOrderInfos) {
                //上报漏单信息
                VivoUnionHelper.reportOrderComplete(missOrderInfos);
            }
        });

    }

    private static boolean dialogShowing = false;

    /**
     * Must run after onAppCreate. Login and the feedback icon are both delayed 1000 ms on the
     * calling thread's looper.
     */
    public static void onActivityCreate(final Activity activity) {
        mActivity = activity;

        GameApi.onActivityCreate(activity);
        //设置监听登录回调
        VivoUnionSDK.registerAccountCallback(activity, new VivoApi());

        //登录
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                VivoUnionHelper.login(activity);
            }
        }, 1000);

        FeedBackGame.postShowFeedBackIcon(mActivity, 1000);
    }

    /**
     * Empty until onVivoAccountLogin runs, and pay uses it as it is.
     */
    private static String mUid = "";

    public static void onResume(Activity activity) {
        GameApi.onResume(activity);
    }

    public static void onPause(Activity activity) {
        GameApi.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        GameApi.onDestroy(activity);
    }

    public static void pay(OrderItem orderItem) {
        VivoPayInfo info = VivoSign.createPayInfo(mUid, orderItem);
        // 提交支付请求
        VivoUnionHelper.payV2(mActivity, info, mVivoPayCallback);
    }

    @Override
    public void sdkApiHandleOrderDrop() {
    }

    @Override
    public boolean sdkApiNeedBuy() {
        return true;
    }

    private static String cpPayOrderNumber;
    private static String cpOrderAmount;

    @Override
    public void sdkApiDoPay(String orderNo, String payItem) {
        if (!sdkApiNeedBuy()) {
            GameApi.onPaySuccess(payItem);
            return;
        }

        if (!OtherADS.proAdSwitch) {
            GameApi.onPaySuccess(payItem);

        } else {
            VivoApi.payItem = payItem;

            // The pattern yields 17 digits, so with the 5-digit suffix the order number is 22
            // characters long.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmssSSS");
            // The remainder ranges from -99999 to 99999. The sign is dropped and %05d pads the
            // result, so -4217 becomes "04217".
            int rand = new SecureRandom().nextInt() % 100000;
            rand = rand < 0 ? -rand : rand;

            cpPayOrderNumber = String.format("%s%05d", dateFormat.format(new Date()), rand);
            // The product amount is scaled by 100 before being turned into text.
            cpOrderAmount = "" + 100 * GameApi.productAmountByItemId(payItem);

            String cpGoodsName = GameApi.productNameByItemId(payItem);
            String description = GameApi.productNameByItemId(payItem);
            String notifyUrl = "http://urlurlurl";

            OrderItem orderItem = new OrderItem(cpPayOrderNumber, payItem, notifyUrl, cpOrderAmount, cpGoodsName, description, getRoleInfoBean());
            pay(orderItem);
        }
    }

    /**
     * Builds a new role info from fixed text labels on every call.
     */
    public RoleInfoBean getRoleInfoBean() {
        return new RoleInfoBean(
                "用户余额",
                "用户vip等级",
                "用户角色等级",
                "工会",
                "角色ID",
                "角色名",
                "区服信息");
    }

    @Override
    public boolean sdkApiOnGameExit() {
        // Always returns true once the exit flow has started.
        realGameExit();
        return true;
    }

    @Override
    public int sdkApiInitSwitch() {
        return a.initA();
    }

    @Override
    public int sdkApiGetCode() {
        return a.getCode();
    }

    private static void realGameExit() {
        // dialogShowing stops a second exit dialog from opening until one of the callbacks clears
        // it.
        if (dialogShowing) {
            return;
        }

        dialogShowing = true;
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {//返回说明用户在点击退出后自主取消
                dialogShowing = false;
            }

            @Override
            public void onExitConfirm() {//返回说明用户在点击退出后确定退出游戏
                dialogShowing = false;
                mActivity.finish();
                // After the activity finishes, System.exit(0) ends the whole process.
                System.exit(0);
            }
        });
    }

    @Override
    public void onVivoAccountLoginCancel() {
    }

    @Override
    public void onVivoAccountLogout(int i) {
    }

    @Override
    public void onVivoAccountLogin(String userName, String openid, String authToken) {

        // The openid becomes the uid that pay signs orders with.
        VivoApi.mUid = openid;
        //上报角色信息
        VivoUnionHelper.reportRoleInfo(
                new VivoRoleInfo("角色ID", "角色等级", "角色名称", "区服ID", "区服名称"));
        Toast.makeText(mActivity, "登录成功", Toast.LENGTH_SHORT).show();

    }

}
