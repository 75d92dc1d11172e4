/*
 * Holds one process-wide ViewModelStore, created lazily on first access, and empties it when an
 * owner passed to observeLifecycle reaches ON_DESTROY. Each call adds another observer, so the
 * destruction of any observed owner clears every ViewModel in the shared store.
 */
package pl.lorletix.libraries.uicomponents.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object GlobalViewModelStore : ViewModelStoreOwner {

    private val viewModelStoreLazy = lazy { ViewModelStore() }

    override val viewModelStore: ViewModelStore
        get() = viewModelStoreLazy.value

    /**
     * Clears viewModelStore when the given owner is destroyed
     */
    fun observeLifecycle(commonService: LifecycleOwner) {
        commonService.lifecycle
                .addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        viewModelStore.clear()
                    }
                })
    }
}
