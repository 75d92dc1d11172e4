/*
 * Same forwarding under another name: suspends on the request, with failures returned inside the
 * Result instead of thrown.
 */
package jalmevio.analytics

import com.github.kittinunf.fuel.core.awaitResult
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Deserializable
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.awaitResultCopy(rule: Request, group: Deserializable<Any>) = rule.awaitResult(group)
