/*
 * Finds a view by id in the view of a fragment or a layout container, for the layout accessors in
 * kotlinx.android.synthetic.main: null while there is no view, as the Kotlin Android Extensions plugin did.
 */
package kotlinx.android.synthetic;

import android.view.View;
import androidx.fragment.app.Fragment;
import kotlinx.android.extensions.LayoutContainer;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        return find(fragment.getView(), id);
    }

    public static <T extends View> T find(LayoutContainer container, int id) {
        return find(container.getContainerView(), id);
    }

    private static <T extends View> T find(View view, int id) {
        return view == null ? null : view.findViewById(id);
    }
}
