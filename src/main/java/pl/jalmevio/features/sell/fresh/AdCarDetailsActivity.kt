/*
 * Shows the car-details screen of an ad: a horizontal strip of the ad's pictures, taken from an
 * AddPicturesViewModel, and the car data held by an AdCarDetailsViewModel. onCreate binds the
 * strip to the pictures state, loads an existing offer when an offer id extra is present, and then
 * asks for the brands and cars of the current type. ImageListener either removes a picture from
 * the shared picture state or opens a full-screen gallery with every picture and the tapped
 * position.
 */
package pl.jalmevio.features.sell.fresh

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action2.FeaturesProvider
import app.sell.fresh.AdCarDetailsViewModel
import pictures.upload.AddPicturesViewModel
import pictures.upload.SendingImageModel
import pictures.touch.PicturesAdapter
import pl.jalmevio.features.sell.R
import pl.lorletix.libraries.network.model.picture.PictureMine

class AdCarDetailsActivity : AppCompatActivity() {

    /**
     * Resolved on first use; ViewModelProvider returns the same instance for this activity each
     * time, so it is kept across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(AdCarDetailsViewModel::class.java) }

    /**
     * The ad's pictures, shared with the picture screens of this activity.
     */
    fun getImageState() = ViewModelProvider(this).get(AddPicturesViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_car_details)

        // The ad's pictures, each with the delete and full-screen actions of ImageListener.
        val pictures = getImageState().pictures
        val picturesList = findViewById<RecyclerView>(R.id.picturesList)
        picturesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the list value once here; later changes only trigger a full redraw of
        // the strip through the observer below.
        picturesList.adapter = PicturesAdapter(pictures.value, ImageListener())
        pictures.observeValue(this) { picturesList.adapter?.notifyDataSetChanged() }

        // An existing ad (NewSellActivity passes its id) is loaded; a new one starts empty.
        if (intent.hasExtra("extra_offer_id")) {
            // The 0L default is never used, because the extra is read only after hasExtra confirms
            // it is present.
            viewModel.loadOffer(intent.getLongExtra("extra_offer_id", 0L))
        }
        // Runs after loadOffer has been requested, so the brand request uses whatever type id the
        // view model holds at that moment.
        OpenDetailsAction().invoke()
    }

    fun refreshBrandState() {
        // Reads the type id's current value once and passes it on as is; this call does not
        // observe later type changes.
        viewModel.loadBrandsAndCars(viewModel.typeIdLiveData.value)
    }

    inner class OpenDetailsAction : () -> Unit {
        override fun invoke() {
            refreshBrandState()
        }
    }

    inner class ImageListener : PicturesAdapter.PictureActionListener {
        override fun onDeleteImage(image: SendingImageModel) {
            getImageState().removePicture(image)
        }

        override fun onImageClick(image: SendingImageModel, position: Int) {
            val receiptFeature = FeaturesProvider.receiptFeature
            val intent = receiptFeature.createTaltaDorIntent(this@AdCarDetailsActivity)
            val elements = getImageState().pictures.value
            // The gallery receives every picture, not just the tapped one, each rebuilt from its
            // URI string, so the position below indexes into this full list.
            val mapped = elements.map { PictureMine(it.pictureUri.toString()) }
            // Wrapped in an ArrayList so the extra is passed as a concrete serializable list.
            intent.putExtra("TaltaDorActivity.IMAGES", ArrayList(mapped))
            intent.putExtra("TaltaDorActivity.POSITION", position)
            startActivityForResult(intent, 1234)
        }
    }
}
