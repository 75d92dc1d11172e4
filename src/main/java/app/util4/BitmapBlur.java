package app.util4;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {
	public static final float DEFAULT_BLUR_RADIUS = 15;

	/**
	 * RenderScript blur intrinsics need API 17.
	 */
	@TargetApi(17)
	/**
	 * Metoda służąca do rozmywania bitmap.
	 */
	public static Bitmap blur(Bitmap bmp, float radius, Context context) {
		// A null bitmap in gives null out.
		if (bmp == null) return null;

		Bitmap out = Bitmap.createBitmap(bmp);
		RenderScript rs = RenderScript.create(context);

		// Allocate memory for Renderscript to work with
		Allocation input = Allocation.createFromBitmap(rs, bmp);
		Allocation output = Allocation.createFromBitmap(rs, out);

		// Load up an instance of the specific script that we want to use.
		ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		// ScriptIntrinsicBlur accepts radii above 0 up to 25; the default 15 falls within that.
		script.setRadius(radius);
		script.setInput(input);

		// Run the script on the line of input values.
		script.forEach(output);

		// Copy the output to the bitmap.
		output.copyTo(out);

		input.destroy();
		output.destroy();
		script.destroy();
		rs.destroy();

		return out;
	}

	@TargetApi(17)
	public static Bitmap blurDefault(Bitmap bmp, Context context) {
		return blur(bmp, DEFAULT_BLUR_RADIUS, context);
	}
}
