/*
 * Pairs a guidance state with a current icon resource and optional next one.
 */
package app.navigation.progress

import navigation.events.GuidanceState

class GuideWithIcons(val guide: GuidanceState,
                     val currentIconRes: Int,
                     val nextIconRes: Int?)
