/*
 * Groups three UUID strings as compile-time constants for use across this package.
 */
package app.notify.validation

object SolnoriaUuids {
    const val DFU_SERVICE_UUID = "0000FE59-0000-1000-8000-00805F9B34FB"
    const val SOLNORIA_UUID_ONE = "27831530-33ee-9b9c-124d-109d6b0c0a91"
    const val SOLNORIA_UUID_TWO = "27831523-33ee-9b9c-124d-109d6b0c0a91"
}
