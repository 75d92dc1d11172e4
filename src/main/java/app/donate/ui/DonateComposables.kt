/*
 * Holds composable contents for the donate screen: a SKU list built from three fixed entries, and
 * the text for a cancel-subscription button.
 */
package app.donate.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.billing.SkuDetails2 as SkuDetails
import app.billing.SkuType
import pl.lorletix.features.donate.R

internal object DonateComposables {

    /**
     * Uses literal SKU ids and price strings rather than fetched ones, and clicks do nothing, so
     * this content only renders the list with 30dp horizontal padding.
     */
    val donateContent: @Composable () -> Unit = {
        SkuList(
            null,
            skus = listOf(
                SkuDetails(SkuType.ID_SMALL, "1,23 zł"),
                SkuDetails(SkuType.ID_MEDIUM, "7,77 zł"),
                SkuDetails(SkuType.ID_LARGE, "21,37 zł")
            ),
            onSkuClicked = {},
            modifier = Modifier.padding(horizontal = 30.dp)
        )
    }

    /**
     * RowScope content for a button, showing the cancel-subscription string in medium weight with
     * the body2 style.
     */
    val donateButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.donate_cancel_sub),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.body2
        )
    }
}
