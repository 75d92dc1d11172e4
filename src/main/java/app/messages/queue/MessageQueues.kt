/*
 * Two independent MessageQueue singletons, each created on first access.
 */
package app.messages.queue

object MessageQueues {
    val primaryQueue by lazy {
        MessageQueue()
    }
    val secondaryQueue by lazy {
        MessageQueue()
    }
}
