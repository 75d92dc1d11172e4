/*
 * Lists the nations NationLookup checks in order; each constant holds one shared NationArea
 * instance.
 */
package app.geocode.nation;

public enum NationType {

    UNITED_KINGDOWM(new UnitedKingdomArea());

    private NationArea nation;

    NationType(NationArea nation) {
        this.nation = nation;
    }

    public NationArea getAnglosphereNation() {
        return nation;
    }
}
