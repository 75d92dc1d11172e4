/*
 * Bundles a service class with a start flag, arguments and delay.
 */
package app.service2

class ServiceLaunchRequest(
    val startFlag: Boolean,
    val serviceClass: Class<out BaseService>,
    val args: Array<Any>,
    val actionDelay: Long
)
