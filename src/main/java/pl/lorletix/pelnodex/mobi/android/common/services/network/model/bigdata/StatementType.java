/*
 * Maps numeric statement ids to named constants and links some constants to a master statement.
 * valueOf(int) scans the constants for a matching id and falls back to UNKNOWN. getMasterTerm
 * reuses that lookup on the stored master id, so callers should check hasMasterTerm first.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata;

public enum StatementType {

    @Deprecated
    PELNODEX_RULES(1),

    @Deprecated
    CAR_ADD(2),

    @Deprecated
    CUK_DATA(3),

    @Deprecated
    CUK_DATA_PROCESSING(4),

    @Deprecated
    YU_DRIVE_STYLE(6),

    @Deprecated
    YU_NIO_ACCEPTANCE(7),

    @Deprecated
    YU_OFFER(8),

    @Deprecated
    PELNODEX_NEWSLETTER(10),

    @Deprecated
    PELNODEX_COMMERCIAL_INQUIRY(11),

    @Deprecated
    POLICY_RULES(16),

    ALNOZA(15),

    ACTION_COFFEE(13),

    ACTION_DROPLET(14),

    ACTION_EVLANOR_SCHOOL(31),

    @Deprecated
    NEW_PELNODEX_RULES(19),

    @Deprecated
    NEW_PELNODEX_PROFILING(20),

    NEW_PELNODEX_ERGO(21),

    NEW_PELNODEX_NIO(22),

    NEW_PELNODEX_MARKETING(23),

    NEW_PELNODEX_COMMERCIAL_INQUIRY(24),

    NEW_PELNODEX_SMS(25),

    /**
     * These refer to NEW_PELNODEX_PROFILING.id (20), so that constant must stay declared above them
     * or the enum will not compile.
     */
    NEW_PELNODEX_PROFILING_PELNODEX(27, NEW_PELNODEX_PROFILING.id),

    NEW_PELNODEX_PROFILING_ERGO(28, NEW_PELNODEX_PROFILING.id),

    NEW_PELNODEX_PROFILING_ERGO_NEW(29, NEW_PELNODEX_PROFILING.id),

    NEW_PELNODEX_RULES_V3(30),

    NEW_PELNODEX_GOOGLE_ADVERT_ID_AND_WIFI(32),

    NEW_PELNODEX_JUSTTAG(41),

    NEW_PELNODEX_ADFORM(42),

    /**
     * valueOf returns this for any id that no constant above declares.
     */
    UNKNOWN(-666);

    private final int id;

    /**
     * Holds -1 when there is no master; the one-argument constructor sets that. The three
     * NEW_PELNODEX_PROFILING_* constants store 20.
     */
    private final int masterTermId;

    /**
     * Linear search in declaration order, so if two constants shared an id the earlier one would
     * win. Example: valueOf(27) gives NEW_PELNODEX_PROFILING_PELNODEX, and valueOf(5) gives
     * UNKNOWN because no constant uses 5.
     */
    public static StatementType valueOf(int id) {
        for (StatementType state : values()) {
            if (state.getId() == id) {
                return state;
            }
        }

        return UNKNOWN;
    }

    public int getId() {
        return id;
    }

    public boolean hasMasterTerm() {
        return masterTermId != -1;
    }

    /**
     * Throws on a type without a master, because valueOf(-1) matches no constant and yields
     * UNKNOWN.
     */
    public StatementType getMasterTerm() {
        final StatementType type = valueOf(masterTermId);
        if (type == UNKNOWN) {
            throw new IllegalStateException("Nie ma zgody nadrzednej o takim Id");
        }
        return type;
    }

    StatementType(int id) {
        this.id = id;
        this.masterTermId = -1;
    }

    StatementType(int id, int masterTermId) {
        this.id = id;
        this.masterTermId = masterTermId;
    }
}
