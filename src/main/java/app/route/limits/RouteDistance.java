/*
 * Immutable holder of a single integer route distance.
 */
package app.route.limits;

public class RouteDistance {

  private int distance;

  public RouteDistance(int distance) {
    this.distance = distance;
  }

  public int getDistance() {
    return distance;
  }
}
