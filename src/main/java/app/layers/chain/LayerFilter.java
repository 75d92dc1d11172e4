/*
 * Base for FilterChain gates: accepts tells whether a value qualifies for the paired filter.
 */
package app.layers.chain;

public abstract class LayerFilter<T> {
    public abstract boolean accepts(T actual);
}
