/*
 * Binds the eight child views of the donate_thanks_activity layout to typed fields. inflate
 * creates the layout detached, optionally adds it to a parent, and then calls bind, which looks up
 * each ID in turn and constructs the binding only when all are present. Otherwise it throws with
 * the name of the first absent view.
 */
package app.donate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.donate.R;

/**
 * After construction every field is final and non-null, because bind checks each lookup result
 * before calling the constructor.
 */
public final class DonateThanksActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ask;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final TextView cheers;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView driver;

  @NonNull
  public final RelativeLayout rateButton;

  @NonNull
  public final ImageView star;

  /**
   * Reached only from bind, with the root already cast to RelativeLayout and each view checked.
   */
  private DonateThanksActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView ask,
      @NonNull ImageView background, @NonNull RelativeLayout backgroundLayout,
      @NonNull TextView cheers, @NonNull ImageView closeButton, @NonNull ImageView driver,
      @NonNull RelativeLayout rateButton, @NonNull ImageView star) {
    this.rootView = rootView;
    this.ask = ask;
    this.background = background;
    this.backgroundLayout = backgroundLayout;
    this.cheers = cheers;
    this.closeButton = closeButton;
    this.driver = driver;
    this.rateButton = rateButton;
    this.star = star;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateThanksActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateThanksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root, not parent, so bind gets the right view;
    // attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.donate_thanks_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed local fixes the class findViewById casts to, so a view of the wrong class throws
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static DonateThanksActivityBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Setting id before the lookup lets a break carry the failing ID out of the block; if ask is
      // absent, id remains R.id.ask.
      id = R.id.ask;
      TextView ask = rootView.findViewById(id);
      if (ask == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      RelativeLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.cheers;
      TextView cheers = rootView.findViewById(id);
      if (cheers == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.driver;
      ImageView driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.rateButton;
      RelativeLayout rateButton = rootView.findViewById(id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; only the root cast remains and can still fail.
      return new DonateThanksActivityBinding((RelativeLayout) rootView, ask, background,
          backgroundLayout, cheers, closeButton, driver, rateButton, star);
    }
    // getResourceName maps the failing numeric ID to its resource name, used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
