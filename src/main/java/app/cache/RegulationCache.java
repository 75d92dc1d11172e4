/*
 * Process-wide singleton that keeps regulation lists for 15 minutes in a TimedCache, keyed by
 * service key, gateway id and language code joined directly, so "K", 7 and "pl" give "K7pl".
 */
package app.cache;

import java.util.List;

import app.legal.regulation.Regulation;

public enum RegulationCache {

    INSTANCE;

    public TimedCache<String, List<Regulation>> cache = new TimedCache(15 * 60 * 1000);

    public void clear() {
        cache.clear();
    }

    public List<Regulation> getRegulationList(String serviceKey, int gatewayId, String languageCode) {
        return this.cache.get(String.format("%s%d%s", serviceKey, gatewayId, languageCode));
    }

    public void put(String serviceKey, int gatewayId, String languageCode, List<Regulation> regulations) {
        this.cache.put(String.format("%s%d%s", serviceKey, gatewayId, languageCode), regulations);
    }

}
