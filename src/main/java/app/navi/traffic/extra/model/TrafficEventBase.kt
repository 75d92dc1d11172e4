/*
 * Common parent of the traffic event models, carrying only the overview flag.
 */
package app.navi.traffic.extra.model

abstract class TrafficEventBase(val isOverview: Boolean)
