/*
 * Shows the pictures picked for one point, uploads them through a presenter, and lets the user
 * add, retry or remove items before leaving. onCreate takes the URI list from saved state or the
 * launching intent, builds the adapter with every item in PROGRESS, and asks the upload presenter
 * to send them all at once. The presenter reports back through updateList, which marks items OK or
 * ERROR and records URLs that still need deleting. Leaving is blocked while any item is in
 * progress, pending deletions go out first, and finish sets RESULT_OK when at least one picture
 * uploaded.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.pictures

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.PictureChooseDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.analytics2.Analytics
import pl.lorletix.pelnodex.mobi.android.common.services.image.AbstractPictureUploadContract
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import app.poi.favourite.PictureAdapter
import app.poi.favourite.LimitedPictureAdapter
import app.poi.favourite.PictureDeletePresenter
import x.c.e.t.v.link.listener.ImageListeners
import app.poi.favourite.PictureItem
import app.messages.MessageDisplay
import pl.lorletix.pelnodex.mobi.android.resources.R

class PictureUploadActivity : AbstractActivity(), PictureChooseDialog.Listener, AbstractPictureUploadContract.View, ActivityCompat.OnRequestPermissionsResultCallback, ImageListeners.PictureListener {

    companion object {
        const val POI_ID = "PictureUploadActivity.POI_ID"
        const val LIST_OF_PICTURES_TO_SEND = "PictureUploadActivity.LIST_OF_PICTURES_TO_SEND"
        const val READY_PICTURES_REQUEST_CODE = 23492
    }

    /**
     * Falls back to 0 when the intent carries no extras, and the presenter is still built with
     * that id.
     */
    private val poiIdDelegate = lazy { intent?.extras?.getLong(POI_ID) ?: 0L }
    /**
     * An empty list is used when the extra is missing, so the screen opens with no items.
     */
    private val urisDelegate = lazy { (intent?.extras?.getParcelableArrayList<Uri>(LIST_OF_PICTURES_TO_SEND) ?: arrayListOf<Uri>()) as ArrayList<Uri> }
    /**
     * Lazy so the presenter is created on first use, after the intent and poiId are available.
     */
    private val uploadPresenterDelegate = lazy { RestaurantPictureUploadPresenter(this.poiId, this) }
    private val deletePresenterDelegate = lazy { PictureDeletePresenter(this) }

    /**
     * Replaced wholesale on every updateList; null values are skipped when leaving.
     */
    private var deletedMap = mapOf<String, String?>()

    private val poiId by poiIdDelegate
    private val uris by urisDelegate
    private val uploadPresenter: AbstractPictureUploadContract.Presenter by uploadPresenterDelegate
    private val deletePresenter: ImageListeners.UrlListener by deletePresenterDelegate

    lateinit var adapter: LimitedPictureAdapter

    /**
     * Working list for onCreate only; later changes live in the adapter, not here.
     */
    private lateinit var opUris: ArrayList<Uri>

    /**
     * Stays null until the first lookup; an id whose lookup returned null is searched again on the
     * next call, because a null entry reads as missing.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    // Looks views up by id once and keeps them for later calls.
    fun getCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view: View? = cachedViews!![id]
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_upload)
        setSupportActionBar(getCachedView(R.id.toolbar) as Toolbar?)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Saved state wins over the intent, so pictures added before a rotation survive it.
        opUris = savedInstanceState?.let {
            it.getParcelableArrayList<Uri>(LIST_OF_PICTURES_TO_SEND) as ArrayList<Uri>
        } ?: uris

        val list = convertUrisToPictureStatusList(opUris)
        adapter = LimitedPictureAdapter(list, adapterListener)
        with(getCachedView(R.id.uploadRecyclerView) as RecyclerView) {
            layoutManager = LinearLayoutManager(this@PictureUploadActivity)
        }

        (getCachedView(R.id.uploadRecyclerView) as RecyclerView).adapter = adapter

        updatePictureCounter()

        (getCachedView(R.id.floatingButton) as FloatingActionButton).setOnClickListener {
            // For example, with maxItems 5 and five items listed, an error message is shown
            // instead of the chooser.
            if (adapter.itemCount < adapter.maxItems) {
                val dialog = PictureChooseDialog()
                dialog.show(supportFragmentManager, PictureChooseDialog.TAG)
            } else {
                showMessage(getString(R.string.images_count_exceed, adapter.maxItems))
            }
        }
        // Starts uploading every listed item right away, restored ones included.
        uploadPresenter.uploadPictures(adapter.items.map { it.uri }.toMutableList())
        uploadPresenter.initialize()
        deletePresenter.initialize()
    }

    /**
     * The error pass runs after the success pass, so a URI present in both receivedMap and
     * errorList ends as ERROR.
     */
    override fun updateList(receivedMap: Map<String, String?>, errorList: List<String>, deletedMap: Map<String, String?>) {
        this.deletedMap = deletedMap
        adapter.items.forEach { item ->
            receivedMap[item.uri]?.let { url ->
                item.url = url
                item.status = PictureItem.UploadStatus.OK
            }
        }
        adapter.items.forEach { item ->
            if (errorList.contains(item.uri))
                item.status = PictureItem.UploadStatus.ERROR
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadPresenter.uninitialize()
        deletePresenter.uninitialize()
    }

    /**
     * Each item starts with an empty URL and PROGRESS status; the URI string is the key later
     * matched against receivedMap and errorList.
     */
    private fun convertUrisToPictureStatusList(list: List<Uri>): ArrayList<PictureItem> = ArrayList(list.map { PictureItem(it.toString(), "", PictureItem.UploadStatus.PROGRESS) })

    private fun updatePictureCounter() {
        (getCachedView(R.id.pictureCount) as TextView).text = getString(R.string.picture_count, adapter.itemCount, adapter.maxItems)
    }

    /**
     * Neither the counter nor an upload is started here; onAdd below does both when the adapter
     * calls it.
     */
    override fun onImagesChosen(uris: List<Uri>) {
        adapter.addItems(convertUrisToPictureStatusList(uris))
    }

    private val adapterListener = object : PictureAdapter.PictureActionListener {
        override fun onRemove(item: PictureItem) {
            updatePictureCounter()
            uploadPresenter.deletePicture(item.uri)
        }

        override fun onRetry(item: PictureItem) {
            updatePictureCounter()
            uploadPresenter.retryUpload(item.uri)
        }

        // A newly added picture is sent through retryUpload, the same path used for a failed one.
        override fun onAdd(item: PictureItem) {
            updatePictureCounter()
            uploadPresenter.retryUpload(item.uri)
        }

        override fun onLimitReached(text: String) {
            showMessage(text)
        }
    }

    private fun showMessage(text: String) {
        showMessage(text, MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT)
    }

    /**
     * Hands the result on to the chooser dialog when it is showing, so it can act on permissions
     * it asked for.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val supportFragment = supportFragmentManager.findFragmentByTag(PictureChooseDialog.TAG)
        if (supportFragment is ActivityCompat.OnRequestPermissionsResultCallback) {
            supportFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning false keeps the screen open until no item is still uploading.
        if (adapter.items.any { it.status == PictureItem.UploadStatus.PROGRESS }) {
            showMessage(R.string.wait_for_pictures_to_load, MessageDisplay.MessageType.INFO, MessageDisplay.MessageLength.SHORT)
            return false
        } else {
            // Pending deletions are sent first; the activity closes once they are handled.
            deletedMap.values.filterNotNull().takeIf { it.isNotEmpty() }?.run {
                deletePresenter.onUrls(this.toMutableList())
                return false
            }
        }
        // finish runs before super, so the result and analytics event are set on every path that
        // reaches here.
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Back goes through the same checks, so it cannot skip the wait or the pending deletions.
     */
    override fun onBackPressed() {
        onSupportNavigateUp()
    }

    /**
     * Either delete outcome closes the screen, so a failed delete does not keep the user here.
     */
    override fun pictureDeleted() = finish()

    override fun puctureNotDeleted() = finish()

    override fun finish() {
        Analytics.logEvent(this, "PictureUpload_finished")
        // With no OK item the result is left unset, so the caller sees its default.
        if (adapter.items.any { it.status == PictureItem.UploadStatus.OK })
            setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            // Saves the adapter's current items under the intent's key, so onCreate reads both
            // sources the same way.
            putParcelableArrayList(LIST_OF_PICTURES_TO_SEND, adapter.items.map { Uri.parse(it.uri) }.toCollection(ArrayList<Uri>()))
        }
    }
}
