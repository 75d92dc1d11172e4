package app.notifications.util

// falls back to the first constant when the ordinal is out of range
fun <T : Enum<T>> Array<T>.inline(oridinal: Int): Enum<T> {
  // Example: with three constants, ordinal 5 returns the first and ordinal 2 the third.
  if (oridinal >= size) {
    return this[0]
  }
  return this[oridinal]
}
