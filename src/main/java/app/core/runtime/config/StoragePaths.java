/*
 * Builds file-system path strings under a configurable root folder name, and moves a file from one
 * location to another. As in ServerConfig, the constructor creates a RootDirectory with its
 * default name and lets the subclass's initialize change it. Every path getter except
 * getSubDirectoryPath then formats that name with a fixed subfolder and the given parts. The
 * returned paths are prefixed with the folder name exactly as set, and nothing here checks that
 * they exist.
 */
package app.core.runtime.config;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Locale;

import app.permissions2.StorageDirectory;

/**
 * Konfiguruje ścieżki zapisu plików
 */
public abstract class StoragePaths {

    private RootDirectory rootDirectory;

    /**
     * initialize runs inside this constructor, before any subclass fields are assigned.
     */
    public StoragePaths() {
        rootDirectory = new RootDirectory();
        initialize(rootDirectory);
    }

    public abstract void initialize(RootDirectory setup);

    public class RootDirectory {

        private String folderName = "pelnodex-new";

        public static String getFolderName(RootDirectory dir) {
            return dir.folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }
    }
    /**
     * With root R and file "a.bin" this returns "R/cuk/a.bin"; the databases, obd_errors and
     * parkings getters follow the same pattern with their own subfolder.
     */
    public String getCukPath(final String fileName) {
        return String.format(Locale.getDefault(), "%s/cuk/%s", RootDirectory.getFolderName(rootDirectory), fileName);
    }

    public String getDatabasesPath(final String fileName) {
        return String.format(Locale.getDefault(), "%s/databases/%s", RootDirectory.getFolderName(rootDirectory), fileName);
    }

    public String getObdErrorsPath(final String fileName) {
        return String.format(Locale.getDefault(), "%s/obd_errors/%s", RootDirectory.getFolderName(rootDirectory), fileName);
    }

    public String getParkingsPath(final String fileName) {
        return String.format(Locale.getDefault(), "%s/parkings/%s", RootDirectory.getFolderName(rootDirectory), fileName);
    }

    public String getRootPath() {
        return RootDirectory.getFolderName(rootDirectory);
    }

    public String getFilePath(final String fileName) {
        return String.format(Locale.getDefault(), "%s/%s", RootDirectory.getFolderName(rootDirectory), fileName);
    }

    /**
     * Uses StorageDirectory's data directory as the base instead of the configured folder name,
     * and the result always ends with "/". A null or empty argument gives "<data>/", while "maps"
     * gives "<data>/maps/".
     */
    public String getSubDirectoryPath(final String subDirectoryPath) {
        final StringBuilder filePath = new StringBuilder(StorageDirectory.getDataDirectory()).append("/");

        if (!TextUtils.isEmpty(subDirectoryPath)) {
            filePath.append(subDirectoryPath).append("/");
        }

        return filePath.toString();
    }
    /**
     * For example, mapVersion "v1", zoom 12, x 3, y 4 and block 7 under root R give
     * "R/pl/v1/12/3/4/7.dat". getMetafilePath and getTempDataPath use the same directory.
     */
    public String getBlockFilePath(String mapVersion, int zoom, int x, int y, int blockNumber) {
        return String.format(Locale.getDefault(), "%s/pl/%s/%s/%s/%s/%s.dat", RootDirectory.getFolderName(rootDirectory), mapVersion, zoom, x, y, blockNumber);
    }

    public String getMetafilePath(String mapVersion, int zoom, int x, int y) {
        return String.format(Locale.getDefault(), "%s/pl/%s/%s/%s/%s/metafile.dat", RootDirectory.getFolderName(rootDirectory), mapVersion, zoom, x, y);
    }
    public String getTempDataPath(String mapVersion, int zoom, int x, int y) {
        return String.format(Locale.getDefault(), "%s/pl/%s/%s/%s/%s/data.tmp", RootDirectory.getFolderName(rootDirectory), mapVersion, zoom, x, y);
    }

    // Copies src to dst, then deletes src
    public void copyFile(final File src, final File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel;
        try {
            outChannel = new FileOutputStream(dst).getChannel();
        } catch (IOException e) {
            // If opening dst throws, the input channel that is already open gets closed before the
            // exception is rethrown.
            inChannel.close();
            throw e;
        }

        try {
            // Transfers the whole source length starting at position 0. Both channels are then
            // closed in finally, whether or not the transfer throws.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }

        // Reached only when the transfer finished without an exception, so a failed copy leaves
        // the source in place; by then both channels are already closed.
        src.delete();
    }

}
