/*
 * Lists the reasons that can be given when reporting an offer. Each constant serializes under its
 * own name and carries a string resource for its label.
 */
package offer.model

import app.device.AppEnvironment
import com.google.gson.annotations.SerializedName
import pl.lorletix.feature.talralio.R

enum class ReportReason(val stringRes: Int) {

    @SerializedName("INAPPROPRIATE_CONTENT")
    INAPPROPRIATE_CONTENT(R.string.report_option_inappropriate_content),

    @SerializedName("SPAM")
    SPAM(R.string.report_option_spam),

    @SerializedName("FALSE_OFFER")
    FALSE_OFFER(R.string.report_option_fictional_offer),

    @SerializedName("UNFAIR_SELLER")
    UNFAIR_SELLER(R.string.report_option_untrusted),

    @SerializedName("OTHER")
    OTHER(R.string.report_option_different);

    /**
     * Resolves the label through AppEnvironment.context, so the text is localized and that context
     * must be set.
     */
    override fun toString(): String =
        AppEnvironment.context.getString(stringRes)
}
