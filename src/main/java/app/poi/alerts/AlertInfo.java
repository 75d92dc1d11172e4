/*
 * Wraps a single integer alert type, normally TYPE_NONE or TYPE_ALERT, though the constructor
 * accepts any int.
 */
package app.poi.alerts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AlertInfo {

	public static final int TYPE_NONE = 0;
	public static final int TYPE_ALERT = 1;

	/**
	 * Source-retention annotation: the compiler discards it, so it has no effect at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Marker {}

	public AlertInfo(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	private int type = TYPE_NONE;
}
