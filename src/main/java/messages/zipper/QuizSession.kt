/*
 * Mutable state of one quiz run: how it was entered, its location, the answers given, the score
 * and a completion flag.
 */
package messages.zipper

import pl.lorletix.libraries.network.model.Coordinates

class QuizSession(
        val enterType: PromotionType,
        var coordinates: Coordinates?
) {
    var isFinished = false
    val answers = mutableListOf<Answer2>()
    var score = 0
}
