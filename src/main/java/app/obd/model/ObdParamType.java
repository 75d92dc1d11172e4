/*
 * Lists every parameter the OBD code can report. Each entry ties together a unit string resource,
 * a title string resource, an icon drawable, a database column name and a display color. Entries
 * built with 0 in a resource or color slot have none given, and entries with an empty column name
 * have no column for TrackSample to read.
 */
package app.obd.model;

import android.graphics.Color;

import java.io.Serializable;

import pl.lorletix.libraries.connect.R;

public enum ObdParamType implements Serializable {
    /**
     * Only the first four entries carry an icon and a parsed color. These are also the only four
     * types for which ObdLiveData's short constructor sets a max.
     */
    SPEED(R.string.obd_unit_speed, R.string.obd_dashboard_tile_speed_title, R.drawable.ic_obd_speed, "COL_SPEED", Color.parseColor("#f9a825")),
    ENGINE_RPM(R.string.obd_unit_revs, R.string.obd_dashboard_tile_rpm_title, R.drawable.ic_obd_rpm, "COL_ENGINE_RPM", Color.parseColor("#2e7d32")),
    ENGINE_LOAD(R.string.obd_unit_percentage, R.string.obd_dashboard_tile_load_title, R.drawable.ic_obd_load, "COL_ENGINE_LOAD", Color.parseColor("#1565c0")),
    COOLANT_TEMP(R.string.obd_unit_temp, R.string.obd_dashboard_tile_coolant_temp_title, R.drawable.ic_obd_temp, "COL_COOLANT_TEMP", Color.parseColor("#6a1b9a")),
    THROTTLE_POSITION(R.string.obd_unit_percentage, R.string.obd_dashboard_tile_throttle_pos_title, 0, "COL_THROTTLE_POS", 0),
    MAF(R.string.obd_unit_air, R.string.obd_dashboard_tile_maf_title, 0, "COL_MAF", 0),
    IMAP(R.string.obd_unit_pressure, R.string.obd_dashboard_tile_imap_title, 0, "COL_IMAP", 0),
    AIT(R.string.obd_unit_temp, R.string.obd_dashboard_tile_ait_title, 0, "COL_AIT", 0),
    FUEL_PRESSURE(R.string.obd_unit_pressure, R.string.obd_dashboard_tile_fuel_pressure_title, 0, "COL_FUEL_PRESSURE", 0),
    FUEL_LEVEL(R.string.obd_unit_percentage, R.string.obd_dashboard_tile_fuel_level_title, 0, "COL_FUEL_LEVEL", 0),
    BAROMETRIC_PRESSURE(R.string.obd_unit_pressure, R.string.obd_dsahboard_tile_barometric_pressure_title, 0, "COL_BAR_PRESS", 0),
    AMBIENT_AIR_TEMP(R.string.obd_unit_temp, R.string.obd_dashboard_tile_ambient_air_temp_title, 0, "COL_AMBIENT_AIR_TEMP", 0),

    MODULE_VOLTAGE(R.string.obd_unit_voltage, 0, 0, "COL_MODULE_VOLTAGE", 0),
    OIL_TEMP(R.string.obd_unit_temp, 0, 0, "COL_OIL_TEMP", 0),

    EQUIVALENT_RATIO(0, 0, 0, "COL_EQUIVALENT_RATIO", 0),
    CONSUMPTION_RATE(0, 0, 0, "COL_CONSUMPTION_RATE", 0),


    VIN(0, R.string.obd_dashboard_tile_vin_title, 0, "", 0),
    FUEL_TYPE(0, 0, 0, "", 0),
    ERROR(0, R.string.obd_dashboard_tile_error_title, R.drawable.ic_obd_error, "", 0),
    OFFSET(0,0,0, "", 0),
    UNKNOWN(0,0,0,"",0);

    public final static String EXTRA_BUNDLE = "pl.lorletix.libraries.connect.obd.model.ObdParamType";
    private final int valueResId;
    private final int titleResId;
    private final int imgResId;
    private final String columnName;

    /**
     * Holds an ARGB int produced by Color.parseColor, or 0, not a resource id. It is the only
     * field not declared final, though nothing in the enum writes it after construction.
     */
    private int colorId;

    ObdParamType(final int valueResId, final int titleResId, final int imgResId, final String columnName, final int colorId) {
        this.valueResId = valueResId;
        this.titleResId = titleResId;
        this.imgResId = imgResId;
        this.columnName = columnName;
        this.colorId = colorId;
    }

    /**
     * values() builds a new array on each call, so this allocates every time. With the constants
     * declared above it returns 21.
     */
    public static int count() {
        return ObdParamType.values().length;
    }

    public int getColorId() {
        return colorId;
    }

    /**
     * TrackSample uses this name to pick the value column from a cursor. It is empty for VIN,
     * FUEL_TYPE, ERROR, OFFSET and UNKNOWN.
     */
    public String getColumnName() {
        return columnName;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getValueResId() {
        return valueResId;
    }
}
