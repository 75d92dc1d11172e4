/*
 * Builds renderers that turn HTML text into styled, clickable TextView content. Each transform
 * rewrites the text in turn, and the result is parsed by HtmlCompat in legacy mode. Every
 * transform then adds its spans to the same builder, in the same order.
 */
package app.textlinks

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

object LinkTextFormatter {
	private fun fromHtml(context: Context, text: String) : Spanned {
		return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
	}


	@kotlin.jvm.JvmStatic
	fun createLinkParser(context: Context, vararg parsers: LinkSpanTransform): LinkText.LinkParser {
		return object : LinkText.LinkParser {
			override fun parse(text: String): LinkText.LinkTextRenderer {
				return object : LinkText.LinkTextRenderer {
					override fun applyTo(textView: TextView) {
						var s = text
						for (parser in parsers) {
							s = parser.transformText(s)
						}
						val spanned = fromHtml(context.applicationContext, s)
						val builder = SpannableStringBuilder(spanned)
						for (parser in parsers) {
							parser.applySpans(builder)
						}
						textView.text = builder
						// LinkMovementMethod is what routes taps to ClickableSpan.onClick. The
						// transparent highlight hides the tint shown on a tapped link.
						textView.movementMethod = LinkMovementMethod.getInstance()
						textView.setHighlightColor(Color.TRANSPARENT)
					}
				}
			}
		}
	}

	interface LinkText {
		interface LinkParser {
			fun parse(text: String): LinkTextRenderer
		}
		interface LinkTextRenderer {
			fun applyTo(textView: TextView)
		}
	}
}
