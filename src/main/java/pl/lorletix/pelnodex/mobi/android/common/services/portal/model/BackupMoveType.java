package pl.lorletix.pelnodex.mobi.android.common.services.portal.model;

/**
 * How the backup moves between accounts after a portal login, handed on with the backup's error codes. No constant is named by the callers.
 */
public enum BackupMoveType {
    ;
}
