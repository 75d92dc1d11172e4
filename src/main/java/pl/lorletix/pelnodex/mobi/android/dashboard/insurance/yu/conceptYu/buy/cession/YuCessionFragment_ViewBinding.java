/*
 * Wires the addCession view's debounced click to YuCessionFragment.onViewClicked. It sets no
 * fields on the fragment, and unbind only detaches that listener.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.cession;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuCessionFragment_ViewBinding implements Unbinder {
  private YuCessionFragment target;

  private View addCessionView;

  @UiThread
  public YuCessionFragment_ViewBinding(final YuCessionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if addCession is absent from the inflated layout. The quoted text names the method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.addCession, "method 'onViewClicked'");
    addCessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind call on the same binding. After the first call, target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addCessionView.setOnClickListener(null);
    addCessionView = null;
  }
}
