package pl.lorletix.pelnodex.mobi.android.common.services.backup;

import android.content.Context;
import android.content.Intent;

import app.backup.model.BackupOperationType;

/**
 * Schedules a backup operation: starts BackupService with the operation type in the extra the
 * service reads.
 */
public class BackupManager {

    private final Context context;

    public BackupManager(Context context) {
        this.context = context;
    }

    public void scheduleBackup(BackupOperationType operationType) {
        Intent intent = new Intent(context, BackupService.class);
        intent.putExtra(BackupOperationType.EXTRA_BUNDLE, operationType);
        context.startService(intent);
    }
}
