/*
 * Declares two abstract yes-or-no queries, isEnabled and isActive, for subclasses to answer.
 */
package app.route.guard;

public abstract class RouteGuard {
    abstract public boolean isEnabled();

    abstract public boolean isActive();
}
