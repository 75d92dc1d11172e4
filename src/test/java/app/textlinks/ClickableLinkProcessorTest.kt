package app.textlinks

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.HtmlCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Terms texts: each <a href> becomes its plain text with a clickable span that hands the link on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClickableLinkProcessorTest {

    @Test
    fun linkBecomesClickableTextThatOpensItsUrl() {
        val context = RuntimeEnvironment.getApplication()
        val clicked = mutableListOf<String>()
        val transform = ClickableLinkProcessor.newLinkBuilder(context)
            .setClickAction { clicked += it }
            .build()

        val text = transform.transformText("Read the <a href=\"https://terms.example/rules\">rules</a> first. <a>none</a>")
        val ssb = SpannableStringBuilder(HtmlCompat.fromHtml(text, 0))
        transform.applySpans(ssb)

        assertEquals("Read the rules first. none", ssb.toString())
        val spans = ssb.getSpans(0, ssb.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals("rules", ssb.substring(ssb.getSpanStart(spans[0]), ssb.getSpanEnd(spans[0])))
        spans[0].onClick(View(context))
        assertEquals(listOf("https://terms.example/rules"), clicked)
    }
}
