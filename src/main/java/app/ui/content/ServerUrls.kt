/*
 * Builds resource URLs for banners and points of interest by joining a fixed collection path, a
 * type segment taken from an enum's string value, and a numeric id.
 */
package app.ui.content

object ServerUrls {

    private const val baseUrl = "http://api.service.example:8080"
    private const val bannersUrl = "http://api.service.example:8080/banners"
    private const val poisUrl = "http://api.service.example:8080/pois"

    /**
     * Each constant's string becomes the path segment placed between the banners path and the
     * banner id.
     */
    enum class BannerType(val bannerType: String) {
        ADS_BANNERS_SCREEN("dashboard"),
        MAP_SEARCH_SCREEN("search_bar"),
        COUPONS_SCREEN("coupon"),
        MAIN_SCREEN("main"),
        MAP_SCREEN_PORTRAIT("map_portrait"),
        MAP_SCREEN_LANDSCAPE("map_landscape"),
    }

    /**
     * Each constant's string becomes the path segment placed between the pois path and the poi id.
     */
    enum class PoiType(val poiType: String) {
        ICON("icon"),
        MINIATURE("miniature"),
        INFORM_MAIN("inform_main"),
        INFORM_MAP_PORTRAIT("inform_map_portrait"),
        INFORM_MAP_LANDSCAPE("inform_map_landscape"),
        INFORM_MAIN_NEW("inform_new_main"),
    }

    @JvmStatic
    fun bannerUrl(bannerType: BannerType, bannerId: Long): String {
        return "$bannersUrl/${bannerType.bannerType}/$bannerId"
    }

    @JvmStatic
    fun poiUrl(poi: PoiType, poiId: Long): String {
        return "$poisUrl/${poi.poiType}/$poiId"
    }
}
