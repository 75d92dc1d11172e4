/*
 * Carries a start flag and an optional bitmap as an ActionMarker.
 */
package app.voice.playback

import android.graphics.Bitmap
import app.marker.ActionMarker

class PlaybackSnapshot(val start: Boolean, val bitmap: Bitmap? = null) : ActionMarker
