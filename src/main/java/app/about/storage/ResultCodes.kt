/*
 * Four private result-code constants, evaluating to 6000, 6001, 1001 and 7.
 */
package app.about.storage

object ResultCodes {
    private const val FIRST_RESULT = 3 * 2000
    private const val SECOND_RESULT = 6001
    private const val THIRD_RESULT = 1000 + 1
    private const val FOURTH_RESULT = 3 + 4
}
