/*
 * Measures disk use under the app's private data directory and logs it in megabytes. analyze is
 * the only public entry. It rotates the log file, then sums the entries of the files directory's
 * parent. It then logs the files directory on its own, writes the total and lists each database
 * file. Any exception along that path is caught, reported and logged, never thrown to the caller.
 */
package app.about.storage;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

import app.crashlog.crypto.LogFileManager;
import app.log2.CompositeLogger;
import app.log2.CrashReporter;

public class StorageAnalyzer{

    private final Context context;
    private final CompositeLogger logger;

    /**
     * Only stores its collaborators; no disk access happens until analyze runs.
     */
    public StorageAnalyzer(Context context, CompositeLogger logger){
        this.context = context;
        this.logger = logger;

    }

    /**
     * Reads only the top level of the databases folder that sits beside the files directory.
     */
    private void logDatabaseSizes(){
        File dbFolder = new File(context.getFilesDir().getParentFile().toString() + "/databases/");
        for (File dbObject: dbFolder.listFiles()) {
            long byteSize = dbObject.length();
            String mbOfFile = String.format("%.4f", bytesToMegabytes(byteSize));
            logger.write("Database size: " + mbOfFile + " Mb name: " + dbObject.getName());
        }

    }
     /**
      * Adds each child's own length, for files and directories alike, plus each directory's
      * recursive contents.
      */
     private long directorySize(File file) {
         long size = 0;
         for (File child      : file.listFiles() ) {
             size += child.length();
             if (child.isDirectory()) {
                 size += directorySize(child);
             }
         }
        return size;
     }

     /**
      * Divides by 1048576 bytes per megabyte and rounds half up to four places, e.g. 1000 bytes
      * gives 0.00095367, kept as 0.0010.
      */
     private double bytesToMegabytes(long bytes){
         Long bytesFormated = bytes;
         Double byteSize = bytesFormated.doubleValue() / 1048576;
         BigDecimal bigDecimal = BigDecimal.valueOf(byteSize.doubleValue()).setScale(4, RoundingMode.HALF_UP );
         byteSize = bigDecimal.doubleValue();
         return byteSize;
     }

     /**
      * Sums each entry's already rounded megabytes and logs one line per entry; a null folder
      * gives 0.
      */
     private double logFolderUsage(File folderPath){
        double totalFolderUsage = 0;
        if(folderPath !=null) {
            for (File file : folderPath.listFiles()) {
                double sizeOfFolder;
                long bytesOfFolder;
                 if(file.isDirectory())
                {
                    bytesOfFolder = directorySize(file);
                    sizeOfFolder = bytesToMegabytes(bytesOfFolder);
                    totalFolderUsage = totalFolderUsage + sizeOfFolder;
                    logger.write(String.format("%.4f", sizeOfFolder) + " Mb used by " + file.getPath());
                }
                else {
                     bytesOfFolder = file.length();
                     sizeOfFolder = bytesToMegabytes(bytesOfFolder);
                     totalFolderUsage = totalFolderUsage + sizeOfFolder;
                     logger.write(String.format("%.4f", sizeOfFolder) + " Mb used by " + file.getPath());
                 }
            }
        }
         return totalFolderUsage;
     }

     public void analyze(){
        try {
            LogFileManager.rotateFile("pelnodex-3.txt");
            double totalSpace = 0;

            totalSpace += logFolderUsage(context.getFilesDir().getParentFile());
            // The files directory lies inside its parent, so its size is already in the total;
            // this call only logs its entries, and its result is dropped.
            logFolderUsage(new File(context.getFilesDir().getAbsolutePath()));

            logger.write("App uses " + String.format("%.4f", totalSpace) + " total Mb");
            logDatabaseSizes();
        }catch (Exception e) {
            CrashReporter.INSTANCE.logException(new IllegalStateException("StorageAnalyzer fail: " + e.toString()));
            logger.write("StorageAnalyzer fail " + e.toString());
        }

     }

}
