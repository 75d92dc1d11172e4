/*
 * A map whose entries expire after a period without access, measured per entry. Values live in
 * m_store, and each key also gets a DelayedEntry that is held in keyEntries and queued in
 * m_expiryQueue. evictExpired takes every run-out entry off the queue and removes its key from
 * both maps. Nothing runs in the background, so stale entries leave only when put, get, size,
 * isEmpty, containsKey or containsValue runs, or when remove finds a tracked key. The bulk views
 * and putAll throw UnsupportedOperationException.
 */
package app.cache;

import app.payment.collection.ExpiringMap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public class TimedCache<K, V> implements ExpiringMap<K, V> {
    public final DelayQueue <DelayedEntry> m_expiryQueue = new DelayQueue<>();
    public final Map<K, V> m_store = new ConcurrentHashMap<>();
    /**
     * Default lifetime in milliseconds, used by put; putWithExpiry lets each entry carry its own.
     */
    public final long timeoutMillis;
    public final Map<K, DelayedEntry<K>> keyEntries = new WeakHashMap<>();

    public TimedCache(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public V putWithExpiry(final K key, final V value, long customExpiration) {
        // Drains expired entries first, so stale mappings are gone before the new value is stored.
        evictExpired();
        DelayedEntry entry = new DelayedEntry<K>(key, customExpiration);
        DelayedEntry existing = keyEntries.put(key, entry);
        if (existing != null) { // returning key with new timeframe
            // Moving lastAccess back past the timeout makes the old entry's delay negative, so the
            // evictExpired call below can drain it. Draining also drops the key from keyEntries
            // and m_store.
            existing.lastAccess = System.currentTimeMillis() - existing.timeout - 1;
            evictExpired();
            keyEntries.put(key, entry);
        }
        m_expiryQueue.offer(entry);
        return m_store.put(key, value);
    }

    @Override
    public boolean hasValidEntry(K key) {
        final DelayedEntry entry = keyEntries.get(key);
        if (entry != null) {
            entry.lastAccess = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public final void evictExpired() {
        // DelayQueue.poll returns the head only when its delay is zero or less and null otherwise,
        // so the loop stops at the first entry still alive.
        for (DelayedEntry delayed = m_expiryQueue.poll();
             delayed != null;
             delayed = m_expiryQueue.poll()) {
            m_store.remove(delayed.key);
            keyEntries.remove(delayed.key);
        }
    }

    @Override
    public void clear() {
        m_expiryQueue.clear();
        keyEntries.clear();
        m_store.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        evictExpired();
        return m_store.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        evictExpired();
        return m_store.containsValue(value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V get(Object key) {
        evictExpired();
        final DelayedEntry entry = keyEntries.get(key);
        // A hit slides the expiry because remainingMillis counts from lastAccess: with a 900000 ms
        // timeout, a read at time t keeps the entry until t + 900000.
        if (entry != null) {
            entry.lastAccess = System.currentTimeMillis();
        }
        return m_store.get(key);
    }

    @Override
    public boolean isEmpty() {
        evictExpired();
        return m_store.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V put(final K key, final V value) {
        return putWithExpiry(key, value, this.timeoutMillis);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        // The value and tracking entry go first; the queued entry is then aged past its timeout so
        // that evictExpired can take it off the queue too.
        final V removed = m_store.remove(key);
        DelayedEntry entry = keyEntries.remove(key);
        if (entry != null) {
            entry.lastAccess = System.currentTimeMillis() - entry.timeout - 1;
            evictExpired();
        }
        return removed;
    }

    @Override
    public int size() {
        evictExpired();
        return m_store.size();
    }

    @Override
    public Collection<V> values() {
        throw new UnsupportedOperationException();
    }

    public class DelayedEntry <K> implements Delayed {
        public final long timeout;
        public final K key;
        public long lastAccess = System.currentTimeMillis();

        public DelayedEntry(K key, long timeout) {
            this.timeout = timeout;
            this.key = key;
        }

        /**
         * Time left is lastAccess + timeout - now: with lastAccess 1000, timeout 900000 and now
         * 901500 it returns -500, so the entry counts as expired and ranks ahead of live ones in
         * compareTo.
         */
        public final long remainingMillis() {
            final long timeframe = lastAccess + timeout;
            final long now = System.currentTimeMillis();

            return timeframe - now;
        }

        @Override
        public int compareTo(Delayed other) {
            return Long.compare(remainingMillis(),
                    ((DelayedEntry) other).remainingMillis());
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            } else if (getClass() != obj.getClass()) {
                return false;
            }

            // Equality looks only at the key, with two null keys counting as equal, and ignores
            // timeout and access time; hashCode below likewise uses the key alone.
            return (this.key == ((DelayedEntry) obj).key
                    || (this.key != null && this.key.equals(((DelayedEntry) obj).key)));
        }

        @Override
        public long getDelay(TimeUnit u) {
            return u.convert(remainingMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 31 * hash + (this.key != null ? this.key.hashCode() : 0);
            return hash;
        }
    }
}
