/*
 * Defines string constants for turn directions and maneuver kinds.
 */
package app.data.turn;

public class TurnKeywords {
    public static final String STRAIGHT = "straight";

    public static final String LEFT = "left";
    /**
     * The sharp and slight variants put a prefix before the base word, so SHARP_LEFT is "sharply
     * left" and SLIGHT_RIGHT is "slightly right".
     */
    public static final String SHARP_LEFT = "sharply " + LEFT;
    public static final String SLIGHT_LEFT = "slightly " + LEFT;
    public static final String RIGHT = "right";
    public static final String SHARP_RIGHT = "sharply " + RIGHT;
    public static final String SLIGHT_RIGHT = "slightly " + RIGHT;
    public static final String U_TURN = "uturn";

    public static final String ARRIVE = "arrive";
    public static final String DEPART = "depart";
    public static final String CONTINUE = "continue";
    public static final String TURN = "turn";
    public static final String ROUNDABOUT = "roundabout";
    public static final String FORK = "fork";
}
