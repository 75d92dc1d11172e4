/*
 * Pairs a ProtoMessage payload with the AnalyticsAction it is reported under.
 */
package app.analytics.event

import x.c.e.t.v.message.ProtoMessage

class AnalyticsEvent(val dataModel: ProtoMessage, val action: AnalyticsAction)
