package app.ambient;

/**
 * Common interface to manage map data.
 */
public interface AmbientDatabaseManager {
  /**
   * Returns a dump of the data stored for the given tile coordinates.
   *
   * @param lon longitude
   * @param lat latitude
   * @param zoom level
   *
   * @return String dump of the tile data.
   */
  String dumpTileData(int lon, int lat, int zoom);

  /**
   * Deletes the ambient database asynchronously.
   */
  void deleteAmbientDatabaseAsync();

  /**
   * Outcome callbacks for deleteAmbientDatabaseAsync, registered through setRemovingCallback.
   */
  public interface RemovingCallback {
    void onSuccess();
    void onFailure();
  }

  /**
   * Set listener to be notified on remove action state.
   *
   * @param callback to receive notifications about remove state.
   */
  void setRemovingCallback(RemovingCallback callback);
}
