/*
 * Copies a named database file between the app's database path and a directory resolved through
 * the app's storage configuration, in either direction. copyDatabaseToCache writes the database
 * out and creates the target directory and file when missing, while restoreFromCache writes the
 * stored copy back. Both stream through a 4096-byte buffer, print I/O errors instead of rethrowing
 * them and close both streams through closeQuietly, so the caller gets no sign of failure.
 */
package app.util4;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.runtime.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.App;

public class CacheFileUtils {

    /**
     * The source stream is opened first, so a missing database ends the method in the catch block
     * before any directory or file is created.
     */
    public static void copyDatabaseToCache(String databaseName) {
        InputStream databaseInput = null;
        OutputStream databaseOutput = null;
        try {
            databaseInput = new FileInputStream(App.getContext().getDatabasePath(databaseName));

            // The directory built from an empty name is made together with any missing parents, so
            // the output file can be created inside it.
            File path = new File(AppConfig.getStorageConfig().toAbsolutePath(AppConfig.getStorageConfig().getRelativePath("")));
            if (!path.exists()) {
                path.mkdirs();
            }

            File outputFile = new File(AppConfig.getStorageConfig().toAbsolutePath(AppConfig.getStorageConfig().getRelativePath(databaseName)));
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
            databaseOutput = new FileOutputStream(outputFile.getAbsolutePath());

            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at end of stream, which ends the loop, and only the bytes actually
            // read are written.
            while ((length = databaseInput.read(buffer)) > 0) {
                databaseOutput.write(buffer, 0, length);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(databaseInput);
            closeQuietly(databaseOutput);
        }
    }

    /**
     * Any existing content is replaced, and the database directory is accessible only to this app.
     * Errors are only printed.
     */
    public static void restoreFromCache(String databaseName) {
        InputStream databaseInputStream = null;
        OutputStream databaseOutputStream = null;
        try {
            databaseInputStream = new FileInputStream(AppConfig.getStorageConfig().toAbsolutePath(AppConfig.getStorageConfig().getRelativePath(databaseName)));
            databaseOutputStream = new FileOutputStream(App.getContext().getDatabasePath(databaseName));

            byte[] buffer = new byte[4096];
            int length;
            while ((length = databaseInputStream.read(buffer)) > 0) {
                databaseOutputStream.write(buffer, 0, length);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(databaseInputStream);
            closeQuietly(databaseOutputStream);
        }
    }

    /**
     * A null stream, left when its open failed, is skipped, and a close failure is only printed,
     * so the second stream is still closed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
