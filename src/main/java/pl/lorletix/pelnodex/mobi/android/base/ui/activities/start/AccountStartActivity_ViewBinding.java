/*
 * Wires the start-screen layout to AccountStartActivity's fields and click handlers using
 * ButterKnife's binding pattern. The constructor looks up each view in source, stores it in the
 * activity's package-visible fields, and routes clicks from the login, register, Google and
 * Facebook buttons to onViewClicked and from the language button to onChangeLanguage. Each
 * clickable view is also kept in a field here so that unbind can detach its listener. unbind must
 * follow the constructor and can run only once.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.activities.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.base.R;

public class AccountStartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as already used.
   */
  private AccountStartActivity target;

  private View view2131430182;

  private View view2131430187;

  private View view2131428789;

  private View view2131428787;

  private View view2131430178;

  @UiThread
  public AccountStartActivity_ViewBinding(AccountStartActivity target) {
    // Binds against the window's decor view, so views anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountStartActivity_ViewBinding(final AccountStartActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the layout, so a layout missing one of
    // these views fails at bind time rather than later.
    target.startLogo = Utils.findRequiredViewAsType(source, R.id.start_logo, "field 'startLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start_login_button, "field 'startLoginButton' and method 'onViewClicked'");
    target.startLoginButton = Utils.castView(view, R.id.start_login_button, "field 'startLoginButton'", CardView.class);
    view2131430182 = view;
    // The debouncing listener ignores further clicks until the current one has gone through, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_facebook_button, "field 'facebookLoginButton' and method 'onViewClicked'");
    target.facebookLoginButton = Utils.castView(view, R.id.login_facebook_button, "field 'facebookLoginButton'", CardView.class);
    view2131428787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_google_button, "field 'googleLoginButton' and method 'onViewClicked'");
    target.googleLoginButton = Utils.castView(view, R.id.login_google_button, "field 'googleLoginButton'", CardView.class);
    view2131428789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_register_button, "field 'startRegisterButton' and method 'onViewClicked'");
    target.startRegisterButton = Utils.castView(view, R.id.start_register_button, "field 'startRegisterButton'", CardView.class);
    view2131430187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", RelativeLayout.class);
    target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.start_crouton, "field 'croutonLayout'", RelativeLayout.class);
    // This view is optional, matching @Optional on onChangeLanguage: findViewById may return null,
    // in which case no listener is set and the field stays null.
    view = source.findViewById(R.id.start_change_language);
    if (view != null) {
      view2131430178 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangeLanguage(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountStartActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startLogo = null;
    target.startLoginButton = null;
    target.facebookLoginButton = null;
    target.googleLoginButton = null;
    target.startRegisterButton = null;
    target.startLayout = null;
    target.croutonLayout = null;

    // Removing the listeners means the views no longer hold the activity through their click
    // handlers.
    view2131430182.setOnClickListener(null);
    view2131430182 = null;
    view2131428787.setOnClickListener(null);
    view2131428787 = null;
    view2131428789.setOnClickListener(null);
    view2131428789 = null;
    view2131430187.setOnClickListener(null);
    view2131430187 = null;
    // The null check is needed because the language view is bound only when the layout contains
    // it.
    if (view2131430178 != null) {
      view2131430178.setOnClickListener(null);
      view2131430178 = null;
    }
  }
}
