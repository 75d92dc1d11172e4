/*
 * Marker interface for ads listeners; it declares no methods.
 */
package x.c.c.b0.j.request;

public interface AdsListener {
}
