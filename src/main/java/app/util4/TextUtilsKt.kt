/*
 * Extension helpers that style TextView, EditText and Spannable text: font, colour, style and
 * click spans, paint flags, stripping Polish diacritics and limiting numeric input. Colour lookup
 * and sp conversion go through App.context. Span helpers that take a substring locate it with
 * indexOf, so the substring is expected to be present, and only its first occurrence gets the
 * span.
 */
package app.util4

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import pl.lorletix.libraries.actions.utils.fonts.FontsTypefaceSpan
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R

const val FONT_SANS_FAMILY = "sans-serif"
const val FONT_MEDIUM_FAMILY = "sans-serif-medium"

/**
 * Dodaje [flag] do paintFlags, można użyć np. [Paint.FAKE_BOLD_TEXT_FLAG]
 */
inline fun TextView.addPaintFlags(flag: Int) = setPaintFlags(flag or paintFlags)

/**
 * color is a colour resource id, resolved below, and textSize is in sp, converted to pixels with
 * the display metrics. With text null the span covers the whole string; otherwise it covers the
 * first occurrence of text.
 */
fun SpannableString.setFontSpan(
        typeface: String,
        color: Int = R.color.black_six,
        textSize: Float = 16f,
        text: String? = null
) {
    val font = FontsTypefaceSpan("",
            Typeface.create(typeface, Typeface.NORMAL),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    textSize,
                    App.context.resources.displayMetrics),
            ContextCompat.getColor(App.context, color)
    )
    val startIndex = if (text == null) 0 else indexOf(text)
    val endIndex = if (text == null) length else startIndex + text.length
    setSpan(
            font,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun String?.nullIfEmpty(): String? {
    // Null and "" both give null.
    return if (isNullOrEmpty()) null else this
}

/**
 * Replaces each listed Polish letter with its plain Latin letter, one for one, so the length never
 * changes; every other character passes through unchanged.
 */
fun String.removePolishDiacritics() = map {
    when (it) {
        'ą' -> 'a'
        'ć' -> 'c'
        'ę' -> 'e'
        'ł' -> 'l'
        'ń' -> 'n'
        'ó' -> 'o'
        'ś' -> 's'
        'ź' -> 'z'
        'ż' -> 'z'
        'Ą' -> 'A'
        'Ć' -> 'C'
        'Ę' -> 'E'
        'Ł' -> 'L'
        'Ń' -> 'N'
        'Ó' -> 'O'
        'Ś' -> 'S'
        'Ź' -> 'Z'
        'Ż' -> 'Z'
        else -> it
    }
}.joinToString("")

fun Spannable.setClickableSpan(clickableText: String, @ColorInt color: Int, clickAction: () -> Unit) {
    val clickableTextIndices = indexOf(clickableText).let {
        Pair(it, it + clickableText.length)
    }
    return setClickableRange(clickableTextIndices, color, clickAction)
}

/**
 * The range is [first, second) with the end exclusive. The click span and the colour span share
 * this range, and color is an already resolved colour value, not a resource id.
 */
fun Spannable.setClickableRange(indices: Pair<Int, Int>, @ColorInt color: Int, clickAction: () -> Unit) {
    setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickAction()
                }
            },
            indices.first,
            indices.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    setSpan(ForegroundColorSpan(color), indices.first, indices.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun TextView.setClickableText(wholeText: String, clickableText: String, @ColorInt color: Int, clickAction: () -> Unit) {
    val spannable: Spannable = SpannableString(wholeText)
    spannable.setClickableSpan(clickableText, color, clickAction)

    text = spannable
    // Without LinkMovementMethod the ClickableSpan receives no clicks. Highlight colour 0 is fully
    // transparent, so tapped text shows no highlight.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = 0
}

/**
 * Unlike setClickableSpan, color here is a resource id, resolved against App.context.
 */
fun Spannable.setTextColorSpan(textToColor: String, @ColorRes color: Int) {
    val subStringIndices = indexOf(textToColor).let {
        Pair(it, it + textToColor.length)
    }
    setSpan(
            ForegroundColorSpan(ContextCompat.getColor(App.context, color)),
            subStringIndices.first,
            subStringIndices.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * After each change, the result of digitsOnly is parsed and compared with limit. A value that does
 * not fit a Long counts as Long.MAX_VALUE and so always exceeds the limit. If digitsOnly yields
 * "1005" and limit is 100, the last character is dropped. setText fires this listener again, so
 * characters keep being removed until the value is within the limit.
 */
fun EditText.limitInputLength(limit: Int) {
    addTextChangeListener { text, _ ->
        if (!text.isNullOrEmpty()) {
            val digits = text.digitsOnly()
            if (digits.isNotEmpty() && (digits.toLongOrNull() ?: Long.MAX_VALUE) > limit) {
                val newText = text.dropLast(1)
                setText(newText)
                // Puts the cursor at the end of the shortened text.
                setSelection(newText.length)
            }
        }
    }
}

fun EditText.addTextChangeListener(listener: (CharSequence?, beforeCount: Int) -> Unit) {
    addTextChangedListener(TextWatcherFactory().create(listener))
}

/**
 * typeface is a Typeface style constant such as Typeface.BOLD, passed to StyleSpan.
 */
fun Spannable.setStyleSpan(textToTypeface: String, typeface: Int) {
    val subStringIndices = indexOf(textToTypeface).let {
        Pair(it, it + textToTypeface.length)
    }

    setSpan(
            StyleSpan(typeface),
            subStringIndices.first,
            subStringIndices.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun TextView.setStrikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.setUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
