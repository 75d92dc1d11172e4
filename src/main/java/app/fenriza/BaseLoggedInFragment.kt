/*
 * Base for the logged-in step screens: it reads an optional back flag from the arguments, binds
 * the host as a StepNavigator on attach and drops pending handler work on destroy.
 */
package app.fenriza

import android.content.Context
import android.os.Handler
import androidx.fragment.app.Fragment
import pl.lorletix.libraries.utils.kotlin.lazyArgumentOrDefault

abstract class BaseLoggedInFragment : Fragment(), ResultListener {

    val canBack: Boolean by lazyArgumentOrDefault(CAN_BACK_ARG, false)

    abstract fun getScreenName(): String

    @JvmField
    var handler: Handler = Handler()
    lateinit var activityView: StepNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity does not implement StepNavigator.
        activityView = context as StepNavigator
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val CAN_BACK_ARG = "CAN_BACK"
    }
}
