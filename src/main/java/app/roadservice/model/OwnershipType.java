package app.roadservice.model;

public enum OwnershipType {
    AUTOSTOP(true), PELNODEX(false);

    private boolean owner;

    private OwnershipType(final boolean owner) {
        this.owner = owner;
    }

    /**
     * true gives AUTOSTOP and false gives PELNODEX; there is no unknown case.
     */
    public static OwnershipType fromBoolean(final boolean b) {
        if (AUTOSTOP.owner == b) {
            return AUTOSTOP;
        }
        return PELNODEX;
    }

    public boolean toBoolean() {
        return this.owner;
    }
}
