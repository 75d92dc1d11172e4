/*
 * Supplies, on each invocation, the default ViewModelProvider.Factory of the given
 * ComponentActivity, usable wherever a () -> Factory lambda is expected.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier9(
     private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
