/*
 * Supplies fixed settings through one eagerly created instance. It returns MapFragment as the
 * fragment class and MapboxFragment as the static fragment class, and turns both navigation and
 * the map on.
 */
package map.elements.settings;

import app.map.controller.MapFragment;
import app.map.actions.Actions;
import app.map.view.BaseMapFragment;
import app.map.fragment.MapboxFragment;

public class MapElementsConfig extends Actions {
	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static final MapElementsConfig instance = new MapElementsConfig();

	public static MapElementsConfig getInstance() {
		return instance;
	}

	@Override
	public Class<? extends BaseMapFragment> provideFragmentClass() {
		return MapFragment.class;
	}

	@Override
	public Class<? extends BaseMapFragment> provideStaticFragmentClass() {
		return MapboxFragment.class;
	}

	@Override
	public boolean provideNavigationEnabled() {
		return true;
	}

	@Override
	public boolean provideMapEnabled() {
		return true;
	}
}
