/*
 * Immutable wrapper that carries one RouteProgress. The reference is fixed at construction and
 * returned exactly as the caller supplied it.
 */
package app.navigation.progress;

import app.navigation.route.RouteProgress;

public class RouteProgressHolder {

    private final RouteProgress routeProgress;

    public RouteProgressHolder(RouteProgress routeProgress) {
        this.routeProgress = routeProgress;
    }

    public RouteProgress getRouteProgress() {
        return routeProgress;
    }
}
