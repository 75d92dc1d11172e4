/*
 * Maps integer event type codes to enum constants; the reverse lookup falls back to UNKNOWN when
 * no code matches.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.enums;

public enum EvlanorEventType {
    UNKNOWN(0),
    TIRED(1),
    SLOW_SCHOOL(2),
    DROPS(3),
    ADVERT(4),
    COFFEE_FOR_WINNERS_INFO(5),
    COFFEE_FOR_WINNERS_AWARD(6),
    GENERAL(999);

    private int value;

    EvlanorEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The codes are not contiguous (GENERAL is 999), so lookup compares each constant's value
     * rather than indexing by position.
     */
    public static EvlanorEventType valueOf(int teamValue) {
        for (EvlanorEventType team : values()) {
            if (team.getValue() == teamValue) {
                return team;
            }
        }

        // For example, 7 matches nothing and yields UNKNOWN, never null.
        return UNKNOWN;
    }

}
