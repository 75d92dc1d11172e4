/*
 * Tracks which dashboard pack classes have registered, offers a refresh signal, and fetches the
 * user's home view profile. Replies to requestProfile are written to preferences first and then
 * published in profileData.
 */
package app.dashboard3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dashboard.packs.DashboardPack
import app.network.dashboard.HomeViewMessage
import app.network.dashboard.HomeViewRequest
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.prefs.PreferenceKey2
import app.prefs.setPref
import kotlinx.coroutines.Dispatchers

class FeatureRequirementViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {
    /**
     * Built on first use; Dispatchers.Main makes the listener callbacks below run on the main
     * thread.
     */
    private val downloader by lazy {
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withResponseClasses(HomeViewMessage::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    val profileData = MutableLiveData<HomeViewMessage>()
    private val refreshTrigger = MutableLiveData<Unit>()

    val featureListState = MutableLiveData<List<Class<out DashboardPack<*>>>>()

    private val registeredFeatures = mutableListOf<Class<out DashboardPack<*>>>()

    fun hasFeatures(requiredFeatures: List<Class<out DashboardPack<*>>>): Boolean {
        // An empty required list gives true; registration order and duplicates do not matter.
        return registeredFeatures.containsAll(requiredFeatures)
    }

    fun registerFeature(clazz: Class<out DashboardPack<*>>) {
        registeredFeatures.add(clazz)
        // Posts the same list object each time, so observers hold a list that later registrations
        // keep changing.
        featureListState.postValue(registeredFeatures)
    }

    fun getRefreshTrigger() = refreshTrigger

    fun triggerRefresh() = refreshTrigger.postValue(Unit)

    fun requestProfile() {
        downloader.send(HomeViewRequest())
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        if (response is HomeViewMessage) {
            // The preferences are written before the post is delivered, so an observer of
            // profileData can already read them.
            setPref(PreferenceKey2.TOTAL_DISTANCE, response.engineCapacity)
            setPref(PreferenceKey2.USER_RATING, response.count)
            setPref(PreferenceKey2.BIRTHDAY, response.limitValue)
            setPref(PreferenceKey2.GENDER, response.state.value)

            profileData.postValue(response)
        }
    }

    /**
     * A failed request leaves profileData and the preferences as they were.
     */
    override fun onNetworkFail(request: ProtobufRequest) {}
}
