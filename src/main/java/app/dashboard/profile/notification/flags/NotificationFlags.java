/*
 * Holds integer notification type constants and a list of the types counted as valid.
 */
package app.dashboard.profile.notification.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Notification type constants.
 */
public class NotificationFlags {

	public static final int TYPE_NONE = -1;

	public static final int TYPE_FIRST = 1;

	public static final int TYPE_SECOND = 2;

	/**
	 * With source retention the marker is discarded during compilation and absent from class
	 * files.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Marker {
	}

	/**
	 * Filled once in the static initializer with TYPE_FIRST and TYPE_SECOND, so TYPE_NONE is not
	 * included.
	 */
	public static final List<Integer> VALID_TYPES = new ArrayList<>();

	static {
		VALID_TYPES.add(TYPE_FIRST);
		VALID_TYPES.add(TYPE_SECOND);
	}

}
