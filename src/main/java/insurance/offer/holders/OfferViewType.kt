/*
 * Maps integer view types to row layouts and holders: NORMAL (0) builds BasicOfferViewHolder and
 * YU (1) builds YuOfferViewHolder, each inflating its own layout through retrieveView.
 */
package insurance.offer.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import pl.lorletix.pelnodex.mobi.android.dashboard.R

enum class OfferViewType(val type: Int) {
    NORMAL(0) {
        override fun provideLayoutRes(): Int = R.layout.item_insurance_offer

        override fun createViewHolder(parent: ViewGroup): BaseOfferViewHolder = BasicOfferViewHolder(retrieveView(parent))
    },
    YU(1) {
        override fun provideLayoutRes(): Int = R.layout.item_insurance_yu_offer

        override fun createViewHolder(parent: ViewGroup): BaseOfferViewHolder = YuOfferViewHolder(retrieveView(parent))
    };

    @LayoutRes
    abstract fun provideLayoutRes(): Int
    abstract fun createViewHolder(parent: ViewGroup): BaseOfferViewHolder

    /**
     * The layout is inflated without attaching it to parent, because RecyclerView attaches the
     * holder's view itself.
     */
    fun retrieveView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(provideLayoutRes(), parent, false)

    companion object {
        // Any unknown type number falls back to NORMAL, so 7, for example, yields a basic row.
        fun findByType(type: Int): OfferViewType = values().firstOrNull { it.type == type } ?: NORMAL
    }
}
