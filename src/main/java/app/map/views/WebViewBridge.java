package app.map.views;

import java.util.List;

/**
 * Callbacks for a web view to close itself, optionally with a result code and string, or to start
 * an app by url.
 */
public interface WebViewBridge {

    /**
     * Call when webView should be closed.
     */
    public void closeWebView();

    /**
     * Call when webView should be closed with result code.
     *
     * @param code result code.
     */
    public void closeWebView(int code);

    /**
     * Call when web View should be closed with result code and object.
     *
     * @param code   result code.
     * @param object additional object.
     */
    public void closeWebView(int code, String object);

    /**
     * Call when web app view should be started via url with this webView.
     *
     * @param url url to start.
     */
    public void startApp(String url);

    public List<String> getExtraResultOkStringList();
}
