/*
 * Describes one download: the server, remote path and file name to fetch, the local directory to
 * store it in, and whether the body is written to disk. The plain fields travel through a Parcel.
 * prepare builds the local File, the RetrofitHelper and the ResultReceiver that DownloaderService
 * uses once the request is queued.
 */
package me.ixnobex.sdk.downloader;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import java.io.File;

import pl.lorletix.pelnodex.mobi.android.common.services.carparking.api.RetrofitHelper;

public class DownloadRequest implements Parcelable {
    /**
     * Assigned from DownloaderService.getNextId, so each request built in this process gets a
     * distinct number starting at 1. The same id keys the stored result and the bundle sent to the
     * receiver.
     */
    private int id;
    private String server;
    private String fileName;
    private String remotePath;
    private String localPath;
    /**
     * file, retrofitHelper and resultReceiver are not written to the Parcel, so they are null
     * after unparcelling until prepare runs again.
     */
    private File file;
    private RetrofitHelper retrofitHelper;
    private ResultReceiver resultReceiver;
    /**
     * In DownloaderService this is read only when saveToFile is false. The header check then
     * treats it as the size already held, and it defaults to 0.
     */
    private long contentLength;
    private boolean saveToFile = true;


    public static final String downloadRequestKey = "downloadRequest";


    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other misreads every later field.
     */
    private DownloadRequest(Parcel in) {
        id = in.readInt();
        server = in.readString();
        fileName = in.readString();
        remotePath = in.readString();
        localPath = in.readString();
        contentLength = in.readLong();
        saveToFile = in.readInt() == 1;
    }

    /**
     * location becomes remotePath; localPath is a directory, which prepare joins with fileName.
     */
    public DownloadRequest(String server, String fileName, String location, String localPath) {
        this.id = DownloaderService.getNextId();
        this.server = server;
        this.fileName = fileName;
        this.remotePath = location;
        this.localPath = localPath;
    }

    public DownloadRequest(String server, ItemToDownload item) {
        this(server, item.getFileName(), item.getRemontePath(), item.getLocalPath());
    }

    public int getId() {
        return id;
    }


    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public void prepare(ResultReceiver resultReceiver) {
        // For example, localPath "/data/x" and fileName "a.bin" give /data/x/a.bin.
        file = new File(localPath + File.separator + fileName);
        retrofitHelper = new RetrofitHelper(server);
        this.resultReceiver = resultReceiver;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(server);
        dest.writeString(fileName);
        dest.writeString(remotePath);
        dest.writeString(localPath);
        dest.writeLong(contentLength);
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(saveToFile ? 1 : 0);
    }


    public static final Parcelable.Creator<DownloadRequest> CREATOR = new Parcelable.Creator<DownloadRequest>() {
        public DownloadRequest createFromParcel(Parcel in) {
            return new DownloadRequest(in);
        }

        public DownloadRequest[] newArray(int size) {
            return new DownloadRequest[size];
        }
    };


    public void setSaveToFile(boolean saveToFile) {
        this.saveToFile = saveToFile;
    }

    public boolean isSaveToFile() {
        return saveToFile;
    }

    @Override
    public String toString() {
        return "DownloadRequest{" +
                "id=" + id +
                ", server='" + server + '\'' +
                ", fileName='" + fileName + '\'' +
                ", remotePath='" + remotePath + '\'' +
                ", localPath='" + localPath + '\'' +
                ", file=" + file +
                ", retrofitHelper=" + retrofitHelper +
                '}';
    }
}
