/*
 * Fetches the user's traffic POIs through a protobuf downloader and turns the replies into
 * observable state. onSuccess acts on the type of the response. A TrafficNewsIdsMessage sets
 * newPoiCount to the number of ids missing from the stored shown list. A TrafficNewsMessage builds
 * the cards, putting a dot on each unseen item, then overwrites that stored list with the ids just
 * received. Both branches read the same preference key, so a detailed reply changes what the next
 * ids reply counts as new.
 */
package app.trafficinfo.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.trafficinfo.UserPoiItem
import app.log2.AppLogger
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.dashboard.messages.TrafficNewsIdsMessage
import app.dashboard.messages.TrafficNewsMessage
import app.dashboard.messages.UserDetailedTrafficPoisRequest
import app.dashboard.messages.UserTrafficPoisRequest
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.backup.model2.ShownPoisModel
import app.prefs.setPref
import app.util2.StateLiveData
import kotlinx.coroutines.Dispatchers

class TrafficPoisViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {
  var firstRun = true
  var cards = MutableLiveData<List<UserPoiItem>>()
  /**
   * Holds -1 until the first ids response sets a real count.
   */
  var newPoiCount: StateLiveData<Int> = StateLiveData(-1)
  /**
   * Total number of ids in the latest ids response; stays 0 until one arrives.
   */
  var poiCount: Int? = 0
  /**
   * Built on first send. Only these two response classes are parsed, and they are delivered on the
   * main thread, where onSuccess sets the live data.
   */
  private val downloader: Downloader<ProtobufRequest, ProtobufMessage> by lazy {
    Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
      .withResponseClasses(TrafficNewsIdsMessage::class.java, TrafficNewsMessage::class.java)
      .withDispatcher(Dispatchers.Main)
      .build()
  }

  /**
   * Sends the request without waiting; its result reaches onSuccess or onNetworkFail.
   */
  fun requestTrafficPois() {
    val request = UserTrafficPoisRequest()
    downloader.send(request)
  }

  fun requestDetailedTrafficPois() {
    val request = UserDetailedTrafficPoisRequest()
    downloader.send(request)
  }


  /**
   * Response types other than the two below are ignored, so no live data changes for them.
   */
  override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
    when (response) {
      is TrafficNewsMessage -> {
        val list: MutableList<UserPoiItem> = mutableListOf()
        val newShownList = mutableListOf<Long>()
        // Read the ids of the POIs that were already shown, by the type the key is stored as
        val prefType = PreferenceKey2.POIS_SHOWN_LIST
        val prefs = AppPreferencesHolder.appPreferences
        val shownPoisModel: ShownPoisModel = when {
          prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as ShownPoisModel
          prefType.isFloatUsed -> prefs.getFloatPref(prefType) as ShownPoisModel
          prefType.isIntUsed -> prefs.getIntPref(prefType) as ShownPoisModel
          prefType.isLongUsed -> prefs.getLongPref(prefType) as ShownPoisModel
          prefType.isStringUsed -> prefs.getStringPref(prefType) as ShownPoisModel
          prefType.isObjectUsed -> prefs.getObject(prefType, ShownPoisModel::class.java)
          else -> throw IllegalArgumentException("PrefType has no Type")
        }
        val presentShownList = shownPoisModel.shownPois
        // An item gets a dot when its id is not yet stored. For example, with stored [1, 2] and
        // news ids 2 and 3, item 2 has no dot and item 3 has one.
        list.addAll(response.trafficNews.map {
          UserPoiItem(it, !presentShownList.contains(it.ralleVikId))
        })
        // A null id is stored as 0.
        newShownList.addAll(response.trafficNews.map { it.ralleVikId ?: 0 })
        // The stored list is replaced, not merged, so an id missing from this response counts as
        // new again if it comes back later.
        presentShownList.clear()
        presentShownList.addAll(newShownList)
        // Stored now, so the next ids response counts against this set; in the example above the
        // set becomes [2, 3].
        setPref(PreferenceKey2.POIS_SHOWN_LIST, ShownPoisModel(presentShownList))

        // Because false sorts before true, dotted cards come first; within each group, cards run
        // from the earliest startTimestamp.
        cards.value = list.sortedWith(compareBy({ !it.withDot }, { it.startTimestamp }))
        AppLogger.logDebug("getUserDetailedTrafficPois response ${list.size}")
      }
      is TrafficNewsIdsMessage -> {
        AppLogger.logDebug("getUserTrafficPois response ${response.trafficNewsIds.size}")
        poiCount = response.trafficNewsIds.size
        // Read the ids of the POIs that were already shown, by the type the key is stored as
        val prefType = PreferenceKey2.POIS_SHOWN_LIST
        val prefs = AppPreferencesHolder.appPreferences
        val shownPoisModel: ShownPoisModel = when {
          prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as ShownPoisModel
          prefType.isFloatUsed -> prefs.getFloatPref(prefType) as ShownPoisModel
          prefType.isIntUsed -> prefs.getIntPref(prefType) as ShownPoisModel
          prefType.isLongUsed -> prefs.getLongPref(prefType) as ShownPoisModel
          prefType.isStringUsed -> prefs.getStringPref(prefType) as ShownPoisModel
          prefType.isObjectUsed -> prefs.getObject(prefType, ShownPoisModel::class.java)
          else -> throw IllegalArgumentException("PrefType has no Type")
        }
        val shownList = shownPoisModel.shownPois
        // With stored [2, 3] and ids [3, 4, 5], the count is 2.
        newPoiCount.value = response.trafficNewsIds.filter { it !in shownList }.count()
      }
    }

  }

  /**
   * A failure is only logged, so cards and both counts keep their previous values.
   */
  override fun onNetworkFail(request: ProtobufRequest) {
    when (request) {
      is UserTrafficPoisRequest -> {
        AppLogger.logWarning("getUserTrafficPois NetworkFail")
      }
      is UserDetailedTrafficPoisRequest -> {
        AppLogger.logWarning("getUserDetailedTrafficPois NetworkFail")
      }
    }
  }
}
