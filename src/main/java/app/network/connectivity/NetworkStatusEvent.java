/*
 * Immutable event carrying one integer network status, posted whenever that status changes.
 */
package app.network.connectivity;

public class NetworkStatusEvent {
	
	private final int status;

	public NetworkStatusEvent(int networkStatus) {
		status = networkStatus;
	}

	public int getStatus() {
		return status;
	}
	
}
