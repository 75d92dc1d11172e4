/*
 * Holds a tab's state, its one-shot effects and its incoming events as flows, with subclasses
 * supplying the default state and the event handling. setEvent emits onto a shared flow, and a
 * collector started in init forwards each event to handleEvent. setEffect queues values on a
 * channel that effectFlow hands out one at a time, and setState replaces the current state value.
 */
package app.dashboard.insurance.ocac

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class InsuranceViewModel : ViewModel() {
    private val stateChannelHolder = lazy { MutableStateFlow(defaultState()) }
    private val stateChannel by stateChannelHolder
    val state = stateChannel.asStateFlow()
    /**
     * A rendezvous channel: each send waits in its launched coroutine until a collector of
     * effectFlow receives it, and each effect reaches exactly one collector.
     */
    private val effectChannel = Channel<TabStateContract.InsuranceTabState>()
    val effectFlow: Flow<TabStateContract.InsuranceTabState> = effectChannel.receiveAsFlow()
    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped; the
     * collector launched in init is there to receive events.
     */
    private val eventChannel = MutableSharedFlow<TabStateContract.TabStateBase>()
    val eventFlow: SharedFlow<TabStateContract.TabStateBase> = eventChannel.asSharedFlow()

    init {
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        viewModelScope.launch {
            eventFlow.collect { event -> handleEvent(event) }
        }
    }

    abstract fun defaultState(): TabStateContract.PolicyTabState
    abstract fun handleEvent(event: TabStateContract.TabStateBase)

    fun setEffect(builder: () -> TabStateContract.InsuranceTabState) {
        val newEffect = builder()
        viewModelScope.launch { effectChannel.send(newEffect) }
    }

    fun setEvent(builder: () -> TabStateContract.TabStateBase) {
        val newEvent = builder()
        viewModelScope.launch { eventChannel.emit(newEvent) }
    }

    fun setState(state: TabStateContract.PolicyTabState) {
        // Equal states are skipped, so collectors of state see no repeated value.
        if (stateChannel.value != state) {
            stateChannel.value = state
        }
    }

    /**
     * This compares the current state with a freshly built default, so it relies on the state
     * type's equals.
     */
    fun isNotDefaultState() = state.value != defaultState()
}
