/*
 * Forwards to Fuel's awaitResult, suspending until the request finishes and returning a Result
 * built by the given deserializer.
 */
package jalmevio.analytics

import com.github.kittinunf.fuel.core.awaitResult
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Deserializable
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.awaitResult(rule: Request, group: Deserializable<Any>) = rule.awaitResult(group)
