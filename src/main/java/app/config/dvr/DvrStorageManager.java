/*
 * Manages three folders of MP4 recordings (temporary clips, saved records and ACR records) under
 * one root on either the app media directory or a secondary external files directory.
 * createRecordFile names each new clip in the temporary folder. saveRecords takes the newest
 * clips, deletes the oldest files in the target folder to make room, and uses mp4parser to append
 * their video and audio tracks into one MP4. Free space per folder is measured against a megabyte
 * quota from DvrSettings and capped by real device free space. initRecordsFolders picks the
 * storage root and sets the folder fields, so it must run before any folder method; the
 * constructor calls it.
 */
package app.config.dvr;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import app.log2.CompositeLogger;
import app.log2.CrashReporter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DvrStorageManager {

    private static final long MEGABYTE = 1024L * 1024L;
    private static final long KILOBYTE = 1024L;

    public static final String RECORD_ROOT_DIR = "/roadcam-rec/";
    public static final String TEMPORARY_FOLDER_NAME = "temporary";
    public static final String SAVED_FOLDER_NAME = "saved";
    public static final String ACR_FOLDER_NAME = "acr";

    private final String logTag = "DvrStorageManager";
    private final int maxTracks = 200;
    /**
     * Multiplier applied to the remaining quota before comparing it with device free space in
     * calculateFreeSpace.
     */
    private final double declaredSizeMargin = 1.2;
    /**
     * Share of real device free space reported when the remaining quota is not comfortably
     * available.
     */
    private final double freeSpaceRatio = 0.8;
    private final String FILE_NAME_PREFIX = "roadcam_";
    private final String FILE_EXTENSION = ".mp4";
    /**
     * Underscores replace colons in the time. Year-first fields make names of same-length digits
     * sort in time order, which pickRecordIndexToRemove relies on.
     */
    private final String DATE_FORMAT_PATTERN = "yyyy-MM-dd HH_mm_ss";

    private Context context;
    private CompositeLogger logger;
    private DvrSettings settings;
    private String temporaryPath, savedPath, acrPath, lastRecordPath;
    private File temporaryFolder, savedFolder, acrFolder;
    /**
     * Set only by initRecordsFolders. It decides which storage getAvailableSpace, getTotalSpace
     * and getRecordDirectory read.
     */
    private boolean externalStorageEnabled;

    public DvrStorageManager(Context context, CompositeLogger logger) {
        this.context = context;
        this.logger = logger;
        settings = new DvrSettings(context);
        initRecordsFolders();
    }

    /**
     * Returns up to tracksNumber of the newest temporary files, ordered oldest first. For example,
     * with 5 files and tracksNumber 3, trackIndex is 2 and the loop adds tab[2], tab[1], tab[0],
     * which are the third newest, the second newest and the newest. An empty folder or
     * tracksNumber 0 gives trackIndex -1 and an empty list.
     */
    private List<File> listRecords(int tracksNumber, boolean showLogs) {
        int trackIndex;
        List<File> savedList = new ArrayList<>();
        File[] tab = temporaryFolder.listFiles();
        sortByLastModified(tab);
        trackIndex = findTrackIndex(tracksNumber);
        for (int i = trackIndex; i >= 0; i--) {
            if (showLogs)
                logger.write("record track: " + tab[i].getName() + " added to record saved list");
            savedList.add(tab[i]);
        }
        return savedList;
    }

    /**
     * Only the exception message changes. FileNotFoundException is a subclass of IOException, so
     * its catch must come first to be reachable.
     */
    private void mergeAndSave(List<File> list, boolean isAcr) throws IOException {
        try {
            Movie movie = buildMovie(list);
            saveMovie(movie, isAcr);
            logger.write("Saved record has been created");
        } catch (FileNotFoundException e) {
            throw new FileNotFoundException("No valid video files have found");
        } catch (IOException e) {
            throw new IOException("Temporary records couldn't be merged into single file. Perhaps they have different video settings like resolution or quality");
        }
    }

    /**
     * The list from listRecords ends with the newest clip. While recording, one of the last two is
     * dropped, so the merge holds one clip fewer than requested. The target folder is trimmed
     * before merging so that the new file has room.
     */
    private void saveRecordsOfCount(int tracksCount, boolean isAcr, boolean isRecording) throws NullPointerException, SecurityException, IOException {
        List<File> records = listRecords(tracksCount, true);
        if (isRecording && records.size() >= 2) {
            int removeIndex = pickRecordIndexToRemove(records);
            String recordName = records.get(removeIndex).getName();
            records.remove(removeIndex);
            logger.write("Record track: " + recordName + " has been removed from record saved list");
        }
        if (isAcr)
            trimAcrFolder();
        else
            trimSavedFolder();
        mergeAndSave(records, isAcr);
    }

    private void initFolderPaths () {
        temporaryPath = RECORD_ROOT_DIR + TEMPORARY_FOLDER_NAME;
        savedPath = RECORD_ROOT_DIR + SAVED_FOLDER_NAME;
        acrPath = RECORD_ROOT_DIR + ACR_FOLDER_NAME;
    }

    /**
     * Sorts newest first. Equal timestamps return 0, and Arrays.sort on objects is stable, so tied
     * files keep listFiles order.
     */
    private void sortByLastModified(File[] tab) {
        Arrays.sort(tab, (o1, o2) -> {
            if (o1.lastModified() > o2.lastModified()) {
                return -1;
            } else if (o1.lastModified() < o2.lastModified()) {
                return +1;
            } else {
                return 0;
            }
        });
    }

    /**
     * Gathers every "vide" and "soun" track from each file in list order and joins them with
     * AppendTrack, so clips play one after another.
     */
    private Movie buildMovie(List<File> movieList) throws IOException {
        logger.write("addVideoTracks");
        Movie result = new Movie();

        List<Track> videoTracks = new ArrayList<>();
        List<Track> audioTracks = new ArrayList<>();

        for (File file : movieList) {
            Movie video = MovieCreator.build(file.getAbsolutePath());
            for (Track t : video.getTracks()) {
                if (t.getHandler().equals("vide")) {
                    videoTracks.add(t);
                }
                if (t.getHandler().equals("soun")) {
                    audioTracks.add(t);
                }
            }
        }

        // No video track in any file ends the build. mergeAndSave turns this into its "No valid
        // video files" error.
        if (videoTracks.size() > 0) {
            Track[] videoTracksArray = new Track[videoTracks.size()];
            videoTracksArray = videoTracks.toArray(videoTracksArray);
            result.addTrack(new AppendTrack(videoTracksArray));
        } else {
            throw new FileNotFoundException("No video files found");
        }

        // Audio is added only when the counts match. For example, 3 clips with audio in only 2 of
        // them give 3 video and 2 audio tracks, so the output has video only.
        if (audioTracks.size() == videoTracks.size()) {
            Track[] audioTracksArray = new Track[audioTracks.size()];
            audioTracksArray = audioTracks.toArray(audioTracksArray);
            result.addTrack(new AppendTrack(audioTracksArray));
        }
        return result;
    }

    /**
     * Returns the bytes still usable by a folder. With a 1000 MB quota and 700 MB used, 300 MB is
     * left. 300 × 1.2 = 360 MB is below 2000 MB of device free space, so the result is 300 MB.
     * With 300 MB of device free space, the result is 240 MB instead. A folder over its quota
     * gives a negative value, because a negative number times 1.2 is always below device free
     * space.
     */
    private long calculateFreeSpace(boolean showLogs, long declaredSize, long folderCurrentSize){
        long trueFreeSpace;
        long storageCurrentFreeSpace = getAvailableSpace();
        long declaredSpaceLeft = declaredSize - folderCurrentSize;

        if (showLogs)
            logger.write("declaredSize: " + formatSize(declaredSize) +
                    " folderCurrentSize: " + formatSize(folderCurrentSize) +
                    " storageCurrentFreeSpace: " + formatSize(storageCurrentFreeSpace));

        if (declaredSpaceLeft * declaredSizeMargin < storageCurrentFreeSpace) {
            trueFreeSpace = declaredSpaceLeft;
            if (showLogs)
                logger.write("free space calculated: " + formatSize(trueFreeSpace));
        } else {
            trueFreeSpace = (long) (storageCurrentFreeSpace * freeSpaceRatio);
            if (showLogs)
                logger.write("free space calculated: " + formatSize(trueFreeSpace));
        }
        return trueFreeSpace;
    }

    /**
     * The folder fields are assigned even when mkdirs fails. The failure is logged and reported to
     * CrashReporter but not thrown. The child paths begin with "/", and File(parent, child) still
     * resolves them under path.
     */
    private void createRecordFolders(File path) throws SecurityException {
        if (path != null)
            logger.write("createRecordsFolders in: " + path.getAbsolutePath());
        else
            logger.write("createRecordsFolder in null directory");

        temporaryFolder = new File(path, temporaryPath);
        if (!temporaryFolder.exists()) {
            if (!temporaryFolder.mkdirs()) {
                logger.write("cannot create folders");
                CrashReporter.INSTANCE.logException(new SecurityException("Cannot create temp folder"));
            } else
                logger.write("Records temporary folder created");

        }

        savedFolder = new File(path, savedPath);
        if (!savedFolder.exists()) {
            if (!savedFolder.mkdirs()) {
                CrashReporter.INSTANCE.logException(new SecurityException("Cannot create rec folder"));
            } else
                logger.write("Records saved folder created");
        }

        acrFolder = new File(path, acrPath);
        if (!acrFolder.exists()) {
            if (!acrFolder.mkdirs()) {
                CrashReporter.INSTANCE.logException(new SecurityException("Cannot create acs folder"));
            } else
                logger.write("Records acr folder created");
        }
    }

    /**
     * The file name is the text before the first dot in the name of the track with id 1.
     * FileOutputStream replaces any file already at that path. The try-with-resources closes the
     * stream even when writing fails.
     */
    private void saveMovie(Movie movie, boolean isAcr) throws IOException {
        logger.write("createSavedRecord");
        Container out = new DefaultMp4Builder().build(movie);
        String savedRecordName;
        if (isAcr)
            savedRecordName = acrFolder + "/" + getMovieBaseName(movie) + FILE_EXTENSION;
        else
            savedRecordName = savedFolder + "/" + getMovieBaseName(movie) + FILE_EXTENSION;
        try (FileOutputStream fos = new FileOutputStream(savedRecordName)) {
            out.writeContainer(fos.getChannel());
        }
    }

    private void trimAcrFolder() throws SecurityException {
        if (acrFolder != null) {
            // 209715200 bytes is 200 * 1024 * 1024, the same 200 MB that hasEnoughSpace uses. The
            // oldest files are deleted until the ACR folder has that much free under the saved
            // quota or is empty. A negative free size keeps deleting until the folder is back under
            // quota.
            while (calculateFreeSpace(false, settings.getSavedSize() * MEGABYTE, folderSize(acrFolder)) < 209715200 && acrFolder.listFiles().length > 0) {
                deleteOldestRecord(acrFolder);
            }
        }
    }

    /**
     * Finds the smallest lastModified by a linear scan, so on ties the first file listed wins. An
     * empty folder or a failed delete throws SecurityException, which ends the trim loop that
     * called it.
     */
    private void deleteOldestRecord(File folder) throws SecurityException {
        File oldestRecord;
        File[] tab = folder.listFiles();
        if (tab.length == 0) {
            throw new SecurityException("The oldest records couldn't be deleted");
        } else {
            oldestRecord = tab[0];
            for (File aTab : tab) {
                if (oldestRecord.lastModified() > aTab.lastModified())
                    oldestRecord = aTab;
            }
        }
        logger.write("record deleted: " + oldestRecord.getName() + " size: " + formatSize(oldestRecord.length()));
        if (!oldestRecord.delete()) {
            throw new SecurityException("The oldest records couldn't be deleted");
        }
    }

    /**
     * Uses the same 200 MB target as trimAcrFolder, measured against the saved quota.
     */
    private void trimSavedFolder() throws SecurityException {
        if (savedFolder != null) {
            while (getSavedFreeSize(false) < 209715200 && savedFolder.listFiles().length > 0) {
                deleteOldestRecord(savedFolder);
            }
        }
    }

    /**
     * Recurses into subfolders. directory must be a readable directory: listFiles returns null
     * otherwise, and the for-each loop then throws NullPointerException.
     */
    public static long folderSize(File directory) throws SecurityException {
        long length = 0;
        for (File file : directory.listFiles()) {
            length += file.isFile() ? file.length() : folderSize(file);
        }
        return length;
    }

    /**
     * Needs at least two entries. It picks whichever of the last two has the lexicographically
     * greater name, meaning the later timestamp under the file name pattern.
     */
    private int pickRecordIndexToRemove(List<File> listToSave) {
        int removeIndex;
        if (listToSave.get(listToSave.size() - 2).getName().compareTo(listToSave.get(listToSave.size() - 1).getName()) > 0)
            removeIndex = listToSave.size() - 2;
        else
            removeIndex = listToSave.size() - 1;
        return removeIndex;
    }

    private long calculateTracksSize(int tracksNumber) {
        return totalSize(listRecords(tracksNumber, false));
    }

    public static long totalSize(List<File> list) throws SecurityException {
        long totalSize = 0;
        for (File f : list) {
            totalSize += f.isFile() ? f.length() : folderSize(f);
        }
        return totalSize;
    }

    /**
     * Clamps to the file count. With 4 files and tracksNumber 7, the index is 3. With tracksNumber
     * 2, it is 1.
     */
    private int findTrackIndex(int tracksNumber) {
        int trackIndex;
        int savedTracks = temporaryFolder.listFiles().length;
        if (tracksNumber - 1 >= savedTracks) {
            trackIndex = savedTracks - 1;
        } else {
            trackIndex = tracksNumber - 1;
        }
        return trackIndex;
    }

    /**
     * Integer division truncates: 1,572,864 bytes (1.5 MB) gives 1.
     */
    public static long bytesToMegabytes(long bytes) {
        return bytes / MEGABYTE;
    }

    /**
     * Also truncates: 1.5 MB prints "1MB", 512,000 bytes prints "500KB", and anything under 1024
     * bytes prints "0KB".
     */
    public static String formatSize(long bytes) {
        if (bytes / MEGABYTE != 0)
            return (bytes / MEGABYTE) + "MB";
        else
            return (bytes / KILOBYTE) + "KB";
    }

    private String getMovieBaseName(Movie movie) {
        return movie.getTrackByTrackId(1).getName().split("\\.")[0];
    }

    public long getBaseFreeSpace() {
        return getDefaultStorageDir().getFreeSpace();
    }

    public long getBaseTotalSpace() {
        return getDefaultStorageDir().getTotalSpace();
    }

    public String getLastRecordPath() {
        return lastRecordPath;
    }

    /**
     * getExternalFilesDirs can hold null entries for unmounted storage, so these are dropped
     * first. Index 1 is the first secondary volume. Any fallback also turns the sd card setting
     * off, so every caller of this method can change DvrSettings.
     */
    public File getSdCardDir() {
        File[] storages = ContextCompat.getExternalFilesDirs(context, null);
        ArrayList<File> listStorages = new ArrayList<>();
        for(File file: storages){ if(file!=null)listStorages.add(file.getAbsoluteFile()); }
        if (listStorages.size() > 1 && listStorages.get(1).canWrite())
            return listStorages.get(1);
        else {
            settings.setSdCard(false);
            return getDefaultStorageDir();
        }
    }

    public long getSdCardFreeSpace() {
        return getSdCardDir().getFreeSpace();
    }

    public long getSdCardTotalSpace() {
        return getSdCardDir().getTotalSpace();
    }

    public long getAvailableSpace() throws SecurityException {
        if (externalStorageEnabled) {
            return getSdCardFreeSpace();
        } else {
            return getBaseFreeSpace();
        }
    }

    public long getTotalSpace() {
        if (externalStorageEnabled) {
            return getSdCardTotalSpace();
        } else {
            return getBaseTotalSpace();
        }
    }

    public void initRecordsFolders(){
        logger.write("initRecordsFolders");
        initFolderPaths();
        // Secondary storage is used only when the setting is on and the write permission is
        // granted. Otherwise the default directory is used.
        externalStorageEnabled = settings.isSdCard() && ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        File path;
        if (externalStorageEnabled)
            path = getSdCardDir();
        else
            path = getDefaultStorageDir();
        createRecordFolders(path);
    }

    public boolean isSdCardWritable() {
        File sdCard = getSdCardDir();
        // A fallback from getSdCardDir returns the default directory, which makes this false.
        return sdCard.canWrite() && !sdCard.equals(getDefaultStorageDir());
    }

    public boolean hasEnoughSpace(){
        return getAvailableSpace() >= 200 * MEGABYTE;
    }

    public boolean isTemporaryFile(File file){
        // A substring test on the whole path, so any path containing "temporary" anywhere counts.
        return file.getPath().contains(TEMPORARY_FOLDER_NAME);
    }

    public boolean isTracksOverLimit(int tracks){
        // Compares whole megabytes of the newest tracks with the saved quota, so partial megabytes
        // are ignored.
        return (int) bytesToMegabytes(calculateTracksSize(tracks)) >= settings.getSavedSize();
    }

    public boolean isFilesOverLimit(List<File> files){
        return (int) bytesToMegabytes(totalSize(files)) >= settings.getSavedSize();
    }

    /**
     * ACR saves take 6 clips. Normal saves take the maximum saved length plus one. For example, a
     * length of 3 requests 4 clips, and while recording 3 of them are merged.
     */
    public void saveRecords(boolean isAcr, boolean isRecording) throws NullPointerException, SecurityException, IOException {
        int tracksToSave;
        if (isAcr)
            tracksToSave = 6;
        else
            tracksToSave = settings.getMaxSavedLength() + 1;
        saveRecordsOfCount(tracksToSave, isAcr, isRecording);
    }

    /**
     * Files are merged in the order given, not by time.
     */
    public void saveSelectedRecords(List<File> files) throws NullPointerException, SecurityException, IOException {
        trimSavedFolder();
        mergeAndSave(files, false);
    }

    public long getSavedFreeSize(boolean showLogs) throws SecurityException {
        return calculateFreeSpace(showLogs, settings.getSavedSize() * MEGABYTE, folderSize(savedFolder));
    }


    public long getTemporaryFreeSize(boolean showLogs) throws SecurityException {
        return calculateFreeSpace(showLogs, settings.getTemporarySize() * MEGABYTE, folderSize(temporaryFolder));
    }

    /**
     * Reruns folder setup when the storage choice differs from the setting. If the setting is on
     * but permission is missing, externalStorageEnabled stays false and setup reruns on every
     * call. Only a File object is built here; nothing is written to disk. Names have one-second
     * resolution, so two calls in the same second give the same path.
     */
    public File createRecordFile() throws NullPointerException {
        if(externalStorageEnabled != settings.isSdCard()){
            initRecordsFolders();
        }

        DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault());
        Date date = new Date();
        String fileName = FILE_NAME_PREFIX + dateFormat.format(date) + FILE_EXTENSION;
        File videoFile = new File(temporaryFolder, fileName);
        lastRecordPath = videoFile.getAbsolutePath();
        logger.write("record file created: " + fileName);
        return videoFile;
    }

    /**
     * A failed delete is skipped without logging or throwing.
     */
    public void deleteRecords(List<File> filesToDelete) {
        for (File file : filesToDelete) {
            if (file.delete()) {
                logger.write("record deleted: " + file.getName());
            }
        }
    }

    /**
     * Keeps deleting the oldest clips until 200 MB of the temporary quota is free or the folder is
     * empty.
     */
    public void trimTemporaryFolder() throws SecurityException {
        if (temporaryFolder != null) {
            while (getTemporaryFreeSize(false) < 209715200 && temporaryFolder.listFiles().length > 0) {
                deleteOldestRecord(temporaryFolder);
            }
        }
    }

    /**
     * lastRecordPath stays null until createRecordFile runs, and File(String) throws
     * NullPointerException on null.
     */
    public long getRecordFileSize() throws SecurityException {
        return new File(lastRecordPath).length();
    }

    public DvrSettings getSettings() {
        return settings;
    }

    /**
     * listFiles has no defined order, so this is whichever entry it returns first, not necessarily
     * the oldest.
     */
    public File getFirstSavedRecord() {
        if (savedFolder != null && savedFolder.listFiles() != null && savedFolder.listFiles().length > 0)
            return savedFolder.listFiles()[0];
        else
            return null;
    }

    /**
     * Follows the same storage choice as initRecordsFolders, but resolves it again, so
     * getSdCardDir may turn the setting off.
     */
    public File getRecordDirectory() {
        File path;
        if (externalStorageEnabled)
            path = getSdCardDir();
        else
            path = getDefaultStorageDir();
        return new File(path, RECORD_ROOT_DIR);
    }

    public String getRecordDirectoryPath() {
        return getRecordDirectory().getPath();
    }

    /**
     * Uses a "roadcam" subfolder of the first app media directory, creating it if needed and
     * ignoring the mkdirs result. With no media directories, it falls back to internal app
     * storage.
     */
    public File getDefaultStorageDir(){
        Context appContext = context.getApplicationContext();
        File[] dirs = appContext.getExternalMediaDirs();
        if (dirs.length > 0) {
            File mediaDir = new File(dirs[0], "roadcam");
            mediaDir.mkdirs();
            return mediaDir;
        }
        return appContext.getFilesDir();
    }

}
