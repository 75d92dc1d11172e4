/*
 * Shows one banner image for each stored id in a RecyclerView and reports taps by adapter position
 * to the listener given at construction. setBannerIds replaces the whole id list and rebinds every
 * row. Each bind builds a portrait map-screen banner URL from the id and hands it to ImageLoader.
 */
package offers.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.ui.content.ServerUrls
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Adapter banerów przekazywać identyfikatory banerów. Jest odpowiedzialny za wczytywanie akgo banera w
 * itemie listy.
 */
class BannerAdapter(private val clickListener: OnBannerClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnBannerClickListener {
        fun onBannerClicked(position: Int)
    }

    private var bannerIds: List<Long> = emptyList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            // onCreateViewHolder only creates BannerViewHolder, so this check passes for every row
            // it creates.
            holder.bindBanner(bannerIds[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.ads_banner_item_layout, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * Inner class, so onClick can reach the adapter's clickListener.
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {

        private val imageView =
                itemView.findViewById<ImageView>(R.id.ads_banner_item)

        init {
            itemView.setOnClickListener(this)
        }

        private fun buildBannerUrl(bannerId: Long) =
                ServerUrls.bannerUrl(ServerUrls.BannerType.MAP_SCREEN_PORTRAIT, bannerId)

        fun bindBanner(bannerId: Long) {
            ImageLoader.with(itemView.context)
                    .load(buildBannerUrl(bannerId))
                    .into(imageView)
        }

        override fun onClick(view: View?) {
            // adapterPosition is NO_POSITION while the item is being removed or its update is
            // still pending, so such taps are dropped.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onBannerClicked(position)
            }
        }
    }

    fun setBannerIds(bannerIdList: List<Long>) {
        bannerIds = bannerIdList
        // Replaces the list and redraws all rows, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = bannerIds.size
}
