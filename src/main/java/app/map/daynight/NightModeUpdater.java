/*
 * Turns night styling of the traffic-jam provider on or off. It looks the provider up through the
 * controller and queues a task that applies the mode. If no such provider is registered, nothing
 * is queued.
 */
package app.map.daynight;

import app.map.model.MapMode;
import app.navi.map.poi.MapElementController;
import app.navi.map.poi.MapElementUpdateTask;
import app.map.poi.elements.TrafficJamElementsProvider;

public class NightModeUpdater {
	private final MapElementController mapElementController;

	public NightModeUpdater(MapElementController mapElementController) {
		this.mapElementController = mapElementController;
	}

	public void updateNightMode(final MapMode mode) {
		final TrafficJamElementsProvider provider = mapElementController
				.getProvider(TrafficJamElementsProvider.class);
		if (provider != null) {
			mapElementController
					.scheduleUpdate(new MapElementUpdateTask<TrafficJamElementsProvider>(provider.getClass()) {
						@Override
						public void update() {
							// Any mode other than NIGHT_MODE turns night styling off.
							provider.setNightMode(mode == MapMode.NIGHT_MODE);
							setUpdated(true);
						}
					});
		}
	}
}
