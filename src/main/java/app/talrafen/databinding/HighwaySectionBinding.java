/*
 * Binds the ten required views of the highway section layout to final fields: a compass, entrance
 * and exit inputs, a map container and a next button. An instance comes either from inflate, which
 * inflates the layout and calls bind, or from bind on an existing root. bind checks each id in
 * turn and throws a NullPointerException naming the first one absent. So a returned instance never
 * holds a null view.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.features.talrafen.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CompassView;

/**
 * Layout class for {@code fragment_highway_section.xml}.
 */
public final class HighwaySectionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field below is set once in the constructor and stays non-null for the life of the
   * instance.
   */
  @NonNull
  public final FrameLayout compassContainer;

  @NonNull
  public final CompassView compassIcon;

  @NonNull
  public final ImageView entranceIcon;

  @NonNull
  public final RelativeLayout entranceInputLayout;

  @NonNull
  public final TextView entranceInputText;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final RelativeLayout exitInputLayout;

  @NonNull
  public final TextView exitInputText;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private HighwaySectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout compassContainer, @NonNull CompassView compassIcon,
      @NonNull ImageView entranceIcon, @NonNull RelativeLayout entranceInputLayout,
      @NonNull TextView entranceInputText, @NonNull ImageView exitIcon,
      @NonNull RelativeLayout exitInputLayout, @NonNull TextView exitInputText,
      @NonNull RelativeLayout mapContainer, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.compassContainer = compassContainer;
    this.compassIcon = compassIcon;
    this.entranceIcon = entranceIcon;
    this.entranceInputLayout = entranceInputLayout;
    this.entranceInputText = entranceInputText;
    this.exitIcon = exitIcon;
    this.exitInputLayout = exitInputLayout;
    this.exitInputText = exitInputText;
    this.mapContainer = mapContainer;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that was passed to bind, held as a RelativeLayout.
    return rootView;
  }

  @NonNull
  public static HighwaySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighwaySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_highway_section, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighwaySectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both compassIcon and nextButton are missing, id still
      // holds compassIcon's id when the block is left, so the error names it.
      id = R.id.compassContainer;
      FrameLayout compassContainer = rootView.findViewById(id);
      if (compassContainer == null) {
        break missingId;
      }

      id = R.id.compassIcon;
      // The lookup result is cast to CompassView, so a view of another type under this id throws
      // ClassCastException.
      CompassView compassIcon = rootView.findViewById(id);
      if (compassIcon == null) {
        break missingId;
      }

      id = R.id.entranceIcon;
      ImageView entranceIcon = rootView.findViewById(id);
      if (entranceIcon == null) {
        break missingId;
      }

      id = R.id.entranceInputLayout;
      RelativeLayout entranceInputLayout = rootView.findViewById(id);
      if (entranceInputLayout == null) {
        break missingId;
      }

      id = R.id.entranceInputText;
      TextView entranceInputText = rootView.findViewById(id);
      if (entranceInputText == null) {
        break missingId;
      }

      id = R.id.exitIcon;
      ImageView exitIcon = rootView.findViewById(id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.exitInputLayout;
      RelativeLayout exitInputLayout = rootView.findViewById(id);
      if (exitInputLayout == null) {
        break missingId;
      }

      id = R.id.exitInputText;
      TextView exitInputText = rootView.findViewById(id);
      if (exitInputText == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new HighwaySectionBinding((RelativeLayout) rootView, compassContainer, compassIcon,
          entranceIcon, entranceInputLayout, entranceInputText, exitIcon, exitInputLayout,
          exitInputText, mapContainer, nextButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
