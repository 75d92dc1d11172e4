/*
 * Changes a MockLocationEngine's simulated speed, update interval and pause state in response to
 * SimulatorEvent actions, which arrive once initialize subscribes. stop removes the subscriptions
 * and marks navigation as not running.
 */
package app.navi.status

import app.events2.EventReceiver
import app.guide.resolver.NaviManager
import app.simulate.MockLocationEngine
import app.simulator.SimulatorEvent

class SimSpeedControl(private val mockLocationEngine: MockLocationEngine) {

    private val engine = lazy { EventReceiver(this) }

    private fun handleSpeedEvent(event: SimulatorEvent) {
        if (event.action == SimulatorEvent.SimulatorAction.SPEED_UP) {
            speedUp()
        }
        if (event.action == SimulatorEvent.SimulatorAction.SPEED_DOWN) {
            speedDown()
        }
        if (event.action == SimulatorEvent.SimulatorAction.PAUSE) {
            togglePause()
        }
    }

    fun configureSimulation() {
        mockLocationEngine.updateInterval = 1100L
        mockLocationEngine.speedKmh = 31.068f
        mockLocationEngine.paused = false
    }

    fun initialize() {
        engine.value.subscribeSuspendTo(SimulatorEvent::class.java, false) { handleSpeedEvent(it) }
    }

    fun togglePause() {
        mockLocationEngine.paused = !mockLocationEngine.paused
    }

    fun speedDown() {
        // Each step lowers the speed by 6.214 km/h and lengthens the interval by 100 ms; from the
        // configured 1100 ms only three steps are allowed, ending at 1400 ms and about 12.43 km/h.
        if (mockLocationEngine.updateInterval <= 1300) {
            mockLocationEngine.speedKmh -= .10f * 62.14f
            mockLocationEngine.updateInterval += 100
        }
    }

    fun speedUp() {
        // The 200 ms check lets the interval drop to 100 ms at most; from 1100 ms that takes ten
        // steps and adds 62.14 km/h.
        if (mockLocationEngine.updateInterval >= 200) {
            mockLocationEngine.speedKmh += .10f * 62.14f
            mockLocationEngine.updateInterval -= 100
        }
    }

    fun stop() {
        engine.value.unsubscribeAll()
        NaviManager.setRunning(running = false)
    }

}
