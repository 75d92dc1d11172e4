/*
 * Carries one request to the backup service: which operation to run, whether it was started by
 * hand or by app startup, and an optional callback. Fields keep their defaults when a constructor
 * does not set them, so the operation type is UNKNOWN, both flags are false and the listener is
 * null unless given.
 */
package app.backup.model;

import app.callback.BackupCallback;

import androidx.annotation.NonNull;

/**
 * A class that contains information passed to the backup service

 */
public class BackupServiceCommunication {

    private BackupOperationType operationType = BackupOperationType.UNKNOWN;
    private boolean isAppStart;
    private boolean manualStart;
    private BackupCallback backupListener;

    /**
     * @param isAppStart if true BackupServiceCommunication is instance for indicating app startup case, without any Operation Type
     */
    public BackupServiceCommunication(boolean isAppStart) {
        // Only the startup flag is set here; the operation type stays UNKNOWN, manual start stays
        // false and no listener is attached.
        this.isAppStart = isAppStart;
    }

    public BackupServiceCommunication(BackupCallback backupListener) {
        // Delegates with UNKNOWN and no manual start, so only the listener differs from a bare
        // instance.
        this(BackupOperationType.UNKNOWN, false, backupListener);
    }

    public BackupServiceCommunication(BackupOperationType operationType, boolean manualStart) {
        this.operationType = operationType;
        this.manualStart = manualStart;
    }

    public BackupServiceCommunication(BackupOperationType operationType, boolean manualStart, BackupCallback backupListener) {
        this.operationType = operationType;
        this.manualStart = manualStart;
        this.backupListener = backupListener;
    }

    public BackupCallback getBackupListener() {
        return backupListener;
    }

    @NonNull
    public BackupOperationType getOperationType() {
        return operationType;
    }

    public boolean isAppStart() {
        return isAppStart;
    }

    public boolean isManualStart() {
        return manualStart;
    }

    @Override
    public String toString() {
        return "BackupServiceCommunication{" +
                "isAppStart=" + isAppStart +
                ", operationType=" + operationType +
                ", manualStart=" + manualStart +
                ", backupListener=" + backupListener +
                '}';
    }
}
