/*
 * Thread kinds, of which only UI is defined.
 */
package app.map.controller

enum class ThreadType {
    UI
}
