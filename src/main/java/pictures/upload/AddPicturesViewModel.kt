package pictures.upload

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.SingleEvent
import app.util2.StateLiveData
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.MotoCommunication
import offer.model.Result2

/**
 * The photos of an offer being written. Each picture is uploaded as soon as it is added; its
 * progress and result stay on its SendingImageModel, and refreshEvent tells the screen to redraw.
 * A picture that cannot be read or uploaded is marked isWrongPicture.
 */
class AddPicturesViewModel : ViewModel() {

    private val repository = MotoCommunication()

    val pictures = StateLiveData<MutableList<SendingImageModel>>(mutableListOf())

    /** What the screen's Next button does. */
    val buttonAction = MutableLiveData<() -> Unit>()

    val refreshEvent = SingleEvent<Unit>()

    /**
     * The label names the action for the caller; no screen here shows it.
     */
    fun setButton(action: () -> Unit, label: String) {
        buttonAction.value = action
    }

    fun sendImage(image: SendingImageModel, activity: Activity) {
        pictures.value.add(image)
        pictures.value = pictures.value
        viewModelScope.launch {
            val bytes = withContext(Dispatchers.IO) {
                try {
                    activity.contentResolver.openInputStream(image.pictureUri)?.use { it.readBytes() }
                } catch (e: Exception) {
                    null
                }
            }
            if (bytes == null) {
                image.isWrongPicture = true
            } else {
                val result = withContext(Dispatchers.IO) {
                    repository.uploadImage(bytes) { sent, total ->
                        if (total > 0) image.progress = (sent * 100 / total).toInt()
                    }
                }
                image.uploadResult = when (result) {
                    is Result.Success -> Result2.success(result.value)
                    is Result.Failure -> Result2.failure(result.error)
                }
                image.isWrongPicture = result is Result.Failure
            }
            refreshEvent.post(Unit)
        }
    }

    fun removePicture(image: SendingImageModel) {
        pictures.value.remove(image)
        pictures.value = pictures.value
    }
}
