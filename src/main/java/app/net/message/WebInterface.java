/*
 * Method a WebView page's JavaScript can call through the JavascriptInterface bridge.
 */
package app.net.message;

import android.webkit.JavascriptInterface;

public interface WebInterface {
	String INTERFACE_NAME = "PelnodexWebInterface";

	@JavascriptInterface
	void pageOpened(String pageName);
}
