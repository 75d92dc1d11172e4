/*
 * Carries two independent boolean flags, restaurants and petrols, and neither has a default.
 */
package app.map.events

class ServiceFilterEvent(val restaurants: Boolean, val petrols: Boolean)
