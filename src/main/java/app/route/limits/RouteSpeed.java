/*
 * Immutable holder of a single integer route speed.
 */
package app.route.limits;

public class RouteSpeed {

  private int speed;

  public RouteSpeed(int speed) {
    this.speed = speed;
  }

  public int getSpeed() {
    return speed;
  }
}
