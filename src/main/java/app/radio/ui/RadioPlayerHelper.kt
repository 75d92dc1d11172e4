/*
 * Helpers for the radio player UI: opening the player dialog once and reporting how it was opened,
 * posting analytics, keeping the last liked track in preferences, parsing "artist - title" text,
 * and view effects such as gradient text, height animation and clearing bottom navigation checks.
 */
package app.radio.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.radio.model.analytics.RadioShowType
import app.radio.model.analytics.toJson
import app.radio.player.RadioPlayerDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamAnalytics
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamType

object RadioPlayerHelper {

    /**
     * While true, showPlayerDialog does nothing.
     */
    var playerOpen = false

    var pushOpened = false

    /**
     * True for null or for the text "null" in any letter case.
     */
    fun isNullOrNullString(value: String?):Boolean{
        return value.equals("null",ignoreCase = true) || value == null
    }

    /**
     * Example: "Artist - Song" gives title Song and artist Artist; zero or several " - "
     * separators give an empty map.
     */
    fun splitTitleArtist(data:String): Map<String, String> {
        val artistSong = data.split(" - ")
        if(artistSong.size == 2)
            return mapOf("title" to artistSong[1],
                "artist" to artistSong[0])
        else return mapOf()
    }

    /**
     * Read from preferences on every access, so it reflects the latest saveLastLikedTrack.
     */
    val lastLikedTrack: String get() {
        return AppPreferencesHolder.appPreferences.getString(
            PreferenceKey2.RADIO_LAST_LIKED_TRACK)
    }

    /**
     * Only flips between VISIBLE and GONE, and an INVISIBLE view is left as is.
     */
    fun toggleVisibility(view: View)
    {
        if(view.visibility ==View.VISIBLE){
            view.visibility = View.GONE
        } else if(view.visibility == View.GONE){
            view.visibility = View.VISIBLE
        }
    }

    /**
     * The exact text "null" leaves the stored track alone, and any other value clears it by saving
     * an empty string.
     */
    fun resetLastTitle(lastTitle:String){
        if(lastTitle == "null"){
            return
        }else{
            saveLastLikedTrack("")
        }
    }

    /**
     * Does nothing if the dialog is already added or playerOpen is set. showTab is one-based.
     * Auto-promoted opens pin the panel, and the reported show type prefers auto over push over
     * user click.
     */
    fun showPlayerDialog(dialog: RadioPlayerDialogFragment, fragmentManager: FragmentManager,
                                                   isFromAutoProm:Boolean = false,
                                                   isFromPush:Boolean = false,
                                                   showTab:Int?=null){
        if(!dialog.isAdded && !playerOpen){
            dialog.isPanelPinned = isFromAutoProm
            showTab?.let {
                dialog.setTabIndex(it-1)
            }
            dialog.show(fragmentManager, "RadioPlayerDialog")
            if(isFromAutoProm){
                sendAnalytics(AnalyticsAction.RADIO_PLAYER_SHOW, RadioParamType(RadioShowType.AUTO_SHOW.showType))
            }else if(isFromPush){
                sendAnalytics(AnalyticsAction.RADIO_PLAYER_SHOW, RadioParamType(RadioShowType.PUSH.showType))
            }else{
                sendAnalytics(AnalyticsAction.RADIO_PLAYER_SHOW, RadioParamType(RadioShowType.USER_CLICK.showType))
            }
        }

    }

    /**
     * Builds params from the action id, appends paramAnalytics as JSON when given, and posts them
     * on EventBus wrapped with DASHBOARD_ANALYTICS_SEND.
     */
    fun sendAnalytics(analyticsAction: AnalyticsAction, paramAnalytics: RadioParamAnalytics?=null){
        val eventParams = EventParamsBuilder(analyticsAction.actionId)
        if(paramAnalytics != null) eventParams.addValue(paramAnalytics.toJson())
        val event = AnalyticsEvent(eventParams, AnalyticsAction.DASHBOARD_ANALYTICS_SEND)
        EventBus.postEvent(event)
    }

    /**
     * The gradient spans from the origin to (text width, textSize), with colours evenly spaced and
     * clamped beyond. Width is measured now, so later text keeps this span.
     */
    fun TextView.applyGoldGradient() {
        val colors = intArrayOf(
            Color.parseColor("#AF7A22"),
            Color.parseColor("#FBED80"),
            Color.parseColor("#CA982E")
        )
        val paint: TextPaint = this.paint
        val width = paint.measureText(this.text.toString())
        val textShader = LinearGradient(0f, 0f, width, this.textSize, colors, null, Shader.TileMode.CLAMP)
        this.paint.shader = textShader
    }

    fun saveLastLikedTrack(value:String){
        setPref(PreferenceKey2.RADIO_LAST_LIKED_TRACK, value)
    }

    /**
     * Same construction as applyGoldGradient, with a different palette.
     */
    fun TextView.applySilverGradient() {
        val colors = intArrayOf(
            Color.parseColor("#B1B1BB"),
            Color.parseColor("#F7F7F9"),
            Color.parseColor("#9D9DA7")
        )
        val paint: TextPaint = this.paint
        val width = paint.measureText(this.text.toString())
        val textShader = LinearGradient(0f, 0f, width, this.textSize, colors, null, Shader.TileMode.CLAMP)
        this.paint.shader = textShader
    }

    /**
     * Runs a 200 ms accelerate-decelerate animation from currentHeight to newHeight, applying each
     * frame through setViewHeight.
     */
    fun View.animateHeight(currentHeight: Int, newHeight: Int) {
        val valueAnimator =
            ValueAnimator.ofInt(currentHeight, newHeight).setDuration(200)
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            setViewHeight(
                this,
                animation
            )
        })
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(valueAnimator)
        animatorSet.start()
    }

    /**
     * ofInt yields Int frames, and setting layoutParams.height needs requestLayout to take effect.
     */
    private fun setViewHeight(view: View, animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        view.layoutParams.height = value
        view.requestLayout()
    }

    /**
     * Group 0 is made non-exclusive first because an exclusive group keeps one item checked.
     * Exclusivity is restored after every item is unchecked.
     */
    fun uncheckNavItems(view: BottomNavigationView){
        view.menu.setGroupCheckable(0, true, false)
        for(i in 0 until view.menu.size()){
            view.menu.getItem(i).isChecked = false
        }
        view.menu.setGroupCheckable(0, true, true)
    }

}
