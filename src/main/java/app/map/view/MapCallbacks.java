/*
 * Events that a map implementation reports to its host: readiness, with the MapController handed
 * over, along with clears, camera movement, idle, clicks and long clicks, overview, centering,
 * perspective changes and snapshots.
 */
package app.map.view;

import android.graphics.Bitmap;

import pl.lorletix.libraries.events.model.ISimpleLocation;

public interface MapCallbacks {

  void onMapReady(MapController mapController);

  void onClear();

  void onCameraMove(ISimpleLocation location);

  void onMapClick(boolean status);

  void onIdle();

  void onMoveStart();

  void onOverviewShown();

  void onCentered();

  void onPerspectiveChanged(boolean isPerspective);

  void onMapLongClick(ISimpleLocation location);

  void onSnapshotReady(Bitmap bitmap);
}
