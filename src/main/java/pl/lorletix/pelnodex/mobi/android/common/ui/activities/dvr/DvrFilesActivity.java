/*
 * Shows DVR recordings from storage in two levels: the root folder lists only category subfolders,
 * and opening one lists its .mp4 files, newest first, in a RecyclerView. onCreate restores saved
 * state and builds the file manager, and only if that works does it fill defaults, set up the UI
 * and check storage permission. The list is loaded and the adapter built once permission is
 * granted, either in onResume or in the permission callback. refreshFiles refills the records list
 * in place, and callers then notify or rebuild the adapter. Merging and deleting run on new
 * threads, and each UI change from them, including toasts and the progress dialog, is posted
 * through the Handler.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dvr;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

import pl.lorletix.pelnodex.mobi.android.base.R;
import app.permission.ui.PermissionRequester;
import pl.lorletix.pelnodex.mobi.android.common.providers.PelnodexFileProvider;
import pl.lorletix.features.settings.dvr.adapter.DvrFile;
import app.dvr.adapter.DvrFileAdapter;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.config.DvrConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.setup.DvrSetup;
import app.crashlog.feature.MultiEngineLogger;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import pl.lorletix.pelnodex.mobi.android.dvr.files.DvrFileManager;

public class DvrFilesActivity extends BaseSettingsActivity {

    private static final String TAG = DvrFilesActivity.class.getSimpleName();
    private ImageButton saveButton, extraButton;
    private ImageView selectAllButton;
    private RecyclerView fileList;
    /**
     * Folder on screen. A path equal to fileManager.getRootPath() means root mode (category
     * folders); any other path means file mode. It is kept across recreation as a Serializable.
     */
    private File currentFolder;
    /**
     * Rows for the current folder, rebuilt by refreshFiles and stored as a parcelable list in
     * onSaveInstanceState.
     */
    private ArrayList<DvrFile> records;
    private DvrFileAdapter adapter;
    private ProgressDialog progressDialog;

    private DvrFileManager fileManager;

    private MultiEngineLogger logger;
    /**
     * Created in initServices during onCreate, so it is bound to the main thread's looper; worker
     * threads post UI work through it.
     */
    private Handler handler;
    /**
     * Bundle keys for the three values saved in onSaveInstanceState and read back in restoreState.
     */
    private final String recordsFilesKey = "RECORDS_FILES";
    private final String appBarTitleKey = "APP_BAR_TITLE";
    private final String currentFolderKey = "CURRENT_FOLDER";
    private String appBarTitle;

    /**
     * Decides whether onResume loads the list. It is set by initPermissions and by
     * onPermissionGranted.
     */
    private boolean permissionsGranted;
    private PermissionRequester.PermissionRequest permissionHelper;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dvr_files);

        initViews();
        // Restoring runs before initDefaults, which fills only null values, so restored records,
        // title and folder win over the defaults.
        restoreState(bundle);
        initServices();

        // fileManager stays null when its constructor threw. finish() was already requested in
        // that case, and everything below would dereference fileManager.
        if (fileManager != null) {
            initDefaults();
            setupUi();

            trackClick(R.string.menu_dvr_player);
            initPermissions();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshFiles and setupAdapter below create every row unselected, so the action buttons
        // are hidden to match. updateSelectAllVisibility then shows select-all again outside the
        // root.
        hideActionButtons();
        updateSelectAllVisibility();

        // onResume also runs right after onCreate, so the first load happens here when permission
        // was already held.
        if (permissionsGranted) {
            refreshFiles(true);
            setupAdapter();
        }
    }

    @Override
    public void onBackPressed() {
        // clear the selection first, then leave the folder, then close the activity
        if (adapter != null && adapter.getSelectedCount() > 0) {
            setAllChecked(false);
        } else {
            if (!isInRootFolder()) {
                // change folder to root
                navigateUp();
            } else {
                // close activity
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(recordsFilesKey, records);
        outState.putSerializable(currentFolderKey, currentFolder);
        outState.putString(appBarTitleKey, appBarTitle);
    }

    private void initViews() {
        saveButton = (ImageButton) findViewById(R.id.actionbar_save);
        extraButton = (ImageButton) findViewById(R.id.actionbar_extraButton);
        selectAllButton = (ImageView) findViewById(R.id.actionbar_select_all);
        fileList = (RecyclerView) findViewById(R.id.view_list_files);
    }

    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            // Each key is read only if present; missing ones stay null and get defaults in
            // initDefaults.
            if (bundle.containsKey(recordsFilesKey)) {
                records = bundle.getParcelableArrayList(recordsFilesKey);
            }
            if (bundle.containsKey(appBarTitleKey)) {
                appBarTitle = bundle.getString(appBarTitleKey);
            }
            if (bundle.containsKey(currentFolderKey)) {
                currentFolder = (File) bundle.getSerializable(currentFolderKey);
            }
        }
    }

    private void initServices() {
        // Built before the file manager so that a failing constructor can be logged.
        logger = new MultiEngineLogger("DvrService", "pelnodex-4.txt");
        handler = new Handler();

        // A SecurityException gets a message that depends on whether write permission is held. Any
        // other exception gets the generic error message.
        try {
            fileManager = new DvrFileManager(this, logger);
        } catch (SecurityException e) {
            logger.logException(e);
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showToast(R.string.dvr_unexpected_error_occurred);
            } else {
                showToast(R.string.external_storage_permission_text);
            }
            // finish() does not end onCreate: the rest of initServices still runs, and onCreate's
            // null check on fileManager skips the UI setup.
            finish();
        } catch (Exception e) {
            logger.logException(e);
            showToast(R.string.dvr_unexpected_error_occurred);
            finish();
        }
        DvrSetup.init(settingsComponent);

        progressDialog = new ProgressDialog(this);
        // Storage permission request; its grant callback is attached in initPermissions.
        permissionHelper = PermissionRequester.INSTANCE.storageRequest();
        FacebookSdk.sdkInitialize(this);
    }

    private void initDefaults() {
        if (records == null) {
            records = new ArrayList<>();
        }
        if (appBarTitle == null || appBarTitle.isEmpty()) {
            appBarTitle = getString(R.string.menu_dvr_player);
        }
        if (currentFolder == null) {
            // Used only when no folder was restored.
            currentFolder = fileManager.getDefaultFolder();

        }
    }

    private void setupUi() {
        setupToolbar();
        setupListeners();
        setupRecyclerView();
        updateSelectAllVisibility();
    }

    private void trackClick(int idString) {
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_OTHER, this, getResources().getString(idString));
    }

    private void initPermissions() {
        // When the check fails, loading waits until onPermissionGranted runs.
        this.permissionsGranted = permissionHelper.checkPermissions(this);
        permissionHelper.setCallback(this::onPermissionGranted);
    }

    /**
     * Loads directly because onResume may already have run while permissionsGranted was false.
     */
    private void onPermissionGranted() {
        refreshFiles(true);
        setupAdapter();
        this.permissionsGranted = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any entry that is not granted finishes the activity. An empty grantResults array
        // finishes nothing.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
    }

    private void setupToolbar() {
        final Toolbar mToolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(appBarTitle);
    }

    private void setupListeners() {
        saveButton.setOnClickListener(this::onSaveClicked);
        extraButton.setOnClickListener(this::onExtraClicked);
        selectAllButton.setOnClickListener(this::onSelectAllClicked);
    }

    /**
     * mergeSelected captures the selected files before clearing, so deselecting right after does
     * not change what is merged.
     */
    private void onSaveClicked(View view) {
        mergeSelected();
        setAllChecked(false);
    }

    /**
     * deleteSelected captures the files and their folder synchronously, before the selection is
     * cleared.
     */
    private void onExtraClicked(View view) {
        deleteSelected();
        setAllChecked(false);
    }

    private void onSelectAllClicked(View view) {
        // Selects all if anything is unselected, otherwise clears. Example: 2 of 3 selected
        // selects all; 3 of 3 clears. With 0 items, 0 < 0 is false, so it clears.
        if (adapter.getSelectedCount() < adapter.getItemCount()) {
            setAllChecked(true);
        } else {
            setAllChecked(false);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        fileList.setHasFixedSize(true);
        fileList.setLayoutManager(layoutManager);
    }

    private void updateSelectAllVisibility() {
        // Hidden at root, where the rows are folders.
        if (currentFolder.getPath().equals(fileManager.getRootPath())) {
            selectAllButton.setVisibility(View.GONE);
        } else {
            selectAllButton.setVisibility(View.VISIBLE);
        }
    }

    private void loadFolder(String path) {
        // Posting lets runDelete call this from its worker thread, while applyFolder still touches
        // the views and adapter on the main thread.
        handler.post(() -> applyFolder(path));
    }

    private void applyFolder(String path) {
        // The mode is derived again from the path, which replaces the folder mode openFolder set
        // earlier.
        currentFolder = new File(path);
        if (isInRootFolder()) {
            hideActionButtons();
            adapter.setFolderMode(true);
        } else {
            selectAllButton.setVisibility(View.VISIBLE);
            adapter.setFolderMode(false);
        }
        refreshFiles(true);
        // records was refilled in place by refreshFiles, so a redraw is enough without a new
        // adapter.
        adapter.notifyDataSetChanged();
    }

    private boolean isInRootFolder() {
        return currentFolder.getPath().equals(fileManager.getRootPath());
    }

    private void hideActionButtons() {
        extraButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
    }

    private void refreshFiles(boolean sorted) {
        // Clearing first means a null listFiles (folder missing or unreadable) leaves an empty
        // list instead of stale rows.
        records.clear();

        if (currentFolder.listFiles() != null) {
            File[] filesUnfiltered = currentFolder.listFiles();
            File[] files = filterFiles(filesUnfiltered);

            // Sorted newest first. sorted=true keeps that order, false adds them in reverse
            // (oldest first). Every call in this activity passes true.
            sortFiles(files);

            if (sorted) {
                for (File file : files) {
                    records.add(new DvrFile(file, false));
                }
            } else {
                for (int i = files.length - 1; i >= 0; i--) {
                    records.add(new DvrFile(files[i], false));
                }
            }
        }
    }

    private void sortFiles(File[] files) {
        // newest first
        Arrays.sort(files, (f1, f2) -> {
            if (f1.lastModified() > f2.lastModified()) {
                return -1;
            } else if (f1.lastModified() < f2.lastModified()) {
                return 1;
            }
            return 0;
        });
    }

    private File[] filterFiles(File[] files) {
        List<File> filteredFiles = new ArrayList<>();
        // At root only directories are kept, and only those whose name contains "temporary" or
        // "saved", or "acr" while ACR is enabled. Example: "saved_1" is kept; an "acr" folder
        // disappears when ACR is disabled.
        if (isInRootFolder()) {
            for (File file : files) {

                if (file.isDirectory()) {
                    if ((file.getName().contains("temporary")
                            || file.getName().contains("saved")
                            || (file.getName().contains("acr") && DvrConfig.isAcrEnabled()))) {
                        filteredFiles.add(file);
                    }
                }
            }
        } else {
            for (File file : files) {
                // Substring match rather than suffix match: "clip.mp4" and "clip.mp4.tmp" both
                // pass.
                if (file.getName().contains(".mp4")) {
                    filteredFiles.add(file);
                }
            }
        }

        // Returned as an array so that sortFiles can sort it in place.
        File[] filesArray = new File[filteredFiles.size()];
        filteredFiles.toArray(filesArray);
        return filesArray;
    }

    private void setupAdapter() {
        // A new adapter each time, which drops any previous selection and reattaches all three
        // listeners.
        adapter = new DvrFileAdapter(this, records, fileManager);
        adapter.setFolderMode(isInRootFolder());
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemLongClickListener(actionListener);
        adapter.setOnSelectionChangedListener(selectionListener);

        fileList.setAdapter(adapter);
    }

    private void setAllChecked(boolean checked) {
        // Applies to every row, then recomputes button visibility from the new selected count.
        adapter.setChecked(checked);
        adapter.notifyDataSetChanged();
        updateActionButtons();
    }

    //show all files root
    private void navigateUp() {
        // Only reached when not at root. Since only category folders under the root can be opened,
        // the parent is the root, so the default title is restored.
        appBarTitle = getString(R.string.menu_dvr_player);
        setTitle(appBarTitle);
        loadFolder(currentFolder.getParent());
    }

    private void updateActionButtons() {
        // With no selection both buttons hide. Otherwise delete shows, and save shows only when
        // isDeletable is false, meaning records is empty or fileManager.isSavable returns true for
        // this folder.
        if (adapter.getSelectedCount() == 0) {
            extraButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
        } else {
            extraButton.setVisibility(View.VISIBLE);
            if (isDeletable(currentFolder)) {
                saveButton.setVisibility(View.GONE);
            } else {
                saveButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onActionSelected(String action) {
        // Maps the adapter's action label to an operation. A label not listed here does nothing.
        switch (action) {
            case "Usuń": {
                deleteSelected();
                break;
            }
            case "Zachowaj": {
                mergeSelected();
                break;
            }
            case "Udostępnij": {
                shareSelected();
                break;
            }
        }
    }

    /**
     * The count is not read; visibility is recomputed from the adapter.
     */
    private void onSelectionChanged(int selectedCount) {
        updateActionButtons();
    }

    private void openFolder(File folder) {
        // The title comes from the folder name; applyFolder later sets currentFolder again from
        // the same path.
        appBarTitle = getFolderTitle(folder);
        setTitle(appBarTitle);
        currentFolder = folder;

        adapter.setFolderMode(true);

        loadFolder(currentFolder.getPath());
    }

    private void deselectItem(int position) {
        // Redraws every row when this was the last selection, otherwise only this row.
        adapter.getItems().get(position).setSelected(false);
        if (adapter.getSelectedCount() == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.refreshItem(position);
        }
    }

    private boolean isDeletable(File currentFolder) {
        // Returns false for an empty list whatever the folder. onItemLongClick also calls it with
        // a single file instead of a folder.
        if (!records.isEmpty()) {
            return !fileManager.isSavable(currentFolder);
        }
        return false;
    }

    private String getFolderTitle(File file) {

        // Uses the same name rules as filterFiles for category titles. Any other name is
        // capitalized, e.g. "events" becomes "Events".
        if (file.getName().contains("temporary")) {
            return getString(R.string.dvr_folder_temporary);
        } else if (file.getName().contains("saved")) {
            return getString(R.string.dvr_folder_saved);
        } else if ((file.getName().contains("acr") && DvrConfig.isAcrEnabled())) {
            return getString(R.string.dvr_folder_acr);
        }

        return WordUtils.capitalize(file.getName());
    }

    //works only for 1 selection
    private void shareSelected() {
        // Exactly one selection is required; when the user is not logged in, the login screen
        // opens with the app's transition.
        if (adapter.getSelectedItems().size() == 1) {
            if (!DvrConfig.isLoggedIn()) {
                startActivity(new Intent(this, DvrLoginActivity.class));
                ActivityNavigator.applyTransition(this);
            }
        } else showToast(R.string.dvr_files_one);
    }

    private final DvrFileAdapter.OnItemClickListener itemClickListener = new DvrFileAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // position indexes records, the same list the adapter was built from.
            File file = records.get(position).getFile();
            if (file.isDirectory()) {
                openFolder(file);
            } else {
                playFile(file);
            }
        }

        @Override
        public boolean onItemLongClick(int position) {
            File file = records.get(position).getFile();
            // Long clicks on folders only consume the event; selection is limited to files.
            if (!file.isDirectory()) {
                if (adapter.getItems().get(position).isSelected()) {
                    deselectItem(position);
                } else {
                    adapter.getItems().get(position).setSelected(true);
                    // Checks the tapped file itself, not the current folder as updateActionButtons
                    // does.
                    if (isDeletable(file)) {
                        saveButton.setVisibility(View.GONE);
                    }
                    // The first selection redraws all rows; later ones refresh only the tapped
                    // row.
                    if (adapter.getSelectedCount() > 1) {
                        adapter.refreshItem(position);
                    } else adapter.notifyDataSetChanged();
                }
            }
            return true;
        }
    };

    public void playFile(File state) {
        // Rejects paths that are not regular files or cannot be read, before any intent is built.
        if (!state.isFile() || !state.canRead()) {
            showToast(R.string.dvr_play_record_failed);
            Logger.d("Record couldn't be played. File is damaged.");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // The read grant lets the receiving viewer open the content URI from the file provider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(PelnodexFileProvider.getShareUri(this, state), "video/mp4");
        startActivity(intent);
    }

    private void mergeSelected() {
        if (adapter.getSelectedItems().size() == 0) {
            showToast(R.string.dvr_files_one);
        } else {
            // Free space is checked before any files are gathered or a dialog is shown.
            if (fileManager.hasMinStorageSpace()) {
                // Passes the adapter's selected items in reverse order to the merger.
                final List<File> selectedFiles = getSelectedFilesReversed();
                boolean needsWarning = fileManager.needsMergeWarning(selectedFiles);
                // The warning shows only when the file manager asks for it and the user has not
                // turned it off.
                if (needsWarning && DvrConfig.isMergeDialogEnabled()) {
                    showMergeDialog(selectedFiles);
                } else {
                    startMerge(selectedFiles);
                }
            } else {
                showToast(R.string.dvr_merge_record_no_min_storage_space_available);
            }
        }
    }

    private void showMergeDialog(List<File> selectedFiles) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
        builder.setMessage(R.string.dvr_dialog_video_text);
        builder.setIcon(R.drawable.warning);
        // Cancel only dismisses; nothing is merged.
        builder.setNegativeButton(getString(R.string.cancel_text), DvrFilesActivity::dismissDialog);
        builder.setPositiveButton(getString(R.string.ok_text), (dialog, id) -> onMergeConfirmed(selectedFiles, dialog, id));
        // Turns the warning off in DvrConfig before merging, so later merges skip the dialog.
        builder.setNeutralButton(R.string.dvr_dialog_video_text_dont_show, (dialog, id) -> onMergeConfirmedNoReminder(selectedFiles, dialog, id)
        );
        builder.show();
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onMergeConfirmed(List selectedFiles, DialogInterface dialog, int id) {
        startMerge(selectedFiles);
        dialog.dismiss();
    }

    private void onMergeConfirmedNoReminder(List selectedFiles, DialogInterface dialog, int id) {
        DvrConfig.setMergeDialogEnabled(false);
        startMerge(selectedFiles);
        dialog.dismiss();
    }

    private void startMerge(final List<File> selectedFiles) {
        // The file work runs on a new thread; all UI feedback from it is posted to the handler.
        new Thread(() -> runMerge(selectedFiles)).start();
    }

    private void runMerge(List selectedFiles) {
        // The show and hide posts go to the same handler queue, so the dialog opens before it
        // closes.
        showProgress(R.string.dvr_save_ring_text);
        try {
            fileManager.mergeRecords(selectedFiles);
            showToast(R.string.dvr_merge_record_success);
        } catch (IOException e) {
            logger.logException(e);
            showToast(R.string.dvr_merge_record_settings_failed);
        } catch (SecurityException e) {
            logger.logException(e);
            showToast(R.string.dvr_merge_record_space_failed);
        } catch (Exception e) {
            logger.logException(e);
            showToast(R.string.dvr_merge_record_failed);
        } finally {
            hideProgress();
        }
    }

    /**
     * Selected files in the adapter's order.
     */
    private List<File> getSelectedFiles() {
        List<File> selectedFiles = new ArrayList<>();
        for (DvrFile record : adapter.getSelectedItems()) {
            selectedFiles.add(record.getFile());
        }
        return selectedFiles;
    }

    /**
     * Same as getSelectedFiles but with the order reversed; used for both merge and delete.
     */
    private List<File> getSelectedFilesReversed() {
        List<File> selectedFiles = new ArrayList<>();
        List<DvrFile> selectedRecords = adapter.getSelectedItems();
        for (int i = selectedRecords.size() - 1; i >= 0; i--) {
            selectedFiles.add(selectedRecords.get(i).getFile());
        }
        return selectedFiles;
    }

    private void deleteSelected() {
        if (adapter.getSelectedItems().size() != 0) {
            startDelete(getSelectedFilesReversed());
        } else showToast(R.string.dvr_files_one);
    }

    private void startDelete(final List<File> selectedFiles) {
        // The folder of the first selected item is read on the calling thread, before the caller
        // clears the selection.
        String folderPath = adapter.getSelectedItems().get(0).getFile().getParent();
        new Thread(() -> runDelete(selectedFiles, folderPath)).start();
    }

    private void runDelete(List files, String folderPath) {
        showProgress(R.string.dvr_delete_ring_text);
        try {
            fileManager.deleteRecords(files);
            showToast(R.string.dvr_delete_records_success);
        } catch (Exception e) {
            logger.logException(e);
            showToast(R.string.dvr_delete_records_failed);
        } finally {
            // Reloads the folder on success and on failure, so the list shows what is left on
            // disk; loadFolder posts to the main thread.
            loadFolder(folderPath);
            hideProgress();
        }
    }

    private void showProgress(final int stringId) {
        // The string is resolved on the calling thread; only the dialog update is posted.
        final String message = getResources().getString(stringId);
        handler.post(() -> showProgressMessage(message));
    }

    private void showProgressMessage(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    private void hideProgress() {
        handler.post(this::dismissProgress);
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showToast(final int stringId) {
        // Posted so that the worker threads can report results.
        handler.post(() -> showToastNow(stringId));
    }

    private void showToastNow(final int stringId) {
        Toast.makeText(DvrFilesActivity.this, stringId, Toast.LENGTH_LONG).show();
    }

    /**
     * Field initializers run at construction, before setupAdapter attaches these listeners.
     */
    private final DvrFileAdapter.OnItemLongClickListener actionListener = DvrFilesActivity.this::onActionSelected;

    private final DvrFileAdapter.OnSelectionChangedListener selectionListener = DvrFilesActivity.this::onSelectionChanged;

    private boolean hasPermission(String permission) {
        // True only for a granted result of ContextCompat's permission check.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
