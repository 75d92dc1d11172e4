/*
 * Holds the shared content lambda for the donate dialog's button: one text label from resources,
 * padded 44dp on each side so the button is wider than its text.
 */
package app.donate.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.lorletix.features.donate.R

internal object DonateComposables {

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
                text = stringResource(R.string.on_road),
                modifier = Modifier.padding(horizontal = 44.dp)
        )
    }

}
