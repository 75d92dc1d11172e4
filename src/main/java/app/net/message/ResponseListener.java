/*
 * Callbacks for delivered data with file details, errors and status updates.
 */
package app.net.message;

public interface ResponseListener {
	void onData(byte[] bytes, String file, String fileUrl);
    
    void onError(String description);
    
    void onStatus(String type, String message);
}
