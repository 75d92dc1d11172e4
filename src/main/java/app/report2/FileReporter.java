package app.report2;

import android.net.Uri;

import app.crypto.AesCrypto;
import app.device.AppEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class FileReporter
{
    private static final String REPORT_PATH = "%s/report/%s";

    public static Uri exportReport(final Uri filePath, final String key)
    {
        String report = readFile(filePath.getPath());
        if (report.equals(""))
            return null;
        report = AesCrypto.encryptWithKey(report, key);
        // With an empty second argument the pattern gives "<filesDir>/report/". Locale has no
        // effect because only %s is used.
        String path = String.format(Locale.getDefault(), REPORT_PATH, AppEnvironment.getContext().getFilesDir().getAbsolutePath(), "");
        File folder = new File(path);
        if (!folder.exists())
            folder.mkdir();
        // Exporting .../b/log.txt writes report/log.txt and replaces any earlier export of that
        // name, because the stream opens with append false.
        File file = new File(folder, filePath.getLastPathSegment());
        try
        {
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file, false);
            try
            {
                fOut.write(report.getBytes());
            }
            finally
            {
                fOut.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        return Uri.parse("file://" + file.getAbsolutePath());
    }

    private static String readFile(String path)
    {
        File file = new File(path);
        StringBuilder text = null;
        try
        {
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            try
            {
                String line;

                text = new StringBuilder();

                // readLine drops line terminators and each line gets '\n' back, so CRLF input
                // comes out as LF. A final newline is added even when the file lacked one.
                while ((line = br.readLine()) != null)
                {
                    text.append(line);
                    text.append('\n');
                }
            }
            finally
            {
                br.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return text != null ? text.toString() : "";
    }
}
