/*
 * Adapts an Android Handler to MainThreadHandler, so callers can run work at once, queue it or
 * delay it on whatever looper the handler was built with.
 */
package app.service2

import android.os.Handler
import android.os.Looper
import app.lifecycle.service.MainThreadHandler

class ServiceHandler : Handler, MainThreadHandler {

    constructor() : super()

    constructor(looper: Looper) : super(looper)

    @Suppress("DEPRECATION")
    constructor(callback: Handler.Callback) : super(callback)

    @Suppress("DEPRECATION")
    constructor(looper: Looper, callback: Handler.Callback) : super(looper, callback)

    fun postRunnable(r: Runnable): Boolean {
        return super.post(r)
    }

    // Runs inline when already on this handler's looper, otherwise posts to it
    override fun runOnLooper(runnable: Runnable) {
        if (Looper.myLooper() == looper) {
            runnable.run()
        } else postRunnable(runnable)
    }

    /**
     * Posts to this handler's own looper, which is the main thread only if the handler was built
     * with the main looper.
     */
    override fun runOnMainThread(r: () -> Unit) {
        post(r)
    }

    /**
     * The delay is in milliseconds, and the work runs on this handler's looper.
     */
    override fun runAfterDelay(r: () -> Unit, delay: Long) {
        postDelayed(r, delay)
    }

    override fun getLooper2(): Looper {
        return looper
    }
}
