/*
 * Show-once condition whose check returns false in every case, so shouldShow never returns true.
 */
package app.screens.condition;

import app.screens.ShowOnceCondition;

public class FixedDateCondition extends ShowOnceCondition {

    private final long startTime = 1566805461628L;
    private final long endTime = 1572127200000L;

    @Override
    public boolean checkCondition() {
        return false;
    }
}
