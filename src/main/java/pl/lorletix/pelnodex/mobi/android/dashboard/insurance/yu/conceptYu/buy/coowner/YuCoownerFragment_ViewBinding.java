/*
 * Wires the addCoownerButton in a YuCoownerFragment's view to the fragment's onViewClicked and
 * detaches it again on unbind. It fills no fragment field. Its only state is the target, which is
 * cleared first to reject a second unbind, and the button view, kept so its listener can be
 * removed.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.coowner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuCoownerFragment_ViewBinding implements Unbinder {
    private YuCoownerFragment target;

    private View addCoownerButtonView;

    @UiThread
    public YuCoownerFragment_ViewBinding(final YuCoownerFragment target, View source) {
        this.target = target;

        // Throws if the layout has no addCoownerButton, so fragment_yu_coowner must contain that
        // id.
        View view = Utils.findRequiredView(source, R.id.addCoownerButton, "method 'onViewClicked'");
        addCoownerButtonView = view;
        // Debounced, so a burst of taps opens the add screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // The listener captures the fragment, so it is removed to stop clicks after unbind from
        // reaching onViewClicked.
        addCoownerButtonView.setOnClickListener(null);
        addCoownerButtonView = null;
    }
}
