/*
 * Route provider whose createRoute returns MapElementsConfig.getInstance() as the map Actions;
 * BaseApplication installs it through setAppConfig.
 */
package app.config6;

import app.map.actions.Actions;
import map.elements.settings.MapElementsConfig;
import app.route.guard.RouteProvider;

//Dostawca mapy
public class DataProviderConfig extends RouteProvider {
    @Override
    public Actions createRoute() {
        return MapElementsConfig.getInstance();
    }
}
