/*
 * Binds a form screen under a ScrollView root with twelve child views: edit texts for name, email,
 * phone, street, city and city code, three TextInputLayouts, and a state picker with its own
 * layout and error text. Both inflate overloads create the view tree and defer to bind. bind
 * resolves the children in a fixed order and builds the binding only when every one is present.
 * Any absence ends in a NullPointerException that names the first missing ID. The fields are
 * public and final, so once the binding exists a caller reads the views directly.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * ViewBinding for {@code fragment_allegro_contact.xml}.
 */
public final class AllegroContactBinding implements ViewBinding {
    /**
     * Typed as ScrollView so getRoot returns the concrete class; this is the view handed to bind
     * itself, not a view looked up by ID.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final TextInputEditText cityCodeEditText;
    @NonNull
    public final TextInputEditText cityEditText;
    @NonNull
    public final TextInputLayout cityEditTextField;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputEditText nameEditText;
    @NonNull
    public final TextInputLayout nameEditTextField;
    @NonNull
    public final TextInputEditText phoneEditText;
    /**
     * A plain TextView rather than a TextInputLayout, so its text and visibility must be set on it
     * directly.
     */
    @NonNull
    public final TextView stateErrorText;
    @NonNull
    public final LinearLayout stateLayout;
    /**
     * Typed as AutoCompleteTextView despite its name, so Spinner methods such as getSelectedItem
     * do not apply to it.
     */
    @NonNull
    public final AutoCompleteTextView stateSpinner;
    @NonNull
    public final TextInputLayout stateSpinnerField;
    @NonNull
    public final TextInputEditText streetEditText;

    /**
     * Private, and every parameter must be non-null; bind makes sure of that by checking each
     * lookup before this call.
     */
    private AllegroContactBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText cityCodeEditText,
            @NonNull TextInputEditText cityEditText, @NonNull TextInputLayout cityEditTextField,
            @NonNull TextInputEditText emailEditText, @NonNull TextInputEditText nameEditText,
            @NonNull TextInputLayout nameEditTextField, @NonNull TextInputEditText phoneEditText,
            @NonNull TextView stateErrorText, @NonNull LinearLayout stateLayout,
            @NonNull AutoCompleteTextView stateSpinner, @NonNull TextInputLayout stateSpinnerField,
            @NonNull TextInputEditText streetEditText) {
        this.root = rootView;
        this.cityCodeEditText = cityCodeEditText;
        this.cityEditText = cityEditText;
        this.cityEditTextField = cityEditTextField;
        this.emailEditText = emailEditText;
        this.nameEditText = nameEditText;
        this.nameEditTextField = nameEditTextField;
        this.phoneEditText = phoneEditText;
        this.stateErrorText = stateErrorText;
        this.stateLayout = stateLayout;
        this.stateSpinner = stateSpinner;
        this.stateSpinnerField = stateSpinnerField;
        this.streetEditText = streetEditText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static AllegroContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the returned root has no parent and no
        // parent-derived layout params, and the caller must place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllegroContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params; attaching is done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.fragment_allegro_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllegroContactBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the nesting falls through it still holds
        // the failing ID. If emailEditText is missing, id is R.id.emailEditText at the throw, and
        // nameEditText through streetEditText are never looked up.
        int id;
        id = R.id.cityCodeEditText;
        TextInputEditText cityCodeEditText = rootView.findViewById(id);
        if (cityCodeEditText != null) {
            id = R.id.cityEditText;
            TextInputEditText cityEditText = rootView.findViewById(id);
            if (cityEditText != null) {
                id = R.id.cityEditTextField;
                TextInputLayout cityEditTextField = rootView.findViewById(id);
                if (cityEditTextField != null) {
                    id = R.id.emailEditText;
                    TextInputEditText emailEditText = rootView.findViewById(id);
                    if (emailEditText != null) {
                        id = R.id.nameEditText;
                        TextInputEditText nameEditText = rootView.findViewById(id);
                        if (nameEditText != null) {
                            id = R.id.nameEditTextField;
                            TextInputLayout nameEditTextField = rootView.findViewById(id);
                            if (nameEditTextField != null) {
                                id = R.id.phoneEditText;
                                TextInputEditText phoneEditText = rootView.findViewById(id);
                                if (phoneEditText != null) {
                                    id = R.id.stateErrorText;
                                    TextView stateErrorText = rootView.findViewById(id);
                                    if (stateErrorText != null) {
                                        id = R.id.stateLayout;
                                        LinearLayout stateLayout = rootView.findViewById(id);
                                        if (stateLayout != null) {
                                            id = R.id.stateSpinner;
                                            AutoCompleteTextView stateSpinner = rootView.findViewById(id);
                                            if (stateSpinner != null) {
                                                id = R.id.stateSpinnerField;
                                                TextInputLayout stateSpinnerField = rootView.findViewById(id);
                                                if (stateSpinnerField != null) {
                                                    id = R.id.streetEditText;
                                                    TextInputEditText streetEditText = rootView.findViewById(id);
                                                    if (streetEditText != null) {
                                                        // The ScrollView cast happens only after every
                                                        // lookup has succeeded, so a root of the wrong type
                                                        // fails here with ClassCastException rather than
                                                        // with the missing-view exception.
                                                        return new AllegroContactBinding((ScrollView) rootView,
                                                                cityCodeEditText, cityEditText, cityEditTextField,
                                                                emailEditText, nameEditText, nameEditTextField,
                                                                phoneEditText, stateErrorText, stateLayout,
                                                                stateSpinner, stateSpinnerField, streetEditText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form of the ID, so the message ends in
        // something like id/phoneEditText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
