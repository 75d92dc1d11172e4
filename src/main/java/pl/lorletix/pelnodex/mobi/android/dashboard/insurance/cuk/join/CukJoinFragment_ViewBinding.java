/*
 * Binds CukJoinFragment's check button to its field and click handler, and undoes both on unbind.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.join;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CukJoinFragment_ViewBinding implements Unbinder {
  private CukJoinFragment target;

  private View checkButtonView;

  @UiThread
  public CukJoinFragment_ViewBinding(final CukJoinFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup fails at bind time if the inflated layout lacks the button id.
    view = Utils.findRequiredView(source, R.id.cuk_check_oc_button, "field 'checkButton' and method 'onCheckButtonClick'");
    target.checkButton = Utils.castView(view, R.id.cuk_check_oc_button, "field 'checkButton'", Button.class);
    checkButtonView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckButtonClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CukJoinFragment target = this.target;
    // A second unbind throws because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkButton = null;

    // Removing the listener drops the captured target, so the view no longer refers to the
    // fragment.
    checkButtonView.setOnClickListener(null);
    checkButtonView = null;
  }
}
