/*
 * Serializable list row holding optional header text, a geocode entry, an ItemType and a numeric
 * view type, each set on its own through plain setters; unset fields stay null or 0.
 */
package list.item;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.GeocodeDescription;

public class ListItem implements Serializable {

    private String header;
    /**
     * Serializing a ListItem with a non-null geocode fails with NotSerializableException unless
     * GeocodeDescription is serializable.
     */
    private GeocodeDescription geocode;
    private ItemType itemType;
    private int viewType;

    public GeocodeDescription getGeocode() {
        return geocode;
    }

    public String getHeader() {
        return header;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setGeocode(GeocodeDescription geocode) {
        this.geocode = geocode;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public enum ItemType {
        HEADER,
        ITEM,
        FOOTER,
        COMBINED
    }
}
