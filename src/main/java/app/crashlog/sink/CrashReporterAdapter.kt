/*
 * Bridges the LogEngine interface to CrashReporter: a plain line becomes a reporter log message,
 * and each typed key-value write becomes a custom key on whichever backend CrashReporter resolved.
 */
package app.crashlog.sink

import app.log2.CrashReporter

/**
 * Adapter: LogEngine -> CrashReporter.
 * Uwaga: writeDebug nic nie robi.
 */
class CrashReporterAdapter : LogEngine {
    override fun write(line: String) = CrashReporter.logMessage(line)

    override fun writeDebug(line: String) {
        // No-op
    }
    /**
     * Every typed overload goes into the single CrashReporter.setCustomKey(String, Any), which
     * boxes primitive values.
     */
    override fun writeString(key: String, value: String) =
        CrashReporter.setCustomKey(key, value)

    override fun writeBoolean(key: String, value: Boolean) =
        CrashReporter.setCustomKey(key, value)

    override fun writeLong(key: String, value: Long) =
        CrashReporter.setCustomKey(key, value)

    override fun writeDouble(key: String, value: Double) =
        CrashReporter.setCustomKey(key, value)

    override fun writeInt(key: String, value: Int) =
        CrashReporter.setCustomKey(key, value)

}
