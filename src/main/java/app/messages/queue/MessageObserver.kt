/*
 * Callback contract for changes to a MessageQueue's shown message.
 */
package app.messages.queue

import dashboard.notice.Notice

interface MessageObserver {
    fun onMessageRemoved(msg: Notice)

    fun onMessageShown(msg: Notice)

    fun onAllCleared()
}
