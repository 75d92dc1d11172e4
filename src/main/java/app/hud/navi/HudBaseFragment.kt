/*
 * Base for HUD fragments: each supplies a tag and owns a Handler whose queued callbacks and
 * messages are dropped in onDestroy.
 */
package app.hud.navi

import android.os.Handler
import androidx.fragment.app.Fragment

abstract class HudBaseFragment : Fragment() {

    abstract val fragmentTag: String?

    var handler: Handler = Handler()

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
