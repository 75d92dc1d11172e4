/*
 * Gives typed access to the views of one dashboard layout. Either inflate overload creates the
 * layout and hands its root to bind, and bind can also be called on a view that already holds that
 * layout. bind looks up each required id in a fixed order under the root. It then either builds an
 * instance holding all the views or throws a NullPointerException naming the first id it did not
 * find. Instances hold only final references, set once in the private constructor.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Typed references to the views of R.layout.fragment_fentador_coowner_user. An instance only comes
 * out of bind, which fails unless all twenty-one ids are found under the root, so every field is
 * non-null.
 */
public final class CoownerUserBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot. Its cast to
   * RelativeLayout happens in bind, so a root of another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addCoownerButton;

  @NonNull
  public final TextView additionalInfoCoownwerOne;

  @NonNull
  public final TextView additionalInfoCoownwerTwo;

  @NonNull
  public final TextView coownerMessage;

  @NonNull
  public final TextView coownerTitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout headerTitleCoownwerOne;

  @NonNull
  public final RelativeLayout headerTitleCoownwerTwo;

  @NonNull
  public final LinearLayout linearLayoutCoownwer;

  @NonNull
  public final LinearLayout linearLayoutCoownwerOne;

  @NonNull
  public final LinearLayout linearLayoutCoownwerTwo;

  @NonNull
  public final LinearLayout linearLayoutCoownwers;

  @NonNull
  public final TextView mainInfoCoownwerOne;

  @NonNull
  public final TextView mainInfoCoownwerTwo;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView oneTimeTitle;

  @NonNull
  public final ImageView optionsImageViewCoownwerOne;

  @NonNull
  public final ImageView optionsImageViewCoownwerTwo;

  @NonNull
  public final CheckBox over26UserCheckBox;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final RelativeLayout square;

  /**
   * Only bind calls this. Many neighbouring parameters share a type, so the argument order in the
   * call at the end of bind must match this list by hand. Swapping two TextViews would still
   * compile and would put the wrong view in a field.
   */
  private CoownerUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addCoownerButton, @NonNull TextView additionalInfoCoownwerOne,
      @NonNull TextView additionalInfoCoownwerTwo, @NonNull TextView coownerMessage,
      @NonNull TextView coownerTitle, @NonNull RelativeLayout header,
      @NonNull RelativeLayout headerTitleCoownwerOne,
      @NonNull RelativeLayout headerTitleCoownwerTwo,
      @NonNull LinearLayout linearLayoutCoownwer, @NonNull LinearLayout linearLayoutCoownwerOne,
      @NonNull LinearLayout linearLayoutCoownwerTwo, @NonNull LinearLayout linearLayoutCoownwers,
      @NonNull TextView mainInfoCoownwerOne, @NonNull TextView mainInfoCoownwerTwo,
      @NonNull Button next, @NonNull TextView oneTimeTitle,
      @NonNull ImageView optionsImageViewCoownwerOne,
      @NonNull ImageView optionsImageViewCoownwerTwo, @NonNull CheckBox over26UserCheckBox,
      @NonNull TextView sectionTitle, @NonNull RelativeLayout square) {
    this.rootView = rootView;
    this.addCoownerButton = addCoownerButton;
    this.additionalInfoCoownwerOne = additionalInfoCoownwerOne;
    this.additionalInfoCoownwerTwo = additionalInfoCoownwerTwo;
    this.coownerMessage = coownerMessage;
    this.coownerTitle = coownerTitle;
    this.header = header;
    this.headerTitleCoownwerOne = headerTitleCoownwerOne;
    this.headerTitleCoownwerTwo = headerTitleCoownwerTwo;
    this.linearLayoutCoownwer = linearLayoutCoownwer;
    this.linearLayoutCoownwerOne = linearLayoutCoownwerOne;
    this.linearLayoutCoownwerTwo = linearLayoutCoownwerTwo;
    this.linearLayoutCoownwers = linearLayoutCoownwers;
    this.mainInfoCoownwerOne = mainInfoCoownwerOne;
    this.mainInfoCoownwerTwo = mainInfoCoownwerTwo;
    this.next = next;
    this.oneTimeTitle = oneTimeTitle;
    this.optionsImageViewCoownwerOne = optionsImageViewCoownwerOne;
    this.optionsImageViewCoownwerTwo = optionsImageViewCoownwerTwo;
    this.over26UserCheckBox = over26UserCheckBox;
    this.sectionTitle = sectionTitle;
    this.square = square;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, without another lookup.
    return rootView;
  }

  @NonNull
  public static CoownerUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoownerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent is still passed so the root's layout params are built for it, and
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_fentador_coowner_user, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root, and findViewById searches it and its
   * descendants. Each lookup's return type is inferred from its local variable, so a view found
   * under an id but of another class fails with a ClassCastException instead of reaching the null
   * check.
   */
  @NonNull
  public static CoownerUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message below.
    int id;
    // The block ends either in the return that builds the binding or in a break; control cannot
    // fall off its end, so the code after it runs only for a missing view.
    missingId: {
      // id is updated before each lookup, so after a break it holds the id that failed. For
      // example, if the first five views are found but header is not, id is R.id.header when
      // control leaves the block.
      id = R.id.addCoownerButton;
      RelativeLayout addCoownerButton = rootView.findViewById(id);
      if (addCoownerButton == null) {
        break missingId;
      }

      id = R.id.additionalInfoCoownwerOne;
      TextView additionalInfoCoownwerOne = rootView.findViewById(id);
      if (additionalInfoCoownwerOne == null) {
        break missingId;
      }

      id = R.id.additionalInfoCoownwerTwo;
      TextView additionalInfoCoownwerTwo = rootView.findViewById(id);
      if (additionalInfoCoownwerTwo == null) {
        break missingId;
      }

      id = R.id.coownerMessage;
      TextView coownerMessage = rootView.findViewById(id);
      if (coownerMessage == null) {
        break missingId;
      }

      id = R.id.coownerTitle;
      TextView coownerTitle = rootView.findViewById(id);
      if (coownerTitle == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitleCoownwerOne;
      RelativeLayout headerTitleCoownwerOne = rootView.findViewById(id);
      if (headerTitleCoownwerOne == null) {
        break missingId;
      }

      id = R.id.headerTitleCoownwerTwo;
      RelativeLayout headerTitleCoownwerTwo = rootView.findViewById(id);
      if (headerTitleCoownwerTwo == null) {
        break missingId;
      }

      id = R.id.linearLayoutCoownwer;
      LinearLayout linearLayoutCoownwer = rootView.findViewById(id);
      if (linearLayoutCoownwer == null) {
        break missingId;
      }

      id = R.id.linearLayoutCoownwerOne;
      LinearLayout linearLayoutCoownwerOne = rootView.findViewById(id);
      if (linearLayoutCoownwerOne == null) {
        break missingId;
      }

      id = R.id.linearLayoutCoownwerTwo;
      LinearLayout linearLayoutCoownwerTwo = rootView.findViewById(id);
      if (linearLayoutCoownwerTwo == null) {
        break missingId;
      }

      id = R.id.linearLayoutCoownwers;
      LinearLayout linearLayoutCoownwers = rootView.findViewById(id);
      if (linearLayoutCoownwers == null) {
        break missingId;
      }

      id = R.id.mainInfoCoownwerOne;
      TextView mainInfoCoownwerOne = rootView.findViewById(id);
      if (mainInfoCoownwerOne == null) {
        break missingId;
      }

      id = R.id.mainInfoCoownwerTwo;
      TextView mainInfoCoownwerTwo = rootView.findViewById(id);
      if (mainInfoCoownwerTwo == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.oneTimeTitle;
      TextView oneTimeTitle = rootView.findViewById(id);
      if (oneTimeTitle == null) {
        break missingId;
      }

      id = R.id.optionsImageViewCoownwerOne;
      ImageView optionsImageViewCoownwerOne = rootView.findViewById(id);
      if (optionsImageViewCoownwerOne == null) {
        break missingId;
      }

      id = R.id.optionsImageViewCoownwerTwo;
      ImageView optionsImageViewCoownwerTwo = rootView.findViewById(id);
      if (optionsImageViewCoownwerTwo == null) {
        break missingId;
      }

      id = R.id.over26UserCheckBox;
      CheckBox over26UserCheckBox = rootView.findViewById(id);
      if (over26UserCheckBox == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.square;
      RelativeLayout square = rootView.findViewById(id);
      if (square == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup, so a missing child is reported
      // before a root of the wrong class.
      return new CoownerUserBinding((RelativeLayout) rootView, addCoownerButton,
          additionalInfoCoownwerOne, additionalInfoCoownwerTwo, coownerMessage, coownerTitle,
          header, headerTitleCoownwerOne, headerTitleCoownwerTwo, linearLayoutCoownwer,
          linearLayoutCoownwerOne, linearLayoutCoownwerTwo, linearLayoutCoownwers,
          mainInfoCoownwerOne, mainInfoCoownwerTwo, next, oneTimeTitle, optionsImageViewCoownwerOne,
          optionsImageViewCoownwerTwo, over26UserCheckBox, sectionTitle, square);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
