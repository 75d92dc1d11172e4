package app.zip;

import java.util.ArrayList;

import t.b.a.e.p_2;

/**
 * Zipping contract. filesToAdd is a raw list, and progress is reported as progress out of
 * maxProgress.
 */
public interface ZipListener
{
    interface ZipProgressListener
    {
        void onProgress(long progress, long maxProgress);
        void onZipSucceeded(final String pathToFile);
        void onZipFailed(final String pathToFile);
    }

    void setParameters(final p_2 parameters);
    void zipFiles(final String pathToZipFile, final ArrayList filesToAdd);
}
