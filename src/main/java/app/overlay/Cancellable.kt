/*
 * A shared cancel contract that lets callers stop different overlay animations the same way.
 */
package app.overlay

interface Cancellable {
  fun cancel()
}
