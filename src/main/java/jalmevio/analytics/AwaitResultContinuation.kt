package jalmevio.analytics

import i.e.b.a.c.d
import i.e.b.a.c.d0
import i.e.b.a.c.l_2
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards rule and group unchanged to d and returns whatever d returns.
 */
suspend fun CoroutineScope.awaitResult(rule: d0, group: l_2) = d(rule, group)
