/*
 * Actions a banner view asks of its presenter: closing, opening a link, navigating, plus
 * lifecycle.
 */
package app.poi.alert.inform;

import pl.lorletix.libraries.events.model.ILocation;

import app.poi.model.types.AdvertPoi;

public interface InformView {

	void onInformClicked(AdvertPoi informStatus);

	void openBanner(String url);

	void navigateTo(ILocation location);

	void initialize();

	void uninitialize();

}
