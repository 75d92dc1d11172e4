/*
 * Event reporting whether TTS is in use and its current result.
 */
package app.sound.player.event

import app.sound.engine.tts.TtsResult

class TtsSnapshot(val usingTts: Boolean, val status: TtsResult)
