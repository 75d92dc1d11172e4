/*
 * Describes one file download that travels to DownloaderService inside an Intent and is rebuilt
 * there from a Parcel. Only the id, server, name, paths, expected size and resumable flag are
 * parcelled. localFile, retrofitHelper and resultReceiver exist only after prepare, which the
 * service calls on the unparcelled copy before queueing it. The id is taken from
 * DownloaderService.nextId when the request is built and keeps its value across parcelling.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.downloader;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import java.io.File;

import pl.lorletix.pelnodex.mobi.android.common.services.carparking.api.RetrofitHelper;

public class DownloadRequest implements Parcelable {

    public static final Creator<DownloadRequest> CREATOR = new Creator<DownloadRequest>() {
        @Override
        public DownloadRequest createFromParcel(Parcel in) {
            return new DownloadRequest(in);
        }

        @Override
        public DownloadRequest[] newArray(int size) {
            return new DownloadRequest[size];
        }
    };
    private int requestId;
    private String server;
    private String fileName;
    private String remotePath;
    private String localPath;
    private long expectedSize;
    /**
     * When true, a matching size is checked against the file on disk and a downloaded body is
     * saved to it; when false, expectedSize is compared instead and nothing is written.
     */
    private boolean resumable = true;

    // tworzone przy wykonywaniu
    private File localFile;
    private RetrofitHelper retrofitHelper;
    private ResultReceiver resultReceiver;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    private DownloadRequest(Parcel in) {
        requestId = in.readInt();
        server = in.readString();
        fileName = in.readString();
        remotePath = in.readString();
        localPath = in.readString();
        expectedSize = in.readLong();
        resumable = in.readInt() == 1;
    }

    public DownloadRequest(String server, String fileName, String remotePath, String localPath) {
        // The counter is per process and starts at 0, so the first request gets id 1.
        requestId = DownloaderService.nextId();
        this.server = server;
        this.fileName = fileName;
        this.remotePath = remotePath;
        this.localPath = localPath;
    }

    public int getRequestId() {
        return requestId;
    }

    public long getExpectedSize() {
        return expectedSize;
    }

    public void setExpectedSize(long expectedSize) {
        this.expectedSize = expectedSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRemotePath() {
        return remotePath;
    }

    /**
     * Until this runs, getLocalFile, getRetrofitHelper and getResultReceiver return null. The path
     * is a plain join: localPath "/data/x" and fileName "a.json" give "/data/x/a.json".
     */
    public void prepare(ResultReceiver resultReceiver) {
        localFile = new File(localPath + File.separator + fileName);
        retrofitHelper = new RetrofitHelper(server);
        this.resultReceiver = resultReceiver;
    }

    public File getLocalFile() {
        return localFile;
    }

    public RetrofitHelper getRetrofitHelper() {
        return retrofitHelper;
    }

    public ResultReceiver getResultReceiver() {
        return resultReceiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestId);
        dest.writeString(server);
        dest.writeString(fileName);
        dest.writeString(remotePath);
        dest.writeString(localPath);
        dest.writeLong(expectedSize);
        // The boolean is written as 1 or 0, and the constructor reads back 1 as true.
        dest.writeInt(resumable ? 1 : 0);
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public boolean isResumable() {
        return resumable;
    }

    @Override
    public String toString() {
        return "DownloadRequest{" +
                "id=" + requestId +
                ", server='" + server + '\'' +
                ", fileName='" + fileName + '\'' +
                ", remotePath='" + remotePath + '\'' +
                ", localPath='" + localPath + '\'' +
                ", file=" + localFile +
                ", retrofitHelper=" + retrofitHelper +
                '}';
    }
}
