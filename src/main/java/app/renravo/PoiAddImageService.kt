/*
 * Uploads photos for a POI through the ImageUploader queue, which is fed by PoiImageRequest events
 * from the bus. The overridden hooks decode each content URI into an EXIF-upright bitmap, build
 * the AddPoiPhotoRequest and read the photo URL from the response. Results are posted as a
 * PoiImageSyncEvent. When the queue drains, the IDs of retired photos are removed with a single
 * delete request.
 */
package app.renravo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.events2.EventBus
import app.net.message.ProtobufMessage
import app.network.downloader.RequestSender2
import app.poi.comment.AddPoiPhotoRequest
import app.poi.comment.AddPoiPhotoResponse
import app.poi.comment.DeletePoiPhotoRequest
import app.poi.comment.status.CommentValidationStatus
import app.zalrimex.imageupload.ImageUploader
import app.zalrimex.imageupload.SyncResult
import java.io.InputStream

class PoiAddImageService(val context: Context) :
        ImageUploader<AddPoiPhotoRequest, AddPoiPhotoResponse>(context) {

    override fun getServiceName(): String = TAG
    override fun onCreate() {
        busSubscriber.subscribeSuspendTo(PoiImageRequest::class.java) { handleQueueEvent(it) }
    }

    override fun sendRequest() {
        // Retired paths that never got an ID have nothing to delete and are left out.
        EventBus.postEvent(PoiImageSyncEvent(results, failedPaths, retiredResults.mapNotNull { (path, id) -> id?.let { path to it } }.toMap()), true)
    }

    override fun onQueueDrained() {
        // Only non-null IDs are collected, and an empty list becomes null so that no delete
        // request is sent. The map is cleared either way, so the next drain does not see these
        // entries again.
        val listToDelete = retiredResults.entries.map { it.value }.filterNotNull().let {
            if (it.isNotEmpty()) it else null
        }
        listToDelete?.let { RequestSender2<DeletePoiPhotoRequest, ProtobufMessage>().send(DeletePoiPhotoRequest(it)) }
        retiredResults.clear()

    }
    override fun decodeImage(path: String): Bitmap? {
        // The stream is opened twice because decoding consumes the first one; the second is read
        // only for EXIF. The result is null if the URI cannot be opened or decoding fails. If only
        // the second open fails, the rotation is 0.
        return openInputStream(path)?.use { BitmapFactory.decodeStream(it) }?.run { openInputStream(path).use { stream -> rotateBitmap(this, stream) } }
    }

    private fun openInputStream(path: String): InputStream? = context.contentResolver.openInputStream(Uri.parse(path))

    private fun rotateBitmap(bitmap: Bitmap, inputStream: InputStream?): Bitmap {
        val orientation = readExifRotation(inputStream).toFloat()
        val matrix = Matrix().apply {
            postRotate(orientation)
        }
        // With ROTATE_90, a 400x300 bitmap comes back as 300x400; filtering is on for smoother
        // output.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    // Rotation in degrees given by the image's EXIF orientation tag
    private fun readExifRotation(inputStream: InputStream?): Int {
        if (inputStream == null) {
            return 0
        }
        // A missing tag reads as ORIENTATION_NORMAL, and flipped or transposed values also fall
        // through to 0 below.
        val orientation = ExifInterface(inputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    override fun buildRequest(imageBytes: ByteArray): AddPoiPhotoRequest {
        // serviceCommunication must hold a PoiImageRequest; any other type throws
        // ClassCastException here.
        return AddPoiPhotoRequest(imageBytes, (serviceCommunication as PoiImageRequest).poiId,
                "jpg", (serviceCommunication as PoiImageRequest).poiType, (serviceCommunication as PoiImageRequest).coordinates)
    }

    override fun extractResultKey(response: AddPoiPhotoResponse): String? {
        // Any status other than OK yields null instead of the photo URL.
        return if (response.status == CommentValidationStatus.OK) {
            response.url
        } else {
            null
        }
    }
    /**
     * Its own subclass lets bus subscribers pick out POI photo results by class.
     */
    class PoiImageSyncEvent(receivedMap: Map<String, String>, errorList: List<String>,
                            deletedMap: Map<String, String>)
        : SyncResult(receivedMap, errorList, deletedMap)

    companion object {
        const val TAG = "PoiAddImageService"
    }
}
