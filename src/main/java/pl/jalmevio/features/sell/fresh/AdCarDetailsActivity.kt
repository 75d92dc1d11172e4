package pl.jalmevio.features.sell.fresh

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.action2.FeaturesProvider
import app.sell.fresh.AdCarDetailsViewModel
import pictures.upload.AddPicturesViewModel
import pictures.upload.SendingImageModel
import pictures.touch.PicturesAdapter
import pl.lorletix.libraries.network.model.picture.PictureMine

class AdCarDetailsActivity : AppCompatActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(AdCarDetailsViewModel::class.java) }

    /**
     * The ad's pictures, shared with the picture screens of this activity.
     */
    fun getImageState() = ViewModelProvider(this).get(AddPicturesViewModel::class.java)

    fun refreshBrandState() {
        viewModel.loadBrandsAndCars(viewModel.typeIdLiveData.value)
    }

    inner class OpenDetailsAction : () -> Unit {
        override fun invoke() {
            refreshBrandState()
        }
    }

    inner class ImageListener : PicturesAdapter.PictureActionListener {
        override fun onDeleteImage(image: SendingImageModel) {
            // Removal goes through the shared image state, not the adapter's own list.
            getImageState().removePicture(image)
        }

        override fun onImageClick(image: SendingImageModel, position: Int) {
            val receiptFeature = FeaturesProvider.receiptFeature
            val intent = receiptFeature.createTaltaDorIntent(this@AdCarDetailsActivity)
            // The full-screen viewer gets every current image as a URI string, in list order, with
            // the clicked position passed unchanged alongside.
            val elements = getImageState().pictures.value
            val mapped = elements.map { PictureMine(it.pictureUri.toString()) }
            intent.putExtra("TaltaDorActivity.IMAGES", ArrayList(mapped))
            intent.putExtra("TaltaDorActivity.POSITION", position)
            startActivityForResult(intent, 1234)
        }
    }
}
