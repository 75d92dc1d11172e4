/*
 * Multimedia equipment options coded 1 to 12 with label resources, and no 0 or choose entry.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class MultimediaFeature(val value: Int, @StringRes val text: Int) {
    BLUETOOTH(1,R.string.bluetooth),
    CD(2,R.string.cd),
    AUX_SOCKET(3,R.string.aux_socket),
    SD_SOCKET(4,R.string.sd_socket),
    USB_SOCKET(5,R.string.usb_socket),
    MP3(6,R.string.mp3),
    GPS_NAVIGATION(7,R.string.gps_navigation),
    DVD_PLAYER(8,R.string.dvd_player),
    FACTORY_RADIO(9,R.string.factory_radio),
    NON_FACTORY_RADIO(10,R.string.non_factory_radio),
    TV_TUNER(11,R.string.tv_tuner),
    CD_CHANGER(12,R.string.cd_changer);

    companion object {
        fun fromValue(value: Int) : MultimediaFeature {
            // fromValue(7) returns GPS_NAVIGATION; codes outside 1 to 12 leave firstOrNull with
            // null, and the !! throws NullPointerException.
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
