/*
 * Maps screen names to numeric analytics ids and sends screen-view and click events through the
 * inherited ScreenTracker methods. The first access to the object runs registerAll from init,
 * which fills two name-to-id tables; a name registered twice throws at that point, so the object
 * fails to initialize. Activities report their own id through ActivityAnalyticsId, and
 * trackActivity checks that id against the registered activity ids before sending. Fragment
 * screens are sent under an id combined from the fragment's id and its activity's id, and neither
 * table is consulted on that path.
 */
package app.analytics.screen

import android.util.Pair
import app.addcar.AnalyticsEvent

/**
 * How to create track of Activity/Fragment:
 *   1. Implement ActivityAnalyticsId/FragmentAnalyticsId
 *   2. Register activityId/fragmentId in this object
 */
object ScreenAnalytics: ScreenTracker() {

    /**
     * Keyed by the screen name strings given in registerAll. Only keys must be unique, so the same
     * id can appear under two names.
     */
    private val activityIds: HashMap<String, Int> = HashMap()
    /**
     * Fragment ids only need a unique name, so small numbers such as 1, 2 and 3 are reused in
     * several groups.
     */
    private val fragmentIds: HashMap<String, Int> = HashMap()
    private val defaultId = 10

    /**
     * HashMap.put returns the previous value stored for the name, so a non-null result means the
     * name was already present and an IllegalStateException follows. The check is on the name, not
     * the id. A null id fails earlier, at the !!, with a NullPointerException.
     */
    private fun registerActivity(canonicalName: String, id: Int?) {
        activityIds.put(canonicalName, id!!)?.let {
            throw IllegalStateException("Nie można dodać tego samego ID dla aktywności: $id")
        }
    }

    /**
     * Applies the same duplicate-name rule as registerActivity to the fragment table.
     */
    private fun registerFragment(canonicalName: String, id: Int?) {
        fragmentIds.put(canonicalName, id!!)?.let {
            throw IllegalStateException("Nie można dodać tego samego ID dla fragmentu: $id")
        }
    }

    /**
     * Fragment lines sit after the activity lines they are grouped with, but insertion order does
     * not affect lookups. A new screen needs a line here with a name not yet used, or
     * initialization throws.
     */
    private fun registerAll() {
        registerActivity("LauncherActivity", 11)
        registerActivity("AccountStartActivity", 0)
        registerActivity("PortalAccountLoginActivity", 1)
        registerActivity("RegisterStepByStepActivity", 2)
        registerFragment("RegisterEmailFragment", 1)
        registerFragment("RegisterPasswordFragment", 2)
        registerFragment("RegisterNickFragment", 3)
        registerActivity("SignInTermsActivity", 13)
        registerActivity("DashboardActivity", 3)
        registerFragment("NotificationsFragment", 10001)
        registerFragment("YuNonCompatibleFragment", 21001)
        registerFragment("YuNoOfferFragment", 21002)
        registerFragment("YuDriveStyleProgressFragment", 21003)
        registerFragment("YuDriveStyleReadyFragment", 21004)
        registerFragment("YuOfferFragment", 21005)
        registerFragment("YuEurotaxFragment", 21006)
        registerFragment("YuMaintenanceFragment", 21008)
        registerFragment("AlnozaActionsCardFragment", 31001)
        registerFragment("AlnozaActionsNoCardFragment", 31002)
        registerFragment("AlnozaNoCardFragment", 32001)
        registerFragment("AlnozaCardFragment", 32002)
        registerFragment("InfoCarAddedFragment", 41001)
        registerFragment("InfoCarNoAddedFragment", 41002)
        registerFragment("ConnectStartedFragment", 43001)
        registerFragment("ConnectStartFragment", 43002)
        registerFragment("ConnectConditionFragment", 43003)
        registerFragment("GeneralCouponsFragment", 51001)
        registerFragment("EvlanorCouponFragment", 52001)
        registerActivity("OdbEngineErrorActivity", 29)
        registerActivity("AlnozaActionsActivity", 28)
        registerActivity("PelnodexActivity", 5)
        registerActivity("NewMapActivity", 6)
        registerActivity("PreferencesActivity", 7)
        registerActivity("AppPreferenceActivity", 8)
        registerActivity("DvrPreferenceActivity", 12)
        registerActivity("AboutActivity", 9)
        registerActivity("WebViewActivity", 33)
        registerActivity("GamificationActivity", 34)
        registerActivity("ThanksActivity", 35)
        registerActivity("AddCarActivity", 36)
        registerActivity("InformPreferenceActivity", 38)
        registerActivity("ScreenPreferenceActivity", 39)
        registerActivity("MapboxPreferenceActivity", 40)
        registerActivity("NaviPreferenceActivity", 41)
        registerActivity("SoundPreferenceActivity", 42)
        registerActivity("BluetoothPreferenceActivity", 43)
        registerActivity("DeveloperPreferenceActivity", 44)
        registerActivity("VehicleHistoryActivity", 45)
        registerActivity("CropImageActivity", 46)
        registerActivity("ScanningActivity", 47)
        registerActivity("LoggedInActivity", 48)
        registerFragment("LoggedInSecureAccessFragment", 1)
        registerFragment("LoggedInTechnicalInspectionFragment", 2)
        registerFragment("LoggedInPolicyValidityFragment", 3)
        registerFragment("LoggedInCarHistoryFragment", 4)
        registerActivity("CloseActivity", 49)
        registerActivity("GeocodeNewNaviActivity", 50)
        registerActivity("DvrFilesActivity", 52)
        registerActivity("RequiredTermsActivity", 53)
        registerActivity("HudActivity", 54)
        registerActivity("BluetoothDevicesListActivity", 55)
        registerActivity("RemindInfoActivity", 58)
        registerActivity("PolicyInsuranceDetailActivity", 59)
        registerActivity("RoutePoiActivity", 63)
        registerActivity("PreferenceCompatActivity", 65)
        registerActivity("LogoutActivity", 67)
        registerActivity("SimulatorTrackActivity", 68)
        registerActivity("OwnerDetailsActivity", 69)
        registerFragment("OwnerDetailsFragment", 1)
        registerActivity("AppUpdateTermsActivity", 70)
        registerActivity("ChangeOnMapActivity=", 86)
        registerActivity("RegistrationInfoActivity", 87)
        registerActivity("BarcodeZoomActivity", 92)
        registerActivity("SchoolJoinActivity", 93)
        registerActivity("CropAvatarActivity", 99)
        registerActivity("AllegroCheckValueOfCarActivity", 100)
        registerFragment("AllegroCarRecognizedFragment", 1)
        registerFragment("VehicleIdentifyFragment", 2)
        registerFragment("VehicleNotIdentifiedFragment", 3)
        registerActivity("AllegroChooseCarActivity", 101)
        registerActivity("AllegroExhibitCarActivity", 102)
        registerFragment("AllegroTimeFragment", 1)
        registerFragment("AllegroTechDataFragment", 2)
        registerFragment("AllegroBasicInfoFragment", 3)
        registerFragment("AllegroEquipmentsFragment", 4)
        registerFragment("AllegroAddImageFragment", 5)
        registerFragment("AllegroDescriptionFragment", 6)
        registerFragment("AllegroContactFragment", 7)
        registerFragment("AllegroOfferFragment", 8)
        registerFragment("AllegroHighlightFragment", 9)
        registerFragment("AllegroErrorFragment", 10)
        registerActivity("AllegroPromotionInfoActivity", 103)
        registerActivity("AllegroPaymentActivity", 104)
        registerActivity("EvlanorQuizActivity", 105)
        registerFragment("EvlanorQuizWelcomeFragment", 1)
        registerFragment("EvlanorQuizQuestionsFragment", 2)
        registerFragment("EvlanorQuizSummaryFragment", 3)
        registerFragment("EvlanorQuizUnavailableFragment", 4)
        registerActivity("RestaurantActivity", 106)
        registerActivity("PictureUploadActivity", 107)
        registerActivity("CommentsActivity", 108)
        registerActivity("AddCommentActivity", 109)
        registerActivity("TaltaDorActivity", 110)
        registerActivity("RestaurantGalleryActivity", 111)
        registerActivity("PoiReportErrorActivity", 112)
        registerActivity("PolicyEndDateReminderActivity", 113)
        registerActivity("GasStationActivity", 114)
        registerActivity("NearbyMapActivity", 115)
        registerActivity("AlkoQuizActivity", 120)
        registerActivity("InsuranceDetailsActivity", 116)
        registerActivity("PolicyDetailsActivity", 117)
        registerActivity("SummaryDriveStyleDownActivity", 75)
        registerActivity("SummaryDriveStyleUpActivity", 76)
        registerActivity("SummaryFirstReportActivity", 77)
        registerActivity("SummaryMonthlyActivity", 78)
        registerActivity("SummaryPromotionActivity", 79)
        registerActivity("SummaryWeeklyAppTimeActivity", 80)
        registerActivity("SummaryWeeklyConfirmsActivity", 81)
        registerActivity("SummaryWeeklyKilometersActivity", 82)
        registerActivity("SummaryWeeklyRankingActivity", 83)
        registerActivity("SummaryYearActivity", 84)
        registerActivity("AdvertShopActivity", 15)
        registerActivity("SummaryOnlineRecordActivity",85)
    }

    /**
     * Example: an activity returning 36 passes, because 36 is registered under "AddCarActivity",
     * while one returning 37 throws IllegalArgumentException. The lookup scans all the values, so
     * it never checks which activity returns a given id.
     */
    fun trackActivity(activity: ActivityAnalyticsId) {
        val screenId = activity.provideAnalyticsId()
        // A negative id skips sending before the registration check is made.
        if (screenId < 0) return
        if (activityIds.values.contains(screenId).not()) {
            throw IllegalArgumentException("Add activity to list")
        }
        trackScreen(screenId)
    }

    /**
     * Unlike trackActivity, this sends any non-negative id without checking it against the
     * registered ids, and it passes paramList on unchanged, even when it is null.
     */
    fun trackActivityWithParams(activity: ActivityAnalyticsId, paramList: List<Pair<*, *>>?){
        val screenId = activity.provideAnalyticsId()
        if (screenId < 0) return
        trackScreenWithParams(screenId, paramList)
    }

    /**
     * Both ids must be zero or more; a negative id on either side makes the call do nothing, and
     * no error is raised. Fragment numbers such as 1 repeat in several groups, so only the
     * activity id tells them apart, and that is why both ids go to combineIds.
     */
    fun trackFragment(fragment: FragmentAnalyticsId, activity: ActivityAnalyticsId) {
        val activityId = activity.provideAnalyticsId()
        val fragmentId = fragment.provideAnalyticsId()
        if (fragmentId > -1 && activityId > -1) {
            val screenId = combineIds(activityId, fragmentId)
            openScreen(screenId)
        }
    }

    /**
     * Uses the same guard and id combination as trackFragment, and hands additionalParams to
     * openScreenWithParams as given.
     */
    fun trackFragmentWithParams(fragment: FragmentAnalyticsId, activity: ActivityAnalyticsId, additionalParams: List<Pair<*, *>>?) {
        val activityId = activity.provideAnalyticsId()
        val fragmentId = fragment.provideAnalyticsId()
        if (fragmentId > -1 && activityId > -1) {
            val screenId = combineIds(activityId, fragmentId)
            openScreenWithParams(screenId, additionalParams)
        }
    }

    /**
     * Sends event type 2. buttonId is stored under "clicked_view" and viewId under
     * "current_screen", and addPairs appends the extra pairs after them.
     */
    fun trackClick(additionalParams: List<Pair<*, *>>, viewId: Int, buttonId: Int) {
        AnalyticsEvent.newBuilder(2)
                .putInt("clicked_view",buttonId)
                .putInt("current_screen",viewId)
                .addPairs(additionalParams)
                .send()
    }

    /**
     * Runs once, on the object's first use, so the tables are filled before any track call reads
     * them.
     */
    init {
        registerAll()
    }
}
