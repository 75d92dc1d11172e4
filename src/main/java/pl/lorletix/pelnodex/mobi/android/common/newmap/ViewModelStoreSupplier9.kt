/*
 * Supplies the given ComponentActivity's ViewModelStore on each invocation, usable wherever a ()
 * -> ViewModelStore lambda is expected.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier9(
     private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore

}
