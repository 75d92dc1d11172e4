/*
 * Exposes the text fields of the fragment_alnoza_card layout for the current month, last month and
 * all-time figures and thanks, a statute link text and a points label, plus the RelativeLayout
 * that groups the thanks rows. Construction goes inflate, then bind, then the private constructor.
 * bind resolves ids in a fixed sequence and either returns a fully populated binding or throws on
 * the first gap. The binding holds only view references and keeps no other state.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Binding for R.layout.fragment_alnoza_card. All nine child views are required and fetched once.
 */
public final class AlnozaCardFragmentBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. It is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView allThanksText;

  @NonNull
  public final TextView lastMonthText;

  @NonNull
  public final TextView lastMonthThanksText;

  @NonNull
  public final TextView pointsThisMonthText;

  /**
   * This is the only child that is a layout rather than a TextView. Code that sets text on it will
   * not compile, and its children are not bound here.
   */
  @NonNull
  public final RelativeLayout thanksContainer;

  @NonNull
  public final TextView thisMonthText;

  @NonNull
  public final TextView alnozaStatute;

  @NonNull
  public final TextView yourPointsText;

  private AlnozaCardFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView allText,
      @NonNull TextView allThanksText, @NonNull TextView lastMonthText,
      @NonNull TextView lastMonthThanksText, @NonNull TextView pointsThisMonthText,
      @NonNull RelativeLayout thanksContainer, @NonNull TextView thisMonthText,
      @NonNull TextView alnozaStatute, @NonNull TextView yourPointsText) {
    this.rootView = rootView;
    this.allText = allText;
    this.allThanksText = allThanksText;
    this.lastMonthText = lastMonthText;
    this.lastMonthThanksText = lastMonthThanksText;
    this.pointsThisMonthText = pointsThisMonthText;
    this.thanksContainer = thanksContainer;
    this.thisMonthText = thisMonthText;
    this.alnozaStatute = alnozaStatute;
    this.yourPointsText = yourPointsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlnozaCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlnozaCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated RelativeLayout itself. That is the view bind casts, so
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_alnoza_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlnozaCardFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, not screen order. Only the first
      // missing id is reported, even if several are absent.
      id = R.id.all_text;
      TextView allText = rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.all_thanks_text;
      TextView allThanksText = rootView.findViewById(id);
      if (allThanksText == null) {
        break missingId;
      }

      id = R.id.last_month_text;
      TextView lastMonthText = rootView.findViewById(id);
      if (lastMonthText == null) {
        break missingId;
      }

      id = R.id.last_month_thanks_text;
      TextView lastMonthThanksText = rootView.findViewById(id);
      if (lastMonthThanksText == null) {
        break missingId;
      }

      id = R.id.points_this_month_text;
      TextView pointsThisMonthText = rootView.findViewById(id);
      if (pointsThisMonthText == null) {
        break missingId;
      }

      id = R.id.thanks_container;
      RelativeLayout thanksContainer = rootView.findViewById(id);
      if (thanksContainer == null) {
        break missingId;
      }

      id = R.id.this_month_text;
      TextView thisMonthText = rootView.findViewById(id);
      if (thisMonthText == null) {
        break missingId;
      }

      // Note the snake_case id here. A renamed id in the layout is caught only at runtime, by the
      // exception at the end of this method.
      id = R.id.alnoza_statute;
      TextView alnozaStatute = rootView.findViewById(id);
      if (alnozaStatute == null) {
        break missingId;
      }

      id = R.id.your_points_text;
      TextView yourPointsText = rootView.findViewById(id);
      if (yourPointsText == null) {
        break missingId;
      }

      // All nine references are non-null at this point. The TextView arguments are positional, so
      // a swap between two of them would compile and silently bind the wrong labels.
      return new AlnozaCardFragmentBinding((RelativeLayout) rootView, allText, allThanksText,
          lastMonthText, lastMonthThanksText, pointsThisMonthText, thanksContainer, thisMonthText,
          alnozaStatute, yourPointsText);
    }
    // Example: if the first four lookups succeed and points_this_month_text fails, id is that
    // resource. getResourceName turns it into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
