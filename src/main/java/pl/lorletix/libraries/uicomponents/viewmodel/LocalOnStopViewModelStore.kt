/*
 * Gives each instance its own lazily created ViewModelStore and clears it when an owner passed to
 * observeLifecycle reaches ON_STOP. ViewModels kept here therefore last only while the owner is
 * started; after a stop the next lookup creates fresh ones in the same store.
 */
package pl.lorletix.libraries.uicomponents.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LocalOnStopViewModelStore : ViewModelStoreOwner {

    private val viewModelStoreLazy = lazy { ViewModelStore() }

    override val viewModelStore: ViewModelStore
        get() = viewModelStoreLazy.value

    /**
     * Clears viewModelStore when the given owner is stopped
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle
                .addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                    fun onDestroy() {
                        viewModelStore.clear()
                    }
                })
    }
}
