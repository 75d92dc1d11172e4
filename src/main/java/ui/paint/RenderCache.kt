/*
 * Holds a top-level pool that keeps at most two released Paint objects for reuse.
 */
package ui.paint

import androidx.compose.ui.graphics.Paint
import androidx.core.util.Pools.SimplePool

val cache: SimplePool<Paint> = SimplePool(2)
