/*
 * Mutable holder of four integer values, each starting at zero.
 */
package app.sell.fresh

class IntQuad {
    var first: Int = 0
    var second: Int = 0
    var third: Int = 0
    var fourth: Int = 0
}
