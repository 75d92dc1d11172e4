/*
 * Holds typed references to the views of the car-choice screen layout, so callers can use the
 * toolbar, title, item container and next button without repeated lookups. Either inflate method
 * creates the layout and hands the new root to bind, or bind can be called on a root inflated
 * elsewhere. bind finds each required child by ID and throws a NullPointerException naming the
 * first one that is absent, so a constructed binding has every field set.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ChooseCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomButtonContainer;

  @NonNull
  public final LinearLayout chooseCarItemsContainer;

  @NonNull
  public final TextView chooseCarNextButton;

  @NonNull
  public final Toolbar chooseCarToolbar;

  @NonNull
  public final TextView title;

  private ChooseCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomButtonContainer,
      @NonNull LinearLayout chooseCarItemsContainer, @NonNull TextView chooseCarNextButton,
      @NonNull Toolbar chooseCarToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.chooseCarItemsContainer = chooseCarItemsContainer;
    this.chooseCarNextButton = chooseCarNextButton;
    this.chooseCarToolbar = chooseCarToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the result the layout's
    // own root rather than the parent, while the parent still supplies layout params. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_allegro_choose_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bottomButtonContainer;
      RelativeLayout bottomButtonContainer = rootView.findViewById(id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.chooseCarItemsContainer;
      LinearLayout chooseCarItemsContainer = rootView.findViewById(id);
      if (chooseCarItemsContainer == null) {
        break missingId;
      }

      id = R.id.chooseCarNextButton;
      TextView chooseCarNextButton = rootView.findViewById(id);
      if (chooseCarNextButton == null) {
        break missingId;
      }

      id = R.id.chooseCarToolbar;
      Toolbar chooseCarToolbar = rootView.findViewById(id);
      if (chooseCarToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even after all five children were found.
      return new ChooseCarBinding((RelativeLayout) rootView, bottomButtonContainer,
          chooseCarItemsContainer, chooseCarNextButton, chooseCarToolbar, title);
    }
    // id still holds the ID of the lookup that failed: if the toolbar is missing, the three
    // earlier lookups succeeded and id is R.id.chooseCarToolbar, which getResourceName turns into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
