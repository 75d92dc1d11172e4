/*
 * Forwards navigation listener callbacks: messages go to the composite logger, warnings to the
 * debug log with a NaviManager prefix, and errors to both the crash reporter and the debug log.
 */
package app.guide.resolver

import app.log2.AppLogger
import app.log2.CompositeLogger
import app.log2.CrashReporter
import app.navigation.point.ResultListener

class LoggerAdapter(val logger: CompositeLogger) : ResultListener {
    override fun onMessage(msg: String) {
        logger.write(msg)
    }

    override fun onWarning(msg: String) {
        AppLogger.logDebug("NaviManager - $msg")
    }

    override fun onError(ex: Exception) {
        CrashReporter.logException(ex)
        AppLogger.logDebug("NaviManager e -" + ex.message)
    }
}
