/*
 * Turns HTML anchor elements into clickable, coloured spans in two passes. transformText parses
 * the text with Jsoup, swaps each anchor that has an href for a random placeholder id, and records
 * that anchor's text and URL. After the caller converts the HTML into a SpannableStringBuilder,
 * applySpans finds each placeholder, puts the link text back and attaches a click span and a
 * colour span. Both passes must run in that order on one instance, because the placeholder map is
 * the only state they share. Instances are made through the builder in the companion object.
 */
package app.textlinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import org.jsoup.nodes.Document
import java.util.Random

class ClickableLinkProcessor private constructor(
    val context: Context,
    @ColorRes val color: Int,
    val clickAction: ((String) -> Unit)?
) : LinkSpanTransform {
    /**
     * Maps each placeholder id to its link text and URL. transformText fills it and applySpans
     * reads it, and it is never cleared.
     */
    private val linkTargets = hashMapOf<String, Pair<String, String>>()
    private val linkIds = ArrayList<String>()

    // Replaces each link with a unique placeholder id; the spans are applied later in applySpans
    override fun transformText(text: String): String {
        val document: Document
        try {
            document = org.jsoup.Jsoup.parse(text, "utf-8")
        } catch (e: Exception) {
            // If parsing fails, the text is returned unchanged and no placeholders are recorded.
            return text
        }

        document.select("a").forEach {
            if (!it.hasAttr("href")) return@forEach
            val url = it.attr("href")
            val linkText = it.text()
            val name = generateLinkId()

            // The placeholder is inserted as text right after the anchor, before the anchor is
            // removed, so it takes the anchor's place.
            it.after(name)

            it.remove()
            linkTargets[name] = Pair(linkText, url)
        }
        // Turning pretty printing off keeps Jsoup from adding line breaks or indentation to the
        // body HTML.
        document.outputSettings().prettyPrint(false)
        return document.body().html()
    }

    override fun applySpans(ssb: SpannableStringBuilder) {
        linkTargets.forEach { (linkId, url) ->
            val linkText = url.first
            val linkUrl = url.second
            // The builder text is searched afresh for each link because earlier replacements shift
            // the offsets.
            val next = ssb.toString().indexOf(linkId)

            if (next == -1 || !ssb.toString().contains(linkId)) return@forEach

            ssb.replace(
                    next,
                    next + linkId.length,
                    linkText
            )
            // The span starts where the placeholder began and covers the link text. For example, a
            // placeholder at 5 replaced by "here" gets spans from 5 to 9.
            ssb.applySpan(Pair(next, next + linkText.length), ContextCompat.getColor(context, color)) {
                if (clickAction != null) {
                    clickAction.invoke(linkUrl)
                } else {
                    openUrl(linkUrl)
                }
            }
        }
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    private fun generateLinkId(): String {
        val newId = "link${Random().nextLong()}"
        if (linkIds.contains(newId)) generateLinkId()
        else linkIds.add(newId)

        return newId
    }

    fun Spannable.applySpan(indices: Pair<Int, Int>, @ColorInt color: Int, clickAction: () -> Unit) {
        this.setSpan(ClickHandlerSpan(clickAction), indices.first, indices.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.setSpan(ForegroundColorSpan(color), indices.first, indices.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun newLinkBuilder(context: Context): ClickableLinkBuilder {
            return ClickableLinkBuilderImpl(context)
        }

        interface ClickableLinkBuilder {
            fun build(): LinkSpanTransform
            fun setClickAction(clickAction: (String) -> Unit): ClickableLinkBuilder
            fun setColor(@ColorRes color: Int): ClickableLinkBuilder
        }
        private class ClickableLinkBuilderImpl(private val context: Context) : ClickableLinkBuilder {
            private var clickAction: ((String) -> Unit)? = null
            /**
             * Used as the link colour when setColor is not called.
             */
            private var colorResId: Int = android.R.color.black

            override fun build(): ClickableLinkProcessor {
                return ClickableLinkProcessor(context, colorResId, clickAction)
            }

            override fun setClickAction(clickAction: (String) -> Unit): ClickableLinkBuilder {
                return apply { this.clickAction = clickAction }
            }

            override fun setColor(@ColorRes color: Int): ClickableLinkBuilder {
                return apply { this.colorResId = color }
            }

        }
    }

    class ClickHandlerSpan(private val clickAction: () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            clickAction.invoke()
        }
    }
}
