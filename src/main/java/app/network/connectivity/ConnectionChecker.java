/*
 * Contract for an asynchronous connectivity probe that reports an integer status to a registered
 * listener.
 */
package app.network.connectivity;

public interface ConnectionChecker {

	interface ConnectionListener {
		void onNetworkStatus(int networkStatus);
	}

	void check();
	void setListener(ConnectionListener listener);

	void initialize();
	void uninitialize();

}
