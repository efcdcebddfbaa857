package gamelib.util;

/**
 * Off until GameApi.initLib sets it from the channel's switch.
 */
public class OtherADS {
    /** On: ads and billing run; off: review mode, items are given at once. */
    public static boolean proAdSwitch = false;
}
