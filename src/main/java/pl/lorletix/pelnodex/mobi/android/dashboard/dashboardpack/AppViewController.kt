/*
 * Turns a notification into a screen by mapping its numeric appView code to one private opener,
 * which builds an Intent from the notification's data and url strings and starts it from the held
 * activity. Many openers reuse AppViewActivity and pass an "EXTRA_CONFIGURATOR" string naming the
 * fragment to show. Others get their Intent from a feature object taken from FeaturesProvider,
 * some of them inside the activity's lifecycleScope. Building the controller registers it on the
 * activity's lifecycle, and createNotification lets callers build a NotificationModel from only an
 * appView code and an extras string.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.fragment.app.FragmentActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.launch

import pl.lorletix.features.mydevices.MyDevicesActivity
import pl.lorletix.features.mydevices.MyDevicesAlertContentActivity
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity

import app.poi.model3.PoiOnMap
import app.util4.UpdateLauncher
import app.achievement.model.Achievement
import app.addcar.AnalyticsEvent
import app.action2.AppIntents
import app.action2.FeaturesProvider
import app.action2.StoreIntents
import x.c.e.b.donate.DonateFeature
import x.c.e.b.highway.TalraFenFeature
import app.core.common.features.lookup.getAvailable
import app.core.common.features.lookup.get
import app.peltetia.SolrorenFeature
import x.c.e.b.quiz.QuizFeature
import x.c.e.b.whatsnew.WhatsNewFeature
import app.events2.LastLocationStore
import app.poi.PoiType
import app.client.core.cards.ServiceCategory
import app.analytics.poi.PoiEntranceSource

/**
 * Every opener starts its Intent from this activity, so the controller only works while the
 * activity can still start others.
 */
class AppViewController(private val activity: FragmentActivity) : DefaultLifecycleObserver {

    init {
        // Registration runs in the constructor, so no separate call is needed. No
        // DefaultLifecycleObserver callback is overridden here, so the default ones run.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Reads messageId from data as a JSON object. For example, {"messageId": 17} gives 17, and a
     * missing key gives 0. Malformed or empty data fails inside the try, and the catch turns that
     * into 0L, so the feedback screen always opens.
     */
    private fun openRadioFeedback(notification: NotificationModel) {
        val messageId: Long = try {
            val json = Gson().fromJson(notification.data, JsonObject::class.java)
            if (json.has("messageId")) {
                json.get("messageId").asLong
            } else {
                // The try expression is typed Long, so this literal becomes 0L.
                0
            }
        } catch (e: Exception) {
            0L
        }

        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "RadioFeedbackFragment")
        intent.putExtra("FLASH_MESSAGE_ID", messageId)
        activity.startActivity(intent)
    }

    private fun openRadio(notification: NotificationModel) {
        // The tab is a number only when data is a plain integer. For example, "2" gives 2, while
        // "" or "radio" give null, and the extra then carries no tab number.
        val tab = notification.data.toIntOrNull()

        // The dashboard class comes from AppIntents, so this controller does not reference that
        // activity directly.
        val intent = Intent(activity, AppIntents.provideDashboardClass())
        intent.putExtra("OPEN_RADIO", true)
        intent.putExtra("IS_OPEN_RADIO_FROM_PUSH", true)
        intent.putExtra("OPEN_RADIO_TAB", tab)
        activity.startActivity(intent)
    }

    private fun showInfo() {
        UpdateLauncher.launch(activity)
    }

    private fun showAchievement(achievement: Achievement) {
        // The positive button has a null listener, so tapping it only closes the dialog.
        MaterialAlertDialogBuilder(activity)
            .setTitle(achievement.stringResId)
            .setMessage(R.string.gamification_app_description)
            .setIcon(achievement.image.drawableId)
            .setPositiveButton(R.string.ok_text, null)
            .show()
    }

    private fun tutorialAction(notification: NotificationModel) {
        // The launch is bound to the activity's lifecycle: the coroutine is cancelled when the
        // activity is destroyed, so no screen is started afterwards.
        activity.lifecycleScope.launch {
            val whatsNewFeature = FeaturesProvider.get<WhatsNewFeature>()
            activity.startActivity(whatsNewFeature.createIntent(activity))
        }
    }

    private fun openVinHistory(notification: NotificationModel) {
        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackVinHistoryMainFragment")
        activity.startActivity(intent)
    }

    private fun openMyDevicesAlert(notification: NotificationModel) {
        activity.startActivity(Intent(activity, MyDevicesAlertContentActivity::class.java))
    }

    private fun autopayAction(notification: NotificationModel) {
        activity.lifecycleScope.launch {
            val talraFen = FeaturesProvider.get<TalraFenFeature>()
            activity.startActivity(talraFen.createIntent(activity))
        }
    }

    private fun dialPhone(notification: NotificationModel) {
        // data is appended after "tel:" unchanged, so "123456789" becomes tel:123456789.
        // ACTION_DIAL only fills the number into the dialer and places no call.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${notification.data}")))
    }

    private fun openCarDashboard(notification: NotificationModel) {
        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackCarMainFragment")
        activity.startActivity(intent)
    }

    private fun openOffers(notification: NotificationModel) {
        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackOffersFragment")
        activity.startActivity(intent)
    }

    /**
     * url carries the push id. The two known ids pick the ended and published screens. Any other
     * id, and a null or empty url, fall through to the donate screen with an optional offer id
     * taken from data.
     */
    private fun openJalmevioPush(notification: NotificationModel) {
        val pushId = notification.url

        if (!pushId.isNullOrEmpty()) {
            when (pushId) {
                "JALMEVIO_OFFER_ENDED" -> {
                    activity.startActivity(
                        FeaturesProvider.deliveryFeature
                            .createEndedIntent(activity, DonateFeature.DonateSource.PUSH)
                    )
                }
                "JALMEVIO_OFFER_PUBLISHED" -> {
                    activity.startActivity(
                        FeaturesProvider.deliveryFeature
                            .createPublishedIntent(activity, DonateFeature.DonateSource.PUSH)
                    )
                }
                else -> {
                    // An empty data string skips the parse and passes a null id.
                    if (notification.data.isEmpty()) {
                        activity.startActivity(
                            FeaturesProvider.deliveryFeature
                                .createDonateIntent(activity, DonateFeature.DonateSource.PUSH, null)
                        )
                    } else {
                        // toLong throws on text such as "abc", and the catch then retries with a
                        // null id. For example, "42" gives 42. The catch also covers
                        // startActivity, so a failed start is retried once without an id.
                        try {
                            activity.startActivity(
                                FeaturesProvider.deliveryFeature
                                    .createDonateIntent(activity, DonateFeature.DonateSource.PUSH, notification.data.toLong())
                            )
                        } catch (e: Throwable) {
                            activity.startActivity(
                                FeaturesProvider.deliveryFeature
                                    .createDonateIntent(activity, DonateFeature.DonateSource.PUSH, null)
                            )
                        }
                    }
                }
            }
        } else {
            // This branch repeats the fallback above for a null or empty url.
            if (notification.data.isEmpty()) {
                activity.startActivity(
                    FeaturesProvider.deliveryFeature
                        .createDonateIntent(activity, DonateFeature.DonateSource.PUSH, null)
                )
            } else {
                try {
                    activity.startActivity(
                        FeaturesProvider.deliveryFeature
                            .createDonateIntent(activity, DonateFeature.DonateSource.PUSH, notification.data.toLong())
                    )
                } catch (e: Throwable) {
                    activity.startActivity(
                        FeaturesProvider.deliveryFeature
                            .createDonateIntent(activity, DonateFeature.DonateSource.PUSH, null)
                    )
                }
            }
        }
    }

    private fun openCarExpenses(notification: NotificationModel) {
        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackCarMainFragment")
        intent.putExtra("GO_TO_EXPENSES", true)
        activity.startActivity(intent)
    }

    private fun openJalmevioOffer(notification: NotificationModel) {
        // The offer id is added only when webviewURL parses as a decimal Long.
        val id = notification.url.toLongOrNull()
        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackJalmevioFragment")
        // For example, url "123" adds offer_id_extra 123, while "abc" adds nothing and only the
        // fragment opens.
        id?.let { intent.putExtra("offer_id_extra", it) }
        activity.startActivity(intent)
    }

    private fun openJalmevioFavourites(notification: NotificationModel) {
        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackJalmevioFragment")
        // url is passed on unparsed, so the fragment must accept whatever filter text the
        // notification carries.
        intent.putExtra("fav_filters", notification.url)
        activity.startActivity(intent)
    }

    private fun openJalmevio(notification: NotificationModel) {
        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackJalmevioFragment")
        activity.startActivity(intent)
    }

    private fun openJalmevioSell(notification: NotificationModel) {
        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackJalmevioFragment")
        intent.putExtra("open_on_sell_car", true)
        activity.startActivity(intent)
    }

    private fun openJalmevioSelling(notification: NotificationModel) {
        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackJalmevioFragment")
        intent.putExtra("open_on_selling_tab", true)
        activity.startActivity(intent)
    }

    private fun openHome(notification: NotificationModel) {
        val intent = StoreIntents.storeIntent(activity)
        // Assigning flags replaces any flags the store intent already had, leaving only NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    private fun solrorenAction(notification: NotificationModel) {
        activity.lifecycleScope.launch {
            // getAvailable can give null, and then the run block is skipped and nothing opens,
            // although handleNotification still returns true.
            FeaturesProvider.getAvailable<SolrorenFeature>()?.run {
                val intent = createOpenIntent(activity)
                intent.putExtra("source", "ADVERT")
                activity.startActivity(intent)
            }
        }
    }

    private fun openMyDevices(notification: NotificationModel) {
        activity.startActivity(Intent(activity, MyDevicesActivity::class.java))
    }

    private fun openNearbyMap(notification: NotificationModel) {
        // Blank data means the push form, where url holds the category key. Non-blank data is used
        // both as the category key and, if numeric, as a workshop id.
        val source = if (notification.data.isBlank()) "push" else "notification"

        // The event always reports the default workshop category's debugName, whichever category
        // is opened below.
        AnalyticsEvent.newBuilder(23002)
            .addString("map_poi_type", PoiType.WorkshopType.DefaultServiceCategory.debugName)
            .addString("source", source)
            .send()

        if (notification.data.isBlank()) {
            val intent = Intent(activity, NearbyMapActivity::class.java)
            intent.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.WorkshopCategory.fromKey(notification.url))
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, NearbyMapActivity::class.java)
            // For example, data "77" adds EXTRA_WORKSHOP_ID 77 and also calls fromKey("77") for
            // the configurator.
            notification.data.toLongOrNull()?.let { intent.putExtra("EXTRA_WORKSHOP_ID", it) }
            intent.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.WorkshopCategory.fromKey(notification.data))
            activity.startActivity(intent)
        }
    }

    private fun openUrl(notification: NotificationModel) {
        // url is parsed as given. Whichever app handles ACTION_VIEW for that URI opens it.
        activity.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(notification.url)))
    }

    private fun openWebView(notification: NotificationModel) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("extraUrl", notification.url)
        activity.startActivity(intent)
    }

    private fun openNearbyService(notification: NotificationModel) {
        try {
            // For empty data, Gson returns null, so the safe call gives a null poiType. A null or
            // unlisted poiType matches no branch and opens nothing.
            val poiModel = Gson().fromJson(notification.data, PoiOnMap::class.java)
            when (poiModel?.poiType) {
                "RESTAURANT" -> {
                    val intent = Intent(activity, NearbyMapActivity::class.java)
                    intent.putExtra(
                        "EXTRA_CONFIGURATOR",
                        ServiceCategory.RestaurantCategory.RestaurantInstance
                    )
                    activity.startActivity(intent)
                }
                "WORKSHOP" -> {
                    val intent = Intent(activity, NearbyMapActivity::class.java)
                    intent.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.WorkshopCategory.DefaultWorkshop)
                    activity.startActivity(intent)
                }
                "ROADSIDE_ASSISTANCE" -> {
                    val intent = Intent(activity, NearbyMapActivity::class.java)
                    // sortMode is set before the value goes into the Intent, so the map receives
                    // the roadside category with MAP as its sort mode.
                    val sosPoi = ServiceCategory.WorkshopCategory.SosWorkshop
                    sosPoi.sortMode = PoiEntranceSource.MAP
                    intent.putExtra(
                        "EXTRA_CONFIGURATOR",
                        sosPoi
                    )
                    activity.startActivity(intent)
                }
                "SOLROREN" -> {
                    val intent = Intent(activity, NearbyMapActivity::class.java)
                    intent.putExtra(
                        "EXTRA_CONFIGURATOR",
                        ServiceCategory.SolrorenCategory.SolrorenInstance
                    )
                    activity.startActivity(intent)
                }
                "PETROL_STATION" -> {
                    val intent = Intent(activity, NearbyMapActivity::class.java)
                    intent.putExtra(
                        "EXTRA_CONFIGURATOR",
                        ServiceCategory.PetrolStationCategory.PetrolStationInstance
                    )
                    activity.startActivity(intent)
                }
                "TECHNICAL_CONTROL" -> {
                    val intent = Intent(activity, NearbyMapActivity::class.java)
                    intent.putExtra(
                        "EXTRA_CONFIGURATOR",
                        ServiceCategory.TechnicalControlCategory.TechnicalControlInstance
                    )
                    activity.startActivity(intent)
                }
            }
        } catch (e: JsonSyntaxException) {
            //not valid poi data
        }
    }

    private fun openOcAc(notification: NotificationModel) {
        val intent = Intent(activity, AppViewActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackOcAcFragment")
        activity.startActivity(intent)
    }

    private fun quizAction(notification: NotificationModel) {
        // With no known location, the quiz opens. Otherwise the speed must be strictly below
        // speedThreshold. For example, 0.3 opens the quiz, while 0.5 or 2.0 show the warning
        // dialog instead.
        val location = LastLocationStore.bestLocation
        if (location == null || location.speed < speedThreshold) {
            activity.lifecycleScope.launch {
                val quizFeature = FeaturesProvider.get<QuizFeature>()
                // appView is passed on, so codes 56 and 61 can be told apart by the quiz screen.
                activity.startActivity(quizFeature.createQuizIntent(activity, notification.appView))
            }
        } else {
            MaterialAlertDialogBuilder(activity)
                .setPositiveButton(okLabel) { dialog, which -> dismissDialog(dialog, which) }
                .setMessage(quizMessage)
                .show()
        }
    }

    /**
     * which is ignored. The button only closes the dialog.
     */
    private fun dismissDialog(dialog: android.content.DialogInterface, which: Int) {
        dialog.dismiss()
    }

    // Opens the screen matching the notification's app view; false when the app view is not handled.
    fun handleNotification(notification: NotificationModel): Boolean {
        // Codes 0 and 2 share an opener, and so do 56 and 61. An unlisted code, such as 7, returns
        // false so the caller can handle it. Any listed code returns true, even when the opener
        // then shows nothing or only a dialog.
        when (notification.appView) {
            0,
            2 -> openOcAc(notification)
            49 -> autopayAction(notification)
            18 -> openOffers(notification)
            4 -> openCarDashboard(notification)
            16 -> openWebView(notification)
            32 -> openNearbyMap(notification)
            27 -> openUrl(notification)
            35 -> openJalmevio(notification)
            36 -> openJalmevioSelling(notification)
            37 -> openJalmevioSell(notification)
            38 -> openJalmevioOffer(notification)
            39 -> openJalmevioFavourites(notification)
            40 -> openJalmevioPush(notification)
            60 -> openCarExpenses(notification)
            51 -> openNearbyService(notification)
            52 -> openMyDevices(notification)
            50 -> solrorenAction(notification)
            53 -> openHome(notification)
            54 -> openVinHistory(notification)
            55 -> tutorialAction(notification)
            59 -> openMyDevicesAlert(notification)
            58 -> openRadioFeedback(notification)
            56,
            61 -> quizAction(notification)
            62 -> openRadio(notification)
            63 -> dialPhone(notification)
            else -> return false
        }

        return true
    }

    companion object {
        /**
         * This text is shown when quizAction finds the device moving at or above speedThreshold.
         */
        private const val quizMessage = "Hej! Hej! Skup się na drodze. Wypełnij quiz podczas postoju lub po zakończeniu jazdy. Szerokości!"

        /**
         * Compared with the location's speed using strict less-than.
         */
        private const val speedThreshold = 0.5f
        private const val okLabel = "Ok"

        /**
         * Fills the fixed fields with -1, null, empty strings, zeros and false. extras goes into
         * two fields, and a null extras becomes "" in both, so openers that test for empty strings
         * take their empty branch.
         */
        fun createNotification(appView: Int, extras: String?): NotificationModel {
            return NotificationModel(
                -1, null, "", "", 0, appView, 0,
                extras ?: "", false, extras ?: ""
            )
        }
    }
}
