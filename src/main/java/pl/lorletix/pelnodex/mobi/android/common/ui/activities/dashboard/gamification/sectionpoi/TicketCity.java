/*
 * Adds no members; implementers must be Parcelable so they can be put into Bundles and Intents.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.sectionpoi;

import android.os.Parcelable;

public interface TicketCity extends Parcelable {
}
