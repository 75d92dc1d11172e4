/*
 * Pairs a list of paths with the queue action ImageUploader applies to them.
 */
package app.zalrimex.imageupload

abstract class QueueEvent(
        val pathList: List<String>,
        val action: QueueAction
) {
    enum class QueueAction {
        DELETE,
        ADD,
        CLOSE
    }
}
