package app.map;

/**
 * A map object that carries the travel time of a traffic jam, in seconds.
 */
public interface TrafficInfo {

    int getTravelTime();
}
