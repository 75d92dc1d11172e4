package pl.lorletix.libraries.connect.obd.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A diagnostic trouble code read from the car (e.g. P0301) and its description, empty when the
 * code database has none.
 */
@Parcelize
data class ObdTroubleCode(val code: String, val description: String) : Parcelable
