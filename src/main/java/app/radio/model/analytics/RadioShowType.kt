/*
 * Gives each radio show trigger its integer showType code. AUTO_SHOW is 0, even though it is
 * declared second.
 */
package app.radio.model.analytics

enum class RadioShowType(val showType: Int) {
    USER_CLICK(1),
    AUTO_SHOW(0),
    PUSH(2)
}
