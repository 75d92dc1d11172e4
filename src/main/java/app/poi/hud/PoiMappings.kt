/*
 * Maps POI types and categories to database flag values, string resources, icons, sound prompts
 * and HUD styles through top-level lookup functions that share no mutable state. Database
 * conversion scans one fixed list of flag and kind pairs in both directions, so an unlisted stored
 * value reads back as PoiGenericType and an unlisted type is written as 0L. For example,
 * subTypeFlag(1) gives 1 or (1 shl 17) = 131073. getMarkerStyle picks an icon drawable and a sound
 * for a type, and getHudStyle takes such a drawable id back to choose colors and backgrounds.
 * Every drawable getMarkerStyle can return has a branch in getHudStyle except its pelnodex
 * fallback. Custom types without their own branch in getMarkerStyle get their sound from
 * getUndercoverNotifyType.
 */
package app.poi.hud

import androidx.annotation.DrawableRes
import app.log2.CrashReporter
import app.poi.PoiType
import app.poi.hud.PoiIconResources as PoiHudStyle
import app.poi.PoiType.AreaPoiType
import app.poi.PoiType.CustomPoiType
import app.poi.PoiType.PoiGenericType
import app.poi.PoiType.PoiKind
import app.poi.PoiType.SectionPoiType
import app.poi.PoiType.UnknownType
import app.route.model.PoiCategory
import app.sound.engine.SoundPrompt
import pl.lorletix.libraries.poi.R

/**
 * Relacje między PoiType, wartościami w bazie danych, StringRes, SoundPrompt itd.
 */

/** Przesunięcie bitu podtypu w wartości zapisywanej w bazie danych */
private const val SUB_TYPE_BIT_OFFSET = 16

/** Wartość w bazie danych: bit 0 ustawiony oraz bit podtypu przesunięty o SUB_TYPE_BIT_OFFSET */
fun subTypeFlag(subTypeNum: Int): Long = 1L or (1L shl (subTypeNum + SUB_TYPE_BIT_OFFSET))

/**
 * Mapowanie wartości w bazie danych <-> PoiType
 */
private val typeFlagMapping: List<Pair<Long, PoiKind>> = listOf(
    131073L to PoiKind.Police,
    262145L to PoiKind.SpeedCamera,
    524289L to PoiKind.Inspection,
    1048577L to PoiKind.Danger,
    2097153L to PoiKind.StoppedVehicle,
    4194305L to PoiKind.Accident,
    8388609L to PoiKind.Roadworks,
    16777217L to PoiKind.Undercover
)

/** Mapowanie z bazy danych na PoiType */
fun fromDatabaseValue(databaseValue: Long): PoiType = typeFlagMapping.find { it.first == databaseValue }?.second ?: PoiGenericType

/** Mapowanie PoiType na bazę danych */
fun toDatabaseValue(poiType: PoiType): Long = typeFlagMapping.find { it.second == poiType }?.first ?: 0L

/**
 * Mapowanie PoiType <-> StringRes
 */
fun PoiType.getStringResId(): Int = when (this) {
    is PoiKind.SpeedCamera -> R.string.main_poi_speed_camera
    is PoiKind.Police -> R.string.main_poi_police
    is PoiKind.Inspection -> R.string.main_poi_inspection
    is PoiKind.Accident -> R.string.main_poi_accident
    is PoiKind.Danger -> R.string.main_poi_danger
    is PoiKind.StoppedVehicle -> R.string.main_poi_stopped_vehicle
    is PoiKind.Roadworks -> R.string.main_poi_roadworks
    is PoiKind.Undercover -> R.string.main_poi_undercover
    is AreaPoiType.FeeControl -> R.string.main_poi_fee_control
    is AreaPoiType.SpeedCamera -> R.string.main_poi_speed_camera
    is AreaPoiType.TrafficLightSpeedCamera -> R.string.main_poi_traffic_light_speed_camera
    is AreaPoiType.StaticSpeedAndRedLightCamera -> R.string.main_poi_traffic_light_speed_camera
    is AreaPoiType.StaticTrafficLightSpeedCameraStatistics -> R.string.main_poi_speed_camera_statistics
    is AreaPoiType.StaticSpeedCameraStatistics -> R.string.main_poi_speed_camera_statistics
    is SectionPoiType.SectionSpeedCamera -> R.string.main_poi_section
    is CustomPoiType.Alfa -> R.string.alfa
    is CustomPoiType.Audi -> R.string.audi
    is CustomPoiType.Bmw -> R.string.bmw
    is CustomPoiType.Citroen -> R.string.citroen
    is CustomPoiType.Fiat -> R.string.fiat
    is CustomPoiType.Ford -> R.string.ford
    is CustomPoiType.Hyundai -> R.string.hyundai
    is CustomPoiType.Kia -> R.string.kia
    is CustomPoiType.Lancia -> R.string.lancia
    is CustomPoiType.Mercedes -> R.string.mercedes
    is CustomPoiType.Mitsubishi -> R.string.mitsubushi
    is CustomPoiType.Motorcycle -> R.string.bike
    is CustomPoiType.Opel -> R.string.opel
    is CustomPoiType.Other -> R.string.other
    is CustomPoiType.Peugeot -> R.string.peugeot
    is CustomPoiType.Renault -> R.string.renault
    is CustomPoiType.Skoda -> R.string.skoda
    is CustomPoiType.Toyota -> R.string.toyota
    is CustomPoiType.Volkswagen -> R.string.vw
    is CustomPoiType.Drone -> R.string.drone
    else -> R.string.other
}

/**
 * Mapowanie PoiCategory <-> DrawableRes
 */
fun PoiCategory.getIconResId(): Int = when (this) {
    // 0 is not a valid resource id, so UNKNOWN yields no drawable. The when has no else branch, so
    // any new PoiCategory entry must be mapped here before this compiles.
    PoiCategory.UNKNOWN -> 0
    PoiCategory.PETROL_STATION -> R.drawable.por_gas_station
    PoiCategory.RESTAURANT -> R.drawable.por_restaurant
    // MOP uses the parking drawable here, but getServiceIconPair gives it the wc icon with a color
    // of 0.
    PoiCategory.MOP -> R.drawable.por_parking
    PoiCategory.PPO -> R.drawable.por_ppo
    PoiCategory.ELECTRO_STATION -> R.drawable.por_electro_station
    PoiCategory.ELECTRO_PETROL_STATION -> R.drawable.por_electro_petrol_station
}

/**
 * Wybór dźwięku powiadomienia na podstawie PoiType
 */
fun PoiType.getNotifyType(): SoundPrompt? {
    // Matches by equality rather than by type, so only the seven PoiKind values listed produce a
    // prompt. Every other type, including Undercover and all area, section and custom types,
    // returns null.
    return when {
        this == PoiKind.SpeedCamera -> SoundPrompt.SPEED_CAMERA_NOTIFY
        // Police gets SPEED_CONTROL_NOTIFY, which pairs with the SPEED_CONTROL prompt that
        // getMarkerStyle assigns to it.
        this == PoiKind.Police -> SoundPrompt.SPEED_CONTROL_NOTIFY
        this == PoiKind.Inspection -> SoundPrompt.INSPECTION_NOTIFY
        this == PoiKind.Danger -> SoundPrompt.DANGER_NOTIFY
        this == PoiKind.Accident -> SoundPrompt.ACCIDENT_NOTIFY
        this == PoiKind.Roadworks -> SoundPrompt.ROAD_WORKS_NOTIFY
        // Undercover has no branch here and falls to null, even though getMarkerStyle gives it
        // SoundPrompt.UNDERCOVER.
        this == PoiKind.StoppedVehicle -> SoundPrompt.STOPPED_VEHICLE_NOTIFY
        else -> null
    }
}

/** Styl HUD na podstawie ikony zgłoszenia */
fun getHudStyle(@DrawableRes drawableId: Int): PoiHudStyle = when {
    // Branches are tested from top to bottom and the first matching drawable wins. The accident
    // and danger drawables share this red style. hud_danger_white is the icon that getMarkerStyle
    // gives to PoiKind values with no specific branch, so those land here too. Like several other
    // branches, this one leaves androidAutoBackground at its default.
    drawableId == R.drawable.hud_accident_white || drawableId == R.drawable.hud_danger_white -> PoiHudStyle(R.color.white, R.color.hud_red_danger_inform, R.drawable.circle_lipstick, R.drawable.hud_inform_red_background, R.drawable.report_red_background, R.drawable.report_red_background, R.drawable.ic_wypadek_aa)
    // The camera, traffic-light camera, section start and section length drawables all resolve to
    // one yellow style with the speed-camera Android Auto background. Marker styles for speed
    // cameras, both traffic-light camera types, unlisted area types and section types all land
    // here.
    drawableId == R.drawable.hud_camera_black || drawableId == R.drawable.hud_traffic_light_speed_camera_new || drawableId == R.drawable.hud_section_start_black || drawableId == R.drawable.hud_section_length -> PoiHudStyle(R.color.black_six, R.color.hud_yellow_camera_inform, R.drawable.circle_sun_yellow, R.drawable.hud_inform_yellow_background, R.drawable.report_yellow_background, R.drawable.report_yellow_background, R.drawable.ic_section_aa, R.color.bck_speedcamera_androidauto)
    // Fee control passes 0 for the fifth and sixth arguments and skips the seventh by naming
    // androidAutoBackground, so that argument takes its default.
    drawableId == R.drawable.hud_fee_control_black -> PoiHudStyle(R.color.black_six, R.color.hud_yellow_camera_inform, R.drawable.circle_marigold, R.drawable.hud_inform_yellow_background, 0, 0, androidAutoBackground = R.color.bck_speedcamera_androidauto)
    // This drawable is the PoiKind.Danger marker. Unlike the other grey branches, its sixth
    // argument is the red report background rather than the grey one.
    drawableId == R.drawable.ic_zagro_enie -> PoiHudStyle(R.color.black_six, R.color.greyishLite, R.drawable.circle_greyish, R.drawable.hud_inform_grey_background, R.drawable.report_grey_background, R.drawable.report_red_background, R.drawable.ic_zagrozenie_aa)
    drawableId == R.drawable.hud_patrol_black -> PoiHudStyle(R.color.black_six, R.color.greyishLite, R.drawable.circle_greyish, R.drawable.hud_inform_grey_background, R.drawable.report_grey_background, R.drawable.report_grey_background, R.drawable.ic_nieoznakowani_aa, R.color.bck_danger_androidauto)
    // The drone branch and the motorcycle branch on the next line pass exactly the same arguments
    // as the patrol branch above. Only the drawable they match differs.
    drawableId == R.drawable.ic_dron_02 -> PoiHudStyle(R.color.black_six, R.color.greyishLite, R.drawable.circle_greyish, R.drawable.hud_inform_grey_background, R.drawable.report_grey_background, R.drawable.report_grey_background, R.drawable.ic_nieoznakowani_aa, R.color.bck_danger_androidauto)
    drawableId == R.drawable.ic_motor_black -> PoiHudStyle(R.color.black_six, R.color.greyishLite, R.drawable.circle_greyish, R.drawable.hud_inform_grey_background, R.drawable.report_grey_background, R.drawable.report_grey_background, R.drawable.ic_nieoznakowani_aa, R.color.bck_danger_androidauto)
    // Statistics cameras get the grey style with no seventh argument and the danger Android Auto
    // background.
    drawableId == R.drawable.new_hud_statistic_camera -> PoiHudStyle(R.color.black_six, R.color.greyishLite, R.drawable.circle_greyish, R.drawable.hud_inform_grey_background, R.drawable.report_grey_background, R.drawable.report_grey_background, androidAutoBackground = R.color.bck_danger_androidauto)
    drawableId == R.drawable.ic_inspection -> PoiHudStyle(R.color.white, R.color.hud_green_inspection_inform, R.drawable.circle_green, R.drawable.hud_inform_green_background, R.drawable.report_green_background, R.drawable.report_green_background, R.drawable.ic_inspekcja_aa)
    drawableId == R.drawable.ic_stopped_car -> PoiHudStyle(R.color.white, R.color.orange_background, R.drawable.circle_orange, R.drawable.hud_inform_orange_background, R.drawable.report_orange_background, R.drawable.report_orange_background, R.drawable.ic_zatrz_pojazd_aa)
    // Roadworks is the only branch that uses background_aa_speedcamera instead of
    // bck_speedcamera_androidauto for its Android Auto background.
    drawableId == R.drawable.hud_roadworks_black -> PoiHudStyle(R.color.black_six, R.color.marigold, R.drawable.circle_marigold, R.drawable.hud_inform_marigold_background, R.drawable.report_marigold_background, R.drawable.report_marigold_background, R.drawable.ic_roboty_aa, R.color.background_aa_speedcamera)
    drawableId == R.drawable.hud_police_white -> PoiHudStyle(R.color.white, R.color.hud_blue_police_inform, R.drawable.circle_blue, R.drawable.hud_inform_blue_background, R.drawable.report_blue_background, R.drawable.report_blue_background, R.drawable.ic_kontrola_aa)
    /** Electro */
    drawableId == R.drawable.ic_plug -> PoiHudStyle(R.color.white, 0, R.drawable.circle_orange, 0, 0, R.drawable.circle_orange)
    else -> PoiHudStyle(0, 0, 0, 0, 0, 0)
}

/**
 * Wybór ikony zgłoszenia POI
 */
fun PoiType.getMarkerStyle(): PoiIconInfo = when (this) {
    is PoiKind.Accident -> PoiIconInfo(R.drawable.hud_accident_white, sound = SoundPrompt.ACCIDENT)
    is PoiKind.SpeedCamera -> PoiIconInfo(R.drawable.hud_camera_black, sound = SoundPrompt.SPEED_CAMERA)
    is PoiKind.Danger -> PoiIconInfo(R.drawable.ic_zagro_enie, sound = SoundPrompt.DANGER)
    is PoiKind.Police -> PoiIconInfo(R.drawable.hud_police_white, sound = SoundPrompt.SPEED_CONTROL)
    is PoiKind.StoppedVehicle -> PoiIconInfo(R.drawable.ic_stopped_car, sound = SoundPrompt.STOPPED_VEHICLE)
    is CustomPoiType.Drone -> PoiIconInfo(R.drawable.ic_dron_02, sound = SoundPrompt.UNDERCOVER_DRONE)
    is CustomPoiType.Motorcycle -> PoiIconInfo(R.drawable.ic_motor_black, sound = SoundPrompt.UNDERCOVER_MOTOCYKL)
    is PoiKind.Undercover -> PoiIconInfo(R.drawable.hud_patrol_black, sound = SoundPrompt.UNDERCOVER)
    is PoiKind.Roadworks -> PoiIconInfo(R.drawable.hud_roadworks_black, sound = SoundPrompt.ROAD_WORKS)
    is PoiKind.Inspection -> PoiIconInfo(R.drawable.ic_inspection, sound = SoundPrompt.INSPECTION)
    is AreaPoiType.SpeedCamera -> PoiIconInfo(R.drawable.hud_camera_black, sound = SoundPrompt.SPEED_CAMERA)
    is AreaPoiType.StaticSpeedAndRedLightCamera -> PoiIconInfo(R.drawable.hud_traffic_light_speed_camera_new, sound = SoundPrompt.TRAFFIC_LIGHT_SPEED_CAMERA)
    is AreaPoiType.StaticTrafficLightSpeedCameraStatistics -> PoiIconInfo(R.drawable.new_hud_statistic_camera, sound = SoundPrompt.STATIC_SPEED_CAMERA_STATISTICS)
    is AreaPoiType.TrafficLightSpeedCamera -> PoiIconInfo(R.drawable.hud_camera_black, sound = SoundPrompt.TRAFFIC_LIGHT_SPEED_CAMERA)
    is AreaPoiType.StaticSpeedCameraStatistics -> PoiIconInfo(R.drawable.new_hud_statistic_camera, sound = SoundPrompt.STATIC_SPEED_CAMERA_STATISTICS)
    is AreaPoiType.FeeControl -> PoiIconInfo(R.drawable.hud_fee_control_black, sound = SoundPrompt.FEE_CONTROL)
    /** Domyślne dla grup */
    is PoiKind -> PoiIconInfo(R.drawable.hud_danger_white, sound = SoundPrompt.UNKNOWN)
    is AreaPoiType -> PoiIconInfo(R.drawable.hud_camera_black, sound = SoundPrompt.UNKNOWN)
    is CustomPoiType -> PoiIconInfo(R.drawable.hud_patrol_black, sound = getUndercoverNotifyType())
    is UnknownType -> PoiIconInfo(R.drawable.hud_patrol_black, sound = SoundPrompt.UNKNOWN)
    is SectionPoiType -> PoiIconInfo(R.drawable.hud_section_start_black, sound = SoundPrompt.UNKNOWN)
    /** Electro */
    PoiType.FuelType.ElectroCategory, PoiType.FuelType.ElectroPetrolCategory -> PoiIconInfo(R.drawable.ic_plug, sound = SoundPrompt.UNKNOWN)
    else -> {
        // A type reaches this branch only if it matched none of the specific values or group
        // checks above. The exception is built and passed to CrashReporter instead of being thrown
        // here, and the function still returns a marker.
        CrashReporter.logException(IllegalStateException("PoiResourceManager wrong defaultResId for PoiType: $this"))
        // pelnodex has no branch in getHudStyle, so a marker produced here falls to the all-zero
        // else style there.
        PoiIconInfo(R.drawable.pelnodex, sound = SoundPrompt.UNKNOWN)
    }
}

/** Ikona i kolor dla PoiCategory */
fun PoiCategory.getServiceIconPair(): Pair<Int, Int> = when (this) {
    // The pair holds the icon first and the color second. UNKNOWN returns 0 for both, meaning
    // neither resource is present.
    PoiCategory.UNKNOWN -> 0 to 0
    // MOP is the only known category whose color is 0. PPO, RESTAURANT, PETROL_STATION and both
    // electro categories use colorOnSurface.
    PoiCategory.MOP -> R.drawable.wc to 0
    PoiCategory.PPO -> R.drawable.ic_ppo to R.color.colorOnSurface
    PoiCategory.RESTAURANT -> R.drawable.ic_restaurant to R.color.colorOnSurface
    PoiCategory.PETROL_STATION -> R.drawable.gas_station to R.color.colorOnSurface
    /** Electro */
    PoiCategory.ELECTRO_PETROL_STATION -> R.drawable.ic_station_petrol_electr_day to R.color.colorOnSurface
    // Like getIconResId, this when has no else branch, so every PoiCategory entry must appear in
    // it for the expression to compile.
    PoiCategory.ELECTRO_STATION -> R.drawable.ic_electro_station to R.color.colorOnSurface
}

/**
 * Wybór dźwięku dla customów
 */
fun CustomPoiType.getUndercoverNotifyType(): SoundPrompt = when (this) {
    is CustomPoiType.Skoda -> SoundPrompt.UNDERCOVER_SKODA
    is CustomPoiType.Renault -> SoundPrompt.UNDERCOVER_RENAULT
    is CustomPoiType.Kia -> SoundPrompt.UNDERCOVER_KIA
    is CustomPoiType.Opel -> SoundPrompt.UNDERCOVER_OPEL
    is CustomPoiType.Peugeot -> SoundPrompt.UNDERCOVER_PEUGEOT
    is CustomPoiType.Ford -> SoundPrompt.UNDERCOVER_FORD
    is CustomPoiType.Fiat -> SoundPrompt.UNDERCOVER_FIAT
    is CustomPoiType.Alfa -> SoundPrompt.UNDERCOVER_ALFA
    is CustomPoiType.Volkswagen -> SoundPrompt.UNDERCOVER_VOLKSWAGEN
    is CustomPoiType.Motorcycle -> SoundPrompt.UNDERCOVER_MOTOCYKL
    is CustomPoiType.Audi -> SoundPrompt.UNDERCOVER_AUDI
    is CustomPoiType.Bmw -> SoundPrompt.UNDERCOVER_BMW
    is CustomPoiType.Mercedes -> SoundPrompt.UNDERCOVER_MERCEDES
    is CustomPoiType.Hyundai -> SoundPrompt.UNDERCOVER_HYUNDAI
    is CustomPoiType.Mitsubishi -> SoundPrompt.UNDERCOVER_MITSUBUSHI
    is CustomPoiType.Toyota -> SoundPrompt.UNDERCOVER_TOYOTA
    is CustomPoiType.Citroen -> SoundPrompt.UNDERCOVER_CITROEN
    is CustomPoiType.Lancia -> SoundPrompt.UNDERCOVER_LANCIA
    is CustomPoiType.Drone -> SoundPrompt.UNDERCOVER_DRONE
    else -> SoundPrompt.UNDERCOVER_OTHER
}
