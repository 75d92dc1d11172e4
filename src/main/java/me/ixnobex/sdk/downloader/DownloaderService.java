/*
 * Runs queued downloads one at a time and hands each result to the caller through a
 * ResultReceiver. start prepares a request and queues it, and processRequest takes the next one
 * only while the state is IDLE, first asking for headers. headerCallback then either reuses a
 * local copy whose size matches Content-Length or asks for the full file through fileCallback.
 * Both callbacks end in onRequestFinished, which stores the response under the request id, signals
 * the receiver, returns to IDLE and starts the next request. currentRequest and currentState are
 * shared by all these steps, so only one request is in flight per instance.
 */
package me.ixnobex.sdk.downloader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import pl.lorletix.pelnodex.mobi.android.common.services.carparking.api.RetrofitHelper;
import me.ixnobex.sdk.util.Log;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class DownloaderService {

    public static final String ACTION_DOWNLOAD = "actionDownload";
    public static final String EXTRA_RESULT_RECEIVER = "extraResultReceiver";

    /**
     * Bundle key under which the finished request id is sent; the receiver passes that id to
     * getResult.
     */
    public static final String RESULT_RECEIVER_RESULT_CODE_DATAREADY_ID = "DownloaderService_ID";
    public static final int RESULT_RECEIVER_RESULT_CODE_DATAREADY = 15532562;

    private static final AtomicInteger nextId = new AtomicInteger();
    /**
     * Finished results are kept by request id until getResult takes them. Static, and created by
     * the first instance, so a later instance keeps the results not yet taken.
     */
    private static SparseArray<DownloadResponse> results;

    private Queue<DownloadRequest> requests = new LinkedList<>();
    private DownloadRequest currentRequest = null;
    private State currentState = State.IDLE;

    /**
     * The context is not used here; only the first instance creates the results map, with room for
     * 1000 entries before it grows.
     */
    public DownloaderService(Context context) {
        if (results == null) {
            results = new SparseArray<>(1000);
        }
    }

    /**
     * resultReceiver must not be null, because onRequestFinished calls send on it. If a download
     * is already running, the request only waits in the queue.
     */
    public void start(DownloadRequest request, ResultReceiver resultReceiver) {
        Log.d("DownloaderService - onStartCommand");
        request.prepare(resultReceiver);
        requests.offer(request);
        Log.d("DownloaderService - onStartCommand - request: " + request.toString());
        processRequest();
    }


    private void processRequest() {

        // While DOWNLOADING, a new request stays queued; onRequestFinished calls back here once
        // the current one ends.
        if (currentState == State.IDLE) {
            try {
                DownloadRequest request = requests.poll();
                if (request != null) {
                    currentState = State.DOWNLOADING;
                    currentRequest = request;

                    // Creates the local directory before any download so a later save has
                    // somewhere to write.
                    new File(currentRequest.getFile().getParent()).mkdirs();
                    RetrofitHelper retrofitHelper = currentRequest.getRetrofitHelper();
                    retrofitHelper.requestHeader(currentRequest.getRemotePath(), currentRequest.getFileName(), headerCallback);
                } else {
                    Log.d("DownloaderService - no request in pending queuee");
                }
            } catch (NoSuchElementException e) {
                Log.d("DownloaderService - no request in pending queuee");
            }
        }
    }

    private Callback<Response> headerCallback = new Callback<Response>() {
        @Override
        public void success(Response response, Response response2) {
            Log.d("DownloaderService - headerCallback retrofit headers: " + response.getHeaders());


            long remoteFileLength = 0;
            RetrofitHelper retrofitHelper = currentRequest.getRetrofitHelper();

            // Only the first Content-Length header decides, since each branch inside either
            // returns or breaks. For a saved request the local file's length is compared;
            // otherwise the stored contentLength is used, whose default of 0 counts as a copy of
            // size 0.
            for (Header header : response2.getHeaders()) {
                if (header.getName() != null && header.getName().equals("Content-Length")) {
                    boolean exists = false;
                    long fileLength = 0;

                    if (currentRequest.isSaveToFile()) {
                        File downloadedFile = currentRequest.getFile();
                        if (downloadedFile != null && downloadedFile.exists()) {
                            exists = true;
                            fileLength = downloadedFile.length();
                        }
                    } else {
                        if (currentRequest.getContentLength() >= 0) {
                            exists = true;
                            fileLength = currentRequest.getContentLength();
                        }
                    }

                    if (exists) {
                        Log.d("DownloaderService - file exists ");
                        // A non-numeric header value makes Long.valueOf throw
                        // NumberFormatException here.
                        remoteFileLength = Long.valueOf(header.getValue());
                        // Example: a local file of 1200 bytes and a Content-Length of 1500 break
                        // out to a full download; 1500 and 1500 reuse the local copy.
                        if (fileLength != remoteFileLength) {
                            Log.d("DownloaderService - file exists size differs");
                            break;
                        } else {
                            Log.d("DownloaderService - file exists size the same - download not required");
                            final DownloadResponse downloadResponse = new DownloadResponse();
                            downloadResponse.setStatus(DownloaderStatusType.HEADER_NOT_CHANGED);
                            // With saveToFile false no content is set, so the caller gets only the
                            // status and the length.
                            if (currentRequest.isSaveToFile()) {
                                try {
                                    downloadResponse.setContent(getInputStreamFromFile(currentRequest.getFile()));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    downloadResponse.setStatus(DownloaderStatusType.ERROR_NO_FILE);
                                }
                            }

                            downloadResponse.setLength(remoteFileLength);
                            onRequestFinished(downloadResponse);
                            return;
                        }
                    } else {
                        break;
                    }
                }
            }

            // No Content-Length header, or no local copy of that length, so the body is fetched
            // in full.
            retrofitHelper.requestFile(currentRequest.getRemotePath(), currentRequest.getFileName(), fileCallback);
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            Log.d("DownloaderService - headerCallback retrofit failure: " + retrofitError.toString());
            // A header failure is treated like a download failure, so an existing local file is
            // still offered as an old copy.
            fileCallback.failure(retrofitError);
        }
    };

    /**
     * Writes the whole stream to path with a 2 MiB buffer, then resets the stream to its mark so
     * the same InputStream can be given to the response. The output is closed in the finally block
     * even when a read or write throws.
     */
    private void saveInputStreamToFile(InputStream is, String path) throws IOException {
        OutputStream output = null;
        output = new FileOutputStream(path);
        try {
        final byte[] BUFFER = new byte[2048 * 1024];
        // mark so the stream can be rewound and handed on after saving
        is.mark(Integer.MAX_VALUE);
        for (int bytesRead = -1; (bytesRead = is.read(BUFFER)) != -1; ) {
            output.write(BUFFER, 0, bytesRead);
        }

        is.reset();

        output.flush();
        } finally {
            output.close();
        }
    }

    private InputStream getInputStreamFromFile(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }


    /**
     * Stores the result before signalling, so a receiver that calls getResult with the sent id
     * finds it. The state goes back to IDLE only after that, and the next queued request is
     * started from here, on the same call stack.
     */
    private void onRequestFinished(final DownloadResponse downloadResponse) {


        downloadResponse.setId(currentRequest.getId());
        // SparseArray keeps its keys sorted; ids grow by one each time, so new keys usually go at
        // the end.
        results.append(currentRequest.getId(), downloadResponse);

        ResultReceiver resultReceiver = currentRequest.getResultReceiver();
        final Bundle bundle = new Bundle();
        bundle.putInt(RESULT_RECEIVER_RESULT_CODE_DATAREADY_ID, currentRequest.getId());

        resultReceiver.send(RESULT_RECEIVER_RESULT_CODE_DATAREADY, bundle);


        currentState = State.IDLE;
        processRequest();
    }

    private Callback<Response> fileCallback = new Callback<Response>() {
        @Override
        public void success(Response response, Response response2) {
            Log.d("DownloaderService - fileCallback retrofit success: " + response2.getUrl() + ", status: " + response2.getStatus());
            final DownloadResponse downloadResponse = new DownloadResponse();

            String filePath = currentRequest.getFile().getPath();
            downloadResponse.setStatus(DownloaderStatusType.DOWNLOADED);

            try {

                // The body stream becomes the response content whether or not it is saved. If
                // saving throws, the status turns to DOWNLOADED_FILE_NOT_SAVED and no content is
                // set.
                InputStream inputStream = response.getBody().in();
                if (currentRequest.isSaveToFile()) {
                    saveInputStreamToFile(inputStream, filePath);
                }
                downloadResponse.setContent(inputStream);

            } catch (IOException e) {
                downloadResponse.setStatus(DownloaderStatusType.DOWNLOADED_FILE_NOT_SAVED);
                e.printStackTrace();
            }
            // The length comes from the body reported by Retrofit, not from the bytes written to
            // disk.
            downloadResponse.setLength(response2.getBody().length());

            onRequestFinished(downloadResponse);

        }

        @Override
        public void failure(RetrofitError retrofitError) {
            Log.d("DownloaderService - fileCallback retrofit failure: " + retrofitError.toString());
            File downloadedFile = currentRequest.getFile();
            DownloadResponse downloadResponse = new DownloadResponse();
            // The local file is checked even for requests with saveToFile false.
            if (downloadedFile.exists()) {
                downloadResponse.setStatus(DownloaderStatusType.ERROR_OLD_FILE_AVAILABLE);
                try {
                    downloadResponse.setContent(getInputStreamFromFile(downloadedFile));
                } catch (FileNotFoundException e) {
                    downloadResponse.setStatus(DownloaderStatusType.ERROR_NO_FILE);
                    e.printStackTrace();
                }
            } else {
                downloadResponse.setStatus(DownloaderStatusType.ERROR_NO_FILE);
            }

            onRequestFinished(downloadResponse);

        }
    };

    public enum State {
        IDLE, DOWNLOADING;
    }

    /**
     * Calls incrementAndGet on a counter that starts at 0, so the first id is 1 and ids stay
     * distinct across threads.
     */
    static int getNextId() {
        return nextId.incrementAndGet();
    }

    /**
     * Returns a stored result once and removes it, so a second call with the same id, or an id not
     * yet finished, gives null.
     */
    public static DownloadResponse getResult(int id) {
        DownloadResponse downloadResponse = results.get(id);
        if (downloadResponse != null) {
            Log.d("DownloaderService - getResult removing id: " + id);
            results.remove(id);
            Log.d("DownloaderService - getResult results:  " + results.toString());
        }
        return downloadResponse;
    }

    /**
     * Copies input to output in 4 KB chunks until read returns -1 and returns the number of bytes
     * copied; neither stream is closed.
     */
    public static int copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024 * 4];
        int count = 0;
        int n = 0;

        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, DownloaderService.class));
    }
}
