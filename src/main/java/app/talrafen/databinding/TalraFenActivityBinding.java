/*
 * Binds the five required views of the highway tickets screen: a back button, a title, a custom
 * button, a main container and a toolbar. bind checks each id in order. It either builds an
 * instance holding all five or throws a NullPointerException naming the first missing id. Both
 * inflate overloads inflate the layout and hand its root to bind.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.features.talrafen.R;

/**
 * Layout class for {@code activity_highway_tickets.xml}.
 */
public final class TalraFenActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView customButton;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private TalraFenActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView customButton,
      @NonNull RelativeLayout mainContainer, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.customButton = customButton;
    this.mainContainer = mainContainer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalraFenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalraFenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so the returned view is the layout root even when a parent is
    // given. addView below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_highway_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalraFenActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If several views are missing, the error names whichever comes first in this order:
      // backButton, customButton, mainContainer, title, toolbar.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.customButton;
      TextView customButton = rootView.findViewById(id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new TalraFenActivityBinding((RelativeLayout) rootView, backButton, customButton,
          mainContainer, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
