/*
 * Receives POI snapshots and tells an InformListener which advert POI to show, or to hide it.
 */
package app.poi.alert.inform;

import app.poi.model.types.AdvertPoi;
import poi.notifier.PoiNotifierSnapshot;

public interface InformController {

	void handleEvent(PoiNotifierSnapshot event);

	void initialize();

	void uninitialize();

	public interface InformListener {

		void showInform(AdvertPoi informStatus);

		void hideInform();

	}
}
