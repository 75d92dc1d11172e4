/*
 * Describes each kind of service that a list of POI cards can show, as a sealed hierarchy of
 * singleton objects in restaurant, workshop, petrol station, technical control and Solroren
 * families. Each object carries a card kind, a title resource, a default search radius, an enabled
 * flag, an optional selected value, filter chips with a selected chip, and a pointsFilter function
 * that orders a list of points before display. The family classes set shared values, and the leaf
 * objects override only what differs. getType maps any object back to its family's road service
 * category, and WorkshopCategory.fromKey turns a text key into a workshop object.
 */
package app.client.core.cards

import androidx.annotation.StringRes
import app.poi.card.PoiCardType
import app.events2.Poi
import app.geo.sortByDistance
import app.poi2.RestaurantPoi
import app.poi2.ServiceStationPoi
import app.analytics.poi.PoiEntranceSource
import app.poi.model.PromotionType
import app.poi.alerts.DetailLevel
import app.poi.model.ServiceType as WorkshopFilter
import app.roadservice.model.ServiceCategory as ServiceType
import app.cards.CardsFilter
import java.io.Serializable
import pl.lorletix.libraries.poicards.R

/**
 * Every leaf is an object, so each category exists only once. The var members, selectedValue and
 * SosWorkshop.sortMode, are therefore shared state that every holder of that object sees.
 */
sealed class ServiceCategory : Serializable {
    @StringRes
    open val titleResId: Int = 0
    abstract val kind: PoiCardType

    /**
     * No unit is fixed here. The value is 11 * 1000 = 11000 for any category that does not
     * override it; the discount workshops use 100000, SosWorkshop 10000 and SkpTechnicalControl
     * 5000.
     */
    open val defaultRadius : Int? = 11 * 1000

    /**
     * Takes the fetched points and returns the order to show them in. The default sorts the whole
     * list by distance and drops nothing.
     */
    open val pointsFilter: (List<Poi>) -> List<Poi> = { it.sortByDistance() }

    open val isEnabled: Boolean = false

    /**
     * Null unless a category sets it; the discount, SOS and SKP objects preset it to a view or
     * detail level value.
     */
    open var selectedValue: Int? = null

    open val items: List<CardsFilter> = emptyList()

    open val selectedItem: CardsFilter? = null

    /**
     * The when has no else branch, so adding a direct subclass fails to compile until it is mapped
     * here. The result follows the family, not kind: SosWorkshop still gives WORKSHOP, and
     * SkpTechnicalControl gives TECHNICAL_CONTROL_STATION.
     */
    fun getType(): ServiceType = when (this) {
        is RestaurantCategory -> ServiceType.RESTAURANT
        is WorkshopCategory -> ServiceType.WORKSHOP
        is PetrolStationCategory -> ServiceType.PETROL_STATION
        is TechnicalControlCategory -> ServiceType.TECHNICAL_CONTROL_STATION
        is SolrorenCategory -> ServiceType.SOLROREN
    }

    sealed class RestaurantCategory : ServiceCategory() {

        object RestaurantInstance : RestaurantCategory()

        override val kind: PoiCardType = PoiCardType.RESTAURANT

        override val titleResId: Int = ServiceType.RESTAURANT.titleResId

        /**
         * Every point must be a RestaurantPoi, or the cast throws ClassCastException. Points with
         * PELNODEX_RECOMMENDATION come first, and each half is sorted by distance. For a far
         * recommended A, a near plain B and a near recommended C, the result is C, A, B.
         */
        override val pointsFilter: (List<Poi>) -> List<Poi> = { points ->
            val (recommended, notRecommended) = points
                .map { it as RestaurantPoi }
                .partition { it.recommendation == PromotionType.PELNODEX_RECOMMENDATION }

            recommended.sortByDistance() + notRecommended.sortByDistance()
        }
    }

    sealed class WorkshopCategory : ServiceCategory() {

        companion object ServiceCategoryFactory {
            // Every discount key opens the combined discount view.
            fun fromKey(text: String): WorkshopCategory {
                // Matching is exact and case-sensitive, so a key such as LPG in capitals, or any
                // unknown key, yields DefaultWorkshop. No key leads to SosWorkshop,
                // Discount5Workshop or Discount10Workshop.
                return when (text) {
                    "vulcanization" -> VulcanizationWorkshop
                    "technical_maintenance" -> TechnicalMaintenanceWorkshop
                    "door_to_door" -> DoorToDoorWorkshop
                    "discount10" -> DiscountAllWorkshop
                    "discount5" -> DiscountAllWorkshop
                    "discount_all" -> DiscountAllWorkshop
                    "lpg" -> LpgWorkshop
                    "assistance" -> AssistanceWorkshop
                    "electricity" -> ElectricityWorkshop
                    else -> DefaultWorkshop
                }
            }
        }

        override val kind: PoiCardType = PoiCardType.WORKSHOP

        override val titleResId: Int = ServiceType.WORKSHOP.titleResId

        // Discounted stations first, then the promotion groups, then the rest; each group sorted by distance.
        override val pointsFilter: (List<Poi>) -> List<Poi> = {
            val promoted = it.asSequence()
                .map { it as ServiceStationPoi }
                .filter {
                    // The groups do not overlap. Any PROMOTED_DISCOUNT puts a station in the
                    // discount group. Otherwise PROMOTED plus PELNODEX_RECOMMENDATION is favourite,
                    // PROMOTED alone is promoted, and PELNODEX_RECOMMENDATION alone is partner. A
                    // station appears in the result only if one group or the NONE-only check
                    // matches it.
                    PromotionType.PROMOTED in it.recommendationList
                            && PromotionType.PELNODEX_RECOMMENDATION !in it.recommendationList
                            && PromotionType.PROMOTED_DISCOUNT !in it.recommendationList
                }
                .toList()
                .sortByDistance()

            val discount = it.asSequence()
                .map { it as ServiceStationPoi }
                .filter { PromotionType.PROMOTED_DISCOUNT in it.recommendationList }
                .toList()
                .sortByDistance()

            val favourite = it.asSequence()
                .map { it as ServiceStationPoi }
                .filter {
                    PromotionType.PROMOTED in it.recommendationList
                            && PromotionType.PELNODEX_RECOMMENDATION in it.recommendationList
                            && PromotionType.PROMOTED_DISCOUNT !in it.recommendationList
                }
                .toList()
                .sortByDistance()

            val partner = it.asSequence()
                .map { it as ServiceStationPoi }
                .filter {
                    PromotionType.PROMOTED !in it.recommendationList
                            && PromotionType.PELNODEX_RECOMMENDATION in it.recommendationList
                            && PromotionType.PROMOTED_DISCOUNT !in it.recommendationList
                }
                .toList()
                .sortByDistance()

            val all = it.asSequence()
                .map { it as ServiceStationPoi }
                .filter { it.recommendationList.all { it == PromotionType.NONE } || it.recommendationList.isEmpty() }
                .toList()
                .sortByDistance()

            discount + favourite + promoted + partner + all
        }

        /**
         * These chips apply to every workshop category except SosWorkshop, which overrides them
         * with an empty list. The first chip has no values and is titled with R.string.all; each
         * of the others holds one filter value with its own title.
         */
        override val items: List<CardsFilter> = listOf(
            CardsFilter(values = emptyList(), filterName = R.string.all),
            CardsFilter(values = listOf(WorkshopFilter.PROMOTED_DISCOUNT_ALL.value), filterName = WorkshopFilter.PROMOTED_DISCOUNT_ALL.resId),
            CardsFilter(values = listOf(WorkshopFilter.TYRE_SERVICE.value), filterName = WorkshopFilter.TYRE_SERVICE.resId),
            CardsFilter(values = listOf(WorkshopFilter.CAR_ELECTRONIC.value), filterName = WorkshopFilter.CAR_ELECTRONIC.resId),
            CardsFilter(values = listOf(WorkshopFilter.ROADSIDE_ASSISTANCE.value), filterName = WorkshopFilter.ROADSIDE_ASSISTANCE.resId),
            CardsFilter(values = listOf(WorkshopFilter.LPG_SERVICE.value), filterName = WorkshopFilter.LPG_SERVICE.resId),
            CardsFilter(values = listOf(WorkshopFilter.TECHNICAL_MAINTENANCE.value), filterName = WorkshopFilter.TECHNICAL_MAINTENANCE.resId),
            CardsFilter(values = listOf(WorkshopFilter.DOOR_TO_DOOR.value), filterName = WorkshopFilter.DOOR_TO_DOOR.resId)
        )

        /**
         * Its selected chip has no values, the same values as the first entry of items.
         */
        object DefaultWorkshop : WorkshopCategory() {
            override val selectedItem: CardsFilter = CardsFilter(emptyList())
        }

        object DoorToDoorWorkshop : WorkshopCategory() {
            override val selectedItem: CardsFilter = CardsFilter(listOf(WorkshopFilter.DOOR_TO_DOOR.value))
        }

        object LpgWorkshop : WorkshopCategory() {
            override val selectedItem: CardsFilter = CardsFilter(listOf(WorkshopFilter.LPG_SERVICE.value))
        }

        object ElectricityWorkshop : WorkshopCategory() {
            override val selectedItem: CardsFilter = CardsFilter(listOf(WorkshopFilter.CAR_ELECTRONIC.value))
        }

        /**
         * Each discount object adds a preset view value and a radius of 100000, about nine times
         * the default of 11000.
         */
        object Discount5Workshop : WorkshopCategory() {
            override val selectedItem: CardsFilter = CardsFilter(listOf(WorkshopFilter.PROMOTED_DISCOUNT_5.value))

            override var selectedValue: Int? = WorkshopFilter.PROMOTED_WORKSHOP_WITH_DISCOUNT_5_VIEW.value

            override val defaultRadius: Int? = 100000
        }

        object Discount10Workshop : WorkshopCategory() {
            override val selectedItem: CardsFilter = CardsFilter(listOf(WorkshopFilter.PROMOTED_DISCOUNT_10.value))

            override var selectedValue: Int? = WorkshopFilter.PROMOTED_WORKSHOP_WITH_DISCOUNT_10_VIEW.value

            override val defaultRadius: Int? = 100000
        }

        object DiscountAllWorkshop : WorkshopCategory() {
            override val selectedItem: CardsFilter = CardsFilter(listOf(WorkshopFilter.PROMOTED_DISCOUNT_ALL.value))
            override var selectedValue: Int? = WorkshopFilter.PROMOTED_WORKSHOP_WITH_DISCOUNT_ALL_VIEW.value

            override val defaultRadius: Int? = 100000
        }

        object TechnicalMaintenanceWorkshop : WorkshopCategory() {
            override val selectedItem: CardsFilter = CardsFilter(listOf(WorkshopFilter.TECHNICAL_MAINTENANCE.value))
        }

        object VulcanizationWorkshop : WorkshopCategory() {
            override val selectedItem: CardsFilter = CardsFilter(listOf(WorkshopFilter.TYRE_SERVICE.value))
        }

        /**
         * Differs from the other workshops in kind, title, radius (10 * 1000 = 10000), view value
         * and enabled flag. It keeps the input order unchanged and shows no chips or selection.
         */
        object SosWorkshop : WorkshopCategory() {

            override var isEnabled: Boolean = true

            override val kind: PoiCardType = PoiCardType.SOS_WORKSHOP

            override val titleResId: Int = R.string.road_assisstance

            override val defaultRadius: Int = 10 * 1000

            override var selectedValue: Int? = WorkshopFilter.ROADSIDE_ASSISTANCE_TOP3.value

            /**
             * Lives on the singleton, so a value set here persists for later users of SosWorkshop;
             * nothing in this class reads it.
             */
            var sortMode: PoiEntranceSource = PoiEntranceSource.DEFAULT

            override val pointsFilter: (List<Poi>) -> List<Poi> = { it }

            override val items: List<CardsFilter> = emptyList()

            override val selectedItem: CardsFilter? = null
        }

        object AssistanceWorkshop : WorkshopCategory() {
            override val selectedItem: CardsFilter = CardsFilter(listOf(WorkshopFilter.ROADSIDE_ASSISTANCE.value))
        }
    }

    /**
     * The family's kind is WORKSHOP, the same as the workshop family, while SkpTechnicalControl
     * overrides it with SKP_WORKSHOP.
     */
    sealed class TechnicalControlCategory : ServiceCategory() {

        object TechnicalControlInstance : TechnicalControlCategory()

        /**
         * Enabled, searched within 5000 and left in input order, with selectedValue preset to the
         * technical control detail level.
         */
        object SkpTechnicalControl : TechnicalControlCategory() {
            override var isEnabled: Boolean = true

            override val kind: PoiCardType = PoiCardType.SKP_WORKSHOP

            override val titleResId: Int = R.string.skp

            override val defaultRadius: Int = 5000

            override var selectedValue: Int? = DetailLevel.TECHNICAL_CONTROL_VIEW.value

            override val pointsFilter: (List<Poi>) -> List<Poi> = { it }
        }

        override val kind: PoiCardType = PoiCardType.WORKSHOP

        override val titleResId: Int = ServiceType.TECHNICAL_CONTROL_STATION.titleResId

        override val pointsFilter: (List<Poi>) -> List<Poi> = { it.sortByDistance() }
        override val isEnabled: Boolean = false

    }

    sealed class PetrolStationCategory : ServiceCategory() {

        object PetrolStationInstance : PetrolStationCategory()

        /**
         * Differs from PetrolStationInstance only by being enabled.
         */
        object PetrolStationEnabled : PetrolStationCategory() {

            override var isEnabled: Boolean = true
        }

        override val kind: PoiCardType = PoiCardType.PETROL_STATION

        override val titleResId: Int = ServiceType.PETROL_STATION.titleResId

        override val pointsFilter: (List<Poi>) -> List<Poi> = { it.sortByDistance() }
    }

    /**
     * Keeps the base settings apart from kind, title and the explicit pointsFilter and isEnabled
     * lines, which repeat the defaults, so it stays disabled and sorted by distance.
     */
    sealed class SolrorenCategory : ServiceCategory() {

        object SolrorenInstance : SolrorenCategory()

        override val kind: PoiCardType = PoiCardType.SOLROREN

        override val titleResId: Int = ServiceType.SOLROREN.titleResId

        override val pointsFilter: (List<Poi>) -> List<Poi> = { it.sortByDistance() }
        override val isEnabled: Boolean = false

    }

}
