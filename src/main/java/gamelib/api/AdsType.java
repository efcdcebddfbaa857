/*
 * The two kinds of centre ad that ImpAd.loadAds can load.
 */
package gamelib.api;

public enum AdsType {
    Inter, Native
}
