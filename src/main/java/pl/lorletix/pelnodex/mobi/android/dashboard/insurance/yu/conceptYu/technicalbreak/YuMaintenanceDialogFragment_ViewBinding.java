/*
 * Binds YuMaintenanceDialogFragment's views. It assigns the breakText field and sends taps on
 * understoodButton to onViewClicked through a debouncing listener. unbind nulls breakText, removes
 * the click listener and clears its own references, and it can run only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.technicalbreak;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuMaintenanceDialogFragment_ViewBinding implements Unbinder {
  private YuMaintenanceDialogFragment target;

  private View understoodButtonView;

  @UiThread
  public YuMaintenanceDialogFragment_ViewBinding(final YuMaintenanceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // This throws if breakText is missing from the layout or is not a TextView.
    target.breakText = Utils.findRequiredViewAsType(source, R.id.breakText, "field 'breakText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.understoodButton, "method 'onViewClicked'");
    understoodButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets breakText be cleared after the target field has been nulled.
    YuMaintenanceDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breakText = null;

    understoodButtonView.setOnClickListener(null);
    understoodButtonView = null;
  }
}
