package offer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * pelnodexLinks is nullable and defaults to null, so callers must handle a missing link.
 */
data class FinancingLinks(@SerializedName("pelnodexLinks")
                          var pelnodexLinks: PelnodexLink? = null) : Serializable
