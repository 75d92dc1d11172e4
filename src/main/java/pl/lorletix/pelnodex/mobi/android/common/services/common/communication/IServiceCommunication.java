/*
 * Marker type: any implementer must also be an Android Parcelable.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.common.communication;

import android.os.Parcelable;

public interface IServiceCommunication extends Parcelable {
}
