package com.solnoria.bluetooth.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.preferences.BroadcastTimer

/**
 * Receives the one-shot alarm of a BroadcastTimer (it is registered only for the timer's own
 * intent): the timer is cancelled, so start() can schedule it again, and the tick is reported.
 */
class BroadcastReceiverTimerBase(private val timer: BroadcastTimer) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        timer.cancel()
        timer.subject.onNext(true)
    }
}
