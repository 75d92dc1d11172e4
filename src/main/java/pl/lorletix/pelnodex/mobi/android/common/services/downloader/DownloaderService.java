/*
 * Downloads queued requests one at a time in a started service. onStartCommand prepares and queues
 * a request. startNext, only while IDLE, takes the next one, creates its directory and asks for
 * its headers. headerCallback uses Content-Length to choose between reusing the local copy and
 * fetching the body through fileCallback. Every path ends in publishResult, which stores the
 * result by request id, sends the id to the receiver, resets the state to IDLE and calls startNext
 * again. Callers then collect the result once through takeResult. Each step checks
 * AppState.isShutdown and calls stopSelf instead of going on.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.BufferOverflowException;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import me.ixnobex.sdk.downloader.DownloaderStatusType;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.api.RetrofitHelper;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * Usługa pobiera po kolei pliki z serwera, zapisuje je i przekazuje strumień.
 *
 * W razie wystąpienia błędu, a istnienia wcześniej udostępnionego pliku zwraca strumień do niego, jeśli nie - odpowiedni kod błędu.
 */
public class DownloaderService extends Service {

    /**
     * IDLE lets startNext take a request; DOWNLOADING makes it wait until publishResult resets the
     * state.
     */
    public enum DownloadState {
        IDLE,
        DOWNLOADING
    }

    /**
     * Shared with the DownloadRequest constructor through nextId.
     */
    private static final AtomicInteger idCounter = new AtomicInteger();

    /**
     * Static so that takeResult can read it without a service instance; it is created in onCreate
     * and kept for the life of the process.
     */
    private static SparseArray<DownloadResult> results;

    private Queue<DownloadRequest> pendingRequests = new LinkedList<DownloadRequest>();
    /**
     * Shared by both callbacks and publishResult, which all read the request now being handled.
     */
    private DownloadRequest currentRequest = null;
    private DownloadState state = DownloadState.IDLE;

    private Callback<Response> headerCallback = new Callback<Response>() {
        @Override
        public void success(Response response, Response response2) {
            // The first argument is only logged; the headers of the second are scanned.
            handleHeaders(response, response2);
        }

        /**
         * Gdy plik istnieje - porównuję jego wielkość z wielkością z nagłówka.
         * 1. Gdy plik nie istnieje, lub jego wielkość jest inna - tworzę requesta do pliku.
         * 2. Gdy plik istnieje i jego wielkość zgadza się z wielkością z headera, zwracam
         * kod niezmienionego nagłówka.
         */
        private void handleHeaders(Response response1, Response response) {
            AppLog.log("DownloaderService - headerCallback retrofit headers: " + response1.getHeaders());
            AppContext.ensureInitialized();
            if (!AppState.isShutdown()) {
                RetrofitHelper helper = currentRequest.getRetrofitHelper();
                for (Header header : response.getHeaders()) {
                    if (header.getName() != null) {
                        if (header.getName().equals("Content-Length")) {
                            // Resumable requests compare the size of the file on disk. Others
                            // compare expectedSize, which is 0 unless set, so only a negative
                            // value counts as no local copy.
                            boolean localExists = false;
                            long size = 0;
                            if (currentRequest.isResumable()) {
                                File f = currentRequest.getLocalFile();
                                if (f != null && f.exists()) {
                                    localExists = true;
                                    size = f.length();
                                }
                            } else {
                                if (currentRequest.getExpectedSize() >= 0) {
                                    localExists = true;
                                    size = currentRequest.getExpectedSize();
                                }
                            }
                            // Breaking out of the header loop falls through to the full body
                            // request, as does a response with no Content-Length header.
                            if (!localExists) {
                                // plik nie istnieje - ściągam
                                break;
                            } else {
                                AppLog.log("DownloaderService - file exists ");
                                // Example: a local size of 1024 with header "1024" gives
                                // HEADER_NOT_CHANGED, while header "2048" starts a download.
                                long headerSize = Long.valueOf(header.getValue());
                                if (size != headerSize) {
                                    // plik się różni , ściągam kolejny
                                    AppLog.log("DownloaderService - file exists size differs");
                                    break;
                                } else {
                                    AppLog.log("DownloaderService - file exists size the same - download not required");
                                    DownloadResult result = new DownloadResult();
                                    result.setStatus(DownloaderStatusType.HEADER_NOT_CHANGED);
                                    // Only a resumable request has a saved file to open; otherwise
                                    // the result carries just the status and length.
                                    if (currentRequest.isResumable()) {
                                        try {
                                            InputStream oldInputStream = openStream(currentRequest.getLocalFile());
                                            result.setInputStream(oldInputStream);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                            result.setStatus(DownloaderStatusType.ERROR_NO_FILE);
                                        }
                                    }
                                    result.setLength(headerSize);
                                    publishResult(result);
                                    // Returning here skips the body request, because the result is
                                    // already published.
                                    return;
                                }
                            }
                        }
                    }
                }
                // Otherwise the body is fetched in full.
                helper.requestFile(currentRequest.getRemotePath(), currentRequest.getFileName(), fileCallback);
            } else {
                // On shutdown nothing is published, so the state stays DOWNLOADING.
                stopSelf();
            }
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            AppContext.ensureInitialized();
            if (AppState.isShutdown()) {
                stopSelf();
            } else {
                AppLog.log("DownloaderService - headerCallback retrofit failure: " + retrofitError.toString());
                // Header failures reuse the file fallback, so the caller gets the same old file or
                // error codes either way.
                fileCallback.failure(retrofitError);
            }
        }
    };

    private Callback<Response> fileCallback = new Callback<Response>() {
        @Override
        public void success(Response response, Response response2) {
            handleFileResponse(response, response2);
        }

        // The stream is taken from the first argument; the URL, status and length come from the
        // second.
        private void handleFileResponse(Response headers, Response response) {
            AppContext.ensureInitialized();
            if (AppState.isShutdown()) {
                stopSelf();
            } else {
                AppLog.log("DownloaderService - fileCallback retrofit success: " + response.getUrl() + ", status: " + response.getStatus());
                DownloadResult result = new DownloadResult();
                String path = currentRequest.getLocalFile().getPath();
                result.setStatus(DownloaderStatusType.DOWNLOADED);
                try {
                    // For resumable requests the stream is copied to disk and then reset, so the
                    // same stream is also handed on; otherwise it goes on unread.
                    InputStream is = headers.getBody().in();
                    if (currentRequest.isResumable()) {
                        saveStream(is, path);
                    }
                    result.setInputStream(is);
                } catch (IOException e) {
                    // If in() or saveStream throws, setInputStream is skipped, so the result holds
                    // only this status and the length.
                    result.setStatus(DownloaderStatusType.DOWNLOADED_FILE_NOT_SAVED);
                    e.printStackTrace();
                }
                result.setLength(response.getBody().length());
                publishResult(result);
            }
        }

        /**
         * Przy niepowodzeniu zwracam stary result, jeśli plik istnieje - ewentualnie inny kod
         */
        @Override
        public void failure(RetrofitError retrofitError) {
            AppContext.ensureInitialized();
            if (AppState.isShutdown()) {
                stopSelf();
            } else {
                AppLog.log("DownloaderService - fileCallback retrofit failure: " + retrofitError.toString());
                File file = currentRequest.getLocalFile();
                DownloadResult result = new DownloadResult();
                // A file left by an earlier download is served in place of failing outright.
                if (file.exists()) {
                    result.setStatus(DownloaderStatusType.ERROR_OLD_FILE_AVAILABLE);
                    try {
                        InputStream oldInputStream = openStream(file);
                        result.setInputStream(oldInputStream);
                    } catch (FileNotFoundException e) {
                        result.setStatus(DownloaderStatusType.ERROR_NO_FILE);
                        e.printStackTrace();
                    }
                } else {
                    result.setStatus(DownloaderStatusType.ERROR_NO_FILE);
                }
                publishResult(result);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.ensureInitialized();
        if (AppState.isShutdown()) {
            stopSelf();
        } else {
            // Created only once per process, so results not yet taken survive a restart of the
            // service.
            if (results == null) {
                // 1000 is only the initial capacity; the array grows as needed.
                results = new SparseArray<DownloadResult>(1000);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.log("DownloaderService - onStartCommand");
        AppContext.ensureInitialized();
        // START_STICKY restarts can deliver a null intent; such an intent, or one without extras,
        // queues nothing.
        if (!AppState.isShutdown() && intent != null && intent.getExtras() != null) {
            Bundle data = intent.getExtras();
            String action = intent.getAction();
            // Only this action is handled; any other is ignored.
            if (action.equals("actionDownload")) {
                DownloadRequest request = data.getParcelable("downloadRequest");
                // Preparing before queueing matters because startNext needs the local file and the
                // helper.
                request.prepare((ResultReceiver) intent.getParcelableExtra("extraResultReceiver"));
                pendingRequests.offer(request);
                AppLog.log("DownloaderService - onStartCommand - request: " + request.toString());
                // If a download is already running, this does nothing and the request waits in the
                // queue.
                startNext();
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Metoda działa jak kolejka - gdy usługa jest bezczynna, bierze kolejnego requesta i rusza z jego obsługą;
     * gdy kolejka jest pusta, zatrzymuje usługę.
     */
    private void startNext() {
        AppContext.ensureInitialized();
        if (AppState.isShutdown()) {
            stopSelf();
        } else {
            if (state == DownloadState.IDLE) {
                DownloadRequest request = pendingRequests.poll();
                if (request != null) {
                    state = DownloadState.DOWNLOADING;
                    currentRequest = request;
                    // Creates the parent directory so that saveStream can open the file later; the
                    // mkdirs result is not checked.
                    new File(currentRequest.getLocalFile().getParent()).mkdirs();
                    // Control goes on asynchronously in headerCallback.
                    currentRequest.getRetrofitHelper().requestHeader(currentRequest.getRemotePath(), currentRequest.getFileName(), headerCallback);
                } else {
                    // An empty queue stops the service; a later start command will create it
                    // again.
                    stopSelf();
                }
            }
        }
    }

    /**
     * Zapisuje strumień do pliku, po czym cofa strumień na początek, aby można go było przekazać dalej.
     */
    private void saveStream(InputStream in, String path) throws IOException, BufferOverflowException {
        OutputStream out = new FileOutputStream(path);
        try {
        // Copies in 2 MiB chunks.
        byte[] buffer = new byte[2 * 1024 * 1024];
        long count = 0;
        int n = 0;
        // Marking with Integer.MAX_VALUE lets reset rewind over the whole content. If the stream
        // cannot reset, the IOException reaches the caller, which reports
        // DOWNLOADED_FILE_NOT_SAVED.
        in.mark(Integer.MAX_VALUE);
        while (-1 != (n = in.read(buffer))) {
            count += n;
            out.write(buffer, 0, n);
        }
        in.reset();
        out.flush();
        } finally {
            // Closed in finally, so the file handle is released even when a read or write fails.
            out.close();
        }
    }

    private InputStream openStream(File localFile) throws FileNotFoundException {
        return new FileInputStream(localFile);
    }

    /**
     * Zapisuje wynik pod identyfikatorem requesta i przekazuje ten identyfikator odbiorcy,
     * po czym rusza z obsługą kolejnego requesta.
     */
    private void publishResult(DownloadResult result) {
        result.setRequestId(currentRequest.getRequestId());
        // Ids only grow, so append usually adds at the end of the array.
        results.append(currentRequest.getRequestId(), result);
        ResultReceiver receiver = currentRequest.getResultReceiver();
        Bundle b = new Bundle();
        b.putInt("DownloaderService_ID", currentRequest.getRequestId());
        // Only the id is sent, under "DownloaderService_ID"; the receiver must call takeResult to
        // get the result itself.
        receiver.send(15532562, b);
        // The state is reset before startNext, or the next request would never be taken.
        state = DownloadState.IDLE;
        startNext();
    }

    static int nextId() {
        // The atomic increment keeps ids unique even when requests are built on several threads.
        return idCounter.incrementAndGet();
    }

    /**
     * Returns the result and removes it, so a second call with the same id, an unknown id or a
     * call during shutdown returns null.
     */
    public static DownloadResult takeResult(int id) {
        AppContext.ensureInitialized();
        if (AppState.isShutdown()) {
            return null;
        }
        DownloadResult result = results.get(id);
        if (result != null) {
            AppLog.log("DownloaderService - getResult removing id: " + id);
            results.remove(id);
            AppLog.log("DownloaderService - getResult results:  " + results.toString());
        }
        return result;
    }

    public static void stop() {
        Context c = AppContext.getContext();
        // Stopping the service clears the queue it holds in memory, but stored results stay in the
        // static array.
        c.stopService(new Intent(c, DownloaderService.class));
    }
}
