/*
 * Holds typed references to the eight required child views of the fragment_allegro_description
 * layout, whose root must be a ScrollView. Either inflate overload inflates that layout and hands
 * the root to bind, which looks up each child by ID in a fixed order. bind builds the binding only
 * when every view is found, and otherwise throws naming the first missing ID. The constructor is
 * private, so every instance comes from bind with all references non-null.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroDescriptionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ScrollView.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final CheckBox addCarHistoryCheckbox;

    @NonNull
    public final TextView addCarHistoryCheckboxText;

    @NonNull
    public final RelativeLayout carHistoryContainer;

    @NonNull
    public final TextView carHistoryTextView;

    @NonNull
    public final TextInputEditText descriptionEditText;

    /**
     * Filled from the view with ID imgViewSpeechAllegroDescriprion.
     */
    @NonNull
    public final ImageView imgViewSpeechAllegroDescription;

    /**
     * Filled from the view with ID textinputLayoutAllegroDescription1.
     */
    @NonNull
    public final TextInputLayout textInputLayoutAllegroDescription;

    @NonNull
    public final TextInputEditText titleEditText;

    /**
     * Private, so only bind can call it. It stores the views it is given without checks and relies
     * on bind to have rejected nulls. The last image and input-layout parameters are stored under
     * differently spelled field names.
     */
    private AllegroDescriptionBinding(@NonNull ScrollView rootView,
            @NonNull CheckBox addCarHistoryCheckbox,
            @NonNull TextView addCarHistoryCheckboxText,
            @NonNull RelativeLayout carHistoryContainer,
            @NonNull TextView carHistoryTextView,
            @NonNull TextInputEditText descriptionEditText,
            @NonNull ImageView imgViewSpeechAllegroDescriprion,
            @NonNull TextInputLayout textinputLayoutAllegroDescription1,
            @NonNull TextInputEditText titleEditText) {
      this.root = rootView;
      this.addCarHistoryCheckbox = addCarHistoryCheckbox;
      this.addCarHistoryCheckboxText = addCarHistoryCheckboxText;
      this.carHistoryContainer = carHistoryContainer;
      this.carHistoryTextView = carHistoryTextView;
      this.descriptionEditText = descriptionEditText;
      this.imgViewSpeechAllegroDescription = imgViewSpeechAllegroDescriprion;
      this.textInputLayoutAllegroDescription = textinputLayoutAllegroDescription1;
      this.titleEditText = titleEditText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
      return root;
    }

    @NonNull
    public static AllegroDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and attachToParent false, so the returned root is in no view
      // hierarchy until the caller adds it.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static AllegroDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater gets parent only to build the root's layout params and is told not to attach.
      // Attaching is done by hand afterwards, so bind receives the same inflated root either way.
      // attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.fragment_allegro_description, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static AllegroDescriptionBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block lets each failed lookup break out to the shared throw below, with id
      // still holding the ID that was not found. Lookups run in this order, so only the first
      // missing view is reported and later ones are not checked.
      missingId: {
        id = R.id.addCarHistoryCheckbox;
        CheckBox addCarHistoryCheckbox = (CheckBox) rootView.findViewById(id);
        if (addCarHistoryCheckbox == null) {
          break missingId;
        }

        id = R.id.addCarHistoryCheckboxText;
        TextView addCarHistoryCheckboxText = (TextView) rootView.findViewById(id);
        if (addCarHistoryCheckboxText == null) {
          break missingId;
        }

        id = R.id.carHistoryContainer;
        RelativeLayout carHistoryContainer = (RelativeLayout) rootView.findViewById(id);
        if (carHistoryContainer == null) {
          break missingId;
        }

        id = R.id.carHistoryTextView;
        TextView carHistoryTextView = (TextView) rootView.findViewById(id);
        if (carHistoryTextView == null) {
          break missingId;
        }

        id = R.id.descriptionEditText;
        // findViewById results are cast straight to the expected widget type. A view found under
        // this ID but of another type throws ClassCastException instead of the missing-view error.
        TextInputEditText descriptionEditText = (TextInputEditText) rootView.findViewById(id);
        if (descriptionEditText == null) {
          break missingId;
        }

        id = R.id.imgViewSpeechAllegroDescriprion;
        ImageView imgViewSpeechAllegroDescriprion = (ImageView) rootView.findViewById(id);
        if (imgViewSpeechAllegroDescriprion == null) {
          break missingId;
        }

        id = R.id.textinputLayoutAllegroDescription1;
        TextInputLayout textinputLayoutAllegroDescription1 = (TextInputLayout) rootView.findViewById(id);
        if (textinputLayoutAllegroDescription1 == null) {
          break missingId;
        }

        id = R.id.titleEditText;
        TextInputEditText titleEditText = (TextInputEditText) rootView.findViewById(id);
        if (titleEditText == null) {
          break missingId;
        }

        // Reached only when all eight lookups succeeded. The root cast happens last, so a root
        // that is not a ScrollView fails with ClassCastException only after every child was found.
        return new AllegroDescriptionBinding((ScrollView) rootView, addCarHistoryCheckbox,
            addCarHistoryCheckboxText, carHistoryContainer, carHistoryTextView, descriptionEditText,
            imgViewSpeechAllegroDescriprion, textinputLayoutAllegroDescription1, titleEditText);
      }
      // Example: if titleEditText is absent, id is R.id.titleEditText here. getResourceName
      // returns a name of the form package:id/titleEditText, and the message ends with that name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
