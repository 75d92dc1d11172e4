package jalmevio.analytics

import i.e.b.a.c.d
import i.e.b.a.c.d0
import i.e.b.a.c.l_2
import kotlinx.coroutines.CoroutineScope

/**
 * Same forwarding as awaitResult: rule and group go straight to d.
 */
suspend fun CoroutineScope.awaitResultCopy(rule: d0, group: l_2) = d(rule, group)
