/*
 * Holds two reusable composable contents: a RowScope one for text buttons showing the OK string in
 * the theme's primary colour, and a plain one showing the try-again-later error text.
 */
package app.donate.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.lorletix.features.donate.R

internal object ButtonComposables {

    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok_text),
            color = MaterialTheme.colors.primary
        )
    }

    val errorContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.error_try_again_later)
        )
    }
}
