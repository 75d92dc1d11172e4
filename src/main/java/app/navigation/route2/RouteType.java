/*
 * Route kinds, each with a public int code; OTHER uses -1, and toString prints "value " followed
 * by the code.
 */
package app.navigation.route2;

public enum RouteType {
    ROUTE_MAP(0),
    ROUTE_NAVIGATION(1),
    ROUTE_DASHBOARD(2),
    ROUTE_POI(3),
    OTHER(-1);

    public int value;

    RouteType(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value " + value;
    }
}
