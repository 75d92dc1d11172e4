/*
 * Holds pending notices sorted by priority and exposes at most one of them as current, telling
 * weakly held observers when a notice is shown or removed. enqueue drops any notice whose
 * show-once kind has already been shown, replaces pending notices of the same kind except server
 * messages, and then tries to promote the head. dismissCurrent clears current and promotes the
 * next pending notice. A promoted notice leaves the pending list, and show-once kinds stay
 * recorded for the queue's lifetime.
 */
package app.messages.queue

import dashboard.notice.Notice
import dashboard.notice.NoticeKind
import java.lang.ref.WeakReference
import java.util.Comparator

class MessageQueue {

    var current: Notice? = null
        private set

    private val messages = mutableListOf<Notice>()
    private val shownKinds = mutableListOf<NoticeKind>()
    /**
     * Weak references let observers be garbage-collected without unregistering; references that
     * have been cleared are skipped when notifying.
     */
    private val observers = mutableListOf<WeakReference<MessageObserver>>()

    private fun containsKind(kind: NoticeKind) = shownKinds.contains(kind)

    private fun notifyMessageRemoved(msg: Notice) {
        observers.mapNotNull { it.get() }.forEach { it.onMessageRemoved(msg) }
    }

    private fun notifyAllCleared() {
        observers.mapNotNull { it.get() }.forEach { it.onAllCleared() }
    }

    private fun notifyMessageShown(msg: Notice) {
        observers.mapNotNull { it.get() }.forEach { it.onMessageShown(msg) }
    }

    private fun sortMessages() {
        if (messages.size > 1) {
            // Sorts ascending by priority, so the lowest priority value comes first and is
            // promoted next; sortWith is stable, so equal priorities keep their arrival order.
            messages.sortWith(PriorityComparator())
        }
    }

    private fun tryActivate(message: Notice): Boolean =
        if (current != null) {
            false
        } else {
            current = message
            if (message.isShowOnce()) shownKinds.add(message.kind())
            true
        }

    fun enqueue(message: Notice) {
        if (containsKind(message.kind())) return

        messages.removeAll {
            it.kind() == message.kind() && it.kind() != NoticeKind.SERVER_MESSAGE
        }
        messages.add(message)
        sortMessages()

        messages.firstOrNull()?.also {
            if (tryActivate(it)) {
                current?.also { shown ->
                    notifyMessageShown(shown)
                    messages.removeFirstOrNull()
                }
            } else {
                // When a notice is already current, observers are told about that current notice
                // again, and the new notice stays pending.
                current?.also { shown -> notifyMessageShown(shown) }
            }
        }
    }

    fun addObserver(observer: MessageObserver) {
        observers.add(WeakReference(observer))
    }

    fun removeByKind(kind: NoticeKind) {
        messages.removeAll { k -> k.kind() == kind }
    }

    fun removeById(id: String) {
        messages.removeAll { it.id() == id }
    }

    fun dismissCurrent() {
        // Remove current shown message
        val nextManagedMessage = messages.firstOrNull()

        // With nothing pending, observers get onMessageRemoved for the old current; otherwise
        // current is replaced without any removed callback.
        if (nextManagedMessage == null) {
            current?. let {
                notifyMessageRemoved(it)
                current = null
            }
        } else {
            current = null

            if (tryActivate(nextManagedMessage)) {
                current?.also {
                    notifyMessageShown(it)
                    messages.removeFirstOrNull()
                }
            }
        }
    }

    fun pollFirst(): Notice? = messages.removeFirstOrNull()

    fun clearObservers() {
        observers.clear()
    }

    fun removeObserver(observer: MessageObserver) {
        observers.find { it.get() == observer }?.also { observers.remove(it) }
    }

    class PriorityComparator : Comparator<Notice> {
        override fun compare(left: Notice, right: Notice) = compareValues(left.priority(), right.priority())
    }
}
