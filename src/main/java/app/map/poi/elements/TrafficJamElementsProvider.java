/*
 * Turns TrafficJam objects into map elements: a pair of line items (the jam line plus an arrow
 * overlay on the same path), a delay label at the route's midpoint, and plain polylines. Polyline
 * color depends on a night-mode flag, and switching it recolors polylines already drawn. Items are
 * matched to jams through equals on the stored TrafficJam, and createElement uses the same check
 * to reuse an existing label instead of building a second one.
 */
package app.map.poi.elements;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import app.layers.model.TrafficJam;
import app.map.geometry.GeoUtilsKt;
import app.navi.map.poi.click.MapLineItem;
import app.navi.map.poi.click.StyledLayerItem;
import app.navi.map.poi.click.TrafficJamLineItem;
import app.navi.map.poi.click.TrafficLayerItem;
import app.traffic.style.TrafficJamStyles;
import location.geometry.LocationGeometryKt;
import pl.lorletix.libraries.events.model.ISimpleLocation;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R;
import kotlin.collections.CollectionsKt;

public class TrafficJamElementsProvider extends BaseElementsProvider<TrafficJam> {

	private static final String TAG = "TrafficJamElementsProvider";
	private final int trafficColor;
	private final int highlightColor;
	private boolean nightMode;

	public TrafficJamElementsProvider(int providerId, Context context) {
		super(providerId, context);
		trafficColor = context.getResources().getColor(R.color.marker_traffic_color);
		// In night mode, lines are drawn in white instead of the resource color.
		highlightColor = Color.parseColor("#ffffff");
	}

	@Override
	public String getProviderName() {
		return TAG;
	}

	/**
	 * Recolors polylines already on the map so they follow a night-mode change; new ones take
	 * their color in createPolylineOptions.
	 */
	private void refreshPolylines(){
		for(Polyline line : getPolylines()){
			line.setColor(currentColor());
		}
	}
	private int currentColor(){
		return nightMode ? highlightColor : trafficColor;
	}

	@Override
	public List<TrafficJam> getObjects() {
		return null;
	}

	@Nullable
	public MapLineItem[] findElements(TrafficJam object) {
		// Returns the first matching line item and the element after it, or null when no element
		// is a line for this jam.
		for (int i = 0; i < getElements().size(); i++) {
			MapLineItem element = getElements().get(i);
			if (isLineFor(element, object)) {
				// This relies on getRouteLines order: the arrow item is stored directly after the
				// line item that matches the jam.
				return new MapLineItem[]{element, getElements().get(i + 1)};
			}
		}
		return null;
	}

	@Override
	public MapLineItem[] getRouteLines(TrafficJam object) {
		// A jam without line geometry yields no items.
		if (object.getLine() == null) return null;
		List line = CollectionsKt.map(Arrays.asList(object.getLine()), GeoUtilsKt::coordinatesToLocation);
		TrafficJamLineItem.TrafficJamLineItemBuilder builder = new TrafficJamLineItem.TrafficJamLineItemBuilder();
		return new MapLineItem[]{
				builder
						.setId(nextId())
						.setTrafficJam(object)
						.setLocations(line)
						.setZoomValues(TrafficJamStyles.createLineStyle())
						.setClickable(false)
						.build(),
				/*Arrow */builder.setId(nextId())
						.setZoomValues(TrafficJamStyles.createArrowStyle())
						.setOverlay(true)
						.build()
		};
	}

	@Override
	public StyledLayerItem createElement(TrafficJam trafficJam) {
		// An equal jam already has a label, so that item is returned rather than built again.
		for(StyledLayerItem item : getLayerItems()){
			if(item instanceof TrafficLayerItem) {
				TrafficJam it = ((TrafficLayerItem)item).getTrafficJam();
				if(trafficJam.equals(it)) return item;
			}
		}

		List<? extends ISimpleLocation> latLngs = CollectionsKt.map(Arrays.asList(trafficJam.getLine()), GeoUtilsKt::coordinatesToLocation);

		ISimpleLocation middle = LocationGeometryKt.midpointOfRoute(latLngs);

		View view = LayoutInflater.from(context).inflate(R.layout.view_layer_traffic_jam, null);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);

		TextView timeDelay = view.findViewById(R.id.time_delay_big);
		// The delay is shown in whole minutes rounded up: 61 s gives ceil(1.02) = 2 and 60 s gives
		// 1; dividing by 60.0 avoids integer truncation.
		timeDelay.setText(
				context.getString(R.string.poi_traffic_jam_delay,
                        (int)Math.ceil(trafficJam.getDelayInSeconds()/60.0))
        );

		// The inflated view is drawn into the item's bitmap, and its zoom values come from
		// createDelayStyle.
		return new TrafficLayerItem.TrafficLayerItemBuilder()
				.setId(nextId())
				.setLocation(middle)
				.setTrafficJam(trafficJam)
				.setOrder(0)
				.setZoomValues(TrafficJamStyles.createDelayStyle(trafficJam.getDelayInSeconds()))
				.setBitmap(BitmapHelper.createBitmap(view, false))
				.setClickable(false)
				.build();
	}

	@Override
	public boolean isLineFor(MapLineItem mapLineItem, TrafficJam trafficJam) {
		// Only TrafficJamLineItem instances can match, compared through equals on their jam.
		return (mapLineItem instanceof TrafficJamLineItem)
				&& ((TrafficJamLineItem) mapLineItem).getTrafficJam().equals(trafficJam);
	}

	@Override
	public boolean isElementFor(StyledLayerItem item, TrafficJam object) {
		return item instanceof TrafficLayerItem
				&& object.equals(((TrafficLayerItem)item).getTrafficJam());
	}

	@Override
	public PolylineOptions createPolylineOptions(TrafficJam object) {
		PolylineOptions line = new PolylineOptions();

		line.color(nightMode ? highlightColor : trafficColor);
		// Polylines are 60% opaque and run through the jam's coordinates in order.
		line.alpha(0.6f);

		for (Coordinates coordinates : object.getLine()) {
			line.add(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
		}

		return line;
	}

	public void setNightMode(boolean enabled){
		// Only an actual change triggers the recolor pass.
		if(enabled != nightMode) {
			nightMode = enabled;
			refreshPolylines();
		}
	}


}
