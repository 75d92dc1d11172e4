/*
 * Lets the user add pictures to a point of interest and upload them, tracking each picture's
 * status in a size-capped adapter. On a fresh start the URIs come from intent extras; after
 * recreation they come from saved state, which also restores each item's url and status by index.
 * Every item still in PROGRESS is handed to the presenter in onCreate. Upload results arrive in
 * onUploadResult, which marks items OK or ERROR. Leaving is blocked while anything is in PROGRESS,
 * and deleted pictures with urls go to photoUploader, whose callbacks finish the screen.
 */
package pl.lorletix.libraries.poicards.details.upload

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.getTintedDrawable
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import app.poi.favourite.LimitedPictureAdapter
import app.poi.favourite.PictureAdapter
import app.poi.favourite.PictureDeletePresenter
import app.poi.favourite.PictureItem
import app.poi.favourite.PoiFavouriteAction
import app.poi.favourite.UploadContract
import x.c.e.t.v.link.listener.ImageListeners
import app.poi.model.PoiType
import app.renravo.PoiImageRequest
import app.ui.widgets.BaseActivity
import app.accessibility.PictureChooseDialog
import app.messages.MessageDisplay

class PictureUploadActivity : BaseActivity(), PictureChooseDialog.Listener, UploadContract.UploadView,
        OnRequestPermissionsResultCallback, ImageListeners.PictureListener {

    /**
     * Assigned in onCreate; most callbacks read it, so they rely on onCreate having run.
     */
    lateinit var adapter: LimitedPictureAdapter
    private lateinit var opUris: ArrayList<Uri>
    /**
     * Falls back to 0 when the extra is missing.
     */
    private val poiId by lazy { intent?.extras?.getLong(KEY_POI_ID) ?: 0L }
    private val poiType: PoiType by lazyIntentExtra(KEY_POI_TYPE)
    private val picturesToSend by lazy { intent?.extras?.getParcelableArrayList<Uri>(KEY_PICTURES_LIST) ?: ArrayList<Uri>() }
    private val presenter by lazy { PoiFavouriteAction(poiId, poiType, this) }
    /**
     * Replaced as a whole by each onUploadResult; only its non-null values are passed on when
     * leaving.
     */
    private var deletedPictures: Map<String, String?> = HashMap()
    private val photoUploader by lazy { PictureDeletePresenter(this) }

    /**
     * The adapter reports user actions here; add and remove refresh the count label before calling
     * the presenter.
     */
    private val adapterListener = object : PictureAdapter.PictureActionListener{

        override fun onRemove(item: PictureItem) {
            updatePictureCount()
            presenter.delete(item.uri)
        }

        override fun onRetry(item: PictureItem) {
            presenter.upload(item.uri)
        }

        override fun onLimitReached(message: String) {
            showErrorMessage(message)
        }

        override fun onAdd(item: PictureItem) {
            updatePictureCount()
            presenter.upload(item.uri)
        }
    }

    private fun showError(){
        val message = getString(R.string.images_count_exceed, adapter.maxItems)
        showErrorMessage(message)
    }

    private fun showErrorMessage(message: String) {
        showMessage(message, MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT)
    }

    private fun updatePictureCount() {
        findViewById<TextView>(R.id.pictureCount).text = getString(R.string.picture_count, adapter.itemCount, adapter.maxItems)
    }

    /**
     * Each new item starts with an empty url and PROGRESS status, keeping the URI as a string.
     */
    private fun toUploadItems(pictures: List<Uri>) = pictures
            .map { PictureItem(it.toString(), "", PictureItem.UploadStatus.PROGRESS) }
            .let { ArrayList(it) }

    /**
     * Returns early unless both saved lists exist, as on a fresh start. Entries are matched by
     * index, which holds because onSaveInstanceState writes all three lists from the same items in
     * the same order. getOrNull leaves extra items untouched. Example: items [a, b], urls ["u1"]
     * and statuses ["OK", "ERROR"] give a url u1 with OK, while b keeps an empty url and gets
     * ERROR.
     */
    private fun restoreUploadState(items: List<PictureItem>, state: Bundle?) {
        val urls = state?.getStringArrayList(KEY_PICTURE_URLS) ?: return
        val statuses = state.getStringArrayList(KEY_PICTURE_STATUSES) ?: return
        items.forEachIndexed { i, item ->
            urls.getOrNull(i)?.let { item.url = it }
            statuses.getOrNull(i)?.let { item.status = PictureItem.UploadStatus.valueOf(it) }
        }
    }

    /**
     * Back goes through the same gate as the toolbar and next button.
     */
    override fun onBackPressed(){
        onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_upload)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon = getTintedDrawable(colorRes = R.color.colorOnSurface, drawableRes = R.drawable.ic_arrow_left)

        // The saved list takes priority over the intent extras, so pictures added after launch
        // survive recreation.
        opUris = if (savedInstanceState != null) {
            savedInstanceState.getParcelableArrayList<Uri>(KEY_PICTURES_LIST) as ArrayList<Uri>
        } else {
            picturesToSend
        }
        // State is restored before the adapter receives the items, so restored statuses decide
        // what is re-uploaded below.
        adapter = LimitedPictureAdapter(toUploadItems(opUris).also { restoreUploadState(it, savedInstanceState) }, adapterListener)
        findViewById<RecyclerView>(R.id.uploadRecyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        updatePictureCount()


        // The dialog opens only below the cap; its tag must match the lookup in
        // onRequestPermissionsResult.
        findViewById<Button>(R.id.addButton).setOnClickListener { if (adapter.itemCount < adapter.maxItems) PictureChooseDialog().show(supportFragmentManager, "AddImageDialog.TAG") else showError() }
        findViewById<FloatingActionButton>(R.id.floatingButton).setOnClickListener { if (adapter.itemCount < adapter.maxItems) PictureChooseDialog().show(supportFragmentManager, "AddImageDialog.TAG") else showError() }
        findViewById<Button>(R.id.nextButton).setOnClickListener { onSupportNavigateUp() }

        // Every adapter item still in PROGRESS is sent, including ones restored after recreation.
        presenter.uploadAll(adapter.items.filter { it.status == PictureItem.UploadStatus.PROGRESS }.map { it.uri })

        presenter.initialize()
        photoUploader.initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.uninitialize()
        photoUploader.uninitialize()
    }

    override fun onImagesChosen(uris: List<Uri>) {
        adapter.addItems(toUploadItems(uris))
    }

    /**
     * Permission results are forwarded to the open picture dialog, if it implements the callback.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (supportFragmentManager.findFragmentByTag("AddImageDialog.TAG") as? OnRequestPermissionsResultCallback)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Writes three parallel lists in adapter order, read back by onCreate and restoreUploadState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(KEY_PICTURES_LIST, ArrayList(adapter.items.map { Uri.parse(it.uri) }))
        outState.putStringArrayList(KEY_PICTURE_URLS, ArrayList(adapter.items.map { it.url }))
        outState.putStringArrayList(KEY_PICTURE_STATUSES, ArrayList(adapter.items.map { it.status.name }))
    }

    /**
     * Returns false and shows a notice while any item is in PROGRESS. Otherwise, non-null urls of
     * deleted pictures are given to photoUploader and false is returned, leaving pictureDeleted or
     * puctureNotDeleted to finish. With none, the screen finishes at once.
     */
    override fun onSupportNavigateUp(): Boolean {
        if(adapter.items.any { it.status == PictureItem.UploadStatus.PROGRESS }) {
            showMessage(R.string.wait_for_pictures_to_load, MessageDisplay.MessageType.INFO, MessageDisplay.MessageLength.SHORT)
            return false
        } else {
            deletedPictures.values
                    .mapNotNull { it }
                    .let { if (it.isEmpty()) null else it }
                    ?.let {
                        photoUploader.onUrls(it.toMutableList())
                        return false
                    }
                    ?: run {
                        finish()
                        return super.onSupportNavigateUp()
                    }
        }
    }

    /**
     * Either deletion outcome closes the screen.
     */
    override fun puctureNotDeleted() {
        finish()
    }

    override fun pictureDeleted() {
        finish()
    }

    /**
     * RESULT_OK is set only if at least one item uploaded; otherwise the result stays at its
     * default.
     */
    override fun finish() {
        PoiImageRequest.postCloseRequest()
        if(adapter.items.any { it.status == PictureItem.UploadStatus.OK }) {
            setResult(RESULT_OK)
        }
        super.finish()
    }

    /**
     * @param receivedMap uploaded picture paths and their urls
     * @param errorList paths to files which couldn't be uploaded
     */
    override fun onUploadResult(receivedMap: MutableMap<String, String>, errorList: List<String>, deletedMap: MutableMap<String, String>) {
        // Items are matched by their uri string against the result keys.
        this.deletedPictures = deletedMap
        adapter.items.forEach { picture -> receivedMap[picture.uri]?.let {
            picture.url = it
            picture.status = PictureItem.UploadStatus.OK
        } }

        // Runs after the success pass, so a uri present in both receivedMap and errorList ends as
        // ERROR.
        adapter.items.forEach { picture -> if (picture.uri in errorList) picture.status = PictureItem.UploadStatus.ERROR }

        // Statuses are changed in place, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun provideAnalyticsId(): Int = 107

    companion object {
        const val KEY_POI_TYPE = "PictureUploadActivity.POI_TYPE_EXTRA"
        const val KEY_POI_ID = "PictureUploadActivity.POI_ID"
        const val KEY_PICTURES_LIST = "PictureUploadActivity.LIST_OF_PICTURES_TO_SEND"
        private const val KEY_PICTURE_URLS = "PictureUploadActivity.PICTURE_URLS"
        private const val KEY_PICTURE_STATUSES = "PictureUploadActivity.PICTURE_STATUSES"
        const val REQUEST_CODE = 23492
    }

}
