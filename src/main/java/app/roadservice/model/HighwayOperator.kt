/*
 * Maps integer codes to operator entries; findByValue yields UNKNOWN_HIGHWAY_OPERATOR for 0 or any
 * unmatched code such as 7.
 */
package app.roadservice.model

enum class HighwayOperator(val value: Int) {

  UNKNOWN_HIGHWAY_OPERATOR(value = 0),
  AW(value = 1),
  ETOLL(value = 2),
  AUTOPAY(value = 3);

  companion object {
    fun findByValue(value: Int): HighwayOperator {
      return values().firstOrNull { it.value == value } ?: UNKNOWN_HIGHWAY_OPERATOR
    }
  }
}
