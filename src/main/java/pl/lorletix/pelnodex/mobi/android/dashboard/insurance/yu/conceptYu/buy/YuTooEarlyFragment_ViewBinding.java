/*
 * Fills YuTooEarlyFragment's phone field, email field and email TextInputLayout from the
 * fragment's inflated view, throwing if an id is missing or of the wrong type. unbind() nulls them
 * once and throws on a second call.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuTooEarlyFragment_ViewBinding implements Unbinder {
    private YuTooEarlyFragment target;

    @UiThread
    public YuTooEarlyFragment_ViewBinding(YuTooEarlyFragment target, View source) {
        // No click handlers are bound here, so the target is the only reference kept for unbind().
        this.target = target;

        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", CustomEditText.class);
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", CustomEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YuTooEarlyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any later unbind() fail at the check
        // above.
        this.target = null;

        target.phoneNumberEditText = null;
        target.emailLayout = null;
        target.emailEditText = null;
    }
}
