/*
 * Wraps a nullable id that Gson reads and writes under "id", with a constructor default of 0.
 */
package app.dashboard.profile.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserIdHolder(@SerializedName("id") @Expose val id: Long? = 0L)
