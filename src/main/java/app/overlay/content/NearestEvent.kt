package app.overlay.content

/** The nearest point (or the error shown in its place) for the collapsed overlay. */
class NearestEvent(val content: OverlayContent)
