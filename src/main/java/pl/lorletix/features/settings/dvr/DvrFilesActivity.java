package pl.lorletix.features.settings.dvr;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.lorletix.features.settings.R;
import pl.lorletix.features.settings.dvr.adapter.DvrFile;
import pl.lorletix.libraries.utils.kotlin.KotlinExtensionsKt;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.settings2.BaseSettingsActivity;
import app.dvr.adapter.DvrFileAdapter;
import app.events2.EventReceiver;
import app.events2.SavingStatusEvent;
import app.log2.AppLogger;
import app.crashlog.feature.MultiEngineLogger;
import app.permission.ui.PermissionRequester;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import dvr.recorder.LegacyFolderRenamer;
import dvr.recorder.RecordStorageManager;

@Keep
public class DvrFilesActivity extends BaseSettingsActivity {

    private static final String TAG = "DvrFilesActivity";

    /**
     * These are Bundle keys. Renaming them drops the saved list, folder and title across
     * recreation.
     */
    private final String RECORD_FILES = "RECORDS_FILES";
    private final String APP_BAR_TITLE = "APP_BAR_TITLE";
    private final String CURRENT_FOLDER = "CURRENT_FOLDER";

    private MultiEngineLogger dvrLogger;
    private DvrFileAdapter adapter;
    private String appBarTitle;
    private EventReceiver eventsReceiver;
    private PermissionRequester.PermissionRequest permissionManager;
    private File currentFolder;
    private ArrayList<DvrFile> recordsFiles;
    private Handler handler;
    private RecordStorageManager dvrStorageManager;
    private ProgressDialog ringProgressDialog;
    private boolean arePermissionsGranted;

    // Views
    private ImageButton saveButton;
    private ImageButton deleteButton;
    private ImageView selectAllButton;
    private RecyclerView filesListView;
    private LinearLayout dvrFileCloud;

    /**
     * Stored through the preferences holder, so it outlives this activity.
     */
    public static void setOverrideWarningEnable(boolean isEnable) {
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.DVR_VIDEO_OVERRIDE_WARNING_ENABLED, isEnable);
    }

    public static boolean isOverrideWarningEnable() {
        return AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DVR_VIDEO_OVERRIDE_WARNING_ENABLED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dvr_files);

        findViews();
        // Restoring saved state before setDefaultValues means defaults only fill in what was not
        // saved.
        restoreSavedInstanceState(savedInstanceState);
        initProviders();
        // The manager is null when construction failed and finish was requested. The view setup
        // below dereferences it, so it is skipped. The event receiver is still created because
        // onStart and onStop use it.
        if (dvrStorageManager != null) {
            setDefaultValues();
            setViews();
            checkAreRequiredPermissions();
        }
        this.eventsReceiver = new EventReceiver(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded first so the requester can run its pending action. Any denied permission then
        // closes the activity.
        this.permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (int x = 0; x < grantResults.length; x++) {
            if (grantResults[x] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        hideAllActionButtons();
        setSelectAllButtonVisibility();
        // The list is rebuilt on every resume to pick up files changed elsewhere, but only once
        // storage access is granted.
        if (arePermissionsGranted) {
            addRecordingFiles(true);
            updateAdapter();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(RECORD_FILES, recordsFiles);
        outState.putSerializable(CURRENT_FOLDER, currentFolder);
        outState.putString(APP_BAR_TITLE, appBarTitle);
    }

    /**
     * Start play selected record file.
     *
     * @param filePath - Selected record file.
     */
    public void playFile(File filePath) {
        // Only a readable regular file is handed to a player.
        if (filePath.isFile() && filePath.canRead()) {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            // Lets the receiving player open the content URI without its own storage access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(KotlinExtensionsKt.getUriForFile(filePath, this), "video/mp4");
            startActivity(intent);
        } else {
            showMessage(R.string.dvr_play_record_failed);
            AppLogger.logDebug("Record couldn't be played. File is damaged.");
        }
    }

    @Override
    public int provideAnalyticsId() {
        return 52;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.eventsReceiver.subscribeTo(SavingStatusEvent.class, this::onSavingStatusEvent);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.eventsReceiver.unsubscribeAll();
    }

    private void onSavingStatusEvent(SavingStatusEvent event) {
        // A finished save reloads the current folder so the merged file appears. Events arrive
        // only between onStart and onStop.
        if (event.isSaving()) {
            dvrFileCloud.setVisibility(View.VISIBLE);
        } else {
            dvrFileCloud.setVisibility(View.GONE);
            refreshFilesList(currentFolder.getPath());
        }
    }

    /**
     * Refresh files in list to see the latest list of files.
     *
     * @param filePath - Path to file to refresh list.
     */
    private void refreshFilesList(String filePath) {
        // Posted so it can be called from worker threads. currentFolder is reassigned only when
        // the post runs, so reads of it before then still see the old folder.
        handler.post(() -> {
            currentFolder = new File(filePath);
            if (isMainRecordsFolder()) {
                hideAllActionButtons();
                adapter.setSelectionMode(true);
            } else {
                selectAllButton.setVisibility(View.VISIBLE);
                adapter.setSelectionMode(false);
            }
            addRecordingFiles(true);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Add recording files to list. If isReverse flag:
     * - TRUE - add files to list in normal way.
     * - FALSE - add files to list in reverse way.
     *
     * @param isReverse - Flag informs about files order.
     */
    private void addRecordingFiles(boolean isReverse) {
        File file;

        // Cleared first so stale entries never survive a reload. If the folder cannot be listed,
        // the list stays empty.
        recordsFiles.clear();
        if (currentFolder.listFiles() != null) {
            File[] files = filterFiles(currentFolder.listFiles());
            sortFiles(files);

            // true keeps the newest-first sort; false lists oldest first.
            if (isReverse) {
                //normal way
                for (int i = 0; i < files.length; i++) {
                    file = files[i];
                    recordsFiles.add(new DvrFile(file, false));
                }
            } else {
                //reverse way
                for (int i = files.length - 1; i >= 0; i--) {
                    file = files[i];
                    recordsFiles.add(new DvrFile(file, false));
                }
            }
        }
    }

    /**
     * Sort files from by last modification date.
     *
     * @param files - Files to sort.
     */
    private void sortFiles(File[] files) {
        // Newest first. For timestamps 100, 300 and 200 the order is 300, 200, 100. Object sorting
        // is stable, so equal timestamps keep the order listFiles gave.
        Arrays.sort(files, (o1, o2) -> {
            if (o1.lastModified() > o2.lastModified()) {
                return -1;
            } else if (o1.lastModified() < o2.lastModified()) {
                return 1;
            } else {
                return 0;
            }
        });
    }

    /**
     * Filter files from records storage directory. Exclude not supported files formats.
     *
     * @param files - File list to filter.
     * @return Filtered files list.
     */
    private File[] filterFiles(File[] files) {
        List<File> fileList = new ArrayList<>();
        File file;

        // At the root, only directories whose names contain one of these substrings are listed, so
        // "mysaved" also matches. Plain files are never shown here.
        if (isMainRecordsFolder()) {
            for (int i = 0; i < files.length; i++) {
                file = files[i];
                if (file.isDirectory()) {
                    if (file.getName().contains("temporary") ||
                            file.getName().contains("saved") ||
                            file.getName().contains("acr")) {
                        fileList.add(file);
                    }
                }
            }
        } else {
            // Inside a folder any name containing ".mp4" is listed, such as "a.mp4.tmp". The match
            // is case-sensitive, so ".MP4" is left out.
            for (int i = 0; i < files.length; i++) {
                file = files[i];
                if (file.getName().contains(".mp4")) {
                    fileList.add(file);
                }
            }
        }

        File[] filterFiles = new File[fileList.size()];
        fileList.toArray(filterFiles);
        return filterFiles;
    }

    private void restoreSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(RECORD_FILES)) {
                recordsFiles = savedInstanceState.getParcelableArrayList(RECORD_FILES);
            }
            if (savedInstanceState.containsKey(APP_BAR_TITLE)) {
                appBarTitle = savedInstanceState.getString(APP_BAR_TITLE);
            }
            if (savedInstanceState.containsKey(CURRENT_FOLDER)) {
                currentFolder = (File) savedInstanceState.getSerializable(CURRENT_FOLDER);
            }
        }
    }

    private void findViews() {
        saveButton = findViewById(R.id.actionbar_save);
        deleteButton = findViewById((R.id.actionbar_extraButton));
        selectAllButton = findViewById(R.id.actionbar_select_all);
        filesListView = findViewById(R.id.view_list_files);
        dvrFileCloud = findViewById(R.id.dvr_file_cloud);
    }

    /**
     * Create default values to list, ids of saved records, toolbar title and current folder.
     */
    private void setDefaultValues() {
        // Any value restored from saved state is kept.
        if (recordsFiles == null) {
            recordsFiles = new ArrayList<>();
        }
        if (appBarTitle == null || appBarTitle.isEmpty()) {
            appBarTitle = this.getString(R.string.menu_dvr_player);
        }
        if (this.currentFolder == null) {
            this.currentFolder = dvrStorageManager.getRecordsRootDir();
        }
    }

    private void initProviders() {
        dvrLogger = new MultiEngineLogger("DvrService", "roadapp-4.txt");
        // Created on the main thread in onCreate, so every runnable posted to it runs on the UI
        // thread. The worker threads below rely on that for toasts, dialogs and list refreshes.
        handler = new Handler();

        try {
            dvrStorageManager = new RecordStorageManager(this, dvrLogger);
        } catch (SecurityException e) {
            dvrLogger.logException(e);
            if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showMessage(R.string.dvr_unexpected_error_occurred);
            } else {
                showMessage(R.string.external_storage_permission_text);
            }
            finish();
        } catch (Exception e) {
            dvrLogger.logException(e);
            showMessage(R.string.dvr_unexpected_error_occurred);
            finish();
        }
        LegacyFolderRenamer.renameFoldersInAllLocations(this, logger);
        ringProgressDialog = new ProgressDialog(this);
        permissionManager = PermissionRequester.INSTANCE.storageRequest();
    }

    private void setViews() {
        setToolbar();
        setButtonsClick();
        setListView();
        setSelectAllButtonVisibility();
    }

    /**
     * Check if app has the required permissions.
     * Add files to list and create adapter after permissions have been granted.
     */
    private void checkAreRequiredPermissions() {
        // Reads the current grant before the request, so onResume has a correct flag even if the
        // callback runs later.
        arePermissionsGranted = permissionManager.checkPermissions(this);
        permissionManager.setCallback(() -> {
            addRecordingFiles(true);
            updateAdapter();
            arePermissionsGranted = true;
            return Unit.INSTANCE;
        });
    }

    /**
     * Hide all actionbar buttons: delete, save and select all.
     */
    private void hideAllActionButtons() {
        deleteButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
    }

    /**
     * Set visibility of select all button. Button visible only in inner files folders.
     */
    private void setSelectAllButtonVisibility() {
        if (currentFolder.getPath().equals(dvrStorageManager.getRecordsRootPath())) {
            selectAllButton.setVisibility(View.GONE);
        } else {
            selectAllButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Update files and selected items count in adapter.
     * Set adapter to files list.
     */
    private void updateAdapter() {
        adapter = new DvrFileAdapter(this, recordsFiles, dvrStorageManager);
        adapter.setSelectionMode(true);
        adapter.setItemClickListener(onItemClickListener);
        adapter.setChoiceListener(onChoiceListener);
        adapter.setSelectListener(onSelectListener);
        filesListView.setAdapter(adapter);
    }

    /**
     * Reacts only if at least one file is selected from list. Saves selected records
     * in a background thread when enough storage space is available.
     * If one of critical error occurred show error message to the user via toast.
     */
    private void saveRecords() {
        List<File> files;

        if (adapter.getSelectedFiles().size() != 0) {

            // Space is checked before any files are gathered, and the save aborts with a message.
            if (!dvrStorageManager.hasEnoughSpace()) {
                showMessage(R.string.dvr_merge_record_no_min_storage_space_available);
                return;
            }

            files = getSelectedReverseRecordFiles();

            // Confirmation is asked only when the limit is hit and the user has not turned the
            // warning off.
            if (dvrStorageManager.isSizeLimitReached(files) && isOverrideWarningEnable()) {
                showSaveDialog(files);
            } else {
                saveRecordsWithProgress(files);
            }
        } else {
            showMessage(R.string.dvr_files_one);
        }
    }

    private void saveRecordsWithProgress(List<File> selectedRecords) {
        (new Thread(() -> {
            showRingProgressDialog(R.string.dvr_save_ring_text);
            // The specific exceptions must come before Exception. Each maps to its own message,
            // and the progress dialog is always hidden.
            try {
                dvrStorageManager.mergeSavedRecords(selectedRecords);
                showMessage(R.string.dvr_merge_record_success);
            } catch (IOException e) {
                dvrLogger.logException(e);
                showMessage(R.string.dvr_merge_record_settings_failed);
            } catch (SecurityException e) {
                dvrLogger.logException(e);
                showMessage(R.string.dvr_merge_record_space_failed);
            } catch (Exception e) {
                dvrLogger.logException(e);
                showMessage(R.string.dvr_merge_record_failed);
            } finally {
                hideRingProgressDialog();
            }
        })).start();
    }

    private void showSaveDialog(List<File> records) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
        dialog.setMessage(R.string.dvr_dialog_video_text);
        dialog.setIcon(R.drawable.warning);
        dialog.setNegativeButton(this.getString(R.string.cancel_text), (dialog1, which) -> dialog1.dismiss());
        dialog.setPositiveButton(this.getString(R.string.ok_text), (dialog12, which) -> {
            saveRecordsWithProgress(records);
            dialog12.dismiss();
        });
        // Disables the warning for later saves, then saves as OK does.
        dialog.setNeutralButton(R.string.dvr_dialog_video_text_dont_show, (dialogInterface, i) -> {
            setOverrideWarningEnable(false);
            saveRecordsWithProgress(records);
            dialogInterface.dismiss();
        });
        dialog.show();
    }

    /**
     * Show progress dialog for long data call. The dialog can't be cancelled by the user.
     *
     * @param resourceIdText - String resource Id to display on progress dialog.
     */
    private void showRingProgressDialog(int resourceIdText) {
        String message = getResources().getString(resourceIdText);
        // The string is resolved on the calling thread, and the dialog is shown through the
        // handler so worker threads can call this.
        handler.post(() -> {
            if (ringProgressDialog != null) {
                ringProgressDialog.setMessage(message);
                ringProgressDialog.setCancelable(false);
                ringProgressDialog.setCanceledOnTouchOutside(false);
                ringProgressDialog.show();
            }
        });
    }

    /**
     * Hide progress dialog for long data call.
     */
    private void hideRingProgressDialog() {
        // The handler runs posts in order, so a dismiss posted after a show from the same thread
        // never runs before that show.
        handler.post(() -> {
            if (ringProgressDialog != null) {
                ringProgressDialog.dismiss();
            }
        });
    }

    /**
     * Show toast with custom text to show information to the user.
     *
     * @param resourceId - Resource ID for string text.
     */
    private void showMessage(int resourceId) {
        handler.post(() -> Toast.makeText(this, resourceId, Toast.LENGTH_LONG).show());
    }


    /**
     * Select or unselect all items in one slide
     *
     * @param selectorStatus - Flag is used to selected:
     *                       - TRUE - select all files on list.
     *                       - FALSE - unselect all files on list.
     */
    private void selectAllItems(boolean selectorStatus) {
        adapter.selectAll(selectorStatus);
        adapter.notifyDataSetChanged();
        setActionBarButtonsVisibility();
    }

    /**
     * Check files selection:
     * - zero files are selected - hide delete and save button.
     * - one or more files are selected - show delete and save button.
     */
    private void setActionBarButtonsVisibility() {
        if (adapter.getSelectedCount() == 0) {
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            // Save stays hidden in folders counted as saved.
            if (isSavedFolder(currentFolder)) {
                saveButton.setVisibility(View.GONE);
            } else {
                saveButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Go to main folder for records directory. All other actionbar component will update
     * to fill new folder required fields.
     */
    private void backToMainFolder() {
        //change title
        appBarTitle = this.getString(R.string.menu_dvr_player);
        // The title resets, and the parent of the current folder is taken as the main folder, one
        // level up.
        setTitle(appBarTitle);

        //change current folder to main folder
        refreshFilesList(currentFolder.getParent());
    }

    /**
     * Go to the selected files directory. All other actionbar component will update to fill new
     * folder required fields.
     *
     * @param folderPath - Path to files folder.
     */
    private void goToRecordsFolder(File folderPath) {
        //change title
        appBarTitle = getRecordsFolderName(folderPath);
        setTitle(appBarTitle);

        //change current folder
        this.currentFolder = folderPath;
        adapter.setSelectionMode(true);
        refreshFilesList(currentFolder.getPath());
    }

    /**
     * Set toolbar action bar.
     */
    private void setToolbar() {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.pelnodex_toolbar);
        //set toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(appBarTitle);
    }

    /**
     * Set listener to buttons:
     * - Delete button - handle delete selected files.
     * - Save button - handle save selected files from circle buffer storage folder.
     * - Select all - handle select all or deselect files in adapter.
     */
    private void setButtonsClick() {
        // Clearing the selection right after is safe because the save and delete paths have
        // already copied the selected files.
        saveButton.setOnClickListener(view -> {
            saveRecords();
            selectAllItems(false);
        });

        deleteButton.setOnClickListener(view -> {
            deleteRecords();
            selectAllItems(false);
        });

        selectAllButton.setOnClickListener(view -> {
            // With fewer than all items selected, this selects all; otherwise it clears them. An
            // empty list compares 0 < 0, so it clears.
            if (adapter.getSelectedCount() < adapter.getItemCount()) {
                selectAllItems(true);
            } else {
                selectAllItems(false);
            }
        });
    }

    /**
     * Set list view required fields and parameters.
     */
    private void setListView() {

        //configure layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        //configure listView
        filesListView.setHasFixedSize(true);
        filesListView.setLayoutManager(layoutManager);
    }

    /**
     * Delete selected files.
     */
    private void deleteRecords() {
        List<File> selectedFiles;

        if (adapter.getSelectedFiles().size() != 0) {

            selectedFiles = getSelectedReverseRecordFiles();

            deleteRecordsWithProgress(selectedFiles);
        } else {
            showMessage(R.string.dvr_files_one);
        }
    }

    private void deleteRecordsWithProgress(List<File> selectedFiles) {
        // Capture the folder now, on the UI thread, because the click handler clears the selection
        // right after this returns. The worker thread could no longer read it from the adapter.
        // The caller ensures at least one item is selected, so get(0) has an element.
        final String filePath = adapter.getSelectedFiles().get(0).getFile().getParent();

        (new Thread(() -> {
            showRingProgressDialog(R.string.dvr_delete_ring_text);
            try {
                dvrStorageManager.deleteRecords(selectedFiles);
                showMessage(R.string.dvr_delete_records_success);
            } catch (Exception e) {
                dvrLogger.logException(e);
                showMessage(R.string.dvr_delete_records_failed);
            } finally {
                // Refreshes even on failure, so the list shows whatever deletions did happen.
                refreshFilesList(filePath);
                hideRingProgressDialog();
            }
        })).start();
    }

    private void unselectItem(int position) {
        adapter.getFileList().get(position).setSelected(false);
        // Removing the last selection redraws every row; otherwise only the changed row is
        // redrawn.
        if (adapter.getSelectedCount() == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    private List<File> getSelectedRecordFiles() {
        List<File> selectedFiles = new ArrayList<>();

        for (DvrFile file : adapter.getSelectedFiles()) {
            selectedFiles.add(file.getFile());
        }

        return selectedFiles;
    }

    /**
     * Reverses the adapter's selection order; for example A, B, C becomes C, B, A. Both save and
     * delete pass the files in this order.
     */
    private List<File> getSelectedReverseRecordFiles() {
        List<File> selectedFiles = new ArrayList<>();
        List<DvrFile> previewSelectedFiles = adapter.getSelectedFiles();

        for (int x = previewSelectedFiles.size() - 1; x >= 0; x--) {
            selectedFiles.add(previewSelectedFiles.get(x).getFile());
        }

        return selectedFiles;
    }

    /**
     * Update actionbar name.
     *
     * @param file - File to get path of folder and change actionbar title.
     * @return Folder name.
     */
    private String getRecordsFolderName(File file) {
        if (file.getName().contains("temporary")) {
            return this.getString(R.string.dvr_folder_temporary);
        } else if (file.getName().contains("saved")) {
            return this.getString(R.string.dvr_folder_saved);
        } else if (file.getName().contains("acr")) {
            return this.getString(R.string.dvr_folder_acr);
        } else {
            return StringsKt.capitalize(file.getName());
        }
    }

    /**
     * Check if folder is main folder of records. In main folder it has: temporary and saved folders.
     *
     * @return TRUE if folder is main storage directory, FALSE if it's some file folder.
     */
    private boolean isMainRecordsFolder() {
        // This compares path strings, not file identity.
        return currentFolder.getPath().equals(dvrStorageManager.getRecordsRootPath());
    }

    /**
     * Check if folder is saved folder of records. In main folder it has: temporary and saved folders.
     *
     * @return TRUE if folder is saved folder, FALSE if it's some file folder or temporary folder.
     */
    private boolean isSavedFolder(File folder) {
        // An empty list always gives false. Otherwise anything the storage manager does not treat
        // as temporary counts as saved.
        if (!recordsFiles.isEmpty()) {
            return !dvrStorageManager.isTemporaryFile(folder);
        }
        return false;
    }

    private boolean isPermissionGranted(@NonNull String requestedPermission) {
        return ContextCompat.checkSelfPermission(this, requestedPermission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private DvrFileAdapter.ItemClickListener onItemClickListener = new DvrFileAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            File file = recordsFiles.get(position).getFile();
            if (file.isDirectory()) {
                goToRecordsFolder(file);
            } else {
                playFile(file);
            }
        }

        @Override
        public boolean onItemLongClick(int position) {
            File file = recordsFiles.get(position).getFile();
            if (!file.isDirectory()) {
                if (adapter.getFileList().get(position).isSelected()) {
                    unselectItem(position);
                } else {
                    adapter.getFileList().get(position).setSelected(true);
                    if (isSavedFolder(file)) {
                        saveButton.setVisibility(View.GONE);
                    }
                    // The first selection redraws every row; later ones redraw only the changed
                    // row.
                    if (adapter.getSelectedCount() > 1) {
                        adapter.notifyItemChanged(position);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // Always consumes the long press, and directories are ignored.
            return true;
        }
    };
    /**
     * The label must match the adapter's string exactly, including the escaped accented
     * characters. Any other label is ignored.
     */
    private DvrFileAdapter.ChoiceListener onChoiceListener = s -> {
        switch (s) {
            case "Udost\u0119pnij":
                shareRecord();
                break;
            case "Usu\u0144":
                deleteRecords();
                break;
            case "Zachowaj":
                saveRecords();
                break;
        }
    };
    private DvrFileAdapter.SelectListener onSelectListener = integer -> setActionBarButtonsVisibility();

    private void shareRecord() {
    }
}
