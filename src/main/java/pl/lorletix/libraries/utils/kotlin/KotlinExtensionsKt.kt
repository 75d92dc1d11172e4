/*
 * Top-level extension and helper functions for an Android app. They cover colour and drawable
 * resources, spans and clickable text on TextViews, toasts, null and collection checks, Calendar
 * fields, lifecycle-timed lazy values, intent and argument reading, file and URI helpers, and
 * LiveData and ViewModel wiring. The functions keep no shared state and need no call order.
 * Several colour and font helpers use AppEnvironment.context when no Context is passed. The span
 * helpers find their target by the first occurrence of a substring.
 */
@file:JvmName("KotlinExtensionsKt")

package pl.lorletix.libraries.utils.kotlin

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale

import app.coroutine.lifecycle.TextWatcherFactory
import app.device.AppEnvironment
import pl.lorletix.libraries.utils.FontsTypefaceSpan

/**
 * The receiver must be a colour resource id. ContextCompat.getColor resolves it against the given
 * context to a packed ARGB int.
 */
@ColorInt
fun Int.toColor(context: Context = AppEnvironment.context) = ContextCompat.getColor(context, this)
/**
 * Builds a ColorStateList that uses the one resolved colour for every state.
 */
fun Int.colorStateList(context: Context = AppEnvironment.context): ColorStateList = ColorStateList.valueOf(toColor(context))
/**
 * Gives exactly what toColor gives for the same context.
 */
@ColorInt
fun Int.resolveColor(context: Context = AppEnvironment.context) = toColor(context)
/**
 * The extension form above compiles to the same static signature, resolveColor(int, Context), so
 * this form needs its own JVM name.
 */
@ColorInt
@JvmName("resolveColorRes")
fun resolveColor(@ColorRes colorRes: Int, context: Context = AppEnvironment.context) = colorRes.toColor(context)

/**
 * Both checks read the current configuration, so both return false when the orientation is neither
 * portrait nor landscape.
 */
fun Context.isPortrait() = this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
fun Context.isLandscape() = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun TextView.underline() {
    // OR adds the flag and keeps the existing ones, so a repeat call changes nothing.
    this.paintFlags = this.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.strikeThrough() {
    this.paintFlags = this.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.addPaintFlags(flag: Int) {
    // None of these helpers clear a paint flag.
    this.paintFlags = this.paintFlags or flag
}

fun Spannable.setClickableSubstring(clickableText: String, @ColorInt color: Int, clickAction: () -> Unit) {
    // Only the first occurrence gets the span. For "Read the terms" with "terms", the range is 9
    // to 14. If the text is absent, indexOf gives -1 and setSpan rejects the negative start.
    setClickableRange(indexOf(clickableText) to (indexOf(clickableText) + clickableText.length),
        color, clickAction)
}

/**
 * first is the inclusive start and second the exclusive end. EXCLUSIVE_EXCLUSIVE means text
 * inserted at either edge is not covered.
 */
fun Spannable.setClickableRange(indices: Pair<Int, Int>, @ColorInt color: Int, clickAction: () -> Unit) {
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction()
        }
    }
    setSpan(span, indices.first, indices.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(color), indices.first, indices.second,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun Spannable.setTypefaceSpan(textToTypeface: String, typeface: Typeface) {
    val indices = indexOf(textToTypeface) to indexOf(textToTypeface) + textToTypeface.length
    // StyleSpan takes only the typeface's style bits, such as bold or italic, not its font family.
    setSpan(StyleSpan(typeface.style), indices.first, indices.second,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun Spannable.setColorSpan(textToColor: String, @ColorRes color: Int) {
    val indices = indexOf(textToColor) to indexOf(textToColor) + textToColor.length
    // Unlike setClickableSubstring, color here is a resource id, resolved through
    // AppEnvironment.context.
    setSpan(ForegroundColorSpan(ContextCompat.getColor(AppEnvironment.context, color)), indices.first,
        indices.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun TextView.setTextWithClickable(wholeText: String, clickableText: String, @ColorInt color: Int, clickAction: () -> Unit) {
    val spannable = SpannableString(wholeText)
    spannable.setClickableSubstring(clickableText, color, clickAction)
    text = spannable
    // ClickableSpan only receives taps when LinkMovementMethod is the movement method.
    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight stops the tapped range from showing a selection background.
    highlightColor = Color.TRANSPARENT
}

fun TextView.setTextWithLinks(wholeText: String,
                              @ColorInt color: Int, vararg links: Pair<String, () -> Unit>) {
    val spannable = SpannableString(wholeText)
    // Each pair maps link text to its action. Each link is located by its first occurrence, so
    // repeated link text gets spans on the same range.
    links.forEach { link ->
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Clear the selection left by the click before running the action
                val spanText = (view as TextView).text
                // The cast relies on the text being set with BufferType.SPANNABLE below. Selection
                // at 0 collapses any selection.
                Selection.setSelection(spanText as Spannable, 0)
                view.invalidate()
                link.second.invoke()
            }
        }
        // Link text missing from wholeText gives a start of -1, which setSpan rejects.
        spannable.setSpan(clickableSpan, wholeText.indexOf(link.first), wholeText.indexOf(link.first) + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color),
            wholeText.indexOf(link.first), wholeText.indexOf(link.first) + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * The resource-id and plain-text overloads differ only in how the message is given. LENGTH_LONG
 * and LENGTH_SHORT choose the display time.
 */
fun Context.showLongToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
}

fun Context.showShortToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun Context.showShortToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/** The colour value of this colour resource, for calls such as RemoteViews.setInt(id, "setColorFilter", colour). */
fun @receiver:ColorRes Int.toColorFilter(): Int = ContextCompat.getColor(AppEnvironment.context, this)

/** The same toasts in function form: showShortToast(context, text) equals context.showShortToast(text). */
@JvmName("showShortToastOf")
fun showShortToast(context: Context, @StringRes resId: Int) = context.showShortToast(resId)

/**
 * This overload can share the JVM name with the one above because their parameter types differ.
 */
@JvmName("showShortToastOf")
fun showShortToast(context: Context, text: String) = context.showShortToast(text)

fun Boolean?.orFalse() = this ?: false

/**
 * Both null and "" give null. Whitespace such as " " is kept.
 */
fun String?.nullIfEmpty(): String? =
        if (this.isNullOrEmpty())
            null
        else this

fun <T> List<T?>.takeIfNoNulls(): List<T>? =
        takeIf { list -> list.all { it != null } }?.filterNotNull()

/**
 * Locks on the receiver, so callers locking the same object run their blocks one at a time. Gives
 * the block's result.
 */
inline fun <T : Any, R> T.synchronizedLet(block: (T) -> R) = synchronized(this) {
    block(this)
}

/**
 * An empty list gives false. An empty string among the elements gives true, since every string
 * contains "".
 */
fun String.containsAny(elements: List<String>) = elements.any { this.contains(it) }

/**
 *  if(pair.first != null && pair.second != null)
 *      return pair
 *  else
 *      throw NullPointerException()
 */
@Suppress("UNCHECKED_CAST")
fun <T> Pair<T?, T?>.takeIfNoNulls(): Pair<T, T> =
        takeIf { pair -> pair.toList().all { it != null } } as Pair<T, T>

fun String.containsAny(vararg elements: String) = elements.any {this.contains(it) }

/**
 * Membership uses equals through contains. Empty elements give false.
 */
fun <T> Collection<T>.containsAny(elements: Collection<T>) = elements.any { this.contains(it) }

fun <T> Collection<T>.containsAny(vararg elements: T) = elements.any { this.contains(it) }

fun String.removePolishDiacritics(): String {
    val diacriticsMap = mapOf(
        'ą' to 'a',
        'ć' to 'c',
        'ę' to 'e',
        'ł' to 'l',
        'ń' to 'n',
        'ó' to 'o',
        'ś' to 's',
        'ź' to 'z',
        'ż' to 'z',
        'Ą' to 'A',
        'Ć' to 'C',
        'Ę' to 'E',
        'Ł' to 'L',
        'Ń' to 'N',
        'Ó' to 'O',
        'Ś' to 'S',
        'Ź' to 'Z',
        'Ż' to 'Z')
    // Each character maps one to one, so the length is unchanged: "Łódź" becomes "Lodz". The table
    // is rebuilt on every call.
    return this.map { diacriticsMap[it] ?: it }.joinToString("")
}

/**
 *  EditText Extensions
 */

fun EditText.setOnTextChanged(listener: (CharSequence?, Int) -> Unit) {
    // Each call adds a further watcher, and none is removed here.
    val watcher: TextWatcher = TextWatcherFactory().createTextWatcher(listener)
    addTextChangedListener(watcher)
}

/**
 * Calendar Extensions
 */

val Calendar.year get() = this[Calendar.YEAR]
/**
 * Calendar months are zero-based, so January is 0.
 */
val Calendar.month get() = this[Calendar.MONTH]
/**
 * Week numbering follows the calendar's first day of week and minimal days in the first week.
 */
val Calendar.weekOfYear get() = this[Calendar.WEEK_OF_YEAR]
/**
 * SUNDAY is 1 and SATURDAY is 7.
 */
val Calendar.dayOfWeek get() = this[Calendar.DAY_OF_WEEK]
/**
 * Uses the 24-hour field, 0 to 23.
 */
val Calendar.hour get() = this[Calendar.HOUR_OF_DAY]
val Calendar.minute get() = this[Calendar.MINUTE]

/**
 * Mutates the receiver and returns it for chaining. 14:35:12.500 becomes 00:00:00.000 on the same
 * date.
 */
fun Calendar.clearTime(): Calendar {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0
    return this
}

fun Activity.hideKeyboard(container: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(container.windowToken, 0)
    // STATE_ALWAYS_HIDDEN keeps the keyboard hidden when the window regains focus, and it stays
    // set on the window.
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}

/**
 * decimals builds the pattern, for example "%.2f", and must be 0 or more. The locale picks the
 * separator, so 3.14159 with 2 and Locale.GERMANY gives "3,14".
 */
fun Double.formatDouble(decimals: Int, locale: Locale = Locale.getDefault()): String =
    String.format(locale, "%.${decimals}f", this)

fun Float.formatFloat(decimals: Int, locale: Locale = Locale.getDefault()): String =
    String.format(locale, "%.${decimals}f", this)

fun <A, B> Pair<A, A>.mapPair(transform: (A) -> B): Pair<B, B> =
    transform(first) to transform(second)

fun <A, B> Pair<List<A>, List<A>>.mapPairLists(transform: (A) -> B): Pair<List<B>, List<B>> =
    first.map(transform) to second.map(transform)

/**
 * Registering an observer makes the lifecycle replay past events, so ON_CREATE still forces the
 * value if the owner is already created. Any earlier access computes it sooner. The observer is
 * never removed.
 */
inline fun <T : Any> LifecycleOwner.lazyOnCreate(noinline initializer: () -> T): Lazy<T> {
    val lazyValue = lazy(initializer)
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            lazyValue.value
        }
    })
    return lazyValue
}

/**
 * ON_START fires on every start, but lazy computes the value only once.
 */
inline fun <T : Any> LifecycleOwner.lazyOnStart(noinline initializer: () -> T): Lazy<T> {
    val lazyValue = lazy(initializer)
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            lazyValue.value
        }
    })
    return lazyValue
}

/**
 * The extra is read on first access, so the intent must be set by then. T is not reified, so a
 * wrong type is not caught at this cast.
 */
inline fun <T : Any> Activity.lazyIntentExtra(key: String): Lazy<T> = lazy {
    this.intent?.extras?.get(key) as T
}

/**
 * The arguments bundle is read on first access, not when the delegate is created.
 */
inline fun <T> Fragment.lazyArgument(key: String): Lazy<T> = lazy {
    this.arguments?.get(key) as T
}

/**
 * The default replaces only a missing or null value, not a value of another type.
 */
inline fun <T : Any> Activity.lazyIntentExtraOrDefault(
    key: String,
    defaultValue: T
): Lazy<T> = lazy {
    (this.intent?.extras?.get(key) ?: defaultValue) as T
}

inline fun <T : Any> Fragment.lazyArgumentOrDefault(
    key: String,
    defaultValue: T
): Lazy<T> = lazy {
    (this.arguments?.get(key) ?: defaultValue) as T
}

/**
 * The receiver is epoch milliseconds. The Calendar uses the default time zone and locale.
 */
fun Long.toCalendar(): Calendar {
    return Calendar.getInstance().also {
        it.timeInMillis = this@toCalendar
    }
}

/**
 * use closes the stream even when compress throws. An existing file is overwritten.
 */
fun File.saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, @IntRange(from = 0, to = 100) quality: Int) {
    FileOutputStream(this).use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
    }
}

/**
 * Both checks include the given level.
 */
fun isApiAtLeast(apiLevel: Int) = android.os.Build.VERSION.SDK_INT >= apiLevel

fun isApiAtMost(apiLevel: Int) = android.os.Build.VERSION.SDK_INT <= apiLevel

fun Double.roundToNearestHalf(): Double {
    val diff = this % 1
    val round = this.toInt()
    // The fraction picks the step. 2.2 gives 2.0, 2.3 gives 2.5 and 2.8 gives 3.0.
    return round + when {
        diff < .25 -> 0.0
        diff < .75 -> 0.5
        else -> 1.0
    }
}

fun Float.roundToNearestHalf(): Float = this.toDouble().roundToNearestHalf().toFloat()

fun <A, B, C> Pair<A, B>.toTriple(third: C): Triple<A, B, C> = Triple(first, second, third)

fun File.getUriForFile(context: Context): Uri =
    FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", this)

fun String.getUriForPath(context: Context): Uri =
    FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", File(this))

/**
 * context has a default but comes before the other parameters, so callers leaving it out must pass
 * colorRes and drawable by name.
 */
fun tintDrawable(context: Context = AppEnvironment.context, @ColorRes colorRes: Int, drawable: Drawable): Drawable = drawable.also {
    val res = ContextCompat.getColor(context, colorRes)
    DrawableCompat.wrap(it).also { icon ->
        DrawableCompat.setTint(icon, res)
    }
}

fun getTintedDrawable(context: Context = AppEnvironment.context, @ColorRes colorRes: Int, @DrawableRes drawableRes: Int): Drawable? {
    val res = ContextCompat.getColor(context, colorRes)
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    // Gives null when the drawable resource cannot be loaded. The same named-argument rule holds
    // for context.
    drawable?.let {
        val icon = DrawableCompat.wrap(it)
        DrawableCompat.setTint(icon, res)
    }
    return drawable
}

fun View.setVisible(value: Boolean) {
    // false gives GONE, which takes no layout space, unlike the INVISIBLE of setInvisible.
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.setInvisible(isNinja: Boolean) {
    visibility = if (isNinja) View.INVISIBLE else View.VISIBLE
}

fun Activity.setStatusBarColor(@ColorInt color: Int = Color.TRANSPARENT) {
    // Assignment replaces all earlier UI flags. These two let content lay out under the status
    // bar.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    // The colour is applied only from Lollipop on. Older versions get just the layout flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.statusBarColor = color
    }
}

fun <T, K, R> LiveData<T>.combineWith(liveData: LiveData<K>, block: (T?, K?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    // Either source recomputes the result from both current values. The other value can be null
    // before it is first set.
    result.addSource(this) {
        result.value = block(this.value, liveData.value)
    }
    result.addSource(liveData) {
        result.value = block(this.value, liveData.value)
    }
    return result
}

inline fun <reified T : ViewModel> ViewModelStoreOwner.provideViewModel(
    noinline creator: () -> T
): Lazy<T> = lazy {
    // The factory ignores modelClass and calls creator. The store asks it only when it holds no
    // ViewModel for T, so a configuration change reuses the existing one.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            return creator() as U
        }
    }
    ViewModelProvider(this, factory).get(T::class.java)
}

fun isNightMode(context: Context): Boolean {
    // Null resources make the left side null, which compares unequal and gives false.
    return context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Reading always gives false; setting turns the marquee scrolling on or off.
 */
var TextView.isLongTextSliding: Boolean
    get() = false
    set(isSliding) {
        // Marquee, endless repeat and single line are set whatever the value, so setting false
        // still leaves the view single-line.
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        setSingleLine(true)
        isHorizontalFadingEdgeEnabled = isSliding
        setHorizontallyScrolling(isSliding)
        // The marquee animates only while the view is selected.
        isSelected = isSliding
    }

fun SpannableString.setFontSpan(typeface: String,
                                color: Int = 0,
                                textSize: Float = 16f, text: String? = null) {
    val appliedTypeFace = Typeface.create(typeface, Typeface.NORMAL)
    // Converts sp to pixels with the display metrics. 16sp at a scale of 2 gives 32px.
    val textSizeInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        textSize,
        AppEnvironment.context.resources.displayMetrics)
    // A color of 0 means no colour resource. Any other value is resolved as a resource id.
    val textColor = if (color != 0) ContextCompat.getColor(AppEnvironment.context, color) else 0
    val font = FontsTypefaceSpan("",
        appliedTypeFace,
        textSizeInPx,
        textColor)
    // A null text spans the whole string. A given text must occur in it.
    val indices = if (text != null)
        indexOf(text).let { indices -> indices to indices + text.length }
    else {
        0 to length
    }
    setSpan(font, indices.first, indices.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

infix fun @receiver:DimenRes Int.getDimensionInPixels(context: Context): Int {
    // getDimension gives float pixels, and toInt truncates, so 10.5 becomes 10.
    return context.resources.getDimension(this).toInt()
}

infix fun <T> T?.orDefault(other: T) = this ?: other

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * Text is HTML-escaped, so "a<b" becomes "<p>a&lt;b</p>"; stripParagraphTags removes only the tags
 * and leaves such entities.
 */
fun String.wrapInParagraph() = "<p>${TextUtils.htmlEncode(this)}</p>"

/**
 * Removes every exact "<p>" and "</p>". A tag with attributes is left.
 */
fun String.stripParagraphTags() = this.replace("<p>", "").replace("</p>", "")

/**
 * After trimming, the text is split into groups of three with spaces between. "123456789" gives
 * "123 456 789" and "12345" gives "123 45". Inner spaces count as characters.
 */
fun String.trimAndJoinWithSpaces() = this.trim().chunked(3).joinToString(" ").trim()

fun Any.isEqualTo(toCompare: Any) = this == toCompare

fun Any.isNotEqual(toCompare: Any) = this != toCompare

fun Context.isKeyguardLocked(): Boolean {
    val km: KeyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    // True while the lock screen is showing.
    return km.isKeyguardLocked
}

/**
 * mapOf keeps the last value for a duplicate key.
 */
fun <K, V> pairsToMap(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs.toList().toTypedArray())

fun ClipData?.getUrisFromClip(): List<Uri> {
    // A null clip or a clip with no items gives an empty list. Items without a URI are skipped.
    val count = this?.itemCount ?: 0
    if (count == 0) {
        return emptyList()
    }
    val uris = ArrayList<Uri>()
    for (id in 0 until count) {
        this?.getItemAt(id)?.uri?.let { uris.add(it) }
    }
    return uris
}

fun <T, R> List<T>.mapFirstNotNull(predicate: (T) -> R?): R? {
    for (i in this) {
        // Stops at the first non-null result. An empty list gives null.
        predicate(i)?.let { return@mapFirstNotNull it }
    }
    return null
}

/**
 * Shows the activity's window full screen, without the status bar; call it before setContentView.
 */
fun setupWindow(activity: Activity) {
    // Adds the flag and keeps the existing ones. Nothing here clears it.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}
