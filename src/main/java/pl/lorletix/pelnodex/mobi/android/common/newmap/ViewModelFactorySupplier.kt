/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property again on every
 * invocation instead of caching it.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(
     private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
