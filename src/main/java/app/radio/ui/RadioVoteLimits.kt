/*
 * Reads the normal and top vote limits from the selected remote config prefs on every call, with
 * no caching here.
 */
package app.radio.ui

import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry

object RadioVoteLimits {

    fun getVoteLimit(): Int {
        return RemoteConfigRegistry.getSelectedPrefs().getInt(FeatureConfig.RAD_VOTE_LIMIT)
    }

    fun getTopVoteLimit(): Int {
        return RemoteConfigRegistry.getSelectedPrefs().getInt(FeatureConfig.RAD_VOTE_LIMIT_TOP)
    }

}
