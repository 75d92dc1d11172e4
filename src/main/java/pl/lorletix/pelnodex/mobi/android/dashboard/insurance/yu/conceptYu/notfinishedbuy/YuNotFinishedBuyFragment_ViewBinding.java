/*
 * Connects YuNotFinishedBuyFragment to its inflated layout. The constructor finds the yes and
 * no-thanks buttons and sends their clicks to onYesButtonClicked and onNoThankButtonClicked
 * through debouncing listeners. It keeps each button in a field so that unbind can later remove
 * the listener and drop the reference, after which the views no longer call into the fragment.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.notfinishedbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuNotFinishedBuyFragment_ViewBinding implements Unbinder {
  private YuNotFinishedBuyFragment target;

  private View yesButtonView;

  private View noThankButtonView;

  @UiThread
  public YuNotFinishedBuyFragment_ViewBinding(final YuNotFinishedBuyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description names the handler in
    // that error message.
    view = Utils.findRequiredView(source, R.id.yes_button, "method 'onYesButtonClicked'");
    yesButtonView = view;
    // The debouncing listener collapses rapid repeated taps into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onYesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_thank_button, "method 'onNoThankButtonClicked'");
    noThankButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNoThankButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first call, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noThankButtonView.setOnClickListener(null);
    noThankButtonView = null;
  }
}
