/*
 * Lists the states an offer can be in. Gson matches each one by the exact name in its
 * SerializedName annotation. Each state has a string resource for display, and VERIFYING and
 * VERIFYING_BY_ADMIN share the same label.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import pl.lorletix.feature.talralio.R

enum class OfferStatus(val stringRes: Int){
    @SerializedName("PUBLISHED")
    PUBLISHED(R.string.offer_status_published),
    @SerializedName("VERIFYING")
    VERIFYING(R.string.offer_status_verifying),
    @SerializedName("VERIFYING_BY_ADMIN")
    VERIFYING_BY_ADMIN(R.string.offer_status_verifying),
    @SerializedName("NO_PHOTOS")
    NO_PHOTOS(R.string.offer_status_no_photos),
    @SerializedName("ENDED")
    ENDED(R.string.offer_status_ended),
    @SerializedName("BLOCKED")
    BLOCKED(R.string.offer_status_blocked),
    @SerializedName("ARCHIVED")
    ARCHIVED(R.string.offer_status_archived);

    /**
     * Always returns an empty string, so string conversion of a status shows nothing. Visible text
     * must come from stringRes.
     */
    override fun toString(): String = ""
}
