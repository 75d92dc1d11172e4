/*
 * Mutable wrapper around one ServiceMode; the public field can be reassigned directly.
 */
package app.beacon.mode;

import me.ixnobex.sdk.service.control.mode.ServiceMode;

public class ServiceModeHolder {

	public ServiceMode mode;

	public ServiceModeHolder(ServiceMode mode) {
		this.mode = mode;
	}

	public ServiceMode getMode() {
		return mode;
	}
}
