/*
 * Lets code that needs an Activity obtain one on request.
 */
package app.service3;

import android.app.Activity;

public interface ActivityProvider {
	Activity getActivity();
}
