/*
 * Holds direct references to the views of one inflated form layout so calling code can read and
 * fill its fields without repeated lookups. Control starts in either inflate overload, which
 * builds the view tree from the layout resource and hands its root to bind. bind looks up each
 * required child by resource ID and passes them to the private constructor only when all are
 * found. Every field is public, final and set once, and getRoot returns the same LinearLayout that
 * bind received. A layout lacking any expected ID makes bind throw rather than return a partly
 * filled binding.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Implements ViewBinding so generic code can call getRoot on it. Instances come only from bind,
 * because the constructor is private.
 */
public final class FragmentAllegroBasicInfoBinding implements ViewBinding {
    /**
     * Row that holds accidentFreeSwitch. The same row-plus-switch pairing repeats for
     * registeredInPolandLayout and steeringWheelLayout, and bind checks the row before its switch
     * each time.
     */
    @NonNull
    public final RelativeLayout accidentFreeLayout;

    @NonNull
    public final SwitchCompat accidentFreeSwitch;

    @NonNull
    public final RelativeLayout additionalInfoLayout;

    @NonNull
    public final ImageView additionalOtherImage;

    /**
     * Dropdown text input paired by name with the TextInputLayout field allegroAirconSpinnerField.
     * Every spinner here has such a partner, but bind looks the two up independently, so their
     * nesting is not checked.
     */
    @NonNull
    public final AutoCompleteTextView allegroAirconSpinner;

    @NonNull
    public final TextInputLayout allegroAirconSpinnerField;

    /**
     * One of three chips named after allegroBodyAndLacquerConditionChipGroup. bind finds each chip
     * from rootView directly, not through the group, so any chip under the root with this ID would
     * pass.
     */
    @NonNull
    public final Chip allegroBodyAndLacquerConditionAccidentRepairs;

    @NonNull
    public final ChipGroup allegroBodyAndLacquerConditionChipGroup;

    @NonNull
    public final Chip allegroBodyAndLacquerConditionFactory;

    @NonNull
    public final Chip allegroBodyAndLacquerConditionRepairs;

    /**
     * Error text views are plain TextViews kept apart from the inputs they are named after.
     * Nothing in this class shows, hides or fills them.
     */
    @NonNull
    public final TextView allegroBodyworkErrorText;

    @NonNull
    public final AutoCompleteTextView allegroBodyworkSpinner;

    @NonNull
    public final TextInputLayout allegroBodyworkSpinnerField;

    @NonNull
    public final AutoCompleteTextView allegroCountryOriginSpinner;

    @NonNull
    public final TextInputLayout allegroCountryOriginSpinnerField;

    /**
     * Drive chips and their group are declared alphabetically by ID (4x4, back, group, error text,
     * front), and bind checks them in that same order.
     */
    @NonNull
    public final Chip allegroDrive4x4;

    @NonNull
    public final Chip allegroDriveBack;

    @NonNull
    public final ChipGroup allegroDriveChipGroup;

    @NonNull
    public final TextView allegroDriveErrorText;

    @NonNull
    public final Chip allegroDriveFront;

    @NonNull
    public final TextView allegroFuelErrorText;

    @NonNull
    public final AutoCompleteTextView allegroFuelSpinner;

    @NonNull
    public final TextInputLayout allegroFuelSpinnerField;

    @NonNull
    public final Chip allegroGearboxAutomatic;

    @NonNull
    public final ChipGroup allegroGearboxChipGroup;

    @NonNull
    public final TextView allegroGearboxErrorText;

    @NonNull
    public final Chip allegroGearboxManual;

    @NonNull
    public final AutoCompleteTextView allegroLacquerSpinner;

    @NonNull
    public final TextInputLayout allegroLacquerSpinnerField;

    @NonNull
    public final ChipGroup allegroOriginChipGroup;

    @NonNull
    public final Chip allegroOriginCountry;

    @NonNull
    public final TextView allegroOriginError;

    @NonNull
    public final Chip allegroOriginForeign;

    /**
     * Not looked up by ID. bind casts rootView itself into this field, so it is the same object as
     * rootLayout and as the value of getRoot.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout countryOriginLayout;

    /**
     * Found by the ID nScroll, whose name does not match this field.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout registeredInPolandLayout;

    @NonNull
    public final SwitchCompat registeredInPolandSwitch;

    @NonNull
    public final RelativeLayout steeringWheelLayout;

    @NonNull
    public final SwitchCompat steeringWheelSwitch;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Found by the ID tvAdditionalInfos, whose name does not match this field.
     */
    @NonNull
    public final TextView additionalInfoText;

    /**
     * Text input whose own ID is vinEditText. It is paired by name with vinEditTextLayout, which
     * bind looks up separately by its own ID.
     */
    @NonNull
    public final TextInputEditText vinEditText;

    @NonNull
    public final TextInputLayout vinEditTextLayout;

    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires. It
     * holds the same reference as containerLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Only stores references. All lookups and null checks happen in bind, so every argument is
     * taken as non-null. Parameter order must match the argument order in bind's return statement:
     * many neighbouring parameters share a type, such as consecutive Chip or TextView arguments,
     * so a swapped pair would still compile.
     */
    private FragmentAllegroBasicInfoBinding(@NonNull final LinearLayout rootLayout,
            @NonNull final RelativeLayout accidentFreeLayout,
            @NonNull final SwitchCompat accidentFreeSwitch,
            @NonNull final RelativeLayout additionalInfoLayout,
            @NonNull final ImageView additionalOtherImage,
            @NonNull final AutoCompleteTextView allegroAirconSpinner,
            @NonNull final TextInputLayout allegroAirconSpinnerField,
            @NonNull final Chip allegroBodyAndLacquerConditionAccidentRepairs,
            @NonNull final ChipGroup allegroBodyAndLacquerConditionChipGroup,
            @NonNull final Chip allegroBodyAndLacquerConditionFactory,
            @NonNull final Chip allegroBodyAndLacquerConditionRepairs,
            @NonNull final TextView allegroBodyworkErrorText,
            @NonNull final AutoCompleteTextView allegroBodyworkSpinner,
            @NonNull final TextInputLayout allegroBodyworkSpinnerField,
            @NonNull final AutoCompleteTextView allegroCountryOriginSpinner,
            @NonNull final TextInputLayout allegroCountryOriginSpinnerField,
            @NonNull final Chip allegroDrive4x4, @NonNull final Chip allegroDriveBack,
            @NonNull final ChipGroup allegroDriveChipGroup,
            @NonNull final TextView allegroDriveErrorText, @NonNull final Chip allegroDriveFront,
            @NonNull final TextView allegroFuelErrorText,
            @NonNull final AutoCompleteTextView allegroFuelSpinner,
            @NonNull final TextInputLayout allegroFuelSpinnerField,
            @NonNull final Chip allegroGearboxAutomatic,
            @NonNull final ChipGroup allegroGearboxChipGroup,
            @NonNull final TextView allegroGearboxErrorText,
            @NonNull final Chip allegroGearboxManual,
            @NonNull final AutoCompleteTextView allegroLacquerSpinner,
            @NonNull final TextInputLayout allegroLacquerSpinnerField,
            @NonNull final ChipGroup allegroOriginChipGroup,
            @NonNull final Chip allegroOriginCountry, @NonNull final TextView allegroOriginError,
            @NonNull final Chip allegroOriginForeign, @NonNull final LinearLayout containerLayout,
            @NonNull final LinearLayout countryOriginLayout,
            @NonNull final NestedScrollView scrollView,
            @NonNull final RelativeLayout registeredInPolandLayout,
            @NonNull final SwitchCompat registeredInPolandSwitch,
            @NonNull final RelativeLayout steeringWheelLayout,
            @NonNull final SwitchCompat steeringWheelSwitch,
            @NonNull final LinearLayout topLayout, @NonNull final TextView additionalInfoText,
            @NonNull final TextInputEditText vinEditText,
            @NonNull final TextInputLayout vinEditTextLayout) {
        this.rootLayout = rootLayout;
        this.accidentFreeLayout = accidentFreeLayout;
        this.accidentFreeSwitch = accidentFreeSwitch;
        this.additionalInfoLayout = additionalInfoLayout;
        this.additionalOtherImage = additionalOtherImage;
        this.allegroAirconSpinner = allegroAirconSpinner;
        this.allegroAirconSpinnerField = allegroAirconSpinnerField;
        this.allegroBodyAndLacquerConditionAccidentRepairs =
                allegroBodyAndLacquerConditionAccidentRepairs;
        this.allegroBodyAndLacquerConditionChipGroup = allegroBodyAndLacquerConditionChipGroup;
        this.allegroBodyAndLacquerConditionFactory = allegroBodyAndLacquerConditionFactory;
        this.allegroBodyAndLacquerConditionRepairs = allegroBodyAndLacquerConditionRepairs;
        this.allegroBodyworkErrorText = allegroBodyworkErrorText;
        this.allegroBodyworkSpinner = allegroBodyworkSpinner;
        this.allegroBodyworkSpinnerField = allegroBodyworkSpinnerField;
        this.allegroCountryOriginSpinner = allegroCountryOriginSpinner;
        this.allegroCountryOriginSpinnerField = allegroCountryOriginSpinnerField;
        this.allegroDrive4x4 = allegroDrive4x4;
        this.allegroDriveBack = allegroDriveBack;
        this.allegroDriveChipGroup = allegroDriveChipGroup;
        this.allegroDriveErrorText = allegroDriveErrorText;
        this.allegroDriveFront = allegroDriveFront;
        this.allegroFuelErrorText = allegroFuelErrorText;
        this.allegroFuelSpinner = allegroFuelSpinner;
        this.allegroFuelSpinnerField = allegroFuelSpinnerField;
        this.allegroGearboxAutomatic = allegroGearboxAutomatic;
        this.allegroGearboxChipGroup = allegroGearboxChipGroup;
        this.allegroGearboxErrorText = allegroGearboxErrorText;
        this.allegroGearboxManual = allegroGearboxManual;
        this.allegroLacquerSpinner = allegroLacquerSpinner;
        this.allegroLacquerSpinnerField = allegroLacquerSpinnerField;
        this.allegroOriginChipGroup = allegroOriginChipGroup;
        this.allegroOriginCountry = allegroOriginCountry;
        this.allegroOriginError = allegroOriginError;
        this.allegroOriginForeign = allegroOriginForeign;
        this.containerLayout = containerLayout;
        this.countryOriginLayout = countryOriginLayout;
        this.scrollView = scrollView;
        this.registeredInPolandLayout = registeredInPolandLayout;
        this.registeredInPolandSwitch = registeredInPolandSwitch;
        this.steeringWheelLayout = steeringWheelLayout;
        this.steeringWheelSwitch = steeringWheelSwitch;
        this.topLayout = topLayout;
        this.additionalInfoText = additionalInfoText;
        this.vinEditText = vinEditText;
        this.vinEditTextLayout = vinEditTextLayout;
    }

    /**
     * Returns the root of the inflated layout, which is the view passed to bind, never a parent
     * given to inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shortcut with no parent and no attaching. With a null parent, LayoutInflater has no parent
     * to build layout params for the root, so the root's own layout attributes are not applied
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentAllegroBasicInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllegroBasicInfoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passes parent but always attachToParent false. The parent lets LayoutInflater build
        // matching layout params for the root. The false makes inflate return the layout's own
        // root instead of the parent, and bind needs that root.
        final View root = inflater.inflate(R.layout.fragment_allegro_basic_info, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the root may already sit inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts a view already inflated from the matching layout. rootView must itself be a
     * LinearLayout, because it is cast later without a check, and findViewById must find every
     * listed ID at rootView or somewhere below it.
     */
    @NonNull
    public static FragmentAllegroBasicInfoBinding bind(@NonNull final View rootView) {
        // Every view is required; the first one missing ends in the exception below.
        int id;
        // Labeled block used as the single exit for failures. Each break skips the rest of the
        // block, including the return, and falls through to the resource-name lookup below. id is
        // assigned before each findViewById, so after a break it still holds the ID that failed.
        missingId:
        {
            // Checks run in this fixed order and stop at the first null. For example, if both
            // accidentFreeLayout and vinEditText are absent, only accidentFreeLayout's name
            // appears in the message, and vinEditText is never looked up.
            id = R.id.accidentFreeLayout;
            RelativeLayout accidentFreeLayout = rootView.findViewById(id);
            if (accidentFreeLayout == null) {
                break missingId;
            }
            id = R.id.accidentFreeSwitch;
            SwitchCompat accidentFreeSwitch = rootView.findViewById(id);
            if (accidentFreeSwitch == null) {
                break missingId;
            }
            id = R.id.additionalInfoLayout;
            RelativeLayout additionalInfoLayout = rootView.findViewById(id);
            if (additionalInfoLayout == null) {
                break missingId;
            }
            id = R.id.additionalOtherImage;
            ImageView additionalOtherImage = rootView.findViewById(id);
            if (additionalOtherImage == null) {
                break missingId;
            }
            id = R.id.allegroAirconSpinner;
            AutoCompleteTextView allegroAirconSpinner = rootView.findViewById(id);
            if (allegroAirconSpinner == null) {
                break missingId;
            }
            id = R.id.allegroAirconSpinnerField;
            TextInputLayout allegroAirconSpinnerField = rootView.findViewById(id);
            if (allegroAirconSpinnerField == null) {
                break missingId;
            }
            // Like every lookup here, this searches from rootView rather than from its ChipGroup.
            // The group itself is only checked later, after this chip.
            id = R.id.allegroBodyAndLacquerConditionAccidentRepairs;
            Chip allegroBodyAndLacquerConditionAccidentRepairs = rootView.findViewById(id);
            if (allegroBodyAndLacquerConditionAccidentRepairs == null) {
                break missingId;
            }
            id = R.id.allegroBodyAndLacquerConditionChipGroup;
            ChipGroup allegroBodyAndLacquerConditionChipGroup = rootView.findViewById(id);
            if (allegroBodyAndLacquerConditionChipGroup == null) {
                break missingId;
            }
            id = R.id.allegroBodyAndLacquerConditionFactory;
            Chip allegroBodyAndLacquerConditionFactory = rootView.findViewById(id);
            if (allegroBodyAndLacquerConditionFactory == null) {
                break missingId;
            }
            id = R.id.allegroBodyAndLacquerConditionRepairs;
            Chip allegroBodyAndLacquerConditionRepairs = rootView.findViewById(id);
            if (allegroBodyAndLacquerConditionRepairs == null) {
                break missingId;
            }
            id = R.id.allegroBodyworkErrorText;
            TextView allegroBodyworkErrorText = rootView.findViewById(id);
            if (allegroBodyworkErrorText == null) {
                break missingId;
            }
            id = R.id.allegroBodyworkSpinner;
            AutoCompleteTextView allegroBodyworkSpinner = rootView.findViewById(id);
            if (allegroBodyworkSpinner == null) {
                break missingId;
            }
            id = R.id.allegroBodyworkSpinnerField;
            TextInputLayout allegroBodyworkSpinnerField = rootView.findViewById(id);
            if (allegroBodyworkSpinnerField == null) {
                break missingId;
            }
            id = R.id.allegroCountryOriginSpinner;
            // Country-origin spinner and its field are required alongside the origin chips and
            // allegroOriginError further down. A layout with only one of these sets fails here or
            // there.
            AutoCompleteTextView allegroCountryOriginSpinner = rootView.findViewById(id);
            if (allegroCountryOriginSpinner == null) {
                break missingId;
            }
            id = R.id.allegroCountryOriginSpinnerField;
            TextInputLayout allegroCountryOriginSpinnerField = rootView.findViewById(id);
            if (allegroCountryOriginSpinnerField == null) {
                break missingId;
            }
            id = R.id.allegroDrive4x4;
            Chip allegroDrive4x4 = rootView.findViewById(id);
            if (allegroDrive4x4 == null) {
                break missingId;
            }
            id = R.id.allegroDriveBack;
            Chip allegroDriveBack = rootView.findViewById(id);
            if (allegroDriveBack == null) {
                break missingId;
            }
            id = R.id.allegroDriveChipGroup;
            ChipGroup allegroDriveChipGroup = rootView.findViewById(id);
            if (allegroDriveChipGroup == null) {
                break missingId;
            }
            id = R.id.allegroDriveErrorText;
            TextView allegroDriveErrorText = rootView.findViewById(id);
            if (allegroDriveErrorText == null) {
                break missingId;
            }
            id = R.id.allegroDriveFront;
            Chip allegroDriveFront = rootView.findViewById(id);
            if (allegroDriveFront == null) {
                break missingId;
            }
            id = R.id.allegroFuelErrorText;
            TextView allegroFuelErrorText = rootView.findViewById(id);
            if (allegroFuelErrorText == null) {
                break missingId;
            }
            id = R.id.allegroFuelSpinner;
            AutoCompleteTextView allegroFuelSpinner = rootView.findViewById(id);
            if (allegroFuelSpinner == null) {
                break missingId;
            }
            id = R.id.allegroFuelSpinnerField;
            TextInputLayout allegroFuelSpinnerField = rootView.findViewById(id);
            if (allegroFuelSpinnerField == null) {
                break missingId;
            }
            id = R.id.allegroGearboxAutomatic;
            Chip allegroGearboxAutomatic = rootView.findViewById(id);
            if (allegroGearboxAutomatic == null) {
                break missingId;
            }
            id = R.id.allegroGearboxChipGroup;
            ChipGroup allegroGearboxChipGroup = rootView.findViewById(id);
            if (allegroGearboxChipGroup == null) {
                break missingId;
            }
            id = R.id.allegroGearboxErrorText;
            TextView allegroGearboxErrorText = rootView.findViewById(id);
            if (allegroGearboxErrorText == null) {
                break missingId;
            }
            id = R.id.allegroGearboxManual;
            Chip allegroGearboxManual = rootView.findViewById(id);
            if (allegroGearboxManual == null) {
                break missingId;
            }
            id = R.id.allegroLacquerSpinner;
            AutoCompleteTextView allegroLacquerSpinner = rootView.findViewById(id);
            if (allegroLacquerSpinner == null) {
                break missingId;
            }
            id = R.id.allegroLacquerSpinnerField;
            TextInputLayout allegroLacquerSpinnerField = rootView.findViewById(id);
            if (allegroLacquerSpinnerField == null) {
                break missingId;
            }
            id = R.id.allegroOriginChipGroup;
            ChipGroup allegroOriginChipGroup = rootView.findViewById(id);
            if (allegroOriginChipGroup == null) {
                break missingId;
            }
            id = R.id.allegroOriginCountry;
            Chip allegroOriginCountry = rootView.findViewById(id);
            if (allegroOriginCountry == null) {
                break missingId;
            }
            id = R.id.allegroOriginError;
            TextView allegroOriginError = rootView.findViewById(id);
            if (allegroOriginError == null) {
                break missingId;
            }
            id = R.id.allegroOriginForeign;
            Chip allegroOriginForeign = rootView.findViewById(id);
            if (allegroOriginForeign == null) {
                break missingId;
            }
            // No findViewById and no null check here, and id is left at the previous value. A root
            // of another type therefore fails with ClassCastException rather than with the
            // missing-view exception.
            LinearLayout containerLayout = (LinearLayout) rootView;
            id = R.id.countryOriginLayout;
            LinearLayout countryOriginLayout = rootView.findViewById(id);
            if (countryOriginLayout == null) {
                break missingId;
            }
            // Looked up by nScroll but stored as scrollView. Renaming the ID in the layout
            // requires changing this line, not the field.
            id = R.id.nScroll;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.registeredInPolandLayout;
            RelativeLayout registeredInPolandLayout = rootView.findViewById(id);
            if (registeredInPolandLayout == null) {
                break missingId;
            }
            id = R.id.registeredInPolandSwitch;
            SwitchCompat registeredInPolandSwitch = rootView.findViewById(id);
            if (registeredInPolandSwitch == null) {
                break missingId;
            }
            id = R.id.steeringWheelLayout;
            RelativeLayout steeringWheelLayout = rootView.findViewById(id);
            if (steeringWheelLayout == null) {
                break missingId;
            }
            id = R.id.steeringWheelSwitch;
            SwitchCompat steeringWheelSwitch = rootView.findViewById(id);
            if (steeringWheelSwitch == null) {
                break missingId;
            }
            id = R.id.topLayout;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }
            // Looked up by tvAdditionalInfos but stored as additionalInfoText, so the two names
            // must be kept apart when editing.
            id = R.id.tvAdditionalInfos;
            TextView additionalInfoText = rootView.findViewById(id);
            if (additionalInfoText == null) {
                break missingId;
            }
            id = R.id.vinEditText;
            TextInputEditText vinEditText = rootView.findViewById(id);
            if (vinEditText == null) {
                break missingId;
            }
            id = R.id.vinEditTextLayout;
            TextInputLayout vinEditTextLayout = rootView.findViewById(id);
            if (vinEditTextLayout == null) {
                break missingId;
            }
            // Reached only when every lookup has returned a view. containerLayout is passed twice:
            // once as the root and once as its own field.
            return new FragmentAllegroBasicInfoBinding(containerLayout,
                    accidentFreeLayout,
                    accidentFreeSwitch,
                    additionalInfoLayout,
                    additionalOtherImage,
                    allegroAirconSpinner,
                    allegroAirconSpinnerField,
                    allegroBodyAndLacquerConditionAccidentRepairs,
                    allegroBodyAndLacquerConditionChipGroup,
                    allegroBodyAndLacquerConditionFactory,
                    allegroBodyAndLacquerConditionRepairs,
                    allegroBodyworkErrorText,
                    allegroBodyworkSpinner,
                    allegroBodyworkSpinnerField,
                    allegroCountryOriginSpinner,
                    allegroCountryOriginSpinnerField,
                    allegroDrive4x4,
                    allegroDriveBack,
                    allegroDriveChipGroup,
                    allegroDriveErrorText,
                    allegroDriveFront,
                    allegroFuelErrorText,
                    allegroFuelSpinner,
                    allegroFuelSpinnerField,
                    allegroGearboxAutomatic,
                    allegroGearboxChipGroup,
                    allegroGearboxErrorText,
                    allegroGearboxManual,
                    allegroLacquerSpinner,
                    allegroLacquerSpinnerField,
                    allegroOriginChipGroup,
                    allegroOriginCountry,
                    allegroOriginError,
                    allegroOriginForeign,
                    containerLayout,
                    countryOriginLayout,
                    scrollView,
                    registeredInPolandLayout,
                    registeredInPolandSwitch,
                    steeringWheelLayout,
                    steeringWheelSwitch,
                    topLayout,
                    additionalInfoText,
                    vinEditText,
                    vinEditTextLayout);
        }
        // Runs only after a break. id then holds the failed ID, and getResourceName turns it into
        // the full package:type/entry name, so the message names the ID instead of showing a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing view raises the same exception type, a NullPointerException. Its message is
        // the fixed prefix joined with the resource name from the previous step.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
