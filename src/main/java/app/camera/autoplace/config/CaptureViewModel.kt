/*
 * Holds the photos confirmed so far in a capture session, counts how many were taken in landscape,
 * and chooses the prompt to show next. addPhoto appends a URI and fires dismissEvent once the
 * count reaches maxPhotos. Otherwise a landscape photo moves the prompt through the four fixed
 * options, then switches to a text giving how many photos remain.
 */
package app.camera.autoplace.config

import android.content.res.Configuration
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import pl.lorletix.features.autoplaccamerax.R

internal class CaptureViewModel : ViewModel() {
    val dismissEvent = createSingleEvent()
    /**
     * With the default 0, the first addPhoto fires dismissEvent, since any size is at least 0.
     */
    var maxPhotos = 0
    /**
     * The list is changed in place, not replaced.
     */
    val photoUris = StateLiveData(mutableListOf<Uri>())
    /**
     * Counts landscape photos only and serves as the index into promptOptions.
     */
    var rotatedCount = StateLiveData(0)
    val promptOptions = listOf<Pair<CharSequence, Int>>(
        Pair("Zrób zdjęcie prawego przodu", R.drawable.ic_prawy_przod),
        Pair("Zrób zdjęcie lewego przodu", R.drawable.ic_lewy_przod),
        Pair("Zrób zdjęcie lewego tyłu", R.drawable.ic_lewy_tyl),
        Pair("Zrób zdjęcie prawego tyłu", R.drawable.ic_prawy_tyl)
    )
    val currentPrompt = StateLiveData(promptOptions[0])

    fun addPhoto(uri: Uri, orientation: Int?) {
        photoUris.value.add(uri)
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rotatedCount.value++
        }
        // Example: maxPhotos 6 and four landscape photos give rotatedCount 4, past the last index,
        // so the prompt reads with 6 - 4 = 2 remaining and icon 0.
        if (photoUris.value.size >= maxPhotos) {
            dismissEvent.postUnit()
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (rotatedCount.value < promptOptions.size) {
                currentPrompt.value = promptOptions[rotatedCount.value]
            } else {
                currentPrompt.value = Pair<CharSequence, Int>(
                    "Dodaj pozostałe zdjęcia (maksymalnie ${maxPhotos - photoUris.value.size})",
                    0
                )
            }
        }
    }

    /**
     * rotatedCount is not lowered, so the prompt does not step back.
     */
    fun removePhoto(uri: Uri) {
        photoUris.value.remove(uri)
    }

    /**
     * Uses the same choice as addPhoto without adding a photo; in portrait the prompt is left as
     * it is.
     */
    fun updatePrompt(orientation: Int?) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (rotatedCount.value < promptOptions.size) {
                currentPrompt.value = promptOptions[rotatedCount.value]
            } else {
                currentPrompt.value = Pair<CharSequence, Int>(
                    "Dodaj pozostałe zdjęcia (maksymalnie ${maxPhotos - photoUris.value.size})",
                    0
                )
            }
        }
    }
}
