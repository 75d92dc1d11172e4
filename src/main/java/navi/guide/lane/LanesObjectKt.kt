/*
 * Maps a Step2 into a LanesObject, taking its endpoints, order and label and converting each
 * nested step with toLane.
 */
package navi.guide.lane

import app.navigation.model.Step2

fun Step2.toLanesObject(): LanesObject {
    return LanesObject(
        startPoint = this.start,
        endPoint = this.end,
        startPointStepId = this.order,
        outDestination = this.label,
        lanes = this.steps.map { it.toLane() }
    )
}
