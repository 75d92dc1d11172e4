/*
 * Declares an empty class with no members or constants.
 */
package app.sound.player.event

class SoundEventConstants
