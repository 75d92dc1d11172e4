/*
 * Maps each prompt the app can play or speak to three Android resource ids: a text string, a
 * current raw audio clip and an alternate older clip, all exposed through the SoundSource
 * interface. Callers pick an entry and read whichever id they need, and getTtsString gives the
 * text for speech synthesis, taken from SoundSource for every entry except UNKNOWN. The
 * companion's findBySoundRes works the other way, scanning entries in declaration order for the
 * first whose current clip id matches and falling back to UNKNOWN. Because that scan stops at the
 * first match, the order of entries decides which one wins when two share a clip.
 */
package app.sound.engine

import android.content.Context

import androidx.annotation.RawRes

import androidx.annotation.StringRes

import java.util.NoSuchElementException

import pl.lorletix.libraries.sounds.R

enum class SoundPrompt(@StringRes override val stringRes: Int,
                       @RawRes override val soundRes: Int,
                       @RawRes override val oldSoundRes: Int) : SoundSource {

    /**
     * All three ids are 0, so this entry has no real resources; its body replaces the inherited
     * getTtsString with a fixed return. It is declared first, so findBySoundRes(0, ...) also lands
     * here.
     */
    UNKNOWN(0, 0, 0) {
        override fun getTtsString(context: Context): String {
            return ""
        }
    },
    /**
     * R.raw.accident is also the clip of TRAFFIC_ACCIDENT further down; since this entry comes
     * first, findBySoundRes(R.raw.accident, ...) returns ACCIDENT, never TRAFFIC_ACCIDENT.
     */
    ACCIDENT(R.string.mp3_accident, R.raw.accident, R.raw.old_accident),
    ACCIDENT_NOTIFY(R.string.mp3_accident_notify, R.raw.accident_notify, R.raw.old_accident_notify),
    /**
     * Both clip slots point to one resource, so this prompt sounds the same whichever clip set a
     * caller reads.
     */
    BEEP_START_INFORM(R.string.mp3_beep_start_inform, R.raw.beep_start_inform, R.raw.beep_start_inform),
    SPEED_LIMIT_EXCEED(R.string.mp3_speed_limit_exceed, R.raw.speed_limit_exceed, R.raw.old_speed_limit_exceed),
    CONNECTION_ERROR(R.string.mp3_connection_error, R.raw.connection_error, R.raw.old_connection_error),
    CHOOSE_OPTIONS(R.string.mp3_choose_option, R.raw.choose_option, R.raw.old_choose_option),
    /**
     * The D entries run 50, then 100 through 1500 in steps of 100, then 2000; no entry exists for
     * other values, so any caller mapping a number onto them must round to one of these.
     */
    D50(R.string.mp3_d50, R.raw.d50, R.raw.old_d50),
    D100(R.string.mp3_d100, R.raw.d100, R.raw.old_d100),
    D200(R.string.mp3_d200, R.raw.d200, R.raw.old_d200),
    D300(R.string.mp3_d300, R.raw.d300, R.raw.old_d300),
    D400(R.string.mp3_d400, R.raw.d400, R.raw.old_d400),
    D500(R.string.mp3_d500, R.raw.d500, R.raw.old_d500),
    D600(R.string.mp3_d600, R.raw.d600, R.raw.old_d600),
    D700(R.string.mp3_d700, R.raw.d700, R.raw.old_d700),
    D800(R.string.mp3_d800, R.raw.d800, R.raw.old_d800),
    D900(R.string.mp3_d900, R.raw.d900, R.raw.old_d900),
    D1000(R.string.mp3_d1000, R.raw.d1000, R.raw.old_d1000),
    /**
     * D1100 through D1400 reuse the current clip as the old one, unlike their neighbours, so the
     * old clip set plays the current recording for these four.
     */
    D1100(R.string.mp3_d1100, R.raw.d1100, R.raw.d1100),
    D1200(R.string.mp3_d1200, R.raw.d1200, R.raw.d1200),
    D1300(R.string.mp3_d1300, R.raw.d1300, R.raw.d1300),
    D1400(R.string.mp3_d1400, R.raw.d1400, R.raw.d1400),
    D1500(R.string.mp3_d1500, R.raw.d1500, R.raw.old_d1500),
    D2000(R.string.mp3_d2000, R.raw.d2000, R.raw.old_d2000),
    DANGER(R.string.mp3_danger, R.raw.danger, R.raw.old_danger),
    DANGER_NOTIFY(R.string.mp3_danger_notify, R.raw.danger_notify, R.raw.old_danger_notify),
    DOUBLE_BEEP(R.string.mp3_double_beep, R.raw.double_beep, R.raw.double_beep),
    EIGHT_EXIT(R.string.mp3_eight_exit, R.raw.eight_exit, R.raw.old_eight_exit),
    EIGHTY(R.string.mp3_eighty, R.raw.eighty, R.raw.old_eighty),
    EXIT_WAY(R.string.mp3_exit_way, R.raw.exit_way, R.raw.old_exit_way),
    FIFTH_EXIT(R.string.mp3_fifth_exit, R.raw.fifth_exit, R.raw.old_fifth_exit),
    FIFTY(R.string.mp3_fifty, R.raw.fifty, R.raw.old_fifty),
    FIRST_EXIT(R.string.mp3_first_exit, R.raw.first_exit, R.raw.old_first_exit),
    FIVE_HUNDRED(R.string.mp3_five_hundred, R.raw.five_hundred, R.raw.old_five_hundred),
    FOUR_HUNDRED(R.string.mp3_four_hundred, R.raw.four_hundred, R.raw.old_four_hundred),
    FOURTH_EXIT(R.string.mp3_fourth_exit, R.raw.fourth_exit, R.raw.old_fourth_exit),
    FOURTY(R.string.mp3_fourty, R.raw.fourty, R.raw.old_fourty),
    GUNSHOT(R.string.mp3_gunshot, R.raw.gunshot, R.raw.gunshot),
    IN(R.string.mp3_in, R.raw.`in`, R.raw.old_in),
    INSPECTION(R.string.mp3_inspection, R.raw.inspection, R.raw.old_inspection),
    INSPECTION_NOTIFY(R.string.mp3_inspection_notify, R.raw.inspection_notify, R.raw.old_inspection_notify),
    /**
     * The entry name and its resource ids are spelled differently; valueOf and name use the
     * entry's spelling, so a lookup by name must use it as written here.
     */
    KILLOMETERS_PER_HOUR(R.string.mp3_killometers_per_hour, R.raw.kilometers_per_hour, R.raw.old_kilometers_per_hour),
    MILES_PER_HOUR(R.string.mp3_miles_per_hour, R.raw.miles_per_hour, R.raw.old_miles_per_hour),
    LEFT(R.string.mp3_left, R.raw.left, R.raw.old_left),
    NEAR_DESTINATION(R.string.mp3_near_destination, R.raw.near_destination, R.raw.old_near_destination),
    NEXT(R.string.mp3_next, R.raw.next, R.raw.old_next),
    NINTY(R.string.mp3_ninty, R.raw.ninty, R.raw.old_ninty),
    NO_GPS(R.string.mp3_no_gps, R.raw.no_gps, R.raw.old_no_gps),
    ON_ROUNDABOUT(R.string.mp3_on_roundabout, R.raw.on_roundabout, R.raw.old_on_roundabout),
    ON_TRAFFIC_LIGHT(R.string.mp3_on_traffic_light, R.raw.on_traffic_light, R.raw.old_on_traffic_light),
    ONE_HUNDRED(R.string.mp3_one_hundred, R.raw.one_hundred, R.raw.old_one_hundred),
    POI_CANCELED(R.string.mp3_poi_canceled, R.raw.poi_canceled, R.raw.old_poi_canceled),
    PULL_LEFT(R.string.mp3_pull_left, R.raw.pull_left, R.raw.old_pull_left),
    PULL_RIGHT(R.string.mp3_pull_right, R.raw.pull_right, R.raw.old_pull_right),
    RAILWAY_CROSSING_BELL(R.string.mp3_railway_crossing_bell, R.raw.railway_crossing_bell, R.raw.railway_crossing_bell),
    RIGHT(R.string.mp3_right, R.raw.right, R.raw.old_right),
    ROAD_WORKS(R.string.mp3_road_works, R.raw.road_works, R.raw.old_road_works),
    ROAD_WORKS_NOTIFY(R.string.mp3_road_works_notify, R.raw.road_works_notify, R.raw.old_road_works_notify),
    ROUTE_UPDATED(R.string.mp3_route_updated, R.raw.route_updated, R.raw.old_route_updated),
    SECOND_EXIT(R.string.mp3_second_exit, R.raw.second_exit, R.raw.old_second_exit),
    SECTION_SPEED_CAMERA(R.string.mp3_section_speed_camera, R.raw.section_speed_camera, R.raw.old_section_speed_camera),
    SECTION_SPEED_CAMERA_FINISH(R.string.mp3_section_speed_camera_finish, R.raw.section_speed_camera_finish, R.raw.old_section_speed_camera_finish),
    SECTION_SPEED_CAMERA_START(R.string.mp3_section_speed_camera_start, R.raw.section_speed_camera_start, R.raw.old_section_speed_camera_start),
    SEVENTH_EXIT(R.string.mp3_seventh_exit, R.raw.seventh_exit, R.raw.old_seventh_exit),
    SEVENTY(R.string.mp3_seventy, R.raw.seventy, R.raw.old_seventy),
    SHARPLY_LEFT(R.string.mp3_sharply_left, R.raw.sharply_left, R.raw.old_sharply_left),
    SHARPLY_RIGHT(R.string.mp3_sharply_right, R.raw.sharply_right, R.raw.old_sharply_right),
    SILENT(R.string.mp3_silent, R.raw.silent, R.raw.silent),
    SIX_HUNDRED(R.string.mp3_six_hundred, R.raw.six_hundred, R.raw.old_six_hundred),
    SIXTH_EXIT(R.string.mp3_sixth_exit, R.raw.sixth_exit, R.raw.old_sixth_exit),
    SIXTY(R.string.mp3_sixty, R.raw.sixty, R.raw.old_sixty),
    SLIGHTLY_LEFT(R.string.mp3_slightly_left, R.raw.slightly_left, R.raw.old_slightly_left),
    SLIGHTLY_RIGHT(R.string.mp3_slightly_right, R.raw.slightly_right, R.raw.old_slightly_right),
    /**
     * old_speed_camera is also the old clip of STATIC_SPEED_CAMERA_STATISTICS, so both play the
     * same recording from the old set; findBySoundRes is unaffected because it compares only
     * soundRes.
     */
    SPEED_CAMERA(R.string.mp3_speed_camera, R.raw.speed_camera, R.raw.old_speed_camera),
    SPEED_CAMERA_NOTIFY(R.string.mp3_speed_camera_notify, R.raw.speed_camera_notify, R.raw.old_speed_camera_notify),
    SPEED_CAMERA_SPEED_LIMIT(R.string.mp3_speed_camera_speed_limit, R.raw.speed_camera_speed_limit, R.raw.old_speed_camera_speed_limit),
    STATIC_SPEED_CAMERA_STATISTICS(R.string.mp3_static_speed_camera_statistics, R.raw.static_speed_camera_statistics, R.raw.old_speed_camera),
    SPEED_CONTROL(R.string.mp3_speed_control, R.raw.speed_control, R.raw.old_speed_control),
    SPEED_CONTROL_NOTIFY(R.string.mp3_speed_control_notify, R.raw.speed_control_notify, R.raw.old_speed_control_notify),
    STOPPED_VEHICLE(R.string.mp3_stopped_vehicle, R.raw.stopped_vehicle, R.raw.old_stopped_vehicle),
    STOPPED_VEHICLE_NOTIFY(R.string.mp3_stopped_vehicle_notify, R.raw.stopped_vehicle_notify, R.raw.old_stopped_vehicle_notify),
    STRAIGHT(R.string.mp3_straight, R.raw.straight, R.raw.old_straight),
    THIRD_EXIT(R.string.mp3_third_exit, R.raw.third_exit, R.raw.old_third_exit),
    THIRTY(R.string.mp3_thirty, R.raw.thirty, R.raw.old_thirty),
    THREE_HUNDRED(R.string.mp3_three_hundred, R.raw.three_hundred, R.raw.old_three_hundred),
    TRAFFIC_LIGHT_SPEED_CAMERA(R.string.mp3_traffic_light_speed_camera, R.raw.traffic_light_speed_camera, R.raw.old_traffic_light_speed_camera),
    TURN(R.string.mp3_turn, R.raw.turn, R.raw.old_turn),
    TURN_BACK(R.string.mp3_turn_back, R.raw.turn_back, R.raw.old_turn_back),
    TURN_EMERGENCY_LIGHTS_ON(R.string.mp3_turn_emergency_lights_on, R.raw.turn_emergency_lights_on, R.raw.old_turn_emergency_lights_on),
    TWO_HUNDRED(R.string.mp3_two_hundred, R.raw.two_hundred, R.raw.old_two_hundred),
    /**
     * UNDERCOVER further down has the same current and old clips;
     * findBySoundRes(R.raw.undercover_nearby, ...) always returns this entry because it is
     * declared earlier.
     */
    UNDERCOVER_NEARBY(R.string.mp3_undercover_nearby, R.raw.undercover_nearby, R.raw.old_undercover),
    UNDERCOVER_ALFA(R.string.mp3_undercover_alfa, R.raw.undercover_alfa, R.raw.old_undercover_alfa),
    UNDERCOVER_AUDI(R.string.mp3_undercover_audi, R.raw.undercover_audi, R.raw.old_undercover_audi),
    UNDERCOVER_BMW(R.string.mp3_undercover_bmw, R.raw.undercover_bmw, R.raw.old_undercover_bmw),
    UNDERCOVER_FIAT(R.string.mp3_undercover_fiat, R.raw.undercover_fiat, R.raw.old_undercover_fiat),
    UNDERCOVER_FORD(R.string.mp3_undercover_ford, R.raw.undercover_ford, R.raw.old_undercover_ford),
    UNDERCOVER_KIA(R.string.mp3_undercover_kia, R.raw.undercover_kia, R.raw.old_undercover_kia),
    UNDERCOVER_MOTOCYKL(R.string.mp3_undercover_motocykl, R.raw.undercover_motocykl, R.raw.old_undercover_motocykl),
    UNDERCOVER_OPEL(R.string.mp3_undercover_opel, R.raw.undercover_opel, R.raw.old_undercover_opel),
    UNDERCOVER_OTHER(R.string.mp3_undercover_other, R.raw.undercover_other, R.raw.old_undercover_other),
    UNDERCOVER_PEUGEOT(R.string.mp3_undercover_peugeot, R.raw.undercover_peugeot, R.raw.old_undercover_peugeot),
    UNDERCOVER_RENAULT(R.string.mp3_undercover_renault, R.raw.undercover_renault, R.raw.old_undercover_renault),
    UNDERCOVER_SKODA(R.string.mp3_undercover_skoda, R.raw.undercover_skoda, R.raw.old_undercover_skoda),
    UNDERCOVER_VOLKSWAGEN(R.string.mp3_undercover_volkswagen, R.raw.undercover_volkswagen, R.raw.old_undercover_volkswagen),
    UNDERCOVER_MERCEDES(R.string.mp3_undercover_mercedes, R.raw.undercover_mercedes, R.raw.old_undercover_mercedes),
    UNDERCOVER_HYUNDAI(R.string.mp3_undercover_hyundai, R.raw.undercover_hyundai, R.raw.old_undercover_hyundai),
    UNDERCOVER_CITROEN(R.string.mp3_undercover_citroen, R.raw.undercover_citroen, R.raw.old_undercover_citroen),
    UNDERCOVER_LANCIA(R.string.mp3_undercover_lancia, R.raw.undercover_lancia, R.raw.old_undercover_lancia),
    UNDERCOVER_TOYOTA(R.string.mp3_undercover_toyota, R.raw.undercover_toyota, R.raw.old_undercover_toyota),
    /**
     * The old clip is shared with UNDERCOVER_OTHER, so only the current clip set distinguishes
     * this prompt.
     */
    UNDERCOVER_MITSUBUSHI(R.string.mp3_undercover_mitsubishi, R.raw.undercover_mitsubishi, R.raw.old_undercover_other),
    /**
     * Both clip ids are -1, so this entry has no clip of its own, and its string id is the same
     * one NOTIFY uses; findBySoundRes(-1, ...) returns this entry.
     */
    UNDERCOVER_DRONE(R.string.mp3_notify, -1, -1),

    /**
     * Shares its string id with UNDERCOVER_DRONE, so both yield the same TTS text while only this
     * one has real clips.
     */
    NOTIFY(R.string.mp3_notify, R.raw.notify, R.raw.old_notify),
    NO_INTERNET_CONNECTION(R.string.speech_no_internet, R.raw.no_internet_connection, R.raw.old_no_internet_connection),

    POI_NOTIFY_CANCELLED(R.string.speech_poi_notify_cancelled, R.raw.poi_notify_cancelled, R.raw.old_poi_notify_cancelled),
    POI_NOTIFY_CLOSE(R.string.speech_poi_notify_closed, R.raw.poi_notify_close, R.raw.old_poi_notify_close),
    POI_NOTIFY_CONFIRMED(R.string.speech_poi_notify_confirmed, R.raw.poi_notify_confirmed, R.raw.old_poi_notify_confirmed),

    SPEECH_ACTION_DONE(R.string.speech_action_done, R.raw.speech_action_done, R.raw.old_speech_action_done),
    SPEECH_ACTION_NOT_RECOGNIZED(R.string.speech_action_not_recognized, R.raw.speech_action_not_recognized, R.raw.old_speech_action_not_recognized),
    REDBULL_WHISTLE(R.string.mp3_redbull_whistle, R.raw.redbull_whistle, R.raw.redbull_whistle),

    THEN_STRAIGHT(R.string.then_straight, R.raw.then_straight, R.raw.old_then_straight),

    HEADSET_ON(R.string.mp3_headset_on, R.raw.headset_connected, R.raw.headset_connected),
    HEADSET_OFF(R.string.mp3_headset_off, R.raw.headset_disconnected, R.raw.headset_disconnected),
    FEE_CONTROL(R.string.mp3_fee_control, R.raw.fee_control, R.raw.fee_control),
    ROUNDABOUT_DEPART(R.string.mp3_roundabout_depart, R.raw.roundabout_depart, R.raw.roundabout_depart),
    DESTINATION_PLACE(R.string.mp3_destination_place, R.raw.destination_place, R.raw.destination_place),

    LEFT_SIDE(R.string.mp3_left_side, R.raw.left_side, R.raw.left_side),
    RIGHT_SIDE(R.string.mp3_right_side, R.raw.right_side, R.raw.right_side),
    SIDE(R.string.mp3_side, R.raw.side, R.raw.side),
    PATROL(R.string.mp3_patrol, R.raw.patrol, R.raw.patrol),
    /**
     * Same clips as UNDERCOVER_NEARBY but a different string id; reverse lookup by clip cannot
     * reach this entry.
     */
    UNDERCOVER(R.string.mp3_undercover, R.raw.undercover_nearby, R.raw.old_undercover),
    RADIO_INTRO(R.string.mp3_radio_intro, R.raw.radio_intro, R.raw.radio_intro),
    RADIO_AUTO_PROMOTION(R.string.mp3_radio_auto_promotion, R.raw.radio_auto_promtion, R.raw.radio_auto_promtion),
    /**
     * Reuses the clip of ACCIDENT for both slots; because ACCIDENT is declared first, reverse
     * lookup by this clip returns ACCIDENT.
     */
    TRAFFIC_ACCIDENT(R.string.mp3_wypadek, R.raw.accident, R.raw.accident),
    TRAFFIC_ROADWORKS(R.string.mp3_roboty, R.raw.roboty_drogowe, R.raw.roboty_drogowe),
    TRAFFIC_ROAD_BLOCKED(R.string.mp3_zablokowana, R.raw.zablokowana_droga, R.raw.zablokowana_droga),
    /**
     * Entries from here to the end use one resource for both clip slots, so the old clip set
     * offers no separate recording for them.
     */
    TRAFFIC_NA(R.string.mp3_na, R.raw.na, R.raw.na),

    //Highways (A)
    A1(R.string.mp3_a1, R.raw.a1, R.raw.a1),
    /**
     * Each highway entry's clip resource follows its entry name, so adding a route means adding a
     * matching string and raw resource with the same key.
     */
    A2(R.string.mp3_a2, R.raw.a2, R.raw.a2),
    A4(R.string.mp3_a4, R.raw.a4, R.raw.a4),
    A6(R.string.mp3_a6, R.raw.a6, R.raw.a6),
    A8(R.string.mp3_a8, R.raw.a8, R.raw.a8),
    A18(R.string.mp3_a18, R.raw.a18, R.raw.a18),
    A50(R.string.mp3_a50, R.raw.a50, R.raw.a50),

    //Highways (S)
    S1(R.string.mp3_s1, R.raw.s1, R.raw.s1),
    /**
     * Every S entry uses a single clip for both sets, like the A entries above.
     */
    S2(R.string.mp3_s2, R.raw.s2, R.raw.s2),
    S3(R.string.mp3_s3, R.raw.s3, R.raw.s3),
    S5(R.string.mp3_s5, R.raw.s5, R.raw.s5),
    S6(R.string.mp3_s6, R.raw.s6, R.raw.s6),
    S7(R.string.mp3_s7, R.raw.s7, R.raw.s7),
    S8(R.string.mp3_s8, R.raw.s8, R.raw.s8),
    S10(R.string.mp3_s10, R.raw.s10, R.raw.s10),
    S11(R.string.mp3_s11, R.raw.s11, R.raw.s11),
    S12(R.string.mp3_s12, R.raw.s12, R.raw.s12),
    S14(R.string.mp3_s14, R.raw.s14, R.raw.s14),
    S16(R.string.mp3_s16, R.raw.s16, R.raw.s16),
    S17(R.string.mp3_s17, R.raw.s17, R.raw.s17),
    S19(R.string.mp3_s19, R.raw.s19, R.raw.s19),
    S22(R.string.mp3_s22, R.raw.s22, R.raw.s22),
    S50(R.string.mp3_s50, R.raw.s50, R.raw.s50),
    S51(R.string.mp3_s51, R.raw.s51, R.raw.s51),
    S52(R.string.mp3_s52, R.raw.s52, R.raw.s52),
    S61(R.string.mp3_s61, R.raw.s61, R.raw.s61),
    S74(R.string.mp3_s74, R.raw.s74, R.raw.s74),
    S79(R.string.mp3_s79, R.raw.s79, R.raw.s79),
    S86(R.string.mp3_s86, R.raw.s86, R.raw.s86),

    /**
     * SECTION and BYPASS are standalone words meant to be played next to other entries.
     */
    SECTION(R.string.mp3_odcinek, R.raw.odcinek, R.raw.odcinek),
    BYPASS(R.string.mp3_obwodnica, R.raw.obwodnica, R.raw.obwodnica),

    //Directions
    NORTHERN(R.string.mp3_polnocna, R.raw.polnocna, R.raw.polnocna),
    /**
     * The four direction entries each use one clip for both sets.
     */
    SOUTHERN(R.string.mp3_poludniowa, R.raw.poludniowa, R.raw.poludniowa),
    EASTERN(R.string.mp3_wschodnia, R.raw.wschodnia, R.raw.wschodnia),
    WESTERN(R.string.mp3_zachodnia, R.raw.zachodnia, R.raw.zachodnia),

    //Cities
    SWINOUJSCIE(R.string.mp3_swinoujscie, R.raw.swinoujscie, R.raw.swinoujscie),
    /**
     * City entries follow the same pattern of one clip shared by both sets; the resource keys do
     * not always match the entry names.
     */
    SZCZECIN(R.string.mp3_szczecin, R.raw.szczecin, R.raw.szczecin),
    LESZNO(R.string.mp3_leszno, R.raw.leszno, R.raw.leszno),
    KOSZALIN(R.string.mp3_koszalin, R.raw.koszalin, R.raw.koszalin),
    GDANSK(R.string.mp3_gdansk, R.raw.gdansk, R.raw.gdansk),
    GORZOW(R.string.mp3_gorzow_wielkopolski, R.raw.gorzow_wielkopolski, R.raw.gorzow_wielkopolski),
    SWIECKO(R.string.mp3_swiecko, R.raw.swiecko, R.raw.swiecko),
    BYDGOSZCZ(R.string.mp3_bydgoszcz, R.raw.bydgoszcz, R.raw.bydgoszcz),
    TORUN(R.string.mp3_torun, R.raw.torun, R.raw.torun),
    POZNAN(R.string.mp3_poznan, R.raw.poznan, R.raw.poznan),
    KONIN(R.string.mp3_konin, R.raw.konin, R.raw.konin),
    ZIELONA_GORA(R.string.mp3_zielona, R.raw.zielona_gora, R.raw.zielona_gora),
    ZGORZELEC(R.string.mp3_zgorzelec, R.raw.zgorzelec, R.raw.zgorzelec),
    LEGNICA(R.string.mp3_legnica, R.raw.legnica, R.raw.legnica),
    WROCLAW(R.string.mp3_wroclaw, R.raw.wroclaw, R.raw.wroclaw),
    OPOLE(R.string.mp3_opole, R.raw.opole, R.raw.opole),
    KATOWICE(R.string.mp3_katowice, R.raw.katowice, R.raw.katowice),
    GORZYCZKI(R.string.mp3_gorzyczki, R.raw.gorzyczki, R.raw.gorzyczki),
    CIESZYN(R.string.mp3_cieszyn, R.raw.cieszyn, R.raw.cieszyn),
    BIELSKO_BIALA(R.string.mp3_bielsko, R.raw.bielsko_biala, R.raw.bielsko_biala),
    KRAKOW(R.string.mp3_krakow, R.raw.krakow, R.raw.krakow),
    CZESTOCHOWA(R.string.mp3_czestochowa, R.raw.czestochowa, R.raw.czestochowa),
    PIOTRKOW_TRYBUNALSKI(R.string.mp3_piotrkow, R.raw.piotrkow_trybunalski, R.raw.piotrkow_trybunalski),
    KIELCE(R.string.mp3_kielce, R.raw.kielce, R.raw.kielce),
    TARNOW(R.string.mp3_tarnow, R.raw.tarnow, R.raw.tarnow),
    RZESZOW(R.string.mp3_rzeszow, R.raw.rzeszow, R.raw.rzeszow),
    KORCZOWA(R.string.mp3_korczowa, R.raw.korczowa, R.raw.korczowa),
    LUBLIN(R.string.mp3_lublin, R.raw.lublin, R.raw.lublin),
    RADOM(R.string.mp3_radom, R.raw.radom, R.raw.radom),
    SIELDCE(R.string.mp3_siedlce, R.raw.siedlce, R.raw.siedlce),
    WARSZAWA(R.string.mp3_warszawa, R.raw.warszawa, R.raw.warszawa),
    LOMZA(R.string.mp3_lomza, R.raw.lomza, R.raw.lomza),
    BIALYSTOK(R.string.mp3_bialystok, R.raw.bialystok, R.raw.bialystok),
    SUWALKI(R.string.mp3_suwalki, R.raw.suwalki, R.raw.suwalki),
    OLSZTYNEK(R.string.mp3_olsztynek, R.raw.olsztynek, R.raw.olsztynek),
    OLSZTYN(R.string.mp3_olsztyn, R.raw.olsztyn, R.raw.olsztyn),
    GRUDZIADZ(R.string.mp3_grudziadz, R.raw.grudziadz, R.raw.grudziadz),
    ELBLAG(R.string.mp3_elblag, R.raw.elblag, R.raw.elblag),
    ZWARDON(R.string.mp3_zwardon, R.raw.zwardon, R.raw.zwardon),
    OLSZYNA(R.string.mp3_olszyna, R.raw.olszyna, R.raw.olszyna),
    RABKA_ZDROJ(R.string.mp3_rabka, R.raw.rabka_zdroj, R.raw.rabka_zdroj),
    GRZECHOTKI(R.string.mp3_grzechotki, R.raw.grzechotki, R.raw.grzechotki),
    GOP(R.string.mp3_gop, R.raw.gop, R.raw.gop),
    TROJMIASTO(R.string.mp3_trojmiasto, R.raw.trojmiasto, R.raw.trojmiasto),
    LEBORK(R.string.mp3_lebork, R.raw.lebork, R.raw.lebork),
    KAMIENNA(R.string.mp3_kamienna, R.raw.kamienna_gora, R.raw.kamienna_gora),

    //Traffic
    TRAFFIC_DELAY(R.string.mp3_opoznienie, R.raw.opoznienie, R.raw.opoznienie),
    /**
     * These use the d10 and d20 clips, which no D-series entry holds, so findBySoundRes(R.raw.d10,
     * ...) returns TRAFFIC_10.
     */
    TRAFFIC_10(R.string.mp3_10m, R.raw.d10, R.raw.d10),
    TRAFFIC_20(R.string.mp3_20m, R.raw.d20, R.raw.d20),
    TRAFFIC_OVER_H(R.string.mp3_ponad_godzine, R.raw.ponad_godzine, R.raw.ponad_godzine),
    /**
     * The semicolon ends the entry list; Kotlin needs it before the enum's member declarations
     * below.
     */
    TRAFFIC_MINUTES(R.string.mp3_minut, R.raw.minut, R.raw.minut);

    /**
     * Replaces the enum's default toString, so ACCIDENT prints as Sound(ACCIDENT); code that needs
     * the bare entry name must read name rather than toString().
     */
    override fun toString(): String {
        return "Sound($name)"
    }

    /**
     * Re-declares the inherited method and simply forwards to SoundSource, so every entry without
     * a body of its own uses that shared logic; UNKNOWN's body overrides this one.
     */
    override fun getTtsString(context: Context): String = super.getTtsString(context)

    /**
     * Holds the reverse lookup from a clip id back to an entry.
     */
    companion object {
        // Matches only on the current clip id, ignoring oldSoundRes, so an id that appears only as
        // an old clip yields UNKNOWN. With duplicates the earliest entry wins: R.raw.accident
        // gives ACCIDENT, not TRAFFIC_ACCIDENT. Each call walks the entries linearly in
        // declaration order.
        fun findBySoundRes(@RawRes res: Int, @StringRes strRes: Int): SoundSource {
            return try {
                // values() returns a fresh array per call, and first throws NoSuchElementException
                // when no entry matches, which the catch below turns into UNKNOWN.
                values().first { it.soundRes == res }
            } catch (ex: NoSuchElementException) {
                // No prompt uses this sound resource.
                UNKNOWN
            }
        }
    }
}
