/*
 * Condition that reports true at most once until reset: a false check leaves it eligible, while a
 * true check latches.
 */
package app.screens;

public abstract class ShowOnceCondition {

    private boolean shown = false;

    public abstract boolean checkCondition();

    public boolean shouldShow() {
        if (shown) {
            return false;
        }

        // Example: checks returning false, false, true give false, false, true, then false on
        // every call until reset().
        return shown = checkCondition();
    }

    public void reset() {
        shown = false;
    }
}
