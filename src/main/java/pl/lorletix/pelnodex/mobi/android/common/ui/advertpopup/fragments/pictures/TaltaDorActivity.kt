/*
 * Shows a list of pictures full screen in a horizontal list, with a counter, a share button and a
 * delete button for deletable pictures. The list and starting position come from intent extras, or
 * after recreation from the saved state. visibleIndex tracks the shown picture, and each
 * assignment to it refreshes the counter and the delete icon. A confirmed delete sends the picture
 * URL to the presenter, and the listener methods pictureDeleted and puctureNotDeleted update the
 * screen. finish returns the changed list as the result only once a picture was deleted.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.pictures

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import kotlinx.android.synthetic.main.activity_picture_fullscreen.*
import pl.lorletix.pelnodex.mobi.android.resources.R
import com.bumptech.glide.Glide
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig
import app.permission.ui.PermissionRequester
import android.os.Environment
import pl.lorletix.pelnodex.mobi.android.common.providers.PelnodexFileProvider
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.pictures.adapters.TaltaDorAdapter
import x.c.e.t.v.link.listener.ImageListeners
import app.poi.favourite.PictureDeletePresenter
import pl.lorletix.libraries.network.model.picture.PictureMine
import app.accessibility.SimpleDialogFragment
import app.messages.MessageDisplay

class TaltaDorActivity : AbstractActivity(), ImageListeners.PictureListener {

    lateinit var adapter: TaltaDorAdapter
    /**
     * Replaced in onCreate before the adapter is built, and the adapter is given this same list,
     * so each removal here must be followed by a notify call on the adapter.
     */
    var images: MutableList<PictureMine> = mutableListOf()
    /**
     * Falls back to the restaurant_text string when the intent carries no title.
     */
    private val titleString by lazy { intent?.extras?.getString(TITLE) ?: getString(R.string.restaurant_text) }
    /**
     * Read only on first creation, since after recreation the list comes from the saved state.
     */
    val imagesIntent by lazy { intent?.extras?.getSerializable(IMAGES) as MutableList<PictureMine> }
    val position by lazy { intent?.extras?.getInt(POSITION) ?: 0 }
    val presenter: ImageListeners.UrlListener by lazy { PictureDeletePresenter(this) }
    private val permissionManager by lazy { PermissionRequester.storageRequest() }
    /**
     * Set once a deletion succeeds and kept across recreation; finish sets a result only when it
     * is true.
     */
    private var pictureDeleted = false

    /**
     * The setter runs updateView, which reads images[visibleIndex], so the list must already hold
     * that index before any assignment.
     */
    private var visibleIndex: Int = 0
        set(value) {
            field = value
            updateView()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lays the content out behind the status bar, and on Lollipop and later the status bar
        // colour is set to 0.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = 0
        }
        setContentView(R.layout.activity_picture_fullscreen)

        backButton.setOnClickListener { onBackPressed() }
        shareButton.setOnClickListener {
            // When permission is missing, sharing waits for the callback, which fires through the
            // result forwarded in onRequestPermissionsResult.
            val granted = permissionManager.checkPermissions(this)
            permissionManager.setCallback { shareAction() }
            if (granted) {
                shareAction()
            }
        }
        titleTextView.text = titleString
        // On first creation the list comes from the intent; otherwise the list, index and deletion
        // flag all come from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            images = imagesIntent
        } else {
            images = savedInstanceState.getSerializable(IMAGES) as MutableList<PictureMine>
            visibleIndex = savedInstanceState.getInt(VISIBLE_INDEX)
            pictureDeleted = savedInstanceState.getBoolean(PICTURE_DELETED)
        }
        adapter = TaltaDorAdapter(this, images)
        imagesRecycler.adapter = adapter
        imagesRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Moves on to the neighbouring picture once the visible one is scrolled away from
        imagesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When a drag settles or stops and the shown index is the first visible item, it
                // scrolls to the last one, and the reverse. Showing item 2 with items 2 and 3
                // visible gives first = 2, so it scrolls to 3 and visibleIndex becomes 3. With one
                // item visible, first equals last and the scroll stays put.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING
                        || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val last = layoutManager.findLastVisibleItemPosition()
                    when (visibleIndex) {
                        first -> {
                            recyclerView.smoothScrollToPosition(last)
                            visibleIndex = last
                        }
                        last -> {
                            recyclerView.smoothScrollToPosition(first)
                            visibleIndex = first
                        }
                    }
                }
            }
        })
        // Position 0 needs no assignment, and after recreation the saved index is kept instead.
        if (position != 0 && savedInstanceState == null) {
            visibleIndex = position
            imagesRecycler.scrollToPosition(visibleIndex)
        }
        deleteButton.setOnClickListener {
            ActivityNavigator.hideKeyboard(this@TaltaDorActivity)
            SimpleDialogFragment.Builder(this).apply {
                setMessage(R.string.confirmation_of_deleting)
                setPositiveButton(R.string.yes_text) {
                    // Sends the URL of the picture shown when the button is pressed.
                    presenter.onUrl(images[visibleIndex].url)
                }
                // The dialog cannot be dismissed by tapping outside it, so the user must answer
                // yes or no.
                isCancelable = false
                setNegativeButton(R.string.no_text) {
                    ActivityNavigator.hideProgress(this@TaltaDorActivity)
                }
            }
                    .build()
                    .show(supportFragmentManager, "SimpleDialogFragment.TAG")
        }
        // Covers the case where the visibleIndex setter never ran, such as a first launch at
        // position 0, so the counter and icon still show.
        updateView()
    }

    private fun updateView() {
        updatePhotoCounter()
        updatePhotoDeleteIcon()
    }

    private fun updatePhotoCounter() {
        // The counter is 1-based: index 0 of five pictures passes 1 and 5.
        photoCounter.text = getString(R.string.photo_counter, visibleIndex + 1, images.size)
    }

    private fun updatePhotoDeleteIcon() {
        // Hidden rather than disabled when the picture is not deletable, so it takes no space.
        deleteButton.visibility = if (images[visibleIndex].isDeletable()) View.VISIBLE else View.GONE
    }

    private fun shareAction() {
        Glide.with(this)
                .asBitmap()
                .load(images[visibleIndex].url)
                .into(object : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, glideAnimation: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                        // The name joins the title, with spaces turned into underscores, and the
                        // 1-based index: "Old Town" at index 2 gives "Old_Town_3.jpg".
                        val f = File(Environment.getExternalStorageDirectory().absolutePath + "/" + AppConfig.getFileStorage()
                                .getPath(titleString.replace(" ", "_") + "_" + (visibleIndex + 1) + ".jpg"))
                        // Writes the bitmap at JPEG quality 90, and use closes the stream even if
                        // compress throws.
                        FileOutputStream(f).use { fileOutputStream ->
                            resource.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
                        }
                        // Shares a URI from the file provider rather than the raw file path.
                        val uri = PelnodexFileProvider.getShareUri(this@TaltaDorActivity, f)
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        // The type matches the JPEG compression above.
                        shareIntent.type = "image/jpeg"
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
                    }
                })
    }

    /**
     * Initializes the presenter on start and uninitializes it on stop, so it is live only while
     * the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
    }

    /**
     * Removes the shown picture. If it was the last one, the index steps back: with 3 pictures,
     * deleting index 2 leaves size 2, so the index becomes 1. Deleting index 0 keeps 0, which now
     * shows the former second picture. The flag is set first, so finishing on an empty list still
     * returns the empty list.
     */
    override fun pictureDeleted() {
        ActivityNavigator.hideProgress(this)
        pictureDeleted = true
        images.removeAt(visibleIndex)
        adapter.notifyItemRemoved(visibleIndex)
        if (images.size > 0) {
            if (visibleIndex == images.size) {
                visibleIndex--
            } else {
                // The self-assignment runs the setter, so the counter and delete icon refresh for
                // the picture that moved into this index.
                visibleIndex = visibleIndex
            }
        } else {
            finish()
        }
    }

    override fun puctureNotDeleted() {
        ActivityNavigator.hideProgress(this)
        showMessage(R.string.error_try_again, MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, the callback set in the share click handler would not fire
        // after the user grants permission.
        permissionManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * With no deletion the result is left as it was. The list is copied into an ArrayList so it
     * can travel as a Serializable extra.
     */
    override fun finish() {
        if (pictureDeleted) {
            val intent = Intent()
            intent.putExtra(PICTURE_LIST, ArrayList(images))
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * Stores the three values that onCreate reads back when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putSerializable(IMAGES, ArrayList(images))
        outState?.putInt(VISIBLE_INDEX, visibleIndex)
        outState?.putBoolean(PICTURE_DELETED, pictureDeleted)
    }

    /**
     * TITLE, IMAGES and POSITION are read as intent extras, IMAGES also keys the saved list, and
     * PICTURE_LIST carries the list returned by finish.
     */
    companion object {
        const val TITLE = "TaltaDorActivity.TITLE"
        const val PICTURE_DELETE_REQUEST_CODE = 42322
        const val PICTURE_LIST = "TaltaDorActivity.PICTURE_LIST"
        const val IMAGES = "TaltaDorActivity.IMAGES"
        const val POSITION = "TaltaDorActivity.POSITION"
        const val VISIBLE_INDEX = "TaltaDorActivity.VISIBLE_INDEX"
        const val PICTURE_DELETED = "TaltaDorActivity.PICTURE_DELETED"
    }
}
