package app.overlay.content

import app.overlay.state.OverlayErrorState

/** The error the expanded overlay shows; EmptyErrorState clears it. */
class OverlayErrorEvent(val error: OverlayErrorState)
