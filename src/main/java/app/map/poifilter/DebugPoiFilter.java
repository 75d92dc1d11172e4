/*
 * Drops POIs according to debug preference switches, which are read afresh on every call. Advert
 * POIs of the advertising subtype are matched by title, those of the ProfiAuto subtype by type
 * alone, and every non-advert POI depends on one switch. Advert POIs of any other subtype always
 * stay. The input list is copied first, so the caller's list is left unchanged.
 */
package app.map.poifilter;

import java.util.ArrayList;
import java.util.List;

import app.events2.Poi;
import app.poi.PoiType;
import app.poi2.AdvertPoi;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public class DebugPoiFilter extends AbstractPoiFilter {

    @Override
    public List<Poi> filterPois(List<Poi> pois) {
        List<Poi> result = new ArrayList<Poi>(pois);
        List<Poi> removable = new ArrayList<Poi>();
        for (Poi poi : result) {
            boolean remove = false;
            if (poi.getPoiType() instanceof PoiType.AdvertPoiType) {
                if (poi.getPoiType() instanceof PoiType.AdvertPoiType.AdvertAdvertising) {
                    // The cast assumes every POI with the advertising type is an AdvertPoi; any
                    // other class here would throw ClassCastException.
                    AdvertPoi advert = (AdvertPoi)poi;
                    String title = advert.getTitle();
                    if (title != null) {
                        // A null title, or a title other than the two listed, leaves remove false
                        // and keeps the POI.
                        switch (title) {
                            case "PETROL_STATION":
                                remove = ! AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DEBUG_PETROL_STATIONS_ON);
                                break;
                            case "Profi_Auto_Sklep":
                                remove = ! AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DEBUG_PROFIAUTO_ON);
                                break;
                        }
                    }
                } else if (poi.getPoiType() instanceof PoiType.AdvertPoiType.AdvertProfiAuto) {
                    remove = ! AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DEBUG_PROFIAUTO_ON);
                }
            } else {
                remove = ! AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DEBUG_POI_NON_ADVERT_ON);
            }
            // Removals are collected and applied after the loop, because removing from result
            // while iterating it would throw ConcurrentModificationException.
            if (remove) {
                removable.add(poi);
            }
        }

        result.removeAll(removable);
        return result;
    }

    @Override
    public boolean accepts(Poi poi) {
        // Accepts every POI, and isActive below reports the filter as always active.
        return true;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }


}
