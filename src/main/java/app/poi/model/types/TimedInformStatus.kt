/*
 * Pairs an optional highway jam status with the long start time recorded alongside it.
 */
package app.poi.model.types

class TimedInformStatus(val informStatus: HighwayJamPoi?, val timeStart: Long)
