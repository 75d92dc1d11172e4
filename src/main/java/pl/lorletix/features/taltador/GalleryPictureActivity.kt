/*
 * Shows a grid of pictures passed in through intent extras and opens a full-screen preview for a
 * tapped picture. The preview result can replace the grid's contents, close the screen when the
 * list comes back empty, or be forwarded to the caller as is. When any preview returned RESULT_OK,
 * the caller receives RESULT_OK on close.
 */
package pl.lorletix.features.taltador

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.action2.FeaturesProvider
import app.picture.fullscreen.PictureGalleryAdapter
import app.ui.widgets.BaseActivity
import app.util2.OrientationUtil
import app.util2.setPaddings
import kotlinx.android.synthetic.main.activity_picture_gallery.*
import pl.lorletix.libraries.network.model.picture.PictureMine
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtraOrDefault
import pl.lorletix.libraries.utils.kotlin.setStatusBarColor

class GalleryPictureActivity : BaseActivity() {

    /**
     * This becomes true after any successful preview result, so finish reports RESULT_OK.
     */
    private var pictureChanged: Boolean = false
    private val titleLazy: Lazy<String> = lazy { intent?.extras?.getString("TaltaDorActivity.TITLE") ?: getString(R.string.restaurant_text) }
    val titleString: String get() = titleLazy.value
    private val picturesLazy: Lazy<MutableList<PictureMine>> = lazy { intent?.extras?.getStringArrayList("TaltaDorActivity.IMAGES") as MutableList<PictureMine> }
    val pictures: MutableList<PictureMine> get() = picturesLazy.value
    /**
     * This is forwarded unchanged to each preview, which decides whether adding is possible there.
     */
    private val addPossibility by lazyIntentExtraOrDefault("TaltaDorActivity.ADD_POSSIBILITY", false)
    /**
     * Gives five columns in landscape and three otherwise. It is read once, when the layout
     * manager is created.
     */
    private val spanCount: Int get() = if (OrientationUtil.getActivityOrientation(this) == OrientationUtil.Orientation.LANDSCAPE) 5 else 3

    override fun finish() {
        if (pictureChanged) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PREVIEW) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The flag is set before the extra is checked, so a result without a list still
                // marks the gallery as changed.
                pictureChanged = true
                val newItems: List<PictureMine> = data.getSerializableExtra("TaltaDorActivity.PICTURE_LIST") as List<PictureMine>? ?: return
                // An empty returned list closes the gallery. Since pictureChanged is now true, the
                // caller gets RESULT_OK.
                if (newItems.isNotEmpty()) {
                    adapter.pictures.clear()
                    adapter.pictures.addAll(newItems)
                    adapter.notifyDataSetChanged()
                } else finish()
            }
            if(resultCode == 3321) {
                // super.finish is called directly, which skips this class's finish, so the
                // preview's code and data reach the caller unchanged instead of being replaced by
                // RESULT_OK.
                setResult(resultCode, data);
                super.finish();
            }

        }
    }

    override fun provideAnalyticsId(): Int = 111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_gallery)
        setStatusBarColor()
        // Pads the app bar by the top system inset and consumes the insets so child views don't
        // apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(contentContainer) { _, insets ->
            appBarLayout.setPaddings(top = insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }
        setSupportActionBar(toolbar)
        supportActionBar?.title = titleString
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        recyclerView.layoutManager = GridLayoutManager(this, spanCount)
        adapter = PictureGalleryAdapter(pictures, object : PictureGalleryAdapter.PictureClickListener {
            override fun onPictureClick(position: Int, item: PictureMine) {
                startActivityForResult(FeaturesProvider.receiptFeature.createTaltaDorIntent(this@GalleryPictureActivity).apply {
                    putExtra("TaltaDorActivity.TITLE", titleString)
                    // A copy is passed, so the extra holds a snapshot of the list at the moment of
                    // the tap.
                    putExtra("TaltaDorActivity.IMAGES", ArrayList(pictures))
                    putExtra("TaltaDorActivity.POSITION", position)
                    putExtra("TaltaDorActivity.SHARE_VISIBLE", true)
                    putExtra("TaltaDorActivity.ADD_POSSIBILITY", addPossibility)
                }, REQUEST_PREVIEW)
            }
        })
        recyclerView.adapter = adapter
    }

    companion object {

        private const val REQUEST_PREVIEW = 42322

    }

    /**
     * This is assigned in onCreate, and onActivityResult depends on it being set already.
     */
    lateinit var adapter: PictureGalleryAdapter

}
