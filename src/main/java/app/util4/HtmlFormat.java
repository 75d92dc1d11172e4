/*
 * Wraps strings in the HTML bold, underline and font-color tags that Html.fromHtml reads.
 * HtmlBuilder chains these wrappers over one string before turning it into a Spanned. Text is
 * inserted as given, so any markup it contains is kept.
 */
package app.util4;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;

public class HtmlFormat {
	public static final String BOLD_OPEN = "<b>";
	public static final String BOLD_CLOSE = "</b>";

	public static final String UNDERLINE_OPEN = "<u>";
	public static final String UNDERLINE_CLOSE = "</u>";
	public static final String FONT_CLOSE = "</font>";

	public static String fontColorOpenTag(String hexColor) {
		return String.format("<font color='%s'>", hexColor);
	}

	public static String bold(String text) {
		return BOLD_OPEN + text + BOLD_CLOSE;
	}

	public static String colorText(String text, int colorRes, Context ctx) {
		int color = ContextCompat.getColor(ctx, colorRes);
		// Resolves the color resource and drops alpha, writing each channel as two lowercase hex
		// digits: red 255, green 128, blue 0 give #ff8000.
		String hexColor = String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color));

		return fontColorOpenTag(hexColor) + text + FONT_CLOSE;
	}

	public static String underline(String text) {
		return UNDERLINE_OPEN + text + UNDERLINE_CLOSE;
	}

	public static HtmlBuilder builder(String text) {return new HtmlBuilder(text);}


	public static class HtmlBuilder {
		private String text;

		private HtmlBuilder (String text){
			this.text = text;
		}

		/**
		 * Each apply wraps the current text, so call order sets the nesting: applyBold then
		 * applyColor puts the font tag outside the b tag.
		 */
		public HtmlBuilder applyBold() {
			text = bold(text);
			return this;
		}

		public HtmlBuilder applyColor(int colorRes, Context context) {
			text = colorText(text, colorRes, context);
			return this;
		}

		public String getText() {
			return text;
		}

		public Spanned toSpanned () {
			return Html.fromHtml(text);
		}
	}
}
