package app.payment.collection;

import java.util.Map;

/**
 * A Map whose entries can be given an expiry delay through putWithExpiry.
 */
public interface ExpiringMap<K, V> extends Map<K, V> {

    // Stores the value so that it expires after the given delay.
    V putWithExpiry(K k, V v, long delay);

    boolean hasValidEntry(K key);

}
