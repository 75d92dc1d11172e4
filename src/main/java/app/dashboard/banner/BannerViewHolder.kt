/*
 * Binds a popup banner into a startup card by casting the generic Banner to StartViewPopup,
 * copying its colours and texts into the binding's views, loading an optional image and letting
 * the popup add its own buttons. A recycled holder may still carry the last item's image
 * visibility, so every path sets it: hidden when there is no usable URL or the load fails, and
 * shown once the drawable is ready.
 */
package app.dashboard.banner

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import app.banner.popup.Banner
import app.image2.ImageLoader
import app.ui.binding.StartupItemBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import pl.lorletix.libraries.utils.kotlin.setVisible

class BannerViewHolder(val binding: StartupItemBinding) :
    BannerAdapter.BannerViewHolder(binding) {
    override fun getProgressBar(): ProgressBar = binding.bannerProgress

    override fun bind(banner: Banner) {
        // The cast throws ClassCastException for any other Banner subtype, so only StartViewPopup
        // items may be bound to this holder.
        val startViewPopup = banner as StartViewPopup
        with(binding) {
            cardContainer.setForeground(null)
            cardContainer.setCardBackgroundColor(startViewPopup.backgroundColor)
            titleText.text = startViewPopup.title
            titleText.setTextColor(startViewPopup.textColor)
            descText.text = startViewPopup.desc
            descText.setTextColor(startViewPopup.textColor)

            // A null or blank URL skips loading and leaves image null, which the check below turns
            // into GONE.
            val image = startViewPopup.imgUrl?.takeUnless { it.isBlank() }?.let {
                ImageLoader.with(binding.image.context).load(it).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        binding.image.setVisible(false)
                        // Returning false leaves the failure to Glide's default handling of the
                        // target.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.image.visibility = View.VISIBLE
                        // Returning false lets Glide still set the drawable on the target itself.
                        return false
                    }
                }).into(binding.image)
            }
            if (image == null) {
                binding.image.visibility = View.GONE
            }
            startViewPopup.populateButtons(buttonsContainer)
        }
    }
}
