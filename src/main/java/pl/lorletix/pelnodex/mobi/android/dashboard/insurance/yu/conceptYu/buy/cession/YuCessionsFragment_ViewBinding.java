/*
 * Binds YuCessionsFragment's cessionNameText, cessionRow, optionsButton and optionsImage fields.
 * It routes debounced taps on the row to onViewClicked and taps on the options button to
 * onMoreClicked. unbind clears all four fields and both listeners, and throws if called twice.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.cession;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuCessionsFragment_ViewBinding implements Unbinder {
  private YuCessionsFragment target;

  /**
   * These two views are kept only so unbind can remove their listeners. The text and image views
   * have no listener and need no entry.
   */
  private View cessionRowView;

  private View optionsButtonView;

  @UiThread
  public YuCessionsFragment_ViewBinding(final YuCessionsFragment target, View source) {
    this.target = target;

    View view;
    target.cessionNameText = Utils.findRequiredViewAsType(source, R.id.cessionNameText, "field 'cessionNameText'", TextView.class);
    // One lookup serves both the cessionRow field and its click handler. castView then checks that
    // it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.cessionRow, "field 'cessionRow' and method 'onViewClicked'");
    target.cessionRow = Utils.castView(view, R.id.cessionRow, "field 'cessionRow'", RelativeLayout.class);
    cessionRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // castView throws if the optionsButton view is not a LinearLayout. The description is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.optionsButton, "field 'optionsButton' and method 'onMoreClicked'");
    target.optionsButton = Utils.castView(view, R.id.optionsButton, "field 'optionsButton'", LinearLayout.class);
    optionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClicked();
      }
    });
    // optionsImage is bound last, but the fragment needs it only when the options button is
    // clicked, as the popup's anchor.
    target.optionsImage = Utils.findRequiredViewAsType(source, R.id.optionsImage, "field 'optionsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, which is the step
    // that makes a repeat call fail.
    YuCessionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cessionNameText = null;
    target.cessionRow = null;
    target.optionsButton = null;
    target.optionsImage = null;

    // Detaching the listeners drops their captured reference to the fragment along with the view
    // references.
    cessionRowView.setOnClickListener(null);
    cessionRowView = null;
    optionsButtonView.setOnClickListener(null);
    optionsButtonView = null;
  }
}
