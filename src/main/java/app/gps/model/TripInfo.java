/*
 * Serializable contract exposing an enabled flag, a count and an id.
 */
package app.gps.model;

import java.io.Serializable;

public interface TripInfo extends Serializable {

  public boolean isEnabled();

  public int getCount();

  public int getId();

}
