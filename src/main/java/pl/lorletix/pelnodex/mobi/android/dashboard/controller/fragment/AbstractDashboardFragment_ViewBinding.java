/*
 * Binds the base fragment's progressText field to the progress_text view, and clears it on unbind.
 * Subclass bindings call this constructor first and this unbind last. @CallSuper marks that
 * overriding unbind methods must call it.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class AbstractDashboardFragment_ViewBinding implements Unbinder {
  private AbstractDashboardFragment target;

  @UiThread
  public AbstractDashboardFragment_ViewBinding(AbstractDashboardFragment target, View source) {
    this.target = target;

    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AbstractDashboardFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressText = null;
  }
}
