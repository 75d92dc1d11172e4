package app.trafficinfo.state

import d.c0.w0

/**
 * Declares no state of its own; everything comes from its superclass.
 */
class TrafficInfoBaseViewModel : w0() {
}
