/*
 * Command that, on every run, posts a TimeoutEvent with the value 1000 on the bus and reports
 * itself always available.
 */
package app.speech.command;

import app.events2.EventBus;
import app.feedback.results.Command;
import app.wakelock.event.TimeoutEvent;

public class DelayCommand implements Command {
    @Override
    public void execute() {
        EventBus.postEvent(new TimeoutEvent(1000), false);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
