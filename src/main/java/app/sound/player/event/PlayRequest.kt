/*
 * Event requesting that a sound mode start; forceRestart defaults to false.
 */
package app.sound.player.event

import app.sound.engine.SoundMode

class PlayRequest(val engine: SoundMode, val forceRestart: Boolean = false)
