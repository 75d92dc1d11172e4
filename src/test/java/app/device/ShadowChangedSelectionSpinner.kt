package app.device

import android.widget.AbsSpinner
import org.robolectric.annotation.Filter
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAbsSpinner

/**
 * A spinner whose selection listener hears what it hears on Android: a changed position, at the next layout. The
 * default shadow calls the listener again on every setSelection, so a listener that selects its own position calls
 * itself without end.
 */
@Implements(AbsSpinner::class)
class ShadowChangedSelectionSpinner : ShadowAbsSpinner() {

    @Filter(order = Filter.Order.AFTER)
    override fun setSelection(position: Int) = Unit
}
