package offer.model

import pl.lorletix.feature.talralio.R

/**
 * How an offer's price compares with similar offers, with the short label and the badge background
 * the details page shows for it. Only UNKNOWN is known; the details page hides the badge for it.
 */
enum class PriceEvaluation(val shortStringRes: Int, val backgroundRes: Int) {
    UNKNOWN(R.string.jalmevio_no_data, R.drawable.rounded_corners)
}
