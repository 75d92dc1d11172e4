/*
 * Runs HTTP requests for bound clients on a small background thread pool and reports each outcome
 * to registered callbacks. Callers get the service through the binder, register an
 * HttpNetworkCallback, then call get, post, put or delete. Each of these builds an Apache
 * HttpClient request and hands it to executeRequest, which queues it on the executor. A worker
 * thread sends the request through one shared client, splits the Content-Type header into type and
 * encoding, reads the body as bytes for image types or as text otherwise, and passes the result to
 * notifyListeners. The listener list is shared by callers and workers and is guarded by locking on
 * the list itself.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

import pl.lorletix.pelnodex.mobi.android.core.R;
import app.util.concurrent.NamedThreadFactory;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class HttpNetworkService extends Service {

    /**
     * Registered callbacks, read by worker threads and changed by callers; every access
     * synchronizes on this list.
     */
    private List<HttpNetworkCallback> listeners = new ArrayList<>();
    /**
     * Fixed pool of THREAD_POOL_SIZE threads, so at most two requests run at once and later ones
     * wait in the executor's queue in submission order.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE,
            new NamedThreadFactory("HttpNetworkService"));
    /**
     * One client is shared by all pool threads; createClient gives it a thread-safe connection
     * manager so concurrent requests can each hold a connection.
     */
    private HttpClient client = createClient();
    private IBinder binder = new HttpNetworkBinder();

    private static final int THREAD_POOL_SIZE = 2;

    /**
     * Builds a throwaway DefaultHttpClient only to borrow its default parameters and scheme
     * registry, then wraps them in a client whose ThreadSafeClientConnManager can serve several
     * threads.
     */
    private static HttpClient createClient() {
        DefaultHttpClient base = new DefaultHttpClient();
        HttpParams params = base.getParams();
        return new DefaultHttpClient(new ThreadSafeClientConnManager(params,
                base.getConnectionManager().getSchemeRegistry()), params);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("HttpNS - onCreate");
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts running requests and discards queued ones, so listeners of
        // discarded requests get neither a success nor an error callback.
        super.onDestroy();
        Logger.d("HttpNS - onDestroy");
        // force stop all tasks
        executor.shutdownNow();
    }

    public void get(final String url) {
        executeRequest(new HttpGet(url));
    }

    public void post(final String url) {
        // Sends a POST with no body, because postForm skips setting an entity when the list is
        // null.
        postForm(url, null);
    }

    /**
     * Encodes the pairs as a UTF-8 form body; if encoding fails the error is only logged and the
     * request still goes out without a body.
     */
    public void postForm(final String url, final List<NameValuePair> nameValuePairList) {
        HttpPost post = new HttpPost(url);
        if (nameValuePairList != null)
            try {
                post.setEntity(new UrlEncodedFormEntity(nameValuePairList, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Logger.e(e);
            }
        executeRequest(post);
    }

    public void put(final String url) {
        // Sends a PUT with no body, for the same reason as post.
        putForm(url, null);
    }

    public void putForm(final String url, final List<NameValuePair> nameValuePairList) {
        HttpPut put = new HttpPut(url);
        if (nameValuePairList != null)
            try {
                put.setEntity(new UrlEncodedFormEntity(nameValuePairList, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Logger.e(e);
            }
        executeRequest(put);
    }

    public void delete(final String url) {
        executeRequest(new HttpDelete(url));
    }

    /**
     * Runs on the caller's thread only long enough to queue the request; the Runnable runs later
     * on a pool thread, so listeners are called from that thread, not the caller's.
     */
    private void executeRequest(final HttpRequestBase request) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                Logger.d(String.format("- send: HTTP request %1$s: %2$s", request.getMethod(), request.getURI()));
                // Captured before the try so both the success and the error notification can carry
                // the request URL.
                String url = request.getURI().toString();
                if (request instanceof HttpEntityEnclosingRequestBase) {
                    // For POST and PUT, logs the form body; when no form was given the entity is
                    // null and the log shows null.
                    Logger.d(String.format(" -> Data: %1$s", entityToString(((HttpEntityEnclosingRequestBase) request).getEntity())));
                }
                try {
                    HttpResponse response = client.execute(request);
                    Logger.d(String.format("HttpService: Status: %1$s", statusToString(response.getStatusLine())));
                    Logger.d(String.format("HttpService: Headers: %1$s", headersToString(response.getAllHeaders())));
                    Header contentTypeHeader = response.getFirstHeader("Content-Type");
                    String contentTypeValue = null;
                    if (contentTypeHeader != null) {
                        contentTypeValue = contentTypeHeader.getValue();
                    }
                    // Splits Content-Type at "; ". For "text/html; charset=UTF-8" the index is 9,
                    // so contentType is "text/html" and encoding is everything after the first
                    // "=", "UTF-8". For "image/png" there is no "; ", so contentType is the whole
                    // value and encoding stays null.
                    int index = contentTypeValue != null ? contentTypeValue.indexOf("; ") : -1;
                    String contentType;
                    String encoding = null;
                    if (index != -1) {
                        contentType = contentTypeValue != null ? contentTypeValue.substring(0, index) : null;
                        encoding = contentTypeValue != null ? contentTypeValue.substring(contentTypeValue.indexOf("=") + 1, contentTypeValue.length()) : null;
                    } else {
                        contentType = contentTypeValue == null ? null : contentTypeValue;
                    }
                    // Image bodies are delivered as raw bytes because text decoding would alter
                    // binary data; every other type, including a missing header, is read as a
                    // string.
                    if (contentType != null && contentType.startsWith("image/")) {
                        notifyListeners(EventType.SUCCESS, url, true, entityToBytes(response.getEntity()), contentType, encoding);
                    } else {
                        notifyListeners(EventType.SUCCESS, url, false, entityToString(response.getEntity()), contentType, encoding);
                    }
                } catch (ClientProtocolException e) {
                    Logger.e(e);
                    notifyListeners(EventType.ERROR, url, getString(R.string.new_poi_sending_error));
                } catch (IOException e) {
                    Logger.e(e);
                    notifyListeners(EventType.ERROR, url, getString(R.string.new_poi_sending_error));
                } finally {
                    Logger.d("HttpsNS - finished processing response.");
                }
            }
        });
    }

    /**
     * Reads the whole body into memory, decoding with the platform default charset rather than the
     * encoding parsed from Content-Type. On a read error it logs and returns the text read so far,
     * possibly empty.
     */
    private String entityToString(HttpEntity entity) {
        if (entity == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(entity.getContent()));
            char[] buf = new char[4096];
            int read;
            // Read in blocks so line terminators are kept as they are.
            while ((read = reader.read(buf, 0, buf.length)) != -1) {
                sb.append(buf, 0, read);
            }
        } catch (IllegalStateException e) {
            Logger.e(e);
        } catch (IOException e) {
            Logger.e(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }

    /**
     * Binary counterpart of entityToString: returns every byte read, a partial array if reading
     * fails, or null for a null entity.
     */
    private byte[] entityToBytes(HttpEntity entity) {
        if (entity == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedInputStream is = null;
        try {
            byte[] buf = new byte[4096];
            is = new BufferedInputStream(entity.getContent());
            int read;
            // read returns -1 at end of stream and, with a non-empty buffer, never 0, so this loop
            // stops only at end of stream.
            while ((read = is.read(buf, 0, buf.length)) >= 0) {
                baos.write(buf, 0, read);
            }
        } catch (IllegalStateException e) {
            Logger.e(e);
        } catch (IOException e) {
            Logger.e(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return baos.toByteArray();
    }

    /**
     * Formats headers for logging as "[Name: value\n...]", one line per header.
     */
    private String headersToString(Header[] headers) {
        if (headers == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (Header header : headers) {
            sb.append(header.getName());
            sb.append(": ");
            sb.append(header.getValue());
            sb.append("\n");
        }
        sb.append("]");
        return sb.toString();
    }

    private String statusToString(StatusLine status) {
        if (status == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(status.getStatusCode());
        sb.append(" ");
        sb.append(status.getReasonPhrase());
        return sb.toString();
    }

    /**
     * Reads params by position: SUCCESS expects isImage, body, contentType, encoding; ERROR
     * expects only the message. A null type or params array sends nothing.
     */
    private void notifyListeners(final EventType type, final String url, final Object... params) {
        if (type == null || params == null) {
            return;
        }
        List<HttpNetworkCallback> listenersCopy;
        synchronized (listeners) {
            // Copying under the lock lets callbacks run without holding it, so a listener may add
            // or remove listeners from its callback without a ConcurrentModificationException.
            listenersCopy = new ArrayList<>(listeners);
        }
        switch (type) {
            case SUCCESS:
                boolean isImage = Boolean.TRUE.equals(params[0]);
                String content = null;
                byte[] bytesContent = null;
                if (isImage) {
                    bytesContent = (byte[]) params[1];
                } else {
                    // A null text body becomes "" so onSuccess never receives null content; image
                    // bytes may still be null.
                    content = params[1] != null ? params[1].toString() : "";
                }
                final String contentType = params[2] == null ? null : params[2].toString();
                final String encoding = params[3] == null ? null : params[3].toString();
                // notify about success
                for (HttpNetworkCallback listener : listenersCopy) {
                    if (isImage) {
                        listener.onImageSuccess(bytesContent, contentType, encoding);
                    } else {
                        listener.onSuccess(content, contentType, encoding, url);
                    }
                }
                break;
            case ERROR:
                // The url is passed in but onError receives only the message.
                final String errMsg = params[0] == null ? "" : params[0].toString();
                // notify about error
                for (HttpNetworkCallback listener : listenersCopy) {
                    listener.onError(errMsg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A client in the same process casts the IBinder from onBind to this type and calls getService
     * to reach the service instance directly.
     */
    public class HttpNetworkBinder extends Binder {
        public HttpNetworkService getService() {
            return HttpNetworkService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Duplicates by equals are ignored, so a listener added twice is still called once per event.
     */
    public void addListener(HttpNetworkCallback networkListener) {
        synchronized (listeners) {
            if (!listeners.contains(networkListener)) {
                listeners.add(networkListener);
            }
        }
    }

    /**
     * Returns false when the listener was not registered.
     */
    public boolean removeListener(HttpNetworkCallback networkListener) {
        synchronized (listeners) {
            return listeners.remove(networkListener);
        }
    }

    /**
     * Selects which positional layout notifyListeners reads from its params.
     */
    private enum EventType {
        ERROR, SUCCESS
    }
}
