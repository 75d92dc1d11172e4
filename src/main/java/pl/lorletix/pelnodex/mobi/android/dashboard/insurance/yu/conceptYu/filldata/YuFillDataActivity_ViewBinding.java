/*
 * Connects the activity's view fields and click handlers to its layout, and later detaches them.
 * Four views get debounced listeners that call the activity's handlers. Three of these views are
 * also stored in fields, while the try-again button only gets a listener. unbind nulls the seven
 * fields and removes all four listeners, and it may be called only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata;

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

public class YuFillDataActivity_ViewBinding implements Unbinder {
  private YuFillDataActivity target;

  /**
   * Kept so that unbind can remove the listeners after target's fields are gone;
   * tryAgainButtonView has no matching field on the activity.
   */
  private View yuBackArrowView;
  private View yuRightActionImageView;
  private View contactUsBottomBarView;
  private View tryAgainButtonView;

  @UiThread
  public YuFillDataActivity_ViewBinding(YuFillDataActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window. The content
    // view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuFillDataActivity_ViewBinding(final YuFillDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yuBackArrow, "field 'yuBackArrow' and method 'onYuBackArrowClicked'");
    target.yuBackArrow = Utils.castView(view, R.id.yuBackArrow, "field 'yuBackArrow'", ImageView.class);
    yuBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYuBackArrowClicked();
      }
    });
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.topBarTitle, "field 'topBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuRightActionImage, "field 'yuRightActionImage' and method 'onYuRightActionImageClicked'");
    target.yuRightActionImage = Utils.castView(view, R.id.yuRightActionImage, "field 'yuRightActionImage'", ImageView.class);
    yuRightActionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYuRightActionImageClicked();
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
    target.loadingProgressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_view, "field 'loadingProgressView'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contactUsBottomBar, "field 'contactUsBottomBar' and method 'onContactViewClicked'");
    // Stored as a plain View with no cast, so a view of any type can carry this id.
    target.contactUsBottomBar = view;
    contactUsBottomBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactViewClicked();
      }
    });
    // The description names only the handler method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tryAgainButton, "method 'onViewTryAgainClicked'");
    tryAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTryAgainClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuFillDataActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise dereference listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuBackArrow = null;
    target.topBarTitle = null;
    target.yuRightActionImage = null;
    target.topBar = null;
    target.loadingProgressView = null;
    target.errorLayout = null;
    target.contactUsBottomBar = null;

    // Each listener captures the activity, so clearing it lets views that outlive the activity
    // drop their reference to it.
    yuBackArrowView.setOnClickListener(null);
    yuBackArrowView = null;
    yuRightActionImageView.setOnClickListener(null);
    yuRightActionImageView = null;
    contactUsBottomBarView.setOnClickListener(null);
    contactUsBottomBarView = null;
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;
  }
}
