/*
 * Callback that receives each mode ServiceModeController resolves, except UNKNOWN.
 */
package app.beacon.mode;

import me.ixnobex.sdk.service.control.mode.ServiceMode;

public interface ServiceModeListener {
	void onModeChanged(ServiceMode newMode);
}
