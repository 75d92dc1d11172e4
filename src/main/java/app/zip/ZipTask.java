/*
 * Zips files into an archive on a new thread with zip4j and reports through a ZipProgressListener.
 * zipFiles first deletes any existing archive at the target path. The worker thread then adds the
 * files and polls zip4j's progress monitor every 200 ms to report progress. On a success or error
 * result it deletes the source File objects before calling the matching callback. All callbacks
 * run on that worker thread, not the caller's.
 */
package app.zip;

import java.io.File;
import java.util.ArrayList;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.progress.ProgressMonitor;

public class ZipTask implements ZipListener
{
    private ZipProgressListener listener;

    private ZipParameters parameters;

    /**
     * Starts with default ZipParameters until setParameters replaces them.
     */
    public ZipTask(final ZipProgressListener listener)
    {
        this.listener = listener;
        this.parameters = new ZipParameters();
    }

    @Override
    public void setParameters(ZipParameters parameters)
    {
        // The parameters are read only when the worker thread starts zipping. A call made after
        // zipFiles may or may not apply to that run.
        this.parameters = parameters;
    }

    @Override
    public void zipFiles(final String pathToZipFile, final ArrayList filesToAdd)
    {
        File zippedFile = new File(pathToZipFile);
        if (zippedFile.exists())
            zippedFile.delete();
        zipInBackground(pathToZipFile, filesToAdd);
    }

    private void zipInBackground(final String pathToZipFile, final ArrayList filesToAdd)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    zipInternal(pathToZipFile, filesToAdd);
                }
                catch (ZipException e)
                {
                    e.printStackTrace();
                    listener.onZipFailed(pathToZipFile);
                }
            }
        }).start();
    }

    private void zipInternal(final String pathToZipFile, final ArrayList filesToAdd) throws ZipException
    {
        ZipFile zipFile = new ZipFile(pathToZipFile);
        // With runInThread set, addFiles returns at once, and the polling loop below is what waits
        // for completion.
        zipFile.setRunInThread(true);

        ZipParameters parameters = getParameters();

        ProgressMonitor progressMonitor = zipFile.getProgressMonitor();
        zipFile.addFiles(filesToAdd, parameters);

        // state 1: zipping still in progress
        while (progressMonitor.getState() == 1)
        {
            listener.onProgress(progressMonitor.getWorkCompleted(), progressMonitor.getTotalWork());
            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        // result 0: success, result 2: error
        switch (progressMonitor.getResult())
        {
            // Source files are deleted on error as well as on success. For any other result
            // neither callback runs.
            case 0:
                deleteSourceFiles(filesToAdd);
                listener.onZipSucceeded(pathToZipFile);
                break;
            case 2:
                deleteSourceFiles(filesToAdd);
                listener.onZipFailed(pathToZipFile);
                break;
            default:
                break;
        }
    }

    private void deleteSourceFiles(final ArrayList filesToAdd)
    {
        // Only File elements are deleted; other entries, such as path strings, are left in place.
        for (Object object : filesToAdd)
            if (object instanceof File)
            {
                File sourceFile = (File) object;
                if (sourceFile.exists())
                    sourceFile.delete();
            }
    }

    public ZipParameters getParameters()
    {
        return parameters;
    }
}
