/*
 * Points JsonNationArea at one fixed asset path, whose JSON both load methods read.
 */
package app.geocode.nation;

public class UnitedKingdomArea extends JsonNationArea {

    private static final String ASSET_PATH = "anglosphere/united_kingdom";

    @Override
    public String getAssetPath() {
        return ASSET_PATH;
    }
}
