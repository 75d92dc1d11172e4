/*
 * Shows a consent checkbox with a label that can be tapped and expanded. The short and long labels
 * are built as annotated strings, and one of them is kept in remembered state. A tap on the label
 * is handled by looking up which annotation lies under the tapped character offset. The checked
 * value lives in the caller's MutableState, so the box and the label sentence both flip the same
 * value that the caller sees.
 */
package app.consent.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemedSurfaceCompact
import pl.lorletix.features.expenses.R

@Composable
fun ConsentCheckbox(
    checkboxState: MutableState<Boolean>,
    modifier: Modifier = Modifier
) {
    // Collapsed label: the CHECK annotation covers the short sentence. The MORE annotation covers
    // both the underlined link and the arrow, because pop() comes only after both styled blocks,
    // so tapping the arrow also expands the text.
    val moreText = buildAnnotatedString {
        pushStringAnnotation(TAG_CHECK, TAG_CHECK)
        withStyle(style = SpanStyle(color = MaterialTheme.typography.body1.color)) {
            append("Wyrażam zgodę na udostępnienie moich danych Acme Sp. z o.o. ")
        }
        pop()
        pushStringAnnotation(TAG_MORE, TAG_MORE)
        withStyle(
            SpanStyle(
                color = colorResource(R.color.lipstick),
                textDecoration = TextDecoration.Underline
            )
        ) {
            append("Więcej")
        }
        withStyle(SpanStyle(color = MaterialTheme.typography.body1.color)) {
            append(" ▼")
        }
        pop()
    }
    // Expanded label with the same layout as the collapsed one, tagged LESS instead of MORE, so a
    // tap on its link or arrow collapses the text again.
    val lessText = buildAnnotatedString {
        pushStringAnnotation(TAG_CHECK, TAG_CHECK)
        withStyle(style = SpanStyle(color = MaterialTheme.typography.body1.color)) {
            append("Wyrażam zgodę na udostępnienie moich danych osobowych, w tym danych zawartych w dokumentach umieszczonych przeze mnie w Platformie Drivio za pomocą funkcji \"Ewidencja wydatków\", spółce Acme sp. z o.o. w celu gromadzenia danych dotyczących cen produktów i usług stosowanych przez podmioty gospodarcze w Polsce w ramach realizacji zadań statystycznych oraz raportowych oraz w celu realizacji działań marketingowych tej spółki. ")
        }
        pop()
        pushStringAnnotation(TAG_LESS, TAG_LESS)
        withStyle(
            SpanStyle(
                color = colorResource(R.color.lipstick),
                textDecoration = TextDecoration.Underline
            )
        ) {
            append("Mniej")
        }
        withStyle(SpanStyle(color = MaterialTheme.typography.body1.color)) {
            append(" ▲")
        }
        pop()
    }
    // Starts collapsed, and remember keeps whichever label was last chosen across recompositions.
    var text by remember {
        mutableStateOf(moreText)
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Flips the current value instead of using the callback's argument, the same way a tap on
        // the label's CHECK span does.
        Checkbox(
            checked = checkboxState.value,
            onCheckedChange = { checkboxState.value = !checkboxState.value }
        )
        Spacer(Modifier.width(32.dp))
        Column {
            // The three checks run in order, and each reads the current text. So after a MORE hit
            // swaps in lessText, the LESS check looks up the long label at the same offset. That
            // offset lies inside the long sentence's CHECK span, well before its link, so the text
            // does not swap straight back. A LESS hit can only come from the long label.
            ClickableText(
                text = text,
                onClick = { offset ->
                    if (text.getStringAnnotations(tag = TAG_CHECK, start = offset, end = offset).firstOrNull() != null) {
                        checkboxState.value = !checkboxState.value
                    }
                    if (text.getStringAnnotations(tag = TAG_MORE, start = offset, end = offset).firstOrNull() != null) {
                        text = lessText
                    }
                    if (text.getStringAnnotations(tag = TAG_LESS, start = offset, end = offset).firstOrNull() != null) {
                        text = moreText
                    }
                }
            )
        }
    }
}

@Preview
@Composable
private fun ConsentPreview() {
    ThemedSurfaceCompact {
        // Preview starts with consent already given.
        val checkboxState = remember { mutableStateOf(true) }
        ConsentCheckbox(checkboxState = checkboxState)
    }
}

/**
 * Each annotation uses its tag as its value too, and lookups match on the tag alone.
 */
private const val TAG_CHECK = "CHECK"
private const val TAG_MORE = "MORE"
private const val TAG_LESS = "LESS"
