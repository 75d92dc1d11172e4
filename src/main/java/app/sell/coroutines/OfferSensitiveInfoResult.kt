/*
 * Fetches an offer's sensitive data by id from storage and returns that result without converting
 * it.
 */
package app.sell.coroutines

suspend fun MotoSellViewModel.offerSensitiveInfoResult(arg: Long) = getStorage()
    .getSensitiveOffer(arg)
