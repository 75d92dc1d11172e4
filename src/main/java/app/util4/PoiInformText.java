/*
 * Builds image URLs for a Poi. Each method converts it with InformStatusFactory.fromPoi, takes the
 * image id and passes it to ServerUrls.poiUrl with a fixed PoiType.
 */
package app.util4;

import app.events2.Poi;
import app.poi.model2.AbstractPoi;
import app.ui.content.ServerUrls;
import inform.status.InformStatusFactory;

public class PoiInformText {

	private PoiInformText() {}

	public static String informMain(Poi poi) {
		AbstractPoi poiInform = InformStatusFactory.fromPoi(poi);
		return ServerUrls.poiUrl(ServerUrls.PoiType.INFORM_MAIN, poiInform.getImageId());
	}

	public static String informMainNew(Poi poi) {
		AbstractPoi poiInform = InformStatusFactory.fromPoi(poi);
		return ServerUrls.poiUrl(ServerUrls.PoiType.INFORM_MAIN_NEW, poiInform.getImageId());
	}

	public static String miniature(Poi poi) {
		AbstractPoi poiInform = InformStatusFactory.fromPoi(poi);
		return ServerUrls.poiUrl(ServerUrls.PoiType.MINIATURE, poiInform.getImageId());
	}

	/**
	 * isLandscape is unboxed, so null throws NullPointerException. True picks the landscape map
	 * type and false the portrait one.
	 */
	public static String informMap(Poi poi, Boolean isLandscape) {
		AbstractPoi poiInform = InformStatusFactory.fromPoi(poi);
		return isLandscape ? ServerUrls.poiUrl(ServerUrls.PoiType.INFORM_MAP_LANDSCAPE, poiInform.getImageId())
					: ServerUrls.poiUrl(ServerUrls.PoiType.INFORM_MAP_PORTRAIT, poiInform.getImageId());
	}
}
