package camera.events;

/**
 * A class which holds one of the {@link Phase} values.
 */
public class ActionState {

    /**
     * The state is set only in the constructors; there is no setter.
     */
    private Phase state;

    /**
     * Enumeration of ActionState phases
     */
    public enum Phase {
        /** Start phase */
        START(0),
        /** Start ACR phase */
        START_ACR(1),
        /** Finished phase */
        FINISHED(2);

        public int action;

        Phase(final int action) {
            this.action = action;
        }

        @Override
        public String toString() {
            // Keyed on the code, so a new phase needs a case here or it prints NO_ACTION_DETECTED.
            switch (action) {
                case 0:
                    return "START";
                case 1:
                    return "START_ACR";
                case 2:
                    return "FINISHED";
                default:
                    return "NO_ACTION_DETECTED";
            }
        }
    }

    /**
     * Defaults to START.
     */
    public ActionState() {
        this.state = Phase.START;
    }

    /**
     * Stores the phase as given, including null.
     */
    public ActionState(Phase action) {
        this.state = action;
    }

    public Phase getState() {
        return state;
    }
}
