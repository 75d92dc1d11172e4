/*
 * Contract for zipping a list of files into one archive with zip4j parameters, plus a nested
 * listener for progress, success and failure.
 */
package app.zip;

import java.util.ArrayList;

import net.lingala.zip4j.model.ZipParameters;

public interface ZipListener
{
    interface ZipProgressListener
    {
        void onProgress(long progress, long maxProgress);
        void onZipSucceeded(final String pathToFile);
        void onZipFailed(final String pathToFile);
    }

    void setParameters(final ZipParameters parameters);
    void zipFiles(final String pathToZipFile, final ArrayList filesToAdd);
}
