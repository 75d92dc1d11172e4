/*
 * Holds the server base address and the relative paths that requests are built from. baseUrl is
 * read once from preferences when the object is first initialized. The const paths are
 * compile-time constants inlined where they are used, so reading them does not run the init block.
 * Paths with %s placeholders are filled in order by format arguments.
 */
package offer.model

import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint

object ApiUrls {
    /**
     * Set in init from the stored server address; because it is a var, it can be replaced later at
     * runtime.
     */
    var baseUrl: String
    const val FILTER_PATH = "/filter/"
    const val FILTER_SUGGESTED_PATH = "/filter/suggested?userFingerprint=%s"
    const val OFFER_ARCHIVED_PATH = "/offer/archived"
    const val OFFER_VOIVODESHIP_PATH = "/offer/voivodeship"
    const val SURVEY_PATH = "/survey/"
    const val OFFER_REPUBLISH_PATH = "/offer/%s/republish"
    const val OFFER_SURVEY_PATH = "/offer/survey/%s"
    const val OFFER_ARCHIVE_STATUS_PATH = "/offer/change-status/archive"
    const val OFFER_END_STATUS_PATH = "/offer/change-status/end"
    const val OFFER_REPUBLISH_STATUS_PATH = "/offer/change-status/republish"
    const val CATEGORIES_VEHICLE_TYPE_PATH = "/categories/vehicle-type"
    const val CATEGORIES_CHARACTERISTICS_PATH = "/categories/characteristics-dictionary"
    /**
     * Only vehicleType is a placeholder; the groupIds list is fixed in the string.
     */
    const val VEHICLE_DICTIONARY_TAGS_PATH =
        "/vehicle-dictionary/tags?groupIds=18,10,15,12,16,11,14,13,17&vehicleType=%s"
    const val VEHICLE_VIN_PATH = "/vehicle/vin?vin=%s"
    const val VEHICLE_RECOGNIZE_PATH = "/vehicle/recognize-vehicle"
    const val USER_SOCIAL_REGISTER_PATH = "/user/socialmedia/register"
    const val USER_ACCOUNT_DETAILS_PATH = "/user/accountdetails"
    const val AGREEMENTS_USER_PATH = "/agreements/user"
    const val AGREEMENTS_ADD_PATH = "/agreements/add"
    /**
     * Takes three format arguments, substituted left to right.
     */
    const val OFFER_REPORT_VIN_PATH = "/offer/reportVIN/%s/%s/%s"
    const val OFFER_INTERACT_PATH = "/offer/interact/%s"
    const val GEOCODE_COORD_PATH = "/geocode/coord"
    const val USER_CONTACTS_PHONE_NUMBERS_PATH = "/user-contacts/phone-numbers"
    const val USER_CONTACTS_PHONE_VERIFY_PATH = "/user-contacts/phone-number/verify"
    const val USER_CONTACTS_PHONE_NUMBER_PATH = "/user-contacts/phone-number"
    const val APPRAISER_PATH = "/appraiser/"
    const val APPRAISER_ITEM_PATH = "/appraiser/%s"
    const val VEHICLE_PATH = "/vehicle/"
    const val VEHICLE_ITEM_PATH = "/vehicle/%s"
    const val VEHICLE_BRAND_PATH = "/vehicle/brand"
    const val VEHICLE_BRAND_AVAILABLE_PATH = "/vehicle/brand/available"
    const val VEHICLE_MODEL_GENERATIONS_PATH = "/vehicle/model/%s/generations"
    const val OFFER_EDIT_PATH = "/offer/edit/%s"
    const val OFFER_USER_PATH = "/offer/user"
    const val OFFER_ARCHIVE_PATH = "/offer/archive"
    const val OFFER_PATH = "/offer/"
    const val OFFER_TEMP_PHOTOS_PATH = "/offer/temp-photos"
    /**
     * Once the offer id is formatted in, the path still ends with the g-recaptcha-response
     * parameter and no value after it.
     */
    const val OFFER_SENSITIVE_PATH = "/offer/%s/sensitive?g-recaptcha-response="
    const val OFFER_ITEM_PATH = "/offer/%s"
    const val OFFER_COUNT_PATH = "/offer/offers-count"
    /**
     * Same string as OFFER_ITEM_PATH. Likewise, VEHICLE_DETAIL_PATH equals VEHICLE_ITEM_PATH and
     * VEHICLE_ROOT_PATH equals VEHICLE_PATH.
     */
    const val OFFER_DETAIL_PATH = "/offer/%s"
    const val OFFER_REPORT_PATH = "/offer/%s/report"
    /**
     * Takes two arguments: format(OFFER_STATUS_PATH, "7", "X") gives /offer/7/status/X.
     */
    const val OFFER_STATUS_PATH = "/offer/%s/status/%s"
    const val IMAGE_PATH = "/image/"
    const val IMAGE_TEMP_PATH = "/image/temp"
    const val VEHICLE_ROOT_PATH = "/vehicle/"
    const val VEHICLE_DETAIL_PATH = "/vehicle/%s"
    const val VEHICLE_AZTEC_PATH = "/vehicle/aztec"
    const val VEHICLE_HISTORY_PATH = "/vehicle/%s/history"
    const val OFFER_FAVORITE_PATH = "/offer/%s/favorite"
    const val OFFER_FAVORITES_PATH = "/offer/favorites"

    init {
        // Reads the server address from preferences according to the type the preference is stored as
        val prefType = ServerEndpoint.MOTO_URLS_SERVER_ADDRESS
        val prefs = AppPreferencesHolder.appPreferences
        // The flags are tested in the order shown, and the first true one picks the getter. If
        // none is set, initialization throws IllegalArgumentException, so the first access to
        // baseUrl fails.
        baseUrl = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as String
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as String
            prefType.isIntUsed -> prefs.getIntPref(prefType) as String
            prefType.isLongUsed -> prefs.getLongPref(prefType) as String
            prefType.isStringUsed -> prefs.getStringPref(prefType) as String
            // Only this branch asks the getter for a String directly instead of casting its
            // result.
            prefType.isObjectUsed -> prefs.getObject(prefType, String::class.java)
            else -> throw IllegalArgumentException("PrefPrivateType has no Type")
        }
    }
}
