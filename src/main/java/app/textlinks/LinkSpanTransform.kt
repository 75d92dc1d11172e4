/*
 * A two-step contract: rewrite the markup text first, then add spans to the rendered builder.
 */
package app.textlinks

import android.text.SpannableStringBuilder

interface LinkSpanTransform {
    fun transformText(text: String): String
    fun applySpans(ssb: SpannableStringBuilder)
}
