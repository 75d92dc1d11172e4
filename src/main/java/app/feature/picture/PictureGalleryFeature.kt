/*
 * Always-available picture feature with a constant label and key that builds two Intents, one per
 * fullpicture action, through IntentFactory. It also exposes shared constants: two request codes
 * and a set of string keys, most of them prefixed with TaltaDorActivity.
 */
package app.feature.picture

import android.content.Context
import android.content.Intent
import app.feature.AlwaysAvailableFeature
import app.action2.IntentFactory
import app.action.model.AlwaysAvailable

class PictureGalleryFeature : AlwaysAvailableFeature<AlwaysAvailable>() {

    override val label: String get() = description

    override val key: String get() = name

    /**
     * Only the action string differs between this method and the next; IntentFactory builds the
     * rest of the Intent.
     */
    fun createTaltaDorIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.fullpicture.taltador")

    fun createGalleryPictureIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.fullpicture.gallerypicture")

    companion object {
        // The two codes differ (42322 vs 3321), so a caller comparing request codes can tell these
        // two apart.
        const val PICTURE_REQUEST_CODE = 42322
        const val GALLERY_REQUEST_CODE = 3321
        const val PICTURE_LIST_EXTRA = "TaltaDorActivity.PICTURE_LIST"
        const val ROTATED_LIST_EXTRA = "TaltaDorActivity.ROTATED_LIST"
        const val ADDED_IMAGES_LIST_EXTRA = "TaltaDorActivity.ADDED_IMAGES_LIST"
        const val IMAGES_EXTRA = "TaltaDorActivity.IMAGES"
        const val TITLE_EXTRA = "TaltaDorActivity.TITLE"
        const val POSITION_EXTRA = "TaltaDorActivity.POSITION"
        const val SHARE_VISIBLE_EXTRA = "TaltaDorActivity.SHARE_VISIBLE"
        const val ADD_POSSIBILITY_EXTRA = "TaltaDorActivity.ADD_POSSIBILITY"
        // This is an action name, not an extra key, and it carries its own Fullscreen prefix.
        const val MORE_PHOTOS_ACTION = "Fullscreen.MOREPHOTOS"
        // Unlike the keys above, this one has no TaltaDorActivity prefix.
        const val OFFER_HASH_ID_EXTRA = "offer_hash_id"
        private const val name: String = "picture"
        private const val description: String = "Przeglądanie zdjęć"
    }
}
