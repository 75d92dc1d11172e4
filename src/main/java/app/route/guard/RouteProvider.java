/*
 * getRoute returns whatever the subclass's createRoute yields and calls it again on every call.
 */
package app.route.guard;

import app.map.actions.Actions;

public abstract class RouteProvider {
    abstract public Actions createRoute();

    public Actions getRoute() {
        return createRoute();
    }
}
