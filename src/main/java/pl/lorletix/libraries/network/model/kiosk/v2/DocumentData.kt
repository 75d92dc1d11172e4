/*
 * Parcelable document entry tying an insurer to a named URL and type; @Parcelize generates the
 * parcel code.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcelable
import app.kiosk.mapper.DocumentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentData(
        val insurer: Insurer,
        val name: String,
        val url: String,
        val type: DocumentType
) : Parcelable
