/*
 * Keeps recorded MP4 segments in three folders (temporary, saved, acr) under a records root chosen
 * from settings, and merges groups of recent temporary segments into one file. Construction
 * resolves the root, either internal media storage or the second external files dir, and creates
 * the folders. prepareNewRecordFile then names each new segment by timestamp inside the temporary
 * folder. mergeRecordsFor picks the newest segments and may drop one, prunes the target folder
 * until calculateFreeSpace reports 200 MB, then appends the tracks with mp4parser and writes the
 * result. The folder File fields are shared state, and initRecordsFolders replaces them when the
 * storage choice changes.
 */
package dvr.recorder;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.log2.LogWriter;
import shared.core.modules.mobile.android.dvr.log.DvrLogging;
import shared.core.modules.mobile.android.dvr.log.LoggerWrapper;

public class RecordStorageManager {

    private final String logTag = "DvrStorageManager";
    private final int defaultRecordLimit = 200;
    /**
     * calculateFreeSpace uses the folder's remaining quota only when 1.2 times that quota is still
     * below the device's real free space.
     */
    private final double requiredSpaceMultiplier = 1.2;
    /**
     * Share of the device's real free space reported when the remaining quota does not fit with
     * that margin.
     */
    private final double usableSpaceRatio = 0.8;
    private final String FILE_NAME_PREFIX = "roadcam_";
    private final String FILE_EXTENSION = ".mp4";
    /**
     * Underscores are used instead of colons in the time part. Names in this format sort by text
     * in time order, which indexOfOlderRecord relies on.
     */
    private final String FILE_DATE_FORMAT = "yyyy-MM-dd HH_mm_ss";

    private static final long BYTES_PER_MB = 1048576;
    private static final long BYTES_PER_KB = 1024;
    public static final String RECORD_FOLDER_NAME = "/roadcam-rec/";
    public static final String TEMPORARY_FOLDER = "temporary";
    public static final String SAVED_FOLDER = "saved";
    public static final String ACR_FOLDER = "acr";

    private Context appContext;
    private LogWriter logger;
    private DvrSettings storageSettings;
    private File savedDir;
    private File temporaryDir;
    private File acrDir;
    /**
     * Absolute path of the segment last named by prepareNewRecordFile; it stays null until that
     * method runs.
     */
    private String recordFilePath;
    /**
     * Storage choice the folders were last built for. prepareNewRecordFile compares it with the
     * setting to detect a change.
     */
    private boolean useExternalStorage;
    private String savedFolderPath;
    private String temporaryFolderPath;
    private String acrFolderPath;

    /**
     * Reads DvrSettings and creates the record folders at once, so a SecurityException here means
     * a folder could not be made.
     */
    public RecordStorageManager(Context context) throws SecurityException {
        appContext = context;
        logger = DvrLogging.getLogger();
        storageSettings = new DvrSettings(context);
        initRecordsFolders();
    }

    public RecordStorageManager(Context context, LogWriter logWriter) throws SecurityException {
        appContext = context;
        // the given logger is used only while the shared DVR logger is a wrapper
        if (DvrLogging.getLogger() instanceof LoggerWrapper) {
            logger = logWriter;
        } else {
            logger = DvrLogging.getLogger();
        }
        storageSettings = new DvrSettings(context);
        initRecordsFolders();
    }

    /**
     * Returns up to recordCount of the newest temporary files, oldest first. The array is sorted
     * newest first and read backwards from indexOfLastTrack. Example: with five files and
     * recordCount 3 the index is 2, giving files[2], files[1], files[0]. An empty folder gives an
     * empty list.
     */
    private List<File> getRecordFiles(int recordCount, boolean storeLogs) {
        List<File> filesList = new ArrayList();
        File[] files = temporaryDir.listFiles();
        sortByLastModifiedDesc(files);
        for(int i = indexOfLastTrack(recordCount); i >= 0; i--) {
            if(storeLogs)
                logger.logInfo("record track: " + files[i].getName() + " added to record saved list");
            filesList.add(files[i]);
        }
        return filesList;
    }

    /**
     * Each failure is logged with its cause, then rethrown as a new exception that carries only
     * the message. FileNotFoundException must be caught first because it is a subclass of
     * IOException.
     */
    private void saveMergedRecord(List<File> recordToMerge, boolean isAcr) throws IOException {
        Movie movie;
        try {
            movie = buildMovie(recordToMerge);
            writeMovie(movie, isAcr);
            logger.logInfo("Saved record has been created");
        }
        catch (FileNotFoundException ex) {
            logger.logError("No valid video files have found", ex);
            throw new FileNotFoundException("No valid video files have found");
        }
        catch (IOException ex) {
            logger.logError( "Temporary records couldn't be merged into single file. " +
                    "Perhaps they have different video settings like resolution or quality", ex);
            throw new IOException("Temporary records couldn't be merged into single file." +
                    " Perhaps they have different video settings like resolution or quality");
        }
    }

    private void mergeRecords(int recordCount, boolean isAcr, boolean needToDeleteRecord) throws NullPointerException,
            SecurityException, IOException {
        List<File> recordListToMerge = getRecordFiles(recordCount, true);
        // With needToDeleteRecord, whichever of the last two entries (the two newest segments) has
        // the later name is left out. Lists shorter than two are kept whole.
        if(needToDeleteRecord && recordListToMerge.size() >= 2) {
            int index = indexOfOlderRecord(recordListToMerge);
            String fileName = recordListToMerge.get(index).getName();
            recordListToMerge.remove(index);
            logger.logInfo("Record track: " + fileName + " has been removed from record saved list");
        }
        // Pruning happens before the merged file is written, so the 200 MB budget is freed in the
        // target folder first.
        if(isAcr)
            deleteOldestAcrRecords();
        else
            deleteOldestSavedRecords();
        saveMergedRecord(recordListToMerge, isAcr);
    }


    private void initFolderPaths() {
        temporaryFolderPath = RECORD_FOLDER_NAME + TEMPORARY_FOLDER;
        savedFolderPath = RECORD_FOLDER_NAME + SAVED_FOLDER;
        acrFolderPath = RECORD_FOLDER_NAME + ACR_FOLDER;
    }

    /**
     * Files with equal modification times compare as 0, and Arrays.sort on objects is stable, so
     * those files keep their listing order.
     */
    private void sortByLastModifiedDesc(File[] files) {
        Arrays.sort(files, (f1, f2) -> {
            if(f1.lastModified() > f2.lastModified()) {
                return -1;
            }else if(f1.lastModified() < f2.lastModified()) {
                return 1;
            }else {
                return 0;
            }
        });
    }

    /**
     * Parses each file in list order and sorts its tracks by MP4 handler type, "vide" for video
     * and "soun" for audio. AppendTrack joins them end to end in that order. FileNotFoundException
     * is raised only when no file has any video track.
     */
    private Movie buildMovie(List<File> recordsForSaving) throws IOException {
        logger.logInfo("addVideoTracks");
        Movie mp4Movie = new Movie();
        List<Track> videoTracks = new ArrayList<>();
        List<Track> audioTracks = new ArrayList<>();
        for (File rec : recordsForSaving) {
            Movie movie = MovieCreator.build(rec.getAbsolutePath());
            List<Track> tracks = movie.getTracks();
            for (Track track : tracks) {
                if (track.getHandler().equals("vide")) {
                    videoTracks.add(track);
                }
                if (track.getHandler().equals("soun")) {
                    audioTracks.add(track);
                }
            }
        }
        // Example: three files with video, one of them without audio, give 3 video and 2 audio
        // tracks, so the merged clip has no sound.
        int videoTracksNumber = videoTracks.size();
        if(videoTracksNumber > 0){
            Track[] videoTracksArr = new Track[videoTracksNumber];
            videoTracks.toArray(videoTracksArr);
            mp4Movie.addTrack(new AppendTrack(videoTracksArr));
        }else{
            throw new FileNotFoundException("No video files found");
        }
        // audio is appended only when every video track has a matching audio track
        if (audioTracks.size() == videoTracksNumber) {
            Track[] audioTracksArr = new Track[audioTracks.size()];
            audioTracks.toArray(audioTracksArr);
            mp4Movie.addTrack(new AppendTrack(audioTracksArr));
        }
        return mp4Movie;
    }

    /**
     * Example: quota 1000 MB with 600 MB used leaves 400 MB. With 1024 MB free on the device, 480
     * < 1024, so 400 MB is returned. With 450 MB free, the result is 360 MB. A folder over its
     * quota gives a negative result.
     */
    private long calculateFreeSpace(boolean storeLogs, long declaredFolderSize, long currentFolderSize) {
        long storageCurrentFreeSpace = getFreeSpace();
        long folderCurrentFreeSpace = declaredFolderSize - currentFolderSize;
        if(storeLogs)
            logger.logInfo("declaredSize: " + formatSize(declaredFolderSize) + " folderCurrentSize: " +
                    formatSize(currentFolderSize) + " storageCurrentFreeSpace: " + formatSize(storageCurrentFreeSpace));
        if(((double)folderCurrentFreeSpace * requiredSpaceMultiplier) < (double)storageCurrentFreeSpace) {
            if(storeLogs)
                logger.logInfo("free space calculated: " + formatSize(folderCurrentFreeSpace));
            return folderCurrentFreeSpace;
        }else {
            if(storeLogs)
                logger.logInfo("free space calculated: " + formatSize((long)((double)(storageCurrentFreeSpace) * usableSpaceRatio)));
            return (long)((double)(storageCurrentFreeSpace) * usableSpaceRatio);
        }
    }

    /**
     * Sets the three folder fields and makes each missing folder with mkdirs, turning a false
     * result into SecurityException. An earlier folder may already exist when a later one fails.
     * With a null target the child paths are used as given, and they begin at the file system
     * root.
     */
    private void createFolders(File targetFolder) throws SecurityException {
        if (targetFolder != null) {
            logger.logInfo("createRecordsFolders in: " + targetFolder.getAbsolutePath());
        }else {
            logger.logInfo("createRecordsFolder in null directory");
        }

        temporaryDir = new File(targetFolder, temporaryFolderPath);
        if(!temporaryDir.exists()) {
            boolean created = temporaryDir.mkdirs();
            if(!created)
                throw new SecurityException("Temporary records folder couldn't be created");
            else
                logger.logInfo("Records temporary folder created");
        }

        savedDir = new File(targetFolder, savedFolderPath);
        if(!savedDir.exists()) {
            boolean created = savedDir.mkdirs();
            if(!created)
                throw new SecurityException("Saved records folder couldn't be created");
            else
                logger.logInfo("Records saved folder created");
        }

        acrDir = new File(targetFolder, acrFolderPath);
        if(!acrDir.exists()) {
            boolean created = acrDir.mkdirs();
            if(!created)
                throw new SecurityException("Acr records folder couldn't be created");
            else
                logger.logInfo("Records acr folder created");
        }
    }

    /**
     * The output is named after track 1 and goes into acr or saved depending on isAcr.
     * FileOutputStream replaces any file of the same name. The stream is closed in finally even
     * when writing throws.
     */
    private void writeMovie(Movie movie, boolean isAcr) throws IOException {
        logger.logInfo("createSavedRecord");
        Container mp4file = new DefaultMp4Builder().build(movie);
        String filePath;
        if(isAcr) {
            filePath = acrDir + "/" + movieName(movie) + FILE_EXTENSION;
        }else {
            filePath = savedDir + "/" + movieName(movie) + FILE_EXTENSION;
        }
        FileOutputStream fos = new FileOutputStream(filePath);
        try {
            FileChannel fc = fos.getChannel();
            mp4file.writeContainer(fc);
        } finally {
            fos.close();
        }
    }

    /**
     * Uses the saved-size setting as the acr quota. It deletes the oldest file until the budget
     * reaches 200 MB (200*(int)BYTES_PER_MB = 209,715,200 bytes, within int range) or the folder
     * is empty.
     */
    private void deleteOldestAcrRecords() throws SecurityException {
        if(acrDir != null) {
            while (calculateFreeSpace(false, (long)(storageSettings.getSavedSize()) * BYTES_PER_MB,
                    folderSize(acrDir)) < 200*(int)BYTES_PER_MB && acrDir.listFiles().length > 0) {
                deleteOldestFile(acrDir);
            }
        }
    }

    /**
     * Picks the entry with the smallest lastModified and keeps the first one found on ties. It
     * throws SecurityException when the folder is empty or the delete fails, which ends the
     * caller's pruning loop.
     */
    private void deleteOldestFile(File folder) throws SecurityException {
        File[] files = folder.listFiles();
        if(files.length != 0) {
            File fileToDelete = files[0];
            for (File file : files) {
                if(fileToDelete.lastModified() > file.lastModified())
                    fileToDelete = file;
            }
            logger.logInfo("record deleted: " + fileToDelete.getName() + " size: " + formatSize(fileToDelete.length()));
            boolean deleted = fileToDelete.delete();
            if(!deleted)
                throw new SecurityException("The oldest records couldn't be deleted");
        }else {
            throw new SecurityException("The oldest records couldn't be deleted");
        }
    }

    /**
     * Same loop as the acr pruning, with calcFreeSavedSpace as the budget.
     */
    private void deleteOldestSavedRecords() throws SecurityException {
        if(savedDir != null) {
            while (calcFreeSavedSpace(false) < 200*(int)BYTES_PER_MB && savedDir.listFiles().length > 0) {
                deleteOldestFile(savedDir);
            }
        }
    }

    /**
     * Adds up the lengths of regular files and recurses into every other entry. An empty folder
     * gives 0.
     */
    public static long  folderSize(File dir) throws SecurityException {
        long result = 0;
        File[] fileList = dir.listFiles();
        for(File file : fileList) {
            if(file.isFile()){
                result += file.length();
            }
            else {
                result += folderSize(file);
            }
        }
        return result;
    }

    /**
     * Needs at least two entries, which mergeRecords checks. It returns the index of the later of
     * the last two names, and the last index when the names are equal.
     */
    private int indexOfOlderRecord(List<File> fileList) {
        int listSize = fileList.size();
        String name1 = fileList.get(listSize - 2).getName();
        String name2 = fileList.get(listSize - 1).getName();
        int result = name1.compareTo(name2);
        if(result > 0)
            return listSize - 2;
        return listSize - 1;
    }

    /**
     * Size of the same newest-segment window that mergeRecords would merge, computed without
     * logging.
     */
    private long calcTracksSize(int recordCount) {
        return totalSize(getRecordFiles(recordCount, false));
    }

    public static long totalSize(List<File> fileList) throws SecurityException {
        long result = 0;
        for(File file : fileList) {
            if(file.isFile()){
                result += file.length();
            }
            else {
                result += folderSize(file);
            }
        }
        return result;
    }

    /**
     * Clamps recordCount - 1 to the last valid index of the temporary listing. Example:
     * recordCount 0, or an empty folder, gives -1, so getRecordFiles loops zero times.
     */
    private int indexOfLastTrack(int recordCount) {
        int listSize = temporaryDir.listFiles().length;
        int index = recordCount - 1;
        if(index >= listSize)
            index = listSize - 1;
        return index;
    }

    /**
     * Whole megabytes with truncation, for example 2,000,000 bytes gives 1.
     */
    public static long bytesToMb(long bytesNumber) {
        return bytesNumber / BYTES_PER_MB;
    }

    /**
     * Integer division truncates: 1,572,864 bytes (1.5 MB) prints as 1MB, and 1000 bytes prints as
     * 0KB.
     */
    public static String formatSize(long bytesNumber) {
        long value = bytesNumber / BYTES_PER_MB;
        if(value != 0) {
            return value + "MB";
        } else {
            long kilobytes = bytesNumber / BYTES_PER_KB;
            return kilobytes + "KB";
        }
    }

    /**
     * The text before the first dot of track 1's name becomes the output file name. A name with no
     * dot is used whole.
     */
    private String movieName(Movie mp4) {
        Track track = mp4.getTrackByTrackId(1);
        String fileName = track.getName();
        String[] splitter = fileName.split("\\.");
        return splitter[0];
    }

    public long getInternalTotalSpace() {
        File internalDir = getInternalDir();
        return  internalDir.getTotalSpace();
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    /**
     * When there is no writable second external files dir, this also turns the SD card setting off
     * in DvrSettings before returning internal storage. Null entries from getExternalFilesDirs,
     * which stand for unavailable volumes, are skipped.
     */
    public File getPreferredStorageDir() {
        File[] externalDirs = ContextCompat.getExternalFilesDirs(appContext, null);
        List<File> validExternalDirs = new ArrayList<>();
        for(File externalDir : externalDirs) {
            if(externalDir != null)
                validExternalDirs.add(externalDir.getAbsoluteFile());
        }
        // the second external files dir is the removable card, if any
        if(validExternalDirs.size() > 1 && validExternalDirs.get(1).canWrite()){
            return validExternalDirs.get(1);
        }else {
            storageSettings.setSdCardEnabled(false);
            return getInternalDir();
        }
    }

    /**
     * Follows getPreferredStorageDir, so it reports internal storage when no card is usable.
     */
    public long getExternalFreeSpace() {
        File SDdir = getPreferredStorageDir();
        return SDdir.getFreeSpace();
    }

    public long getExternalTotalSpace() {
        File SDdir = getPreferredStorageDir();
        return SDdir.getTotalSpace();
    }

    /**
     * Chooses storage by the flag cached at the last initRecordsFolders, not by the current
     * setting.
     */
    public long getFreeSpace() throws SecurityException {
        if(useExternalStorage){
            return getExternalFreeSpace();
        }else {
            return getFreeInternalSpace();
        }
    }

    public long getTotalSpace() {
        if(useExternalStorage) {
            return getExternalTotalSpace();
        }else {
            return getInternalTotalSpace();
        }
    }

    /**
     * If getPreferredStorageDir falls back to internal storage it also clears the setting. The
     * next prepareNewRecordFile then sees a mismatch and rebuilds the folders.
     */
    public void initRecordsFolders() throws SecurityException {
        logger.logInfo("initRecordsFolders");
        initFolderPaths();
        useExternalStorage = storageSettings.isSdCardEnabled();
        createFolders(useExternalStorage ? getPreferredStorageDir() : getInternalDir());
    }

    /**
     * False when the preferred dir is internal storage, so a usable card is required.
     */
    public boolean isExternalWritable() {
        File sdDir = getPreferredStorageDir();
        return sdDir.canWrite() && !sdDir.equals(getInternalDir());
    }

    /**
     * Compares the device's free space, not any folder quota, with 200 MB.
     */
    public boolean hasEnoughSpace() {
        long leftStorageSpace = getFreeSpace();
        return leftStorageSpace >= 200*(int)BYTES_PER_MB;
    }

    /**
     * Tests the whole path as a substring, so any path containing "temporary" anywhere counts.
     */
    public boolean isTemporaryFile(File file) {
        return file.getPath().contains(RecordStorageManager.TEMPORARY_FOLDER);
    }

    /**
     * Converts to whole MB before comparing, so 199.9 MB against a 200 MB setting does not reach
     * the limit.
     */
    public boolean isTrackLimitReached(int recordTracksCount) {
        long recordsSize = calcTracksSize(recordTracksCount);
        int recordsSizeMbs = (int)bytesToMb(recordsSize);
        return recordsSizeMbs >= storageSettings.getSavedSize();
    }

    public boolean isSizeLimitReached(List<File> recordTracks) {
        long recordsSize = totalSize(recordTracks);
        int recordsSizeMbs = (int)bytesToMb(recordsSize);
        return recordsSizeMbs >= storageSettings.getSavedSize();
    }

    /**
     * ACR merges a fixed six newest segments. Otherwise the max saved length setting plus one is
     * used, for example setting 3 merges up to 4 segments.
     */
    public void mergeRecordsFor(boolean isAcr, boolean needToDeleteRecord) throws NullPointerException,
            SecurityException, IOException {
        int tracksNumber = isAcr ? 6 : storageSettings.getMaxSavedLength()+1;
        mergeRecords(tracksNumber, isAcr, needToDeleteRecord);
    }

    /**
     * Merges exactly the given files, in order, into the saved folder after pruning it; no entry
     * is dropped.
     */
    public void mergeSavedRecords(List<File> filesToMerge) throws NullPointerException,
            SecurityException, IOException {
        deleteOldestSavedRecords();
        saveMergedRecord(filesToMerge, false);
    }

    /**
     * The setting is cast to long before multiplying, so large MB values do not overflow int.
     */
    public long calcFreeSavedSpace(boolean storeLogs) throws SecurityException {
        long memoryToSave = (long)(storageSettings.getSavedSize()) * BYTES_PER_MB;
        return calculateFreeSpace(storeLogs, memoryToSave, folderSize(savedDir));
    }

    public long calcFreeTemporarySpace(boolean storeLogs) throws SecurityException {
        long memoryToSave = (long)(storageSettings.getTemporarySize()) * BYTES_PER_MB;
        return calculateFreeSpace(storeLogs, memoryToSave, folderSize(temporaryDir));
    }

    /**
     * Only builds the path and does not create the file. Names have one-second resolution, so two
     * calls in the same second produce the same path. SimpleDateFormat uses the default locale and
     * time zone.
     */
    public void prepareNewRecordFile() throws NullPointerException {
        if(useExternalStorage != storageSettings.isSdCardEnabled()) {
            initRecordsFolders();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(FILE_DATE_FORMAT);
        String currentDateAndTime = sdf.format(new Date());
        String recordFileName = FILE_NAME_PREFIX + currentDateAndTime + FILE_EXTENSION;
        File recordFile = new File(temporaryDir, recordFileName);
        recordFilePath = recordFile.getAbsolutePath();
        logger.logInfo("record file created: " + recordFileName);
    }

    /**
     * Failed deletions are skipped without a message; only successes are logged.
     */
    public void deleteRecords(List<File> recordsToDelete) {
        for(File record : recordsToDelete) {
            if(record.delete())
                logger.logInfo("record deleted: " + record.getName());
        }
    }

    /**
     * Uses the temporary-size setting as the quota, with the same 200 MB target as the other
     * pruning loops.
     */
    public void deleteOldestTemporaryRecords() throws SecurityException {
        if(temporaryDir != null) {
            while (calcFreeTemporarySpace(false) < 200*(int)BYTES_PER_MB && temporaryDir.listFiles().length > 0) {
                deleteOldestFile(temporaryDir);
            }
        }
    }

    /**
     * Requires an earlier prepareNewRecordFile. Without it the path is null and the File
     * constructor throws NullPointerException.
     */
    public long getRecordFileSize() throws SecurityException {
        File file = new File(getRecordFilePath());
        return file.length();
    }

    /**
     * Returns the first entry of listFiles, whose order File does not define, so it is not always
     * the oldest or the newest. Returns null when the folder is empty or cannot be listed.
     */
    public File getFirstSavedFile() {
        if(savedDir != null && savedDir.listFiles() != null && savedDir.listFiles().length > 0) {
            return savedDir.listFiles()[0];
        }
        return null;
    }

    /**
     * Root for the cached storage flag, with RECORD_FOLDER_NAME appended.
     */
    public File getRecordsRootDir() {
        File targetFolder = useExternalStorage ? getPreferredStorageDir() : getInternalDir();
        return new File(targetFolder, RECORD_FOLDER_NAME);
    }

    public String getRecordsRootPath() {
        File rootDir = getRecordsRootDir();
        return rootDir.getPath();
    }

    /**
     * Prefers a subfolder of the first app media dir and creates it when missing; the mkdirs
     * result is not checked. Falls back to the app-private files dir when no media dir is
     * returned.
     */
    public File getInternalDir() {
        Context context = this.appContext.getApplicationContext();
        File[] appFilesDirArray;
        appFilesDirArray = context.getExternalMediaDirs();
        if(appFilesDirArray.length > 0) {
            File baseDirectory = new File(appFilesDirArray[0], "roadcam");
            if (!baseDirectory.exists()) {
                baseDirectory.mkdirs();
            }
            return baseDirectory;
        }else {
            return context.getFilesDir();
        }

    }

    public long getFreeInternalSpace() {
        File internalDir = getInternalDir();
        return internalDir.getFreeSpace();
    }
}
