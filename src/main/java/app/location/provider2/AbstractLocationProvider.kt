/*
 * Base for providers that gather ILocationAware objects into a shared synchronized list and hand
 * them to a ModelsListener. start stores the coroutine scope and empties the list. The add methods
 * append asynchronously on that scope. notifyListener passes the list itself to the listener when
 * it is non-empty, then clears it.
 */
package app.location.provider2

import android.content.Context
import android.location.Location
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.ixnobex.sdk.data.model.ILocationAware
import me.ixnobex.sdk.enums.ProviderType

abstract class AbstractLocationProvider(val context: Context, val beaconsListener: ModelsListener) {
    val objects: MutableList<ILocationAware> = Collections.synchronizedList(ArrayList())

    var scope: CoroutineScope? = null

    interface ModelsListener {
        fun onModelsChanged(models: MutableList<ILocationAware>)
    }

    open fun addAll(objects: List<ILocationAware>) {
        // With a null scope nothing is added, and because the append runs later on the scope, a
        // notifyListener call made right after may miss these objects.
        scope?.launch {
            this@AbstractLocationProvider.objects.addAll(objects)
        }
    }

    open fun addAllWithPassiveLocation(objects: List<ILocationAware>, location: Location, providerType: ProviderType) {
        scope?.launch {
            this@AbstractLocationProvider.objects.addAll(objects)
        }
    }

    open fun start(scope: CoroutineScope?) {
        this.scope = scope
        objects.clear()
    }

    fun notifyListener() {
        if (objects.size > 0) {
            // The same list instance is passed, so the clear below also empties what the listener
            // received unless the listener copied it.
            beaconsListener.onModelsChanged(objects)
        }
        objects.clear()
    }

    open fun clear() {
        objects.clear()
    }
}
