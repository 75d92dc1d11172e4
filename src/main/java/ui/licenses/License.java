/*
 * Third-party license entries, each holding resource ids for its raw text, its title string and a
 * link string.
 */
package ui.licenses;

import pl.lorletix.pelnodex.mobi.android.core.R;

public enum License {
    /**
     * SPHINX stores 0 as its link id, which Android never assigns to a resource.
     */
    SPHINX(R.raw.lic_sphinx, R.string.third_party_license_sphinx,0),
    MAPBOX(R.raw.lic_mapbox,R.string.third_party_license_mapbox,R.string.third_party_license_mapbox_link);

    public final int rawRes;
    public final int titleRes;
    public final int linkRes;

    License(int rawRes, int titleRes, int linkRes) {
        this.rawRes = rawRes;
        this.titleRes = titleRes;
        this.linkRes = linkRes;
    }

    public int getLinkRes() {
        return linkRes;
    }

    public int getRawRes() {
        return rawRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
