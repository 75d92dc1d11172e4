package app.connect.simulator

/**
 * Executes a block of code while holding a lock (using Kotlin's synchronized)
 */
private inline fun <T : Any> T.withLock(block: T.() -> Unit) = synchronized(this) { block() }
