/*
 * Fills a place card header from the view model's popupModel LiveData: rating text and stars,
 * comment and photo counts, the first photo or an empty placeholder, the title, and a
 * recommendation icon. Before any observed value arrives, the title and icon are set from the
 * activity's own popupModel. Tapping the photo opens a viewer intent and the all-pictures button
 * opens a gallery intent, both carrying the photo list. The add buttons show a picture chooser
 * dialog, and the header also wires favourites, analytics and closing.
 */
package app.poi.card2

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.accessibility.PictureChooseDialog
import app.action2.FeaturesProvider
import app.cards.PoiLocationHelper
import app.device.AppEnvironment
import app.image2.ImageLoader
import app.poi.model.PromotionType
import com.google.android.material.card.MaterialCardView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import pl.lorletix.libraries.network.model.picture.PictureMine
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.formatFloat
import pl.lorletix.libraries.utils.kotlin.roundToNearestHalf
import pl.lorletix.libraries.utils.kotlin.setVisible

abstract class PoiCardActivity: PoiDetailCardActivity() {

    /**
     * Supplies the header layout whose view ids the observer and the click handlers in onCreate
     * look up.
     */
    override fun getHeaderLayoutRes(): Int? {
        return R.layout.layout_temp_poi_card_header
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer runs for each new value while the activity is at least started. A null
        // value leaves the header unchanged.
        viewModel.popupModel.observe(this) { poi ->
            if (poi != null) {
                findViewById<TextView>(R.id.ratingTextView).text = poi.rating.formatFloat(1)
                findViewById<RatingBar>(R.id.ratingView).rating = poi.rating.roundToNearestHalf()
                // Null comment or photo lists count as 0, so the labels then read (0) and 0.
                findViewById<TextView>(R.id.ratingCountTextView).text = "(${poi.poiComments?.size ?: 0})"
                findViewById<TextView>(R.id.allPicturesText).text = "${poi.poiPhotos?.size ?: 0}"

                val image = poi.poiPhotos?.firstOrNull()?.url
                val thumbnailUrl = poi.poiPhotos?.firstOrNull()?.url
                // An empty or absent first-photo URL shows the placeholder and hides the picture,
                // the add button and the all-pictures button. Otherwise the placeholder is hidden
                // and the other three are shown.
                val thumbnailMissing = thumbnailUrl.isNullOrEmpty()

                findViewById<RelativeLayout>(R.id.emptyPicturePlaceholder).setVisible(thumbnailMissing)
                findViewById<ImageView>(R.id.picture).setVisible(!thumbnailMissing)
                findViewById<MaterialCardView>(R.id.addPictureBtn).setVisible(!thumbnailMissing)
                findViewById<MaterialCardView>(R.id.allPicturesBtn).setVisible(!thumbnailMissing)

                ImageLoader.with(this@PoiCardActivity)
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(findViewById<ImageView>(R.id.picture))
                findViewById<TextView>(R.id.titleTextView).text = poi.title

                // The icon is visible only when the recommendation list contains
                // PELNODEX_RECOMMENDATION. A null list counts as false.
                findViewById<ImageView>(R.id.orderImageView).setVisible(
                    poi.recommendationTypeList?.contains(PromotionType.PELNODEX_RECOMMENDATION) ?: false
                )

                findViewById<ImageView>(R.id.orderImageView).setOnClickListener {
                    PoiLocationHelper.showRecommendationDialog(this)
                }
            }
        }


        // Sets the title and icon from popupModel once at creation, so the header is filled before
        // the LiveData observer delivers a value.
        popupModel?.let {
            findViewById<TextView>(R.id.titleTextView).text = it.title

            findViewById<ImageView>(R.id.orderImageView).setVisible(
                it.recommendationTypeList?.contains(PromotionType.PELNODEX_RECOMMENDATION) ?: false
            )

            findViewById<ImageView>(R.id.orderImageView).setOnClickListener {
                PoiLocationHelper.showRecommendationDialog(this)
            }
        }

        // Nothing happens when the observed model has no photos. Otherwise the viewer opens at
        // position 0 with sharing and adding enabled, and its result comes back under request code
        // 42322.
        findViewById<ImageView>(R.id.picture).setOnClickListener {
            if (!viewModel.popupModel.value?.poiPhotos.isNullOrEmpty()) {
                FeaturesProvider.receiptFeature.createTaltaDorIntent(this).apply {

                    putExtra("TaltaDorActivity.TITLE", popupModel.title)

                    // canDelete is true only for photos whose userId equals the current activation
                    // id; canRotate is always false.
                    putExtra(
                        "TaltaDorActivity.IMAGES", viewModel.popupModel.value?.poiPhotos!!
                            .map { PictureMine(url = it.url, canDelete = it.userId == AppEnvironment.activation.userId, canRotate = false) }
                            .let { ArrayList(it) }
                    )

                    putExtra("TaltaDorActivity.POSITION", 0)
                    putExtra("TaltaDorActivity.SHARE_VISIBLE", true)
                    putExtra("TaltaDorActivity.ADD_POSSIBILITY", true)

                    startActivityForResult(this, 42322)
                }
            }
        }

        findViewById<MaterialCardView>(R.id.addPictureBtn).setOnClickListener {
            PictureChooseDialog().show(supportFragmentManager, "AddImageDialog.TAG")
        }

        // Sends the same title and photo list as the picture tap, but without the position or
        // share extras. It uses the same request code.
        findViewById<MaterialCardView>(R.id.allPicturesBtn).setOnClickListener {
            if (!viewModel.popupModel.value?.poiPhotos.isNullOrEmpty()) {
                FeaturesProvider.receiptFeature.createGalleryPictureIntent(this).apply {

                    putExtra("TaltaDorActivity.TITLE", popupModel.title)

                    putExtra(
                        "TaltaDorActivity.IMAGES", viewModel.popupModel.value?.poiPhotos!!
                            .map { PictureMine(url = it.url, canDelete = it.userId == AppEnvironment.activation.userId, canRotate = false) }
                            .let { ArrayList(it) }
                    )

                    putExtra("TaltaDorActivity.ADD_POSSIBILITY", true)

                    startActivityForResult(this, 42322)
                }
            }
        }

        findViewById<LinearLayout>(R.id.emptyPicture).setOnClickListener {
            PictureChooseDialog().show(supportFragmentManager, "AddImageDialog.TAG")
        }

        // Runs once at creation and requires poiLocation to be set, because the !! operator throws
        // NullPointerException on null.
        resolveFavouriteCards(poiLocation!!)

        findViewById<ImageView>(R.id.favButtonInHeader).setOnClickListener {
            sendWorkshopAnalytics()
        }

        findViewById<MaterialCardView>(R.id.closeBtn).setOnClickListener {
            finish()
        }
    }
}
