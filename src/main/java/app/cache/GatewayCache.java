/*
 * Process-wide singleton that keeps gateway lists for 15 minutes (15 * 60 * 1000 = 900000 ms),
 * keyed by the service key and the currency string joined with no separator.
 */
package app.cache;

import java.util.List;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public enum GatewayCache {

    INSTANCE;

    public TimedCache<String, List<APGateway>> cache = new TimedCache(15 * 60 * 1000);

    public void clear() {
        cache.clear();
    }

    public List<APGateway> getGatewayList(String serviceKey, String currency) {
        return this.cache.get(String.format("%s%s", serviceKey, currency));
    }

    public void put(String serviceKey, String currency, List<APGateway> gateways) {
        this.cache.put(String.format("%s%s", serviceKey, currency), gateways);
    }

}
