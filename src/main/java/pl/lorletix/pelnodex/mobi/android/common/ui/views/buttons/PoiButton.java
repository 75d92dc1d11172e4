/*
 * Builds a point-of-interest button from a name label, a count label and an icon image, all taken
 * from a child layout that onFinishInflate inflates into this view. The setters fill those three
 * views either directly or from the PoiMappingsKt lookups for a PoiType, so every setter depends
 * on onFinishInflate having bound the views first. poiContext, saved by both constructors,
 * supplies strings, colors, dp conversion and the inflater.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

import app.device.DensityUtils;
import app.log2.AppLogger;
import app.poi.PoiType;
import app.poi.hud.PoiIconResources;
import app.poi.hud.PoiMappingsKt;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class PoiButton extends LinearLayout {

	private TextView nameView;
	private TextView statsView;
	private ImageView imageView;
	/**
	 * Context given to the constructor; used for string and color lookups, dp conversion and
	 * inflation.
	 */
	private Context poiContext;

	public PoiButton(Context context) {
		super(context);
		poiContext = context;
	}

	private String formatCount(int count) {
		// Groups thousands with the default locale's separator, e.g. 1234567 becomes "1,234,567"
		// in an English locale.
		DecimalFormat numberFormatter = new DecimalFormat("###,###");
		return numberFormatter.format(count);
	}

	/**
	 * Zero hides the count with INVISIBLE, so it keeps its space in the layout; any other value,
	 * negatives included, is shown formatted.
	 */
	public void setPoiStat(int pCount) {
		if (pCount == 0) {
			AppLogger.logDebug("stats : invivisible");
			statsView.setVisibility(View.INVISIBLE);
		} else {
			AppLogger.logDebug("stats : visible");
			statsView.setVisibility(View.VISIBLE);
			statsView.setText(formatCount(pCount));
		}
	}

	/**
	 * The marker style's drawable id serves as the icon and also as the key passed to getHudStyle,
	 * which supplies the report background and icon tint.
	 */
	public void setPoiType(PoiType pPoiType) {
		final String tName = poiContext.getString(PoiMappingsKt.getStringResId(pPoiType));
		nameView.setText(tName);
		int style = PoiMappingsKt.getMarkerStyle(pPoiType).getDrawableId();
		PoiIconResources res = PoiMappingsKt.getHudStyle(style);
		setImageStyle(style, res.getReportBackgroundDrawable(), res.getIconTint());
	}

	public void showDanger() {
		final String tName = poiContext.getString(PoiMappingsKt.getStringResId(PoiType.PoiKind.Danger.INSTANCE));
		nameView.setText(tName);
		// Danger uses a fixed icon, red background and white tint instead of the mapping lookups.
		setImageStyle(R.drawable.hud_danger_white, R.drawable.report_red_background, R.color.white_four);
	}

	public void clearImage() {
		imageView.setImageDrawable(null);
		imageView.setBackground(null);
	}

	/**
	 * Makes the image a 42dp square centered in its parent; −1 is the value of RelativeLayout.TRUE
	 * for the rule, and the params only take effect if the image's parent is a RelativeLayout.
	 */
	public void applyImageLayout() {
		RelativeLayout.LayoutParams tLayoutParams = new RelativeLayout.LayoutParams((int) DensityUtils.dpToPx(42, poiContext), (int) DensityUtils.dpToPx(42, poiContext));
		tLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		imageView.setLayoutParams(tLayoutParams);
		invalidate();
	}

	/**
	 * A zero background or tint id skips that step, so a background or color filter set earlier
	 * stays in place; SRC_ATOP recolors only the icon's opaque pixels.
	 */
	public void setImageStyle(int iconResId, int backgroundResId, int tintCorlorId) {
		imageView.setImageResource(iconResId);
		if (backgroundResId != 0) {
			imageView.setBackgroundResource(backgroundResId);
		}
		if (tintCorlorId != 0) {
			imageView.setColorFilter(ContextCompat.getColor(poiContext, tintCorlorId), PorterDuff.Mode.SRC_ATOP);
		}
	}

	/**
	 * Inflates the button layout into this view and binds the three child views; any setter called
	 * before this runs hits null fields.
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		final LayoutInflater inflater = LayoutInflater.from(poiContext);
		inflater.inflate(R.layout.view_poi_button, this);
		nameView = (TextView) findViewById(R.id.poiButton_name);
		statsView = (TextView) findViewById(R.id.poiButton_stats);
		imageView = (ImageView) findViewById(R.id.poiButton_image);
	}

	public PoiButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		poiContext = context;
	}

	public void setPoiImage(int iconId) {
		imageView.setImageResource(iconId);
	}

	public void setPoiName(String pName) {
		nameView.setText(pName);
	}

	public String getPoiName() {
		return nameView.getText().toString();
	}
}
