/*
 * Two-value state for an animation: None or Finished.
 */
package ui.paint

enum class AnimationState {
    None,
    Finished
}
