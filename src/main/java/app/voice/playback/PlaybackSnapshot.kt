package app.voice.playback

import android.graphics.Bitmap
import app.marker.ActionMarker

class PlaybackSnapshot(val record: Boolean, val snapshot: Bitmap? = null) : ActionMarker
