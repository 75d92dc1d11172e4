/*
 * Connects the insurer-data fragment's form fields to its inflated layout through ButterKnife. The
 * constructor looks up each of the 21 views by resource id in the given source view and stores it
 * directly into the fragment's fields, so the layout must contain every one of those ids with a
 * matching widget type. unbind is meant to run once, after the fragment's view is gone. It clears
 * the same fields so the fragment no longer holds the old view tree, and a second call throws.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.insurer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuInsurerDataFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private YuInsurerDataFragment target;

    @UiThread
    public YuInsurerDataFragment_ViewBinding(YuInsurerDataFragment target, View source) {
        this.target = target;

        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
        target.surNameEditText = Utils.findRequiredViewAsType(source, R.id.surNameEditText, "field 'surNameEditText'", EditText.class);
        target.streetTypeSpinner = Utils.findRequiredViewAsType(source, R.id.streetTypeSpinner, "field 'streetTypeSpinner'", Spinner.class);
        target.streetNameEditText = Utils.findRequiredViewAsType(source, R.id.streetNameEditText, "field 'streetNameEditText'", EditText.class);
        target.houseNumerEditText = Utils.findRequiredViewAsType(source, R.id.houseNumerEditText, "field 'houseNumerEditText'", EditText.class);
        target.apartmentNumberEditText = Utils.findRequiredViewAsType(source, R.id.apartmentNumberEditText, "field 'apartmentNumberEditText'", EditText.class);
        target.postcodeEditText = Utils.findRequiredViewAsType(source, R.id.postcodeEditText, "field 'postcodeEditText'", EditText.class);
        target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", EditText.class);
        target.peselEditText = Utils.findRequiredViewAsType(source, R.id.peselEditText, "field 'peselEditText'", EditText.class);
        // The correspondence-address views below are required like the rest, so the layout must
        // contain them too.
        target.otherCorrespondenceAdress = Utils.findRequiredViewAsType(source, R.id.otherCorrespondenceAdress, "field 'otherCorrespondenceAdress'", TextView.class);
        target.otherCorrespondenceAdressLayout = Utils.findRequiredViewAsType(source, R.id.otherCorrespondenceAdressLayout, "field 'otherCorrespondenceAdressLayout'", LinearLayout.class);
        target.correspondenceStreetTypeSpinner = Utils.findRequiredViewAsType(source, R.id.correspondenceStreetTypeSpinner, "field 'correspondenceStreetTypeSpinner'", Spinner.class);
        target.correspondenceStreetNameEditText = Utils.findRequiredViewAsType(source, R.id.correspondenceStreetNameEditText, "field 'correspondenceStreetNameEditText'", EditText.class);
        target.correspondenceHomeNumberEditText = Utils.findRequiredViewAsType(source, R.id.correspondenceHomeNumberEditText, "field 'correspondenceHomeNumberEditText'", EditText.class);
        target.correspondenceAppartmentNumberEditText = Utils.findRequiredViewAsType(source, R.id.correspondenceAppartmentNumberEditText, "field 'correspondenceAppartmentNumberEditText'", EditText.class);
        target.correspondencePostcodeEditText = Utils.findRequiredViewAsType(source, R.id.correspondencePostcodeEditText, "field 'correspondencePostcodeEditText'", EditText.class);
        target.correspondenceCityEditText = Utils.findRequiredViewAsType(source, R.id.correspondenceCityEditText, "field 'correspondenceCityEditText'", EditText.class);
        // The phone and e-mail inputs are bound twice: once as the TextInputLayout wrapper and
        // once as the inner CustomEditText. The wrapper ids use snake_case while the other ids are
        // camelCase, so both naming forms must match the layout.
        target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.phone_number_layout, "field 'phoneNumberLayout'", TextInputLayout.class);
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", CustomEditText.class);
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", CustomEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local first so it can be nulled before the fragment's views are
        // cleared. The null check turns a second unbind into an IllegalStateException.
        YuInsurerDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields set in the constructor. Any field added there must be cleared
        // here too, or the fragment keeps a reference to the destroyed view.
        target.nameEditText = null;
        target.surNameEditText = null;
        target.streetTypeSpinner = null;
        target.streetNameEditText = null;
        target.houseNumerEditText = null;
        target.apartmentNumberEditText = null;
        target.postcodeEditText = null;
        target.cityEditText = null;
        target.peselEditText = null;
        target.otherCorrespondenceAdress = null;
        target.otherCorrespondenceAdressLayout = null;
        target.correspondenceStreetTypeSpinner = null;
        target.correspondenceStreetNameEditText = null;
        target.correspondenceHomeNumberEditText = null;
        target.correspondenceAppartmentNumberEditText = null;
        target.correspondencePostcodeEditText = null;
        target.correspondenceCityEditText = null;
        target.phoneNumberLayout = null;
        target.emailLayout = null;
        target.emailEditText = null;
        target.phoneNumberEditText = null;
    }
}
