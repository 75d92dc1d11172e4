/*
 * Binds the views of the activity_check_vin layout to typed final fields, so callers reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up seven children by id in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find. getRoot returns the stored RelativeLayout root,
 * and every reference is fixed once construction ends.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ActivityCheckVinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText vinNumberEditText;

  @NonNull
  public final TextInputLayout vinNumberLayout;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCheckVinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView description,
      @NonNull TextView errorText, @NonNull Button nextButton, @NonNull TextView title,
      @NonNull TextInputEditText vinNumberEditText, @NonNull TextInputLayout vinNumberLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description = description;
    this.errorText = errorText;
    this.nextButton = nextButton;
    this.title = title;
    this.vinNumberEditText = vinNumberEditText;
    this.vinNumberLayout = vinNumberLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckVinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here. The inflater uses the parent only
    // to build the root's layout params, and the addView below does the single attach. When
    // attachToParent is true, a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_check_vin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckVinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves exactly the id that
    // failed. For example, if description is absent, id holds R.id.description and the lookups
    // after it never run.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vinNumberEditText;
      TextInputEditText vinNumberEditText = (TextInputEditText) rootView.findViewById(id);
      if (vinNumberEditText == null) {
        break missingId;
      }

      id = R.id.vinNumberLayout;
      TextInputLayout vinNumberLayout = (TextInputLayout) rootView.findViewById(id);
      if (vinNumberLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCheckVinBinding((RelativeLayout) rootView, backButton, description,
          errorText, nextButton, title, vinNumberEditText, vinNumberLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
