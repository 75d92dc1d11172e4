/*
 * Gathers the workshop API's base URL and request paths, and each path is meant to be appended to
 * BASE_URL.
 */
package app.workshop.model

object WorkshopEndpoints {

    const val BASE_URL = "https://api.workshops.example"

    /**
     * Each %s marks where one value must be formatted in before the path is used.
     */
    const val VERIFY_APPOINTMENT_PATH   = "/panel/workshop/%s/appointment/mobile/verify"
    const val MAKE_APPOINTMENT_PATH     = "/panel/workshop/%s/appointment/mobile/make"
    const val CAR_BRANDS_PATH           = "/panel/workshop/appointment/carbrands"
    const val CAR_BRANDS_MOBILE_PATH    = "/panel/workshop/appointment/mobile/carbrands"
    const val CAR_MODELS_PATH           = "/panel/workshop/appointment/carmodels/%s"
}
