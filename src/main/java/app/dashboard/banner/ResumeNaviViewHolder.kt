/*
 * Renders a ResumeNaviBanner row that shows its destination. The close button runs the banner's
 * cancel action, dismisses it and raises a banner event so the adapter drops the row. The resume
 * button runs the resume action and brings the home activity forward, without dismissing the
 * banner.
 */
package app.dashboard.banner

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import app.banner.popup.Banner
import app.banner.popup.ResumeNaviBanner
import app.core.runtime.config.AppConfig
import app.dashboard.banner.BannerAdapter.BannerViewHolder
import app.ui.binding.ResumeNaviPopupBinding
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R

class ResumeNaviViewHolder(val binding: ResumeNaviPopupBinding) : BannerViewHolder(binding) {

    override fun getProgressBar(): ProgressBar = binding.bannerProgressBar

    override fun bind(item: Banner) {
        // Casting throws for any other banner class; the adapter only creates this holder for
        // ResumeNaviBanner items.
        val resumeNaviBanner = item as ResumeNaviBanner
        binding.cardViewContainer.foreground = null
        binding.destinationText.text = App.context.getString(R.string.to_target, resumeNaviBanner.destination)
        binding.buttonClose.setOnClickListener { onDismissClicked(item, it) }
        binding.buttonResume.setOnClickListener { onOpenClicked(item, it) }
    }

    private fun onDismissClicked(item: Banner, it: View) {
        val resumeNaviBanner = item as ResumeNaviBanner
        resumeNaviBanner.cancelAction.invoke()
        item.dismiss()
        // The event reaches BannerAdapter.onBannerEvent, which removes this banner's row and
        // refreshes the list.
        resumeNaviBanner.notifyBannerEvent()
    }

    private fun onOpenClicked(item: Banner, it: View) {
        val resumeNaviBanner = item as ResumeNaviBanner
        resumeNaviBanner.resumeAction.invoke()

        // NEW_TASK is needed because the activity is started from the application context rather
        // than an activity. SINGLE_TOP reuses the home activity if it is already on top.
        val intent = Intent(App.context, AppConfig.homeActivityClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        App.context.startActivity(intent)
    }

}
