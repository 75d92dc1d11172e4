/*
 * Connects YuAddCessionActivity to its layout through ButterKnife. It fills the activity's
 * bankEditText and addButton fields. It attaches debounced click listeners that forward taps on
 * the add, close and contact buttons to the matching activity methods. unbind reverses all of this
 * and may run only once per binding.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.cession;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Keeps the target and each clicked view. unbind needs these views later to detach the listeners
 * it attached.
 */
public class YuAddCessionActivity_ViewBinding implements Unbinder {
  private YuAddCessionActivity target;

  private View addButtonView;

  private View closeButtonView;

  private View contactButtonView;

  /**
   * Uses the window's decor view as the root to search. The activity's content must therefore
   * already be set, or the required lookups below fail.
   */
  @UiThread
  public YuAddCessionActivity_ViewBinding(YuAddCessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuAddCessionActivity_ViewBinding(final YuAddCessionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText. The
    // quoted description is used only in that error message.
    target.bankEditText = Utils.findRequiredViewAsType(source, R.id.bankEditText, "field 'bankEditText'", EditText.class);
    // One lookup serves both the addButton field and the click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onAddButtonClicked'");
    target.addButton = Utils.castView(view, R.id.addButton, "field 'addButton'", TextView.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonClicked();
      }
    });
    // The close and contact buttons get only a listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactButton, "method 'onContactButtonClicked'");
    contactButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, because the field is nulled before the activity's fields
    // are cleared.
    YuAddCessionActivity target = this.target;
    // A second unbind call on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankEditText = null;
    target.addButton = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    contactButtonView.setOnClickListener(null);
    contactButtonView = null;
  }
}
