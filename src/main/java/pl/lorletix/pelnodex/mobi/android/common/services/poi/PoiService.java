package pl.lorletix.pelnodex.mobi.android.common.services.poi;

import static pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType.getDynamicAccident;
import static pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType.getDynamicDanger;
import static pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType.getDynamicInspection;
import static pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType.getDynamicPolice;
import static pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType.getDynamicRoadworks;
import static pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType.getDynamicSpeedCamera;
import static pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType.getDynamicStoppedVehicle;
import static pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType.getDynamicUndercover;

import java.util.EnumMap;
import java.util.Map;

import app.poi.hud.PoiMappingsKt;
import app.prefs.PoiType;
import pl.lorletix.libraries.events.model.ILocation;
import poi.notifier.PoiNotification;

/**
 * Reports a traffic event the user saw: the app's POI report (PoiNotification.notifyPoi, sent on by
 * PoiNotifierService) of the dynamic POI that the old POI type table (network.model.pois.PoiType)
 * pairs with the report button's type.
 */
public final class PoiService {

    private static final Map<PoiType, Long> DYNAMIC_TYPES = new EnumMap<>(PoiType.class);

    static {
        DYNAMIC_TYPES.put(PoiType.SPEED_CONTROL, getDynamicPolice());
        DYNAMIC_TYPES.put(PoiType.SPEED_CAMERA, getDynamicSpeedCamera());
        DYNAMIC_TYPES.put(PoiType.INSPECTION, getDynamicInspection());
        DYNAMIC_TYPES.put(PoiType.DANGER, getDynamicDanger());
        DYNAMIC_TYPES.put(PoiType.STOPPED_VEHICLE, getDynamicStoppedVehicle());
        DYNAMIC_TYPES.put(PoiType.ACCIDENT, getDynamicAccident());
        DYNAMIC_TYPES.put(PoiType.ROADWORKS, getDynamicRoadworks());
        DYNAMIC_TYPES.put(PoiType.UNDERCOVER, getDynamicUndercover());
    }

    private PoiService() {
    }

    /**
     * A type no user reports (a static camera, an advert) has no dynamic POI and sends nothing.
     */
    public static void sendPoi(PoiCallback callback, ILocation position, PoiType poiType) {
        Long dynamicType = DYNAMIC_TYPES.get(poiType);
        if (dynamicType != null) {
            PoiNotification.notifyPoi(position, PoiMappingsKt.fromDatabaseValue(dynamicType));
        }
    }
}
