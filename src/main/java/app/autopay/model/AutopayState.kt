/*
 * Lists the states an autopay profile can be in.
 */
package app.autopay.model

enum class AutopayState {
    ACTIVE, NONE, AMBIGUOUS
}
