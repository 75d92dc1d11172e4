/*
 * Captures the generic type OfferWriteV4 at runtime for Gson.
 */
package offer.model

import com.google.gson.reflect.TypeToken

class OfferWriteV4TypeCapture : TypeToken<OfferWriteV4>()
