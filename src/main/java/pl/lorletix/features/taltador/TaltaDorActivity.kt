/*
 * Shows a list of pictures full screen in a horizontal pager, where the user can swipe, share,
 * rotate, delete or add photos. The list comes from the launching intent or from saved state, and
 * may end with an ask-for-more entry and an empty add entry. Every assignment to visibleIndex
 * refreshes the counter and button visibility through updateView. Deletion goes through the
 * presenter, which reports back via pictureDeleted or puctureNotDeleted. When the screen closes,
 * finish returns the changed or rotated list, and onImagesChosen returns the chosen URIs.
 */
package pl.lorletix.features.taltador

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import kotlinx.android.synthetic.main.activity_picture_fullscreen.*
import pl.lorletix.libraries.network.model.picture.AskForMorePhotosPicture
import pl.lorletix.libraries.network.model.picture.EmptyPictureMine
import pl.lorletix.libraries.network.model.picture.PictureMine
import pl.lorletix.libraries.utils.kotlin.getUriForFile
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtraOrDefault
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.libraries.utils.kotlin.setupWindow
import app.accessibility.PictureChooseDialog
import app.accessibility.SimpleDialogFragment
import app.config.share.ShareUtils
import app.taltador.PhotoPresenter
import app.image2.ImageLoader
import app.messages.MessageDisplay
import app.permission.ui.PermissionRequester
import app.picture.fullscreen.PictureFullscreenAdapter
import app.ui.widgets.BaseActivity
import app.ui.widgets.ScreenUtils
import x.c.e.t.v.link.listener.ImageListeners

@Keep
class TaltaDorActivity :
    BaseActivity(),
    ImageListeners.PictureListener,
    PictureChooseDialog.Listener {
    private val titleString: String by lazyIntentExtraOrDefault("TaltaDorActivity.TITLE", "")
    private val position: Int by lazyIntentExtraOrDefault("TaltaDorActivity.POSITION", 0)
    private val shareVisibility by lazyIntentExtraOrDefault("TaltaDorActivity.SHARE_VISIBLE", false)
    private val addPossibility by lazyIntentExtraOrDefault("TaltaDorActivity.ADD_POSSIBILITY", false)
    private val imagesIntent by lazyIntentExtra<MutableList<PictureMine>>("TaltaDorActivity.IMAGES")
    /**
     * Set once a delete succeeds and kept across recreation, so that finish sends the reduced list
     * back.
     */
    private var pictureDeleted = false
    private val canAskForMorePhotos by lazy { intent.getBooleanExtra("Fullscreen.MOREPHOTOS", false) }
    /**
     * The setter runs updateView on every assignment, even when the value is unchanged, so the
     * setter must not run before images holds the list.
     */
    private var visibleIndex = 0
        set(value) {
            field = value
            updateView()
        }

    private val hashed_id: String by lazy { intent.getStringExtra("offer_hash_id") ?: "" }

    private fun shareAction() {
        // Loads the visible picture as a Bitmap, saves it as a JPEG at quality 90 and then hands
        // the file's URI to ShareUtils.
        ImageLoader.with(this)
            .asBitmap()
            .load(images[visibleIndex].url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The file goes in the app's external pictures directory. Its prefix is the
                    // title with spaces turned into underscores, plus the 1-based position: "My
                    // car" at index 0 gives "My_car_1", and createTempFile adds random digits
                    // before ".jpg".
                    val path = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    val out = File.createTempFile("${titleString.replace(" ", "_")}_${(visibleIndex + 1)}", ".jpg", path)
                    FileOutputStream(out).use { outStream ->
                        resource.compress(Bitmap.CompressFormat.JPEG, 90, outStream)
                    }
                    ShareUtils.shareUri(this@TaltaDorActivity, getString(R.string.share), out.getUriForFile(this@TaltaDorActivity))
                }
            })
    }

    private val permissionManager by lazy { PermissionRequester.storageRequest() }

    // Dialog class is instantiated by name
    private val morePicturesClass = "pl.lorletix.features.jalmevio.pictures.MorePictureDialogFragment"

    /**
     * Created on first access in onCreate, after images has been reassigned from the intent or
     * saved state, so the adapter gets that list and not the initial empty one.
     */
    private val adapter: PictureFullscreenAdapter by lazy {
        PictureFullscreenAdapter(imagesRecycler, images, object : PictureFullscreenAdapter.PictureActionListener {
            override fun onAskForMoreClick() {
                (Class.forName(morePicturesClass).constructors[0].newInstance() as DialogFragment).also { fragment ->
                    fragment.arguments = Bundle().also { it.putString("hashed_id", hashed_id) }
                    fragment.show(supportFragmentManager, "ask_for_mor_photos_dialog")
                }
            }

            override fun onAddPhotoClick() {
                PictureChooseDialog().show(supportFragmentManager, "AddImageDialog.TAG")
            }
        })
    }
    private var images = mutableListOf<PictureMine>()
    /**
     * Holds each picture rotated at least once, with no duplicate uri, and is returned from
     * finish.
     */
    private val rotatedPictures: MutableList<PictureMine> = mutableListOf()
    private val presenter: ImageListeners.UrlListener by lazy { PhotoPresenter(this) }

    /**
     * Each non-empty change is put in its own result intent with RESULT_OK; if nothing was deleted
     * or rotated, no result is set here.
     */
    override fun finish() {
        if (pictureDeleted) {
            val explicitResultIntent = Intent()
            explicitResultIntent.putExtra("TaltaDorActivity.PICTURE_LIST", ArrayList(images))
            setResult(Activity.RESULT_OK, explicitResultIntent)
        }
        if (rotatedPictures.isNotEmpty()) {
            val explicitResultIntent = Intent()
            explicitResultIntent.putExtra("TaltaDorActivity.ROTATED_LIST", ArrayList(rotatedPictures))
            setResult(Activity.RESULT_OK, explicitResultIntent)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(this)
        setContentView(R.layout.activity_picture_fullscreen)
        backButton.setOnClickListener { onBackPressed() }
        shareButton.setOnClickListener {
            // The callback is registered before the check, so it stays in place for a grant that
            // later arrives through onRequestPermissionsResult. When permission is already held,
            // the share runs at once.
            val hasPermission = permissionManager.checkPermissions(this)
            permissionManager.setCallback { shareAction() }
            if (hasPermission) {
                shareAction()
            }
        }
        titleTextView.text = titleString
        shareButton.setVisible(shareVisibility)

        // On first creation, entries are appended after the intent pictures. For example, 3
        // pictures with both flags set give 5 items: the 3 pictures, then AskForMorePhotosPicture,
        // then EmptyPictureMine.
        if (savedInstanceState == null) {
            images = imagesIntent
            if (canAskForMorePhotos) {
                images.add(AskForMorePhotosPicture())
            }

            if (addPossibility) {
                images.add(EmptyPictureMine())
            }
        } else {
            // images must be restored before visibleIndex, because the index setter reads
            // images[visibleIndex] in updateView.
            images = savedInstanceState.getSerializable("TaltaDorActivity.IMAGES") as MutableList<PictureMine>
            visibleIndex = savedInstanceState.getInt(VISIBLE_INDEX)
            pictureDeleted = savedInstanceState.getBoolean(PICTURE_DELETED)
        }

        imagesRecycler.adapter = adapter

        imagesRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(imagesRecycler)
        imagesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // After a swipe, move the visible index to the other of the two visible pages
                if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // If the index equalled neither the first nor the last visible position, it
                    // stays as it is until the idle check below.
                    val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (visibleIndex == firstVisibleItemPosition) {
                        visibleIndex = lastVisibleItemPosition
                    } else if (visibleIndex == lastVisibleItemPosition) {
                        visibleIndex = firstVisibleItemPosition
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, the fully visible page is taken as the real index,
                    // which corrects any toggle above that guessed wrong.
                    val settledPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (settledPosition != RecyclerView.NO_POSITION && settledPosition != visibleIndex) {
                        visibleIndex = settledPosition
                    }
                }
            }
        })

        // Position 0 is the default, so nothing needs scrolling. On recreation the restored index
        // is used instead of the intent's position.
        if (position != 0 && savedInstanceState == null) {
            visibleIndex = position
            imagesRecycler.scrollToPosition(visibleIndex)
        }

        deleteButton.setOnClickListener {
            // Orientation is locked while the dialog is open. The negative action, pictureDeleted
            // and puctureNotDeleted each restore full user orientation.
            ScreenUtils.applyCurrentOrientation(this)
            SimpleDialogFragment.Builder(this).run {
                setMessage(R.string.confirmation_of_deleting)
                setPositiveBtnText(R.string.yes_text)
                setNegativeBtnText(R.string.no_text)
                // Only the URL goes to the presenter; the outcome comes back through the
                // PictureListener methods below.
                setPositiveAction { presenter.onUrl(images[visibleIndex].url) }
                isCancelable = false
                setNegativeAction { ScreenUtils.setFullUserOrientation(this@TaltaDorActivity) }
                build().show(supportFragmentManager, "SimpleDialogFragment.TAG")
            }
        }
        rotateButton.setOnClickListener {
            adapter.rotatePicture(visibleIndex)
            val picture = images[visibleIndex]
            // Pictures are matched by uri, so rotating the same picture again does not add it
            // twice.
            if (rotatedPictures.find { it.uri == picture.uri } == null) {
                rotatedPictures.add(picture)
            }
        }
        updateView()
    }

    private fun updatePhotoCounter() {
        // The total leaves out EmptyPictureMine but not the ask-for-more entry. With 3 pictures
        // plus both extra entries, the second page shows 2 out of 4.
        photoCounter.text = getString(R.string.photo_counter, visibleIndex + 1, images.filter { it !is EmptyPictureMine }.size)
    }

    private fun updateView() {
        updatePhotoCounter()
        // The empty add entry hides the action buttons and the counter; on any other entry, its
        // canDelete and canRotate flags control the delete and rotate buttons.
        buttonsContainer.setVisible(images[visibleIndex] !is EmptyPictureMine)
        photoCounter.setVisible(images[visibleIndex] !is EmptyPictureMine)
        deleteButton.setVisible(images[visibleIndex].canDelete)
        rotateButton.setVisible(images[visibleIndex].canRotate)
    }

    override fun onImagesChosen(uris: List<Uri>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("TaltaDorActivity.ADDED_IMAGES_LIST", ArrayList<Parcelable>(uris))
        // Result code 3321 sets this result apart from the RESULT_OK results that finish sets.
        // Calling super.finish directly skips this class's finish, so the deleted or rotated lists
        // are not set as the result.
        setResult(3321, intent)
        super.finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Saves a copy of the list together with the index and the delete flag that onCreate reads
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("TaltaDorActivity.IMAGES", ArrayList(images))
        outState.putInt(VISIBLE_INDEX, visibleIndex)
        outState.putBoolean(PICTURE_DELETED, pictureDeleted)
    }

    override fun provideAnalyticsId(): Int =
        110

    override fun onStart() {
        super.onStart()
        // The presenter is initialized in onStart and uninitialized in onStop, so it is active
        // only while the activity is started.
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
    }

    companion object {
        const val PICTURE_DELETED = "TaltaDorActivity.PICTURE_DELETED"
        const val VISIBLE_INDEX = "TaltaDorActivity.VISIBLE_INDEX"
    }

    override fun pictureDeleted() {
        ScreenUtils.setFullUserOrientation(this)
        pictureDeleted = true
        // The item is removed both from the list and from the adapter's view before the index is
        // adjusted.
        images.removeAt(visibleIndex)
        adapter.notifyItemRemoved(visibleIndex)
        if (images.size > 0) {
            // When the last item was removed, the index moves back one: with 3 items and index 2,
            // the size becomes 2 and the index becomes 1. Otherwise the same index now points to
            // the next item, and assigning it again runs updateView for that item.
            if (visibleIndex == images.size) {
                visibleIndex--
            } else {
                visibleIndex = visibleIndex
            }
        } else {
            // An empty list closes the screen, and since pictureDeleted is true, finish returns
            // the empty list.
            finish()
        }
    }

    override fun puctureNotDeleted() {
        // On failure the picture stays in place and only an error message is shown.
        ScreenUtils.setFullUserOrientation(this)
        showMessage(R.string.error_try_again, MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT)
    }
}
