/*
 * Passes whenever the app state getter reports activated, latching like any show-once condition.
 */
package app.screens.condition;

import app.screens.ShowOnceCondition;
import app.state2.AppStates;

public class DelegatedCondition extends ShowOnceCondition {

    @Override
    public boolean checkCondition() {
        return AppStates.getAppStateGetter().isActivated();
    }
}
