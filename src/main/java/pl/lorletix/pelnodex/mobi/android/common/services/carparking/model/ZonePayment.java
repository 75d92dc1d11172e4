/*
 * Holds parsed payment data: a payment number and a list of per-zone prices. fromJSON also builds
 * a map of those prices keyed by zone id.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.model;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZonePayment extends JSONClass {

    private int payment;
    private List<ZonePrices> zones;
    private Map<String, ZonePrices> pricesMap;

    public ZonePayment(InputStream inputStream) {
        super(inputStream);
    }

    public ZonePayment(String jsonString) {
        super(jsonString);
    }

    public ZonePayment(File file) {
        super(file);
    }

    public int getPayment() {
        return payment;
    }

    public Map<String, ZonePrices> getPricesMap() {
        return pricesMap;
    }

    @Override
    public String toString() {
        return "ZonePayment{" +
                "payment=" + payment +
                ", zones=" + zones +
                '}';
    }

    @Override
    protected <T extends JSONClass> void fromJSON(T o) {
        ZonePayment zonePayment = (ZonePayment) o;
        // The map is created before the null check, so getPricesMap is non-null after fromJSON.
        // With null input, payment stays 0 and the map stays empty.
        pricesMap = new HashMap<>();
        if (zonePayment == null) {
            return;
        }
        this.payment = zonePayment.payment;
        this.zones = zonePayment.zones;
        if (zones != null) {
            for (ZonePrices zone : zones) {
                // Zones sharing an id overwrite earlier map entries, so the last one in the list
                // wins.
                pricesMap.put(zone.getId(), zone);
            }
        }
    }
}
