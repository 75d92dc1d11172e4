/*
 * Numbers favorite-place categories and maps stored ids back to them, giving FP_FAVORITE for any
 * id that matches nothing.
 */
package app.dashboard.messages

enum class FavoritePlaceType(val id: Int) {
        FP_UNKNOWN(-1),
        FP_HOME(0), 
        /**
         * Each id is the previous one plus one, so ids run from 0 for FP_HOME to 12 for
         * FP_SWIMMING_POOL; inserting an entry in the chain shifts every later id, and
         * findById(13) returns FP_FAVORITE.
         */
        FP_WORK(FP_HOME.id + 1), 
        FP_FAVORITE(FP_WORK.id + 1), 
        FP_SHOPPING(FP_FAVORITE.id + 1), 
        FP_STUDY(FP_SHOPPING.id + 1), 
        FP_SPORT(FP_STUDY.id + 1), 
        FP_RESTAURANT(FP_SPORT.id + 1), 
        FP_COFFEE(FP_RESTAURANT.id + 1), 
        FP_BAR(FP_COFFEE.id + 1), 
        FP_NATURE(FP_BAR.id + 1), 
        FP_CHILDREN(FP_NATURE.id + 1), 
        FP_SPORT_SITE(FP_CHILDREN.id + 1), 
        FP_SWIMMING_POOL(FP_SPORT_SITE.id + 1);

        companion object {
                fun findById(value: Int): FavoritePlaceType {
                        return FavoritePlaceType.values().firstOrNull { it.id == value } ?: FavoritePlaceType.FP_FAVORITE
                }
        }
}
