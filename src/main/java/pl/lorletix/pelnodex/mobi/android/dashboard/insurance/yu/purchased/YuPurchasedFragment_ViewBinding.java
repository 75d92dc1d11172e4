/*
 * Generated ButterKnife binder that, in its constructor, finds the scroll view, expandable text
 * and download button in the inflated layout, checks each view's type and assigns it to
 * YuPurchasedFragment's fields. unbind clears those fields and its own target reference; because
 * the target is nulled on the first call, a second call throws IllegalStateException. No click
 * listeners are bound here, since the fragment sets its button listener itself in onResume.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.purchased;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuPurchasedFragment_ViewBinding implements Unbinder {

    private YuPurchasedFragment target;

    public YuPurchasedFragment_ViewBinding(YuPurchasedFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_yu_nested_scroll, "field 'scrollView'", NestedScrollView.class);
        target.tvExpandable = Utils.findRequiredViewAsType(source, R.id.fragment_purchase_expandable_text_view, "field 'tvExpandable'", ExpandableTextView.class);
        target.btnNewAppDownload = Utils.findRequiredViewAsType(source, R.id.fragment_yu_purchased_app_download_button, "field 'btnNewAppDownload'", Button.class);
    }

    @Override
    public void unbind() {
        YuPurchasedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.scrollView = null;
        target.tvExpandable = null;
        target.btnNewAppDownload = null;
    }
}
