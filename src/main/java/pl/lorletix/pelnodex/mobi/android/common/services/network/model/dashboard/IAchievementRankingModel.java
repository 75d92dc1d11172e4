/*
 * Contract for a serializable result that supplies an achievement ranking as a list.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;
import java.util.List;

public interface IAchievementRankingModel extends Serializable {
    List<AchievementRankingModel> getRankingList();
}
