package pl.lorletix.pelnodex.mobi.android.common.services.carparking.model;

import java.util.List;

/**
 * Prices and paid hours of one zone, keyed by the zone's id. Each hours entry names days and a time
 * range, e.g. "pn. - pt. 8:00 - 18:00".
 */
public class ZonePrices {

    private String id;
    private List<String> hours;
    private List<Price> prices;

    public String getId() {
        return id;
    }

    public List<String> getHours() {
        return hours;
    }

    public List<Price> getPrices() {
        return prices;
    }

    /**
     * Same zone with the same paid hours.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZonePrices that = (ZonePrices) o;
        return (id != null ? id.equals(that.id) : that.id == null)
                && (hours != null ? hours.equals(that.hours) : that.hours == null);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ZonePrices{id='" + id + "', hours=" + hours + ", prices=" + prices + '}';
    }
}
