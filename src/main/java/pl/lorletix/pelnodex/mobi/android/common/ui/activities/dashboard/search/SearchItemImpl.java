package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.search;

import pl.lorletix.libraries.network.model.GeocodeDescription;

/**
 * An advertised place in the search results, with its place in its advert-type group.
 */
public class SearchItemImpl implements SearchItem {

    /**
     * Where the row stands in its group of equal advert type: first, inside, last, or alone.
     */
    public enum SearchItemType {
        HEADER, ITEM, FOOTER, COMBINED
    }

    private int advertType;
    private GeocodeDescription geocodeDescription;
    private SearchItemType type = SearchItemType.ITEM;

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public GeocodeDescription getGeocodeDescription() {
        return geocodeDescription;
    }

    public void setGeocodeDescription(GeocodeDescription geocodeDescription) {
        this.geocodeDescription = geocodeDescription;
    }

    public SearchItemType getType() {
        return type;
    }

    public void setType(SearchItemType type) {
        this.type = type;
    }
}
