/*
 * Maps numeric policy source ids to enum constants and back.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

public enum DashboardPolicySourceType {
    YU(1), PELNODEX_SCAN(2), UNKNOWN(0);

    private final int id;

    DashboardPolicySourceType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Scans all constants, so valueOf(2) gives PELNODEX_SCAN and any unmatched id, such as 7,
     * gives UNKNOWN.
     */
    public static DashboardPolicySourceType valueOf(int i) {
        for (DashboardPolicySourceType e : DashboardPolicySourceType.values()) {
            if (e.getId() == i) {
                return e;
            }
        }
        return UNKNOWN;
    }
}
