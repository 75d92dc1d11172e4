/*
 * Actions a list row can request for its file through FileActionListener.
 */
package app.voice.playback

enum class PlaybackAction { PLAY, PAUSE, STOP, DELETE, SHARE, FOLDER_IN }
