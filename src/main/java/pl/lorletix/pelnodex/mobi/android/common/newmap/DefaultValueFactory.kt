/*
 * Supplies a new DvrRecordingDotController, constructed with a null argument, each time it is
 * invoked.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap

import app.map.controllers.DvrRecordingDotController

object DefaultValueFactory : Function0<DvrRecordingDotController> {

    override fun invoke(): DvrRecordingDotController = DvrRecordingDotController(null)

}
