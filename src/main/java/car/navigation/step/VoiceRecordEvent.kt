/*
 * Declares an empty class with no fields or members, so instances carry no data.
 */
package car.navigation.step

class VoiceRecordEvent
