// Stand-in for pixplicity HtmlCompat (com.pixplicity.htmlcompat, served by no registry): turns an
// HTML string into styled text by handing on to android.text.Html.
package com.pixplicity.htmlcompat;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public class HtmlCompat {

    /** The flags are those of android.text.Html.fromHtml; the context is not needed there. */
    public static Spanned fromHtml(Context context, String source, int flags) {
        return Html.fromHtml(source == null ? "" : source, flags);
    }
}
