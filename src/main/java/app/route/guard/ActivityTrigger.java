/*
 * Stores an activity class given at construction, while subclasses supply the result of the
 * abstract isAvailable check.
 */
package app.route.guard;

public abstract class ActivityTrigger {
    private Class<?> activityClass;

    public ActivityTrigger(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public abstract boolean isAvailable();

    public Class<?> getActivityClass() {
        return activityClass;
    }
}
