/*
 * Compresses one file into an in-memory ZIP archive with a single entry and returns its bytes. The
 * three public methods differ only in how the source path and entry name are given. A read failure
 * throws IOException.
 */
package app.zip;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileZipper
{
    @NonNull
    private static ByteArrayOutputStream zipToStream(final String pathIn, final String fileName) throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(baos);
        // The entry name is independent of the source path, so a file read from /tmp/a.log can
        // appear in the archive as report.txt.
        ZipEntry ze = new ZipEntry(fileName);
        zos.putNextEntry(ze);

        FileInputStream in = new FileInputStream(pathIn);
        try
        {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0)
            {
                zos.write(buffer, 0, len);
            }
        }
        finally
        {
            in.close();
        }
        zos.closeEntry();
        // Closing the stream writes the archive's trailing directory, so the bytes are complete
        // only after this step.
        zos.close();
        return baos;
    }

    public static byte[] zipFileToBytes(final File file) throws IOException
    {
        return zipToStream(file.getAbsolutePath(), file.getName()).toByteArray();
    }

    public static byte[] zipFileToBytes(final File file, final String fileName) throws IOException
    {
        return zipToStream(file.getAbsolutePath(), fileName).toByteArray();
    }

    public static byte[] zipPathToBytes(final String path, final String fileName) throws IOException
    {
        return zipToStream(path, fileName).toByteArray();
    }
}
