package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.device.AppEnvironment;

/**
 * VAT-invoice (FV) data of one buyer, kept with the others as one JSON list in the app's private
 * preferences. Entries are told apart by uuid.
 */
public class FVInfo {

    private static final String PREFERENCES_NAME = "fv_info";
    private static final String ITEMS_KEY = "items";

    private String uuid;
    private String name;
    private String nip;
    private String street;
    private String postalCode;
    private String city;
    private String registrationPlate;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    @Override
    public String toString() {
        return "FVInfo{" + uuid + ", " + name + ", " + nip + ", " + street + ", " + postalCode + " " + city + ", "
                + registrationPlate + "}";
    }

    public static List<FVInfo> getAll() {
        String json = preferences().getString(ITEMS_KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<FVInfo>>() {}.getType());
    }

    public static FVInfo findByUuid(String uuid) {
        for (FVInfo item : getAll()) {
            if (item.getUuid().equals(uuid)) {
                return item;
            }
        }
        return null;
    }

    public static void add(FVInfo item) {
        List<FVInfo> items = getAll();
        items.add(item);
        save(items);
    }

    public static void removeByUuid(String uuid) {
        List<FVInfo> items = getAll();
        List<FVInfo> kept = new ArrayList<>();
        for (FVInfo item : items) {
            if (!item.getUuid().equals(uuid)) {
                kept.add(item);
            }
        }
        save(kept);
    }

    private static void save(List<FVInfo> items) {
        preferences().edit().putString(ITEMS_KEY, new Gson().toJson(items)).apply();
    }

    private static SharedPreferences preferences() {
        return AppEnvironment.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
