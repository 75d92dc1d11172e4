/*
 * Minimal parcelable data shared by every ranking row: title, points text, icon.
 */
package pl.lorletix.libraries.achievement.viewdata;

import android.os.Parcelable;

public interface IRankingBaseViewData extends Parcelable {

    String getTitle();

    String getPointsText();

    int getIconResId();

}
