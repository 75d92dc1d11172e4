/*
 * Pairs each favorite-place type with a category and its icon drawable, and finds the category for
 * a given type.
 */
package app.trafficinfo

import app.dashboard.messages.FavoritePlaceType
import pl.lorletix.features.dashboard_trafficinfo.R

/**
 * icon holds a drawable resource id that is used for the category's image.
 */
enum class PlaceCategory(val type: FavoritePlaceType, val icon: Int) {
    HOME(FavoritePlaceType.FP_HOME, R.drawable.dcrl_ic_home),
    WORK(FavoritePlaceType.FP_WORK, R.drawable.dcrl_ic_work),
    FAVORITE(FavoritePlaceType.FP_FAVORITE, R.drawable.dcrl_ic_heart),
    SHOPPING(FavoritePlaceType.FP_SHOPPING, R.drawable.dcrl_ic_shopping),
    STUDY(FavoritePlaceType.FP_STUDY, R.drawable.dcrl_ic_school),
    SPORT(FavoritePlaceType.FP_SPORT, R.drawable.dcrl_ic_gym),
    RESTAURANT(FavoritePlaceType.FP_RESTAURANT, R.drawable.dcrl_ic_restaurant),
    COFFEE(FavoritePlaceType.FP_COFFEE, R.drawable.dcrl_ic_coffee),
    BAR(FavoritePlaceType.FP_BAR, R.drawable.dcrl_ic_beer),
    NATURE(FavoritePlaceType.FP_NATURE, R.drawable.dcrl_ic_park),
    CHILDREN(FavoritePlaceType.FP_CHILDREN, R.drawable.dcrl_ic_teddy),
    SPORT_SITE(FavoritePlaceType.FP_SPORT_SITE, R.drawable.dcrl_ic_ball),
    SWIMMING_POOL(FavoritePlaceType.FP_SWIMMING_POOL, R.drawable.dcrl_ic_pool);

    companion object {
        /**
         * Scans in declaration order. A null type, or a type with no entry here, falls back to
         * FAVORITE, so callers always get a category and an icon.
         */
        fun findByType(type: FavoritePlaceType?): PlaceCategory {
            return values().firstOrNull { it.type == type } ?: FAVORITE
        }
    }
}
