/*
 * Runs one backup operation at a time as a started and bound Android service. onStartCommand reads
 * the operation type from the intent, and both GET and SEND begin with a remote fetch. The shared
 * callback then uses the stored operationType to decide what the fetched data is for: a GET
 * applies it, while a SEND merges it with local data and uploads the result. Preference flags
 * record pending requests, send failures and send timestamps. On completion or failure, listeners
 * registered through LocalBinder are notified, and resetState clears the operation and stops the
 * service.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.services.backup.remote.BackupSender;
import pl.lorletix.pelnodex.mobi.android.common.services.backup.remote.BackupSenderImpl;
import pl.lorletix.pelnodex.mobi.android.common.services.backup.storage.BackupDataStorage;
import pl.lorletix.pelnodex.mobi.android.common.services.backup.storage.BackupDataStorageImpl;
import app.backup.model.BackupOperationType;
import app.backup.model.NamedItem;
import app.callback.BackupCallback;
import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class BackupService extends Service {

    /**
     * Returned from onBind so that bound clients can reach this instance and register listeners.
     */
    private final LocalBinder binder = new LocalBinder();
    /**
     * UNKNOWN means idle, and onStartCommand only accepts a new request in that state.
     */
    private BackupOperationType operationType = BackupOperationType.UNKNOWN;
    private BackupSender remoteSender;
    private BackupDataStorage dataStorage;
    private BackupManager backupManager;
    private List<BackupCallback> listeners;
    /**
     * Read from the intent; when true, a successful send also stores the manual-send timestamp.
     */
    private boolean manualStart;
    /**
     * The action passed in is the step the sender finished, which can differ from operationType,
     * because a SEND operation first receives a GET completion.
     */
    private BackupCallback callback = new BackupCallback() {

        @Override
        public void onBackupDone(BackupOperationType action, NamedItem backupData) {
            AppLog.log("AndroidBackup - BackupService - onBackupDone - operationType: " + action + " - backupData: " + backupData);
            boolean operationDone = false;
            // For example, in a SEND operation the GET result leads to a merge and an upload while
            // operationDone stays false, and only the later SEND result sets it to true.
            switch (action) {
                case GET:
                    switch (operationType) {
                        case GET:
                            if (backupData != null) {
                                dataStorage.mergeBackup(backupData);
                                dataStorage.applyBackup();
                            }
                            // The request flag is cleared and init is marked finished even when
                            // backupData is null, meaning no remote backup was found.
                            AppPreferences.putBoolean(PreferenceKey2.BACKUP_GET_REQUEST, false);
                            AppPreferences.putBoolean(PreferenceKey2.BACKUP_INIT_FINISHED, true);
                            operationDone = true;
                            break;
                        case SEND:
                            // a send first fetches the remote backup, merges it and then uploads the result
                            if (backupData != null) {
                                dataStorage.mergeBackup(backupData);
                            }
                            dataStorage.collectLocalData();
                            remoteSender.sendBackup(dataStorage.getBackupData());
                            break;
                        default:
                            break;
                    }
                    break;
                case SEND:
                    AppPreferences.putBoolean(PreferenceKey2.BACKUP_SEND_REQUEST_FAILED, false);
                    AppPreferences.putBoolean(PreferenceKey2.BACKUP_SEND_REQUEST, false);
                    // Both the regular and the manual send timestamps use server time from Clock2.
                    AppPreferences.putLong(PreferenceKey2.BACKUP_LAST_SEND_TIMESTAMP, Clock2.getServerTime());
                    if (manualStart) {
                        AppPreferences.putLong(PreferenceKey2.BACKUP_LAST_MANUAL_SEND_TIMESTAMP, Clock2.getServerTime());
                    }
                    operationDone = true;
                    break;
                default:
                    break;
            }
            if (operationDone) {
                // Listeners receive operationType rather than action, so for a SEND they see SEND
                // together with the data passed to this final callback.
                for (BackupCallback listener : listeners) {
                    listener.onBackupDone(operationType, backupData);
                }
                // Resetting comes after notification, because resetting first would hand listeners
                // UNKNOWN.
                resetState();
            }
        }

        @Override
        public void onBackupFail(BackupOperationType action) {
            AppLog.log("AndroidBackup - BackupService - onBackupFail - operationType: " + action);
            switch (action) {
                case GET:
                    switch (operationType) {
                        case GET:
                            AppContext.getAppState();
                            // Only a failed fetch during a GET operation can be rescheduled. A
                            // failure within a SEND is not retried here but is flagged below.
                            if (AppState.shouldRetryBackup()) {
                                backupManager.scheduleBackup(BackupOperationType.GET);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            // Set whether the fetch step or the upload step of the send failed.
            if (operationType == BackupOperationType.SEND) {
                AppPreferences.putBoolean(PreferenceKey2.BACKUP_SEND_REQUEST_FAILED, true);
            }
            for (BackupCallback listener : listeners) {
                listener.onBackupFail(operationType);
            }
            // Unlike onBackupDone, every failure notifies listeners and ends the operation.
            resetState();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.log("AndroidBackup - BackupService - onCreate()");
        remoteSender = new BackupSenderImpl();
        dataStorage = new BackupDataStorageImpl();
        backupManager = new BackupManager(AppContext.getContext());
        listeners = new ArrayList<>();
        AppContext.getAppState();
        // When backup is disabled, the service stops at once, and the sender is neither
        // initialised nor given the callback.
        if (AppState.isBackupDisabled()) {
            resetState();
        } else {
            remoteSender.init();
            remoteSender.setListener(callback);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // While an operation is running, further start commands fall through without effect.
        if (operationType == BackupOperationType.UNKNOWN) {
            // A null intent, as delivered on a system restart, or disabled backup ends the service
            // without starting anything.
            if (intent == null || AppState.isBackupDisabled()) {
                resetState();
                return START_NOT_STICKY;
            }
            operationType = (BackupOperationType) intent.getSerializableExtra(
                    "pl.lorletix.pelnodex.mobi.android.common.services.backup.BackupOperationType");
            manualStart = intent.getBooleanExtra("pl.lorletix.pelnodex.mobi.android.common.services.backup.BackupService.ManualStart", false);
            AppLog.log("AndroidBackup - BackupService - onStartCommand - " + operationType);
            // A missing extra leaves operationType null, and the else branch then returns the
            // service to idle and stops it.
            if (operationType != null) {
                switch (operationType) {
                    case GET:
                        AppPreferences.putBoolean(PreferenceKey2.BACKUP_GET_REQUEST, true);
                        remoteSender.fetchBackup();
                        break;
                    case SEND:
                        AppPreferences.putBoolean(PreferenceKey2.BACKUP_SEND_REQUEST, true);
                        // SEND also starts with a fetch, and the callback's GET/SEND branch
                        // continues with the upload.
                        remoteSender.fetchBackup();
                        break;
                    default:
                        break;
                }
            } else {
                resetState();
            }
        }

        // The request flags set above stay true in preferences until the operation succeeds, since
        // only onBackupDone clears them.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void resetState() {
        operationType = BackupOperationType.UNKNOWN;
        manualStart = false;
        // stopSelf only ends the service once no clients remain bound.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        AppLog.log("AndroidBackup - BackupService - onDestroy");
        super.onDestroy();
        // The sender is released here, including when it was never initialised because backup was
        // disabled.
        remoteSender.release();
    }

    public boolean addListener(BackupCallback listener) {
        // The list is a plain ArrayList, so a listener added twice is notified twice, and each
        // remove call drops one occurrence.
        return listeners.add(listener);
    }

    public boolean removeListener(BackupCallback listener) {
        return listeners.remove(listener);
    }

    /**
     * Hands in-process clients the service instance itself, which is how they call addListener and
     * removeListener.
     */
    public class LocalBinder extends Binder {

        public BackupService getService() {
            return BackupService.this;
        }
    }

}
