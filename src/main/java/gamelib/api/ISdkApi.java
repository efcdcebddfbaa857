package gamelib.api;

import android.app.Activity;
import android.app.Application;

/** What GameApi asks of a channel: its start, pay, exit, switch and ads. */
public interface ISdkApi {
    void realInit();

    void sdkApiHandleOrderDrop();

    boolean sdkApiNeedBuy();

    void sdkApiDoPay(String orderNo, String payItem);

    /**
     * True consumes the back key; VivoMainActivity returns this from onKeyDown.
     */
    boolean sdkApiOnGameExit();

    /**
     * Non-zero turns OtherADS.proAdSwitch on during initLib.
     */
    int sdkApiInitSwitch();

    int sdkApiGetCode();

    void initAds(Application app);

    void createAds(Activity activity);

    void resumeAds();

    void pauseAds();

    void loadBanner();

    void loadAds(AdsType type);

    void showCenterAds();

    void showIcon();

    void showVideo();
}
