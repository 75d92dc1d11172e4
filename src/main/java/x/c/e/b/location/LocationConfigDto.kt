/*
 * Gson form of the availability flag: the JSON key isAvailable fills the private available field,
 * which is read back through isAvailable.
 */
package x.c.e.b.location

import app.action.model.Availability
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationConfigDto(@SerializedName("isAvailable")
                        @Expose
                        private val available: Boolean) : Availability {

    override val isAvailable: Boolean get() = available
}
