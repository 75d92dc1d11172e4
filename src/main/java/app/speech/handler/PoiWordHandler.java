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

/**
 * Turns spoken POI words or vehicle brands into a POI notification at the current location.
 */
public class PoiWordHandler extends LocationAwareHandler {
    private static Map<List<String>, PoiType> poiKeywordMap;
    private static Map<List<String>, PoiType> vehicleBrandMap;
    private static List<String> allKeywords;

    static {
        // Anonymous HashMap subclass, hence its own serialVersionUID.
        poiKeywordMap = new HashMap<List<String>, PoiType>() {
            private static final long serialVersionUID = -1315328753868424662L;
        };
        vehicleBrandMap = new HashMap<>();
        allKeywords = new ArrayList<>();
        poiKeywordMap.put(Arrays.asList("kontrola", "kontrola prędkości", "policja", "policję", "policje", "suki", "pały", "miśki", "szkieły", "bagiety", "łełołeło")
                , PoiType.CustomPoiType.PoliceControl.instance);
        poiKeywordMap.put(Arrays.asList("fotoradar"), PoiType.CustomPoiType.SpeedCamera.instance);
        poiKeywordMap.put(Arrays.asList("zagrożenie", "zagrożenia", "niebezpieczeństwo"), PoiType.CustomPoiType.Danger.instance);
        poiKeywordMap.put(Arrays.asList("inspekcja", "inspekcję"), PoiType.CustomPoiType.Inspection.instance);
        poiKeywordMap.put(Arrays.asList("wypadek", "stłuczka", "kraksa"), PoiType.CustomPoiType.Accident.instance);
        poiKeywordMap.put(Arrays.asList("zatrzymany pojazd", "pojazd"), PoiType.CustomPoiType.StuckVehicle.instance);
        poiKeywordMap.put(Arrays.asList("drogowe", "prace drogowe", "remont", "roboty drogowe"), PoiType.CustomPoiType.RoadWork.instance);
        // the brand map is refilled on every pass; only the localized car names are collected per pass
        for (UndercoverCar car : UndercoverCar.values()) {
            // Resolving localized names requires the application context to be available when this
            // class is first loaded.
            String carName = App.getContext().getResources().getString(car.getResourceId());
            vehicleBrandMap.put(Arrays.asList("INNY"), PoiType.VehiclePoiType.Other.instance);
            vehicleBrandMap.put(Arrays.asList("SKODA"), PoiType.VehiclePoiType.Skoda.instance);
            vehicleBrandMap.put(Arrays.asList("RENAULT"), PoiType.VehiclePoiType.Renault.instance);
            vehicleBrandMap.put(Arrays.asList("KIA"), PoiType.VehiclePoiType.Kia.instance);
            vehicleBrandMap.put(Arrays.asList("OPEL"), PoiType.VehiclePoiType.Opel.instance);
            vehicleBrandMap.put(Arrays.asList("PEUGEOT"), PoiType.VehiclePoiType.Peugeot.instance);
            vehicleBrandMap.put(Arrays.asList("FORD"), PoiType.VehiclePoiType.Ford.instance);
            vehicleBrandMap.put(Arrays.asList("FIAT"), PoiType.VehiclePoiType.Fiat.instance);
            vehicleBrandMap.put(Arrays.asList("ALFA"), PoiType.VehiclePoiType.Alfa.instance);
            vehicleBrandMap.put(Arrays.asList("VW"), PoiType.VehiclePoiType.Vw.instance);
            vehicleBrandMap.put(Arrays.asList("MOTOCYKL"), PoiType.VehiclePoiType.Motorcycle.instance);
            vehicleBrandMap.put(Arrays.asList("AUDI"), PoiType.VehiclePoiType.Audi.instance);
            vehicleBrandMap.put(Arrays.asList("BMW"), PoiType.VehiclePoiType.Bmw.instance);
            vehicleBrandMap.put(Arrays.asList("MERCEDES"), PoiType.VehiclePoiType.Mercedes.instance);
            vehicleBrandMap.put(Arrays.asList("HYUNDAI"), PoiType.VehiclePoiType.Hyundai.instance);
            vehicleBrandMap.put(Arrays.asList("MITSUBISHI"), PoiType.VehiclePoiType.Mitsubishi.instance);
            vehicleBrandMap.put(Arrays.asList("LANCIA"), PoiType.VehiclePoiType.Lancia.instance);
            vehicleBrandMap.put(Arrays.asList("CITROEN"), PoiType.VehiclePoiType.Citroen.instance);
            vehicleBrandMap.put(Arrays.asList("TOYOTA"), PoiType.VehiclePoiType.Toyota.instance);
            vehicleBrandMap.put(Arrays.asList("DRONE"), PoiType.VehiclePoiType.Drone.instance);
            allKeywords.add(carName);
        }
        // POI words follow the car names in the keyword list; brand keys such as SKODA are never
        // added, only the localized names.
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
        if (result.contains("kurwa") || result.contains("KURWA")) {
            SoundPlayer2.playSounds(SoundPrompt.GUNSHOT);
            return true;
        }

        PoiType poi = matchResult(poiKeywordMap, result);
        PoiType vehicle = matchResult(vehicleBrandMap, result);

        ILocation location = getCurrentLocation();
        // Without an active location state or a known location, matched and unmatched phrases
        // alike play NO_GPS and count as handled.
        if (LastLocationStore.INSTANCE.getState() == StatusHolder.State.INACTIVE || location == null) {
            SoundPlayer2.playSounds(SoundPrompt.NO_GPS);
            return true;
        }
        // A POI word wins over a vehicle brand when one result matches both.
        if (poi != null) {
            PoiNotification.notifyPoi(location, poi);
        } else if (vehicle != null) {
            // Brands missing from the region's card list are reported as Other instead.
            if (RegionCardsProvider.regionCards(getCurrentLocation()).contains(vehicle)) {
                PoiNotification.notifyPoi(location, vehicle);
            } else {
                PoiNotification.notifyPoi(location, PoiType.VehiclePoiType.Other.instance);
            }
        } else {
            // This is the only path on which the handler reports no match.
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
