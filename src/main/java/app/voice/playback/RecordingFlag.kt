/*
 * Wraps one read-only boolean, recording, in a class instance.
 */
package app.voice.playback

class RecordingFlag(val recording: Boolean)
