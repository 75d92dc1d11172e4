/*
 * Pairs an activity class, set once in the constructor, with an abstract isAvailable check that
 * subclasses implement.
 */
package app.route.guard;

public abstract class ActivityFilter {
    private Class<?> activityClass;

    public ActivityFilter(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public abstract boolean isAvailable();

    public Class<?> getActivityClass() {
        return activityClass;
    }
}
