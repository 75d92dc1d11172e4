/*
 * Number of policies in their renewal time, posted by OcAcDotController.
 */
package app.dashboard.ocac

class PolicyCount(val count: Int)
