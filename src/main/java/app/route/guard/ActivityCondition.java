/*
 * Holds an activity class that is fixed at construction and leaves the availability check to
 * subclasses.
 */
package app.route.guard;

public abstract class ActivityCondition {
    private Class<?> activityClass;

    public ActivityCondition(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public abstract boolean isAvailable();

    public Class<?> getActivityClass() {
        return activityClass;
    }
}
