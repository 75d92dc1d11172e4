/*
 * Maps each card kind to an Int view-type code, a layout resource, a holder class and a CardSize,
 * so the adapter can go from a RecyclerView view type to a holder. Every constant overrides
 * createViewHolder and provideLayoutRes. Each constant except UNKNOWN inflates its layout and
 * passes the view, together with provideCardSize(parent), to its holder constructor. The companion
 * converts back from a code through ofValue or from a PoiType through ofPoiType. Card size follows
 * orientation unless a constant fixes it.
 */
package app.poi.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.poi.PoiType
import app.poi.PoiType.JalmevioType
import app.poi.PoiType.CameraType
import app.poi.PoiType.FuelType as FuelType2
import app.poi.PoiType.GeocodeType
import app.poi.PoiType.AdvertPoiType.AdvertPetrolStation as ParkingFreeType
import app.poi.PoiType.RestaurantType
import app.poi.PoiType.WorkshopType
import app.poi.card.CardSize.Size.BIG
import app.poi.card.CardSize.Size.MEDIUM
import app.poi.card.CardSize.Size.SMALL
import app.poi.card.CardSize.Size.TINY
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.isLandscape

/**
 * Representation card view ui for specific [PoiType]
 */
enum class PoiCardType(val value: Int) {

    /**
     * Fallback for unmatched codes and POI types; both createViewHolder and provideCardSize throw
     * IllegalStateException, so a card that maps here fails in onCreateViewHolder.
     */
    UNKNOWN(0) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder {
            throw IllegalStateException("Cannot happen")
        }

        override val provideLayoutRes: Int
            get() = 0

        override fun provideCardSize(view: ViewGroup): CardSize = throw IllegalStateException("Cannot happen")
    },

    /**
     * Code 1 is what the adapter returns for null placeholder items, and what ofPoiType returns
     * for a null type.
     */
    LOAD(0x1) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder =
            PlainCardHolder(inflate(parent), provideCardSize(parent))

        override val provideLayoutRes: Int
            get() = R.layout.card_load_poi
    },

    ERROR(0x2) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder =
            RetryCardHolder(inflate(parent), provideCardSize(parent))

        override val provideLayoutRes: Int
            get() = R.layout.card_error_poi
    },

    RESTAURANT(0x3) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder =
            RestaurantCardViewHolder(inflate(parent), provideCardSize(parent))

        override val provideLayoutRes: Int
            get() = R.layout.card_common_poi
    },

    WORKSHOP(0x4) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder =
            ServiceCardViewHolder(inflate(parent), provideCardSize(parent))

        override val provideLayoutRes: Int
            get() = R.layout.card_common_poi
    },

    PETROL_STATION(0x5) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder =
            FuelCardViewHolder(inflate(parent), provideCardSize(parent))

        override val provideLayoutRes: Int
            get() = R.layout.card_common_poi

        // Fixed at MEDIUM whatever the orientation.
        override fun provideCardSize(view: ViewGroup) = CardSize(MEDIUM, view.context)
    },

    /**
     * The adapter attaches no click listener to holders of this type.
     */
    GEOCODE(0x6) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder =
            PoiCardViewHolder(inflate(parent), provideCardSize(parent))

        override val provideLayoutRes: Int
            get() = R.layout.card_custom_point

        override fun provideCardSize(view: ViewGroup) = CardSize(TINY, view.context)
    },

    SKP_WORKSHOP(0x7) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder =
            ParkingCardViewHolder(inflate(parent), provideCardSize(parent))

        override val provideLayoutRes: Int
            get() = R.layout.card_common_poi
    },

    SOS_WORKSHOP(0x8) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder =
            HotelCardViewHolder(inflate(parent), provideCardSize(parent))

        override val provideLayoutRes: Int
            get() = R.layout.card_common_poi
    },

    JALMEVIO(0x9) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder =
            PoiActionsCardHolder(inflate(parent), provideCardSize(parent))

        override val provideLayoutRes: Int
            get() = R.layout.card_common_poi

        override fun provideCardSize(view: ViewGroup) = CardSize(SMALL, view.context)
    },

    /**
     * ofPoiType never returns this constant, so it is reached only through ofValue(15) or through
     * a cardPoiHolderType set on the adapter.
     */
    SOLROREN(0xf) {
        override fun createViewHolder(parent: ViewGroup): BaseCardHolder =
            WorkshopCardViewHolder(inflate(parent), provideCardSize(parent))

        override val provideLayoutRes: Int
            get() = R.layout.card_common_poi

        override fun provideCardSize(view: ViewGroup) = CardSize(SMALL, view.context)
    };

    companion object {

        /**
         * Linear scan over the constants; a code with no match, e.g. 10, falls back to UNKNOWN
         * (0), not LOAD (1).
         */
        fun ofValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN

        /**
         * Checks run in order. A null poiType fails every is-check and reaches LOAD, while an
         * unmatched non-null type gives UNKNOWN. ERROR, SKP_WORKSHOP, SOS_WORKSHOP and SOLROREN
         * are never returned here.
         */
        fun ofPoiType(poiType: PoiType?) = when {
            poiType is RestaurantType -> RESTAURANT
            poiType is WorkshopType || poiType is CameraType -> WORKSHOP
            poiType is FuelType2 || poiType is ParkingFreeType -> PETROL_STATION
            poiType is GeocodeType -> GEOCODE
            poiType is JalmevioType -> JALMEVIO
            poiType == null -> LOAD
            else -> UNKNOWN
        }
    }

    /**
     * Read by inflate; UNKNOWN's value of 0 is never inflated, because its createViewHolder throws
     * before calling inflate.
     */
    @get:LayoutRes
    abstract val provideLayoutRes: Int

    /**
     * attachToRoot is false, so RecyclerView adds the view itself, while parent still supplies the
     * layout params.
     */
    fun inflate(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(provideLayoutRes, parent, false)

    abstract fun createViewHolder(parent: ViewGroup): BaseCardHolder

    /**
     * Default size is SMALL in landscape and BIG in portrait. PETROL_STATION, GEOCODE, JALMEVIO
     * and SOLROREN override this with a fixed size.
     */
    open fun provideCardSize(view: ViewGroup) = view.context.run {
        // Evaluated on each createViewHolder call, so after a rotation only holders created
        // afterwards get the new size.
        if (isLandscape()) CardSize(SMALL, this) else CardSize(BIG, this)
    }
}
