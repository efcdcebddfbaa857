package gamelib;

public class GameConfig {
    public static String us_qq = "800000000";

    /** Milliseconds from a closed centre ad to the next one. */
    public static long centerAdsInterval = 60000;

    /** The products: item id, name, price in whole yuan. */
    public static final String[] productIds = {"gold_60", "gold_300", "no_ads"};
    public static final String[] productNames = {"60金币", "300金币", "去广告"};
    /**
     * Same index as productIds and productNames. Prices are in whole yuan, so gold_60 costs 6.
     */
    public static final int[] productPrices = {6, 30, 12};
}
