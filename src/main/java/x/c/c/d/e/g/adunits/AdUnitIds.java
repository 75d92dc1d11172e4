/*
 * Constant ad unit id strings: one test banner unit, two deprecated legacy units, and the banner
 * and interstitial units.
 */
package x.c.c.d.e.g.adunits;

public class AdUnitIds {

    public static final String TEST_BANNER_AD_UNIT = "ca-app-pub-3940256099942544/6300978111";

    @Deprecated
    public static final String LEGACY_AD_UNIT_ONE = "YOUR_LEGACY_AD_UNIT_ID_1";

    @Deprecated
    public static final String LEGACY_AD_UNIT_TWO = "YOUR_LEGACY_AD_UNIT_ID_2";

    public static final String BANNER_AD_UNIT = "YOUR_BANNER_AD_UNIT_ID";

    public static final String INTERSTITIAL_AD_UNIT = "YOUR_INTERSTITIAL_AD_UNIT_ID";

}
