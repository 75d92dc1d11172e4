package app.backup.model;

/**
 * The type of an operation (e.g. send data, get data)
 */
public enum BackupOperationType {
    /**
     * Each constant maps to a numeric code. UNKNOWN is the fallback for codes not listed here.
     */
    GET(2), SEND(1), UNKNOWN(666);

    /** Bundle key for the operation type */
    public static final String EXTRA_BUNDLE = "pl.lorletix.pelnodex.mobi.android.common.services.backup.BackupOperationType";

    public static final long serialVersionUID = 420318631111122L;

    final private int value;

    BackupOperationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Reverse lookup by numeric code. Any unmatched code, e.g. 3, yields UNKNOWN rather than
     * throwing.
     */
    public static BackupOperationType valueOf(int value) {
        for(BackupOperationType ot : BackupOperationType.values()){
            if(ot.value() == value) return ot;
        }

        return UNKNOWN;
    }
}
