/*
 * Social action codes 1 to 4. valueOf(int) scans the constants and returns UNKNOWN for unmatched
 * codes such as 0 or 5.
 */
package app.roadservice.model;

public enum SocialAction {

    ACHIEVING(1), GET(2), AVATAR(3), REMOVE(4), UNKNOWN(-666);

    public final int value;

    private SocialAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static SocialAction valueOf(int value) {
        for (SocialAction action : SocialAction.values()) {
            if (action.value() == value)
                return action;
        }
        return UNKNOWN;
    }
}
