/*
 * Turns spoken phrases into POI reports at the current location. A static block fills a
 * keyword-to-POI-kind map, a brand-token-to-vehicle-type map and the keyword list this handler
 * offers. containsPhrase checks one special word first, then matches both maps. A match with no
 * usable location plays the no-GPS prompt. Otherwise a POI kind is reported directly, and a
 * vehicle type is reported only if the region cards for the location include it, else as Other.
 * Every reported or refused match counts as handled.
 */
package app.speech.handler;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.App;

import app.events2.LastLocationStore;
import app.geo.voivodeship.RegionCardsProvider;
import app.location.service.LocationHolder;
import app.location.status.StatusHolder;
import app.poi.PoiType;
import poi.notifier.PoiNotification;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import app.sound.engine.UndercoverCar;

public class PoiWordHandler extends LocationAwareHandler {
    private static Map<List<String>, PoiType> poiKeywordMap;
    private static Map<List<String>, PoiType> vehicleBrandMap;
    private static List<String> allKeywords;

    static {
        // Each phrase list, including inflected forms, maps to one POI kind; the lists are
        // flattened into allKeywords after the vehicle loop.
        poiKeywordMap = new HashMap<List<String>, PoiType>() {
            private static final long serialVersionUID = -1315328753868424662L;
        };
        vehicleBrandMap = new HashMap<>();
        allKeywords = new ArrayList<>();
        poiKeywordMap.put(Arrays.asList("kontrola", "kontrola prędkości", "policja", "policję", "policje", "suki", "pały", "miśki", "szkieły", "bagiety", "łełołeło")
                , PoiType.PoiKind.Police.INSTANCE);
        poiKeywordMap.put(Arrays.asList("fotoradar"), PoiType.PoiKind.SpeedCamera.INSTANCE);
        poiKeywordMap.put(Arrays.asList("zagrożenie", "zagrożenia", "niebezpieczeństwo"), PoiType.PoiKind.Danger.INSTANCE);
        poiKeywordMap.put(Arrays.asList("inspekcja", "inspekcję"), PoiType.PoiKind.Inspection.INSTANCE);
        poiKeywordMap.put(Arrays.asList("wypadek", "stłuczka", "kraksa"), PoiType.PoiKind.Accident.INSTANCE);
        poiKeywordMap.put(Arrays.asList("zatrzymany pojazd", "pojazd"), PoiType.PoiKind.StoppedVehicle.INSTANCE);
        poiKeywordMap.put(Arrays.asList("drogowe", "prace drogowe", "remont", "roboty drogowe"), PoiType.PoiKind.Roadworks.INSTANCE);
        // the brand map is refilled on every pass; only the localized car names are collected per pass
        for (UndercoverCar car : UndercoverCar.values()) {
            // Reading string resources in the static block needs App.getContext() to return a
            // context with resources when this class is first loaded.
            String carName = App.getContext().getResources().getString(car.getResourceId());
            // With at least one car constant the map ends with these twenty entries, keyed by
            // fixed brand tokens rather than by the localized names.
            vehicleBrandMap.put(Arrays.asList("INNY"), PoiType.CustomPoiType.Other.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("SKODA"), PoiType.CustomPoiType.Skoda.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("RENAULT"), PoiType.CustomPoiType.Renault.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("KIA"), PoiType.CustomPoiType.Kia.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("OPEL"), PoiType.CustomPoiType.Opel.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("PEUGEOT"), PoiType.CustomPoiType.Peugeot.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("FORD"), PoiType.CustomPoiType.Ford.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("FIAT"), PoiType.CustomPoiType.Fiat.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("ALFA"), PoiType.CustomPoiType.Alfa.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("VW"), PoiType.CustomPoiType.Volkswagen.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("MOTOCYKL"), PoiType.CustomPoiType.Motorcycle.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("AUDI"), PoiType.CustomPoiType.Audi.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("BMW"), PoiType.CustomPoiType.Bmw.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("MERCEDES"), PoiType.CustomPoiType.Mercedes.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("HYUNDAI"), PoiType.CustomPoiType.Hyundai.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("MITSUBISHI"), PoiType.CustomPoiType.Mitsubishi.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("LANCIA"), PoiType.CustomPoiType.Lancia.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("CITROEN"), PoiType.CustomPoiType.Citroen.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("TOYOTA"), PoiType.CustomPoiType.Toyota.INSTANCE);
            vehicleBrandMap.put(Arrays.asList("DRONE"), PoiType.CustomPoiType.Drone.INSTANCE);
            allKeywords.add(carName);
        }
        // allKeywords gets every POI phrase but none of the brand tokens, which are matched only
        // through vehicleBrandMap.
        for (Map.Entry<List<String>, PoiType> listPoiTypeEntry : poiKeywordMap.entrySet()) {
            for (String word : listPoiTypeEntry.getKey()) {
                allKeywords.add(word);
            }
        }
    }

    private Context context;


    public PoiWordHandler(LocationHolder locationProvider, Context context) {
        super(locationProvider);
        this.context = context;
    }

    @Override
    public boolean containsPhrase(List<String> result) {
        // A result entry equal to one specific word, all lower or all upper case, skips every
        // other check: it plays the gunshot prompt and counts as handled without any report.
        if (result.contains("kurwa") || result.contains("KURWA")) {
            SoundPlayer2.playSounds(SoundPrompt.GUNSHOT);
            return true;
        }

        // Both maps are checked for every result, so a phrase matching a POI kind and a brand
        // yields two matches, and the POI kind wins below.
        PoiType poi = matchResult(poiKeywordMap, result);
        PoiType vehicle = matchResult(vehicleBrandMap, result);

        ILocation location = getCurrentLocation();
        // Without an active location state or a known location, matched phrases play NO_GPS and
        // count as handled.
        if ((poi != null || vehicle != null)
                && (LastLocationStore.INSTANCE.getState() == StatusHolder.Status2.INACTIVE || location == null)) {
            SoundPlayer2.playSounds(SoundPrompt.NO_GPS);
            return true;
        }
        // Example: a result matching only a brand whose type is missing from the region cards for
        // the current location is reported as Other; a result matching nothing returns false and
        // stays unhandled.
        if (poi != null) {
            PoiNotification.notifyPoi(location, poi);
        } else if (vehicle != null) {
            // The region cards are looked up with a fresh getCurrentLocation call; with the
            // controller as holder it returns the same stored location checked above.
            if (RegionCardsProvider.regionCards(getCurrentLocation()).contains(vehicle)) {
                PoiNotification.notifyPoi(location, vehicle);
            } else {
                PoiNotification.notifyPoi(location, PoiType.CustomPoiType.Other.INSTANCE);
            }
        } else {
            return false;
        }
        return true;
    }


    @Override
    public List<String> buildKeywords() {
        return allKeywords;
    }

    @Override
    public void prepare() {

    }

    @Override
    public void release() {

    }

    @Override
    public boolean isAvailable() {
        return false;
    }

}
