/*
 * Shows a non-persistent banner that names a destination and has two buttons. The close button
 * runs cancelAction and dismisses the banner. The resume button runs resumeAction, dismisses every
 * ResumeNaviBanner through the controller and brings the home activity forward. Dismissing with
 * canIgnoreOnDismiss set while the banner is shown logs an analytics event and adds this banner's
 * id to a stored ignored-view list.
 */
package app.banner.popup

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.addcar.AnalyticsEvent
import app.core.runtime.config.AppConfig
import app.model.promo.capping.IgnoredViewStore
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R

class ResumeNaviBanner(
    arg: Int,
    context: Context,
    val destination: String,
    val cancelAction: () -> Unit,
    val resumeAction: () -> Unit
) : Banner(arg, context) {
    override val layoutId: Int
        get() = R.layout.resume_navi_popup

    override val isPersistent: Boolean
        get() = false

    override val defaultDuration = 10000

    override fun dismiss(canIgnoreOnDismiss: Boolean) {
        // The base dismiss always receives false; the caller's flag only decides whether the
        // banner is also marked as ignored below.
        super.dismiss(false)
        if (canIgnoreOnDismiss && isShown) {
            markIgnored()
        }
    }

    override fun onCancel() {
        cancelAction()
    }

    override fun bindView() {
        requireView().apply {
            findViewById<TextView>(R.id.destinationText).text =
                this@ResumeNaviBanner.context.getString(R.string.to_target, destination)

            findViewById<ImageView>(R.id.buttonClose).setOnClickListener {
                cancelAction()
                // This takes the default flag of false, so closing with the button never marks the
                // banner as ignored.
                dismiss()
            }

            findViewById<RelativeLayout>(R.id.buttonResume).setOnClickListener {
                resumeAction()
                component.dismissAll(ResumeNaviBanner::class.java)
                // Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK;
                // SINGLE_TOP reuses the home activity when it is already on top.
                Intent(App.getContext(), AppConfig.homeActivityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also {
                    App.getContext().startActivity(it)
                }
            }
        }
    }

    fun notifyBannerEvent() {
        listener?.onBannerEvent(this)
    }

    private fun markIgnored() {
        logEvent(21013)
        val prefType = PreferenceKey2.IGNORED_STARTUP_VIEW_USER
        val prefs = AppPreferencesHolder.appPreferences
        // Reads the stored ignored list according to the preference's declared value type
        val ignoredList: IgnoredViewStore = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as IgnoredViewStore
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as IgnoredViewStore
            prefType.isIntUsed -> prefs.getIntPref(prefType) as IgnoredViewStore
            prefType.isLongUsed -> prefs.getLongPref(prefType) as IgnoredViewStore
            prefType.isStringUsed -> prefs.getStringPref(prefType) as IgnoredViewStore
            prefType.isObjectUsed -> prefs.getObject(prefType, IgnoredViewStore::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        // Adds this banner's id to the loaded store and persists it through save().
        ignoredList.add(bannerId).save()
    }

    /**
     * Sends an analytics event with this banner's id attached as popup_id.
     */
    private fun logEvent(eventType: Int) {
        AnalyticsEvent.newBuilder(eventType)
            .putInt("popup_id", bannerId)
            .send()
    }
}
