/*
 * Tracks a connection attempt's outcome and its progress step. Both are readable anywhere but
 * change only through withState and update, which return the same instance so calls can be
 * chained. The nested step enum turns each step into a label from a string-array resource by its
 * index. For the testing step it also appends a protocol name, either wrapped in bold HTML tags or
 * as plain text.
 */
package app.connect.model

import android.content.Context
import app.events.navigation.ConnectionResult2
import pl.lorletix.libraries.connect.R

class ConnectionState {
    /**
     * A new instance starts as a failed attempt at the searching step until a caller updates it.
     */
    var state = ConnectionResult2.ConnectionState.FAIL
        private set
    var step = ConnectionStep.SEARCHING
        private set

    /**
     * Each index is used directly as a position in the connection-progress string array, so that
     * array needs at least three entries.
     */
    enum class ConnectionStep(val index: Int) {
        SEARCHING(0),
        AUTHORIZATION(1),
        TESTING(2);

        /**
         * Enum constants are single shared instances, so this name is shared process-wide by every
         * ConnectionState using TESTING. It stays empty until it is set.
         */
        private var currentProtocolName: String = ""

        fun getLabel(context: Context): String {
            return if (this == TESTING) "${
                getResourceStringForIndexArray(
                    context, index
                )
            } ${"<b>$currentProtocolName</b>"}"
            else getResourceStringForIndexArray(context, index)
        }

        fun getLabelWithoutHtml(context: Context): String {
            return if (this == TESTING) "${
                getResourceStringForIndexArray(
                    context, index
                )
            } $currentProtocolName "
            else getResourceStringForIndexArray(context, index)
        }

        fun getResourceStringForIndexArray(context: Context, index: Int): String {
            return context.resources.getStringArray(R.array.obd_connection_progress)[index]
        }

        /**
         * Returns the constant itself, so a call such as TESTING.setCurrentProtocolName(name) can
         * be passed straight to update.
         */
        fun setCurrentProtocolName(protocol: String): ConnectionStep {
            this.currentProtocolName = protocol; return this
        }
    }

    fun withState(state: ConnectionResult2.ConnectionState): ConnectionState {
        this.state = state; return this
    }

    fun update(
        state: ConnectionResult2.ConnectionState,
        currentStep: ConnectionStep? = null
    ): ConnectionState {
        this.state = state
        // A null step leaves the previous step in place and changes only the state.
        currentStep?.let { this.step = currentStep }
        return this
    }
}
