/*
 * Contract for a serializable result that supplies a list of achievement models.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;
import java.util.List;

public interface IAchievementModel extends Serializable {
    List<AchievementModel> getAchievementsList();
}
