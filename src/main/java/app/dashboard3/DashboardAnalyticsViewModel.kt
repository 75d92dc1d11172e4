/*
 * Collects one readiness flag and one data snapshot from each dashboard section, then reports them
 * as a single analytics event after a fixed wait. Sections call the update methods, which post to
 * LiveData, so values land on the main thread later rather than at once. sendAnalytics waits five
 * seconds and checks that the user is logged in and that seven of the flags read true. Only then
 * does buildAnalyticsJson serialise the snapshots with Gson, and the result is posted on EventBus
 * as a DASHBOARD_ANALYTICS_SEND event.
 */
package app.dashboard3

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.config.build.UserAccountStore
import app.dashboard.model.AnalyticsModel
import app.dashboard.model.Advert
import app.dashboard.model.DashboardToolbarShortcuts
import app.dashboard.model.DashboardTrackHistory
import app.dashboard.model.DashboardTrafficInfo
import app.dashboard.model.MobileNotification
import app.dashboard.model.Partner
import app.dashboard.model.Profile
import app.dashboard.model.Service2
import app.dashboard.model.SystemNotification
import app.dashboard.model.TrafficCard
import app.dashboard.model.TrafficPois
import app.events2.EventBus
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DashboardAnalyticsViewModel(activity: Application) : AndroidViewModel(activity) {

    /**
     * Written by updateTrafficAlertsSet but not part of the check in sendAnalytics, so it never
     * holds the event back.
     */
    var trafficAlertsSet = MutableLiveData<Boolean>()

    var systemNotificationSet = MutableLiveData<Boolean>()
    var trafficInfosSet = MutableLiveData<Boolean>()
    var userTrafficPoisSet = MutableLiveData<Boolean>()
    var toolbarShortcutsSet = MutableLiveData<Boolean>()
    var servicesSet = MutableLiveData<Boolean>()
    var advertsSet = MutableLiveData<Boolean>()
    var trackHistorySet = MutableLiveData<Boolean>()

    /**
     * Like trafficAlertsSet, this is written only through its update method and is not read by
     * sendAnalytics.
     */
    var settingsPending = MutableLiveData<Boolean>()

    fun updateTrafficAlertsSet(alertsSet: Boolean) {
        // postValue hands the value to the main thread, so reading trafficAlertsSet.value straight
        // after this call can still show the old value.
        trafficAlertsSet.postValue(alertsSet)
    }

    fun sendAnalytics() {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so clearing during
        // the delay drops the send; each call starts its own coroutine and can post its own event.
        viewModelScope.launch {
            // Give the dashboard sections time to report their state before sending
            delay(5000)

            Log.d("DashboardPackAnalyticsViewModel", "DashboardPackAnalyticsViewModel sendAnalytics UserAccount.isUserRegistered() ${UserAccountStore.checkLoggedIn()} " +
                    "isSystemNotificationSet.value ${systemNotificationSet.value} " +
                    "isTrafficInfosSet.value ${trafficInfosSet.value} " +
                    "isUserTrafficPoisSet.value ${userTrafficPoisSet.value} " +
                    "isToolbarShortcutsSet.value ${toolbarShortcutsSet.value} " +
                    "isServicesSet.value ${servicesSet.value} " +
                    "isAdvertsSet.value ${advertsSet.value} " +
                    "isTrackHistorySet.value ${trackHistorySet.value}")

            // Each flag is Boolean? and stays null until its first post, so == true treats unset
            // the same as false; for example, six flags true and trackHistorySet never posted
            // means no event.
            if (UserAccountStore.checkLoggedIn() && systemNotificationSet.value == true
                && trafficInfosSet.value == true
                    && userTrafficPoisSet.value == true
                    && toolbarShortcutsSet.value == true
                    && servicesSet.value == true
                    && advertsSet.value == true
                    && trackHistorySet.value == true) {

                // The params builder is keyed by DASHBOARD_ENTRY while the event carries
                // DASHBOARD_ANALYTICS_SEND; the JSON snapshot goes in as the value.
                val analyticsEvent = AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.DASHBOARD_ENTRY.actionId).addValue(buildAnalyticsJson()),
                    AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                )

                EventBus.postEvent(analyticsEvent)
            }
        }
    }

    /**
     * These snapshots are read only by buildAnalyticsJson, which sets the model field each one
     * fills, such as userSettings into mobileNotification and servicesModel into profile.
     */
    private var userSettings = MutableLiveData<MobileNotification?>()
    private var toolbarLayout = MutableLiveData<SystemNotification?>()
    private var servicesModel = MutableLiveData<Profile>()
    private var userProfile = MutableLiveData<TrafficPois>()
    private var systemNotifications = MutableLiveData<List<TrafficCard>>()
    private var toolbarShortcuts = MutableLiveData<List<DashboardToolbarShortcuts>>()
    /**
     * Unlike its neighbours this one is public; buildAnalyticsJson writes it to the model's
     * services field.
     */
    var trafficInfos = MutableLiveData<List<Service2>>()
    private var adverts = MutableLiveData<List<Advert?>?>()
    private var trackHistory = MutableLiveData<List<DashboardTrackHistory>>()
    private var userTrafficPois = MutableLiveData<List<Partner>?>()

    fun updateSettingsPending(value: Boolean) = settingsPending.postValue(value)

    fun updateServicesSet(value: Boolean) = servicesSet.postValue(value)

    fun updateAdverts(adServices: List<Advert?>?) { adverts.postValue(adServices) }

    fun updateSystemNotifications(notifications: List<TrafficCard>) {
        systemNotifications.postValue(notifications)
    }

    fun updateUserSettings(settings: MobileNotification?) {
        userSettings.postValue(settings)
    }

    fun updateUserTrafficPois(pois: List<Partner>?) {
        userTrafficPois.postValue(pois)
    }

    fun updateServicesModel(services: Profile) {
        servicesModel.postValue(services)
    }

    fun updateTrafficInfos(services: List<Service2>) {
        trafficInfos.postValue(services)
    }

    fun updateToolbarLayout(toolbarLayout: SystemNotification?) {
        this.toolbarLayout.postValue(toolbarLayout)
    }

    fun updateToolbarShortcuts(shortcuts: List<DashboardToolbarShortcuts>) {
        toolbarShortcuts.postValue(shortcuts)
    }

    fun updateTrackHistory(track: List<DashboardTrackHistory>) {
        trackHistory.postValue(track)
    }

    fun updateUserProfile(profile: TrafficPois) {
        userProfile.postValue(profile)
    }

    fun updateSystemNotificationSet(value: Boolean) {
        systemNotificationSet.postValue(value)
    }

    fun updateToolbarShortcutsSet(value: Boolean) {
        toolbarShortcutsSet.postValue(value)
    }

    fun updateTrackHistorySet(value: Boolean) {
        trackHistorySet.postValue(value)
    }

    fun updateTrafficInfosSet(value: Boolean) {
        trafficInfosSet.postValue(value)
    }

    fun updateUserTrafficPoisSet(value: Boolean) {
        userTrafficPoisSet.postValue(value)
    }

    fun updateAdvertsSet(value: Boolean) {
        advertsSet.postValue(value)
    }

    /**
     * Reads the current snapshots without waiting for queued posts, so a value posted just before
     * the call may be missing; systemNotifications and userProfile are nested together into one
     * DashboardTrafficInfo.
     */
    fun buildAnalyticsJson(): String {
        val dashboardAnalyticsModel = AnalyticsModel(
            mobileNotification = userSettings.value,
            systemNotification = toolbarLayout.value,
            profile = servicesModel.value,
            trafficInfos = DashboardTrafficInfo(favInfos = systemNotifications.value, trafficInfos = userProfile.value),
            toolbarShortcuts = toolbarShortcuts.value,
            services = trafficInfos.value,
            adverts = adverts.value,
            tracksHistory = trackHistory.value,
            partners = userTrafficPois.value
        )

        // The model is serialised twice, once for this log line and once for the return; Gson's
        // default settings omit null fields, so snapshots never posted are absent from the JSON.
        Log.d("DashboardPackAnalyticsViewModel", "DashboardPackAnalyticsViewModel generateJson ${Gson().toJson(dashboardAnalyticsModel)}")

        return Gson().toJson(dashboardAnalyticsModel)
    }
}
