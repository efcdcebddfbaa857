/*
 * Runs the whole app under Robolectric against the static fields of the vivo SDK classes. The
 * @Before method clears what earlier tests set; each test then drives activities, the main looper
 * and those fields, and checks toasts, dialogs, views and what the game listener heard. Covered:
 * the start path from splash through notice to main screen, login, the feedback icon, pay
 * outcomes, missed orders, the signature and the back-key exit.
 */
package vivo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static vivo.AppRunner.idle;
import static vivo.AppRunner.next;
import static vivo.AppRunner.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.activity.HealthGameAnnouncementActivity;
import gamelib.util.IvbUtil;
import gamelib.util.OtherADS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import vivo.income.BaseSplashActivity;
import vivo.util.VivoSign;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    final AppRunner.Game game = new AppRunner.Game();

    @Before
    public void reset() {
        VivoAdManager.noFill = false;
        VivoUnionSDK.account = null;
        VivoUnionSDK.reportedRole = null;
        VivoUnionSDK.payCode = -1;
        VivoUnionSDK.lastPayInfo = null;
        VivoUnionSDK.completedOrders.clear();
        FeedBackGame.dvh = null;
        GameApi.listener = game;
    }

    static Activity mainScreen() {
        // setup runs create, start and resume, so VivoApi's activity hooks have run by the time it
        // returns.
        return Robolectric.buildActivity(VivoMainActivity.class).setup().get();
    }

    @Test
    public void appStartsThenSplashNoticeAndMainScreen() throws Exception {
        // Before any activity starts, the application start has already turned the switch on and
        // started both SDKs with the app's ids.
        assertTrue(OtherADS.proAdSwitch);
        assertEquals(VivoSign.APP_ID, VivoUnionSDK.appId);
        assertNotNull(VivoUnionSDK.missOrderHandler);
        assertEquals(VivoApi.app_ads_id, VivoAdManager.appId);
        Activity splash = start(null);
        assertTrue(splash instanceof BaseSplashActivity);
        assertEquals("广告展示成功", ShadowToast.getTextOfLatestToast());
        // 3000 ms is enough for the splash to move on; the notice then needs its 2000 ms
        // NOTICE_MILLIS before the main screen starts.
        Activity notice = next(splash, 3000);
        TextView text = (TextView) ((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("健康游戏忠告"));
        assertTrue(next(notice, 2000) instanceof VivoMainActivity);
    }

    @Test
    public void splashWithoutAdOrSwitchGoesOn() throws Exception {
        // With no fill, the splash moves on at once after its no-ad toast.
        VivoAdManager.noFill = true;
        Activity splash = start(null);
        assertEquals("没有广告：no ad", ShadowToast.getTextOfLatestToast());
        assertTrue(next(splash, 0) instanceof HealthGameAnnouncementActivity);

        // With the switch off, the splash finishes during create and still starts the notice.
        OtherADS.proAdSwitch = false;
        splash = start(null);
        assertTrue(splash.isFinishing());
        assertTrue(next(splash, 0) instanceof HealthGameAnnouncementActivity);
    }

    @Test
    public void loginStoresUidAndToastsCancelDoesNot() throws Exception {
        // Without an account, login gives no success toast and no role report.
        mainScreen();
        idle(1000);
        assertNull(VivoUnionSDK.reportedRole);
        assertNotEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // The second entry of the account is what VivoApi stores as mUid, which is read below by
        // reflection.
        VivoUnionSDK.account = new String[]{"player", "open-1", "token"};
        mainScreen();
        idle(1000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(VivoUnionSDK.reportedRole);
        Field uid = VivoApi.class.getDeclaredField("mUid");
        uid.setAccessible(true);
        assertEquals("open-1", uid.get(null));
    }

    @Test
    public void feedBackIconShowsAtMetaPositionOpensDialogAndHides() {
        Activity main = mainScreen();
        idle(1000);
        ViewGroup decor = IvbUtil.getDecorView(main);
        // The feedback icon is the decor view's last child, and its margins are expected at 20 dp
        // and 100 dp.
        TextView icon = (TextView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("客服", icon.getText().toString());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(IvbUtil.dip2px(main, 20), params.leftMargin);
        assertEquals(IvbUtil.dip2px(main, 100), params.topMargin);
        icon.performClick();
        assertEquals("客服QQ: " + GameConfig.us_qq, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Hide and show are posted, so each needs idle(0) before isShown changes.
        FeedBackGame.postHideFeedBackIcon();
        idle(0);
        assertFalse(icon.isShown());
        FeedBackGame.postShowFeedBackIcon(main, 0);
        idle(0);
        assertTrue(icon.isShown());
    }

    @Test
    public void paidOrderGivesItemAndIsReportedComplete() {
        mainScreen();
        // Pay code 0 means success: the item reaches the listener, and its order is reported
        // complete once.
        VivoUnionSDK.payCode = 0;
        GameApi.pay("game-1", "gold_60");
        idle(0);
        Map<String, String> params = VivoUnionSDK.lastPayInfo.params;
        // gold_60 costs 6 yuan in GameConfig and is sent as 600 fen.
        assertEquals("600", params.get("orderAmount"));
        assertEquals("60金币", params.get("productName"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[gold_60]", game.heard.toString());
        assertEquals(1, VivoUnionSDK.completedOrders.size());
    }

    @Test
    public void unpaidResultsToastAndGiveNothing() {
        mainScreen();
        String[] toasts = {"取消支付", "未知状态，请查询订单", "支付失败"};
        // -1 cancels, -100 leaves the state unknown, and 7 is a failure; each gets its own toast,
        // and none gives an item or completes an order.
        int[] codes = {-1, -100, 7};
        for (int i = 0; i < codes.length; i++) {
            VivoUnionSDK.payCode = codes[i];
            GameApi.pay("game-1", "gold_300");
            idle(0);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(game.heard.isEmpty());
        assertTrue(VivoUnionSDK.completedOrders.isEmpty());
    }

    @Test
    public void switchOffGivesItemWithoutBilling() {
        mainScreen();
        // With the switch off, the item is granted synchronously, without idling, and no pay
        // request is built.
        OtherADS.proAdSwitch = false;
        GameApi.pay("game-1", "no_ads");
        assertEquals("[no_ads]", game.heard.toString());
        assertNull(VivoUnionSDK.lastPayInfo);
    }

    @Test
    public void missedOrdersAreReportedComplete() {
        // The handler registered at application start reports the missed orders' trans numbers in
        // order.
        VivoUnionSDK.missOrderHandler.process(Arrays.asList(new OrderResultInfo("M1"), new OrderResultInfo("M2")));
        assertEquals(Arrays.asList("M1", "M2"), VivoUnionSDK.completedOrders);
    }

    @Test
    public void signatureSortsParamsSkipsEmptyAndAppendsKeyDigest() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("c", "");
        params.put("a", "1");
        // The empty c is skipped, and a and b are signed in sorted order; the expected value is
        // the digest of that string plus the key's digest.
        assertEquals("885334e2c7832f5641612d28f75a0fba", VivoSign.getVivoSign(params, "key"));
    }

    @Test
    public void backKeyAsksToExitCancelStaysConfirmExits() {
        Activity main = mainScreen();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel dismisses the dialog and the activity stays; each later back press builds a fresh
        // dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        // Turns System.exit into a SecurityException so the confirm path cannot end the test JVM;
        // the empty checkPermission lets the manager be removed again.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The exit runs in a task posted by the confirm click, so it surfaces while the looper
            // idles.
            assertThrows(SecurityException.class, () -> idle(0));
        } finally {
            System.setSecurityManager(null);
        }
        // Confirming finishes the activity as well as calling exit.
        assertTrue(main.isFinishing());
    }
}
