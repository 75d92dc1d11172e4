/*
 * Receives lifecycle notifications for POI statuses of type K, with one callback per transition.
 */
package poi.listener;

import app.poi.model2.AbstractPoi;

public interface StatusListener<K extends AbstractPoi> {
	public void onAdded(K status);
	public void onRemoved(K status);
	public void onUpdated(K status);
	public void onChanged(K status);
	public void onFinished(K status);
	public void onExpired(K status);
}
