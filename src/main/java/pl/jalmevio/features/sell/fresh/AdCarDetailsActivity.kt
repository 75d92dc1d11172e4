package pl.jalmevio.features.sell.fresh

import app.action2.FeaturesProvider
import pictures.upload.SendingImageModel
import pictures.touch.PicturesAdapter
import pl.lorletix.libraries.network.model.picture.PictureMine

class AdCarDetailsActivity {

    inner class OpenDetailsAction : () -> Unit {
        override fun invoke() {
            refreshBrandState()
        }
    }

    inner class ImageListener : PicturesAdapter.PictureActionListener {
        override fun onDeleteImage(image: SendingImageModel) {
            // Removal goes through the shared image state, not the adapter's own list.
            getImageState().removeImage(image)
        }

        override fun onImageClick(image: SendingImageModel, position: Int) {
            val receiptFeature = FeaturesProvider.receiptFeature
            val intent = receiptFeature.taltaDorIntent(this@AdCarDetailsActivity)
            // The full-screen viewer gets every current image as a URI string, in list order, with
            // the clicked position passed unchanged alongside.
            val elements = getImageState().images.f()
            val mapped = elements.map { PictureMine(it.uri.toString()) }
            intent.putExtra("TaltaDorActivity.IMAGES", ArrayList(mapped))
            intent.putExtra("TaltaDorActivity.POSITION", position)
            startActivityForResult(intent, 1234)
        }
    }
}
