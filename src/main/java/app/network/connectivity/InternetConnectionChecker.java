/*
 * Checks internet reachability on its own handler thread and reports the result to the listener as
 * 2 when reachable or 1 when not. It first asks ConnectivityManager whether the active network has
 * internet capability, and only then sends a HEAD request to a fixed HTTPS URL. initialize must
 * run before check, because it starts the thread and creates the handler; uninitialize drops
 * queued checks and quits the looper. The listener is called on the checker thread, not on the
 * caller's thread.
 */
package app.network.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.log2.AppLogger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class InternetConnectionChecker implements ConnectionChecker {

    private final Context context;
    private ConnectionListener listener;
    /**
     * Its looper backs handler, so posted checks run one after another on this single thread.
     */
    private HandlerThread thread = new HandlerThread("check internetConnection");
    public Handler handler;

    public InternetConnectionChecker(Context context) {
        this.context = context;
    }

    private void quitThread() {
        Looper looper = handler.getLooper();
        if (looper != null) {
            looper.quit();
        }
    }

    @Override
    public void check() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities caps = conMgr.getNetworkCapabilities(conMgr.getActiveNetwork());
                // A null capabilities result, as with no active network, counts as not connected
                // and skips the HTTP request.
                boolean connected = (caps != null) ? caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) : false;
                HttpURLConnection urlc = null;

                if (!connected) {
                    listener.onNetworkStatus(1);
                    return;
                }

                try {
                    URL url = new URL("https://www.google.com");
                    urlc = (HttpURLConnection) url.openConnection();
                    // Connect and read each time out after 1000 ms, so a stalled server is
                    // reported as a failure within about two seconds.
                    urlc.setConnectTimeout(1000);
                    urlc.setReadTimeout(1000);
                    urlc.setRequestMethod("HEAD");
                    // Opening the input stream sends the request; reaching the next line means a
                    // response arrived, so the status is 2.
                    urlc.getInputStream().close();

                    AppLogger.logDebug("NetworkConnectionChecker OK");
                    listener.onNetworkStatus(2);
                    return;
                } catch (NullPointerException e) {
                    listener.onNetworkStatus(2);
                    return;
                } catch (MalformedURLException e) {
                    e.toString();
                } catch (IOException e) {
                    // An IOException can still follow a real HTTP response such as an error code;
                    // any code other than -1 means the server answered, so the status is 2.
                    try {
                        AppLogger.logDebug("NetworkConnectionChecker IOException responseCode = " + urlc.getResponseCode());
                        if (urlc.getResponseCode() != -1) {
                            listener.onNetworkStatus(2);
                            return;
                        }
                    } catch (IOException s) {
                        AppLogger.logDebug("NetworkConnectionChecker" + s.toString());
                    }
                    AppLogger.logDebug("NetworkConnectionChecker" + e.toString());
                } finally {
                    if (urlc != null) {
                        urlc.disconnect();
                    }
                }
                // Reached after a MalformedURLException, or after an IOException with no readable
                // response code.
                listener.onNetworkStatus(1);
            }
        });
    }

    @Override
    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize() {
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper);
    }

    @Override
    public void uninitialize() {
        handler.removeCallbacksAndMessages(null);
        quitThread();
    }


}
