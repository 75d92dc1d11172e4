/*
 * A composable that passes its key, its suspending flow producer, its modifier and its content
 * straight to EffectRunner.run and adds no logic of its own.
 */
package ui.paint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T : Any> runEffect(
        key: T,
        block: suspend () -> kotlinx.coroutines.flow.Flow<out EffectScope>,
        modifier: Modifier = Modifier,
        content: @Composable (EffectScope) -> Unit
) {
    EffectRunner.run(key, block, modifier, content)
}
