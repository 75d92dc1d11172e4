/*
 * Fetches start-app advert campaigns and stores each one's banner image as a local file recorded
 * in a database. Creating the service sends one request through a retrying downloader. On success,
 * a background coroutine handles each campaign in turn. It reuses a banner file already on disk if
 * one exists, otherwise it loads the image and saves it as WEBP, and then records the campaign
 * with that file's path. Old rows are deleted only after that loop finishes without an exception.
 */
package pl.lorletix.features.startappadvert

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.Keep
import app.image2.ImageLoader
import app.image2.awaitBitmap
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.messages.startappadvert.StartAppAdvertsRequest
import app.network.messages.startappadvert.StartAppAdvertsResponse
import app.network.messages.startappadvert.model.StartAppCampaign
import app.service2.BaseService
import app.galvelia.AdvertFileLocator
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pl.lorletix.features.startappadvert.oldadverts.GalveLiaSeenDatabase
import pl.lorletix.libraries.utils.kotlin.saveBitmap

@Keep
class StartAppAdvertService(
	context: Context
) : BaseService(context),
	Downloader.Listener<StartAppAdvertsRequest, StartAppAdvertsResponse> {

	private var job : Job? = null

	private val downloader : Downloader<StartAppAdvertsRequest, StartAppAdvertsResponse> by lazy {
		Downloader.Builder<StartAppAdvertsRequest, StartAppAdvertsResponse>(this)
			.withDelays(5, 10, 15, 30, 60)
			.build()
	}

	internal val dataDaoController : StartAppAdvertController by lazy {
		StartAppAdvertController(context)
	}

	@Throws
	private suspend fun downloadAsFile(url : String, fileName : String) : File? {
		// A null bitmap returns null without writing a file, so the caller skips the database
		// save.
		val bitmap = downloadBitmapWithGlide(url) ?: return null

		logger.write("saving bitmap to file = $fileName")

		val file = AdvertFileLocator.getFile(context, fileName)
		file.saveBitmap(bitmap, Bitmap.CompressFormat.WEBP, 100)

		return file
	}

	@Throws
	internal suspend fun downloadBanners(advert : StartAppCampaign) {
		// The last non-blank URL segment becomes the file name, so a trailing slash is ignored;
		// for example, "a/b/img1/" gives "img1". last() throws if every segment is blank.
		val fileName = advert.banner.squareImageUrl.split("/")
			.filter { name -> name.isNotBlank() }
			.last()

		logger.write("checking file = $fileName")

		val existingFile = AdvertFileLocator.getFile(context, fileName)

		// The file name alone is the cache key, so campaigns whose URLs end in the same segment
		// share one file.
		if (existingFile.exists()) {
			handleDownloadedAdvert(advert, file = existingFile)
			return
		}

		val imageFile = downloadAsFile(advert.banner.squareImageUrl, fileName)

		if (imageFile != null) {
			handleDownloadedAdvert(advert, file = imageFile)
		}
	}

	@Throws
	private suspend fun downloadBitmapWithGlide(url : String) : Bitmap? {
		logger.write("download bitmap url $url")

		val request = ImageLoader.with(context)
			.asBitmap()
			.load(url)
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.skipMemoryCache(true)

		return request.awaitBitmap()
	}

	@Throws
	private suspend fun handleDownloadedAdvert(advert : StartAppCampaign, file : File) {
		logger.write("handleDownloadedAdvert $advert")

		dataDaoController.saveToDatabase(advert, file.path)
	}

	private fun resolveDownloadedAdverts(adverts : List<StartAppCampaign>) {
		// The handler logs any exception from the coroutine. An exception ends the forEach early,
		// so later campaigns and deleteOld are skipped. Each success replaces job, and onDestroy
		// cancels only the current one.
		job = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, error -> logger.write("resolveDownloadedAdverts failed $error") })
			.launch {
				adverts.forEach { advert -> downloadBanners(advert = advert) }

				// let's delete old items from db after we have downloaded new
				dataDaoController.deleteOld()
			}
	}

	override fun onCreate() {
		super.onCreate()

		GalveLiaSeenDatabase.initialize(context)

		val directory = AdvertFileLocator.getAdvertDirectory(context)
		// The directory must exist before saveBitmap writes banner files into it.
		if (directory.exists() == false) {
			directory.mkdirs()
		}

		downloader.send(StartAppAdvertsRequest())
	}

	override fun onDestroy() {
		super.onDestroy()

		job?.cancel()
	}

	override fun onCustomError(request : StartAppAdvertsRequest, response : ProtobufMessage?) {
		super.onCustomError(request, response)

		logger.write("onCustomError")
	}

	override fun onNetworkFail(request : StartAppAdvertsRequest) {
		// The same request is resent on every network failure, with no retry count kept here.
		downloader.send(request)

		logger.write("onNetworkFail")
	}

	override fun onSuccess(request : StartAppAdvertsRequest, response : StartAppAdvertsResponse) {
		// This callback only starts the coroutine; the downloads themselves run on
		// Dispatchers.Default.
		resolveDownloadedAdverts(adverts = response.adverts)
	}

	override fun provideUniqueServiceTag() = "StartAppAdvertService"

	override fun shouldRunOnUiThread() = false
}
