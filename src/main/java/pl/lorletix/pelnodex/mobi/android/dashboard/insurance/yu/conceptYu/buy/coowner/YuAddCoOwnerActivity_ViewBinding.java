/*
 * Connects a YuAddCoOwnerActivity to the widgets of its view tree and routes four button clicks to
 * its handler methods, then undoes both on unbind. The constructor looks up each id with
 * Utils.findRequiredView or findRequiredViewAsType and assigns the result straight into the
 * activity's fields. It also keeps its own reference to each clicked view, so unbind can detach
 * the listeners later. unbind may run only once per binding: it clears the stored target first, so
 * a second call throws IllegalStateException, and then nulls every field it set and removes every
 * listener it added.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.coowner;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuAddCoOwnerActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled and whose handlers are called. unbind sets it to null,
     * which is how a repeated unbind is detected.
     */
    private YuAddCoOwnerActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the activity has no fields
     * for them.
     */
    private View tryAgainButtonView;
    private View trashButtonView;
    private View saveButtonView;
    private View closeButtonView;

    @UiThread
    public YuAddCoOwnerActivity_ViewBinding(YuAddCoOwnerActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity window and not just the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuAddCoOwnerActivity_ViewBinding(final YuAddCoOwnerActivity target, View source) {
        this.target = target;

        // Reused for each of the four clickable views in turn; each view is copied into its own
        // field before the variable is overwritten.
        View view;
        // Each lookup throws if the id is absent from source, and the quoted text names the field
        // in the error. The AsType variant also throws if the view is not of the given class. So a
        // layout change that removes or retypes one of these widgets fails here, not later as a
        // null field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
        target.surNameEditText = Utils.findRequiredViewAsType(source, R.id.surNameEditText, "field 'surNameEditText'", EditText.class);
        target.streetTypeSpinner = Utils.findRequiredViewAsType(source, R.id.streetTypeSpinner, "field 'streetTypeSpinner'", Spinner.class);
        target.streetNameEditText = Utils.findRequiredViewAsType(source, R.id.streetNameEditText, "field 'streetNameEditText'", EditText.class);
        target.houseNumerEditText = Utils.findRequiredViewAsType(source, R.id.houseNumerEditText, "field 'houseNumerEditText'", EditText.class);
        target.apartmentNumberEditText = Utils.findRequiredViewAsType(source, R.id.apartmentNumberEditText, "field 'apartmentNumberEditText'", EditText.class);
        target.postcodeEditText = Utils.findRequiredViewAsType(source, R.id.postcodeEditText, "field 'postcodeEditText'", EditText.class);
        target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", EditText.class);
        target.peselEditText = Utils.findRequiredViewAsType(source, R.id.peselEditText, "field 'peselEditText'", EditText.class);
        // Plain View lookup with no class check, since loadingProgressView is held only as a View.
        target.loadingProgressView = Utils.findRequiredView(source, R.id.loading_progress_view, "field 'loadingProgressView'");
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.container_button, "field 'buttonContainer'", RelativeLayout.class);
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewContainer'", RelativeLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.yu_nested_scroll, "field 'fragmentContainer'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
        closeButtonView = view;
        // A DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run. A rapid double tap therefore calls onCloseButtonClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.trashButton, "method 'onTrashButtonClicked'");
        trashButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTrashButtonClicked();
            }
        });
        // The id and the handler name differ here: the saveButton view calls onAddButtonClicked.
        view = Utils.findRequiredView(source, R.id.saveButton, "method 'onAddButtonClicked'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tryAgainButton, "method 'onTryAgainButtonClicked'");
        tryAgainButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgainButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and then clears the field. The rest of unbind works on the
        // copy, and any later call fails the null check.
        YuAddCoOwnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field that the constructor set, so the activity stops holding these
        // views after unbinding.
        target.title = null;
        target.nameEditText = null;
        target.surNameEditText = null;
        target.streetTypeSpinner = null;
        target.streetNameEditText = null;
        target.houseNumerEditText = null;
        target.apartmentNumberEditText = null;
        target.postcodeEditText = null;
        target.cityEditText = null;
        target.peselEditText = null;
        target.loadingProgressView = null;
        target.buttonContainer = null;
        target.viewContainer = null;
        target.errorLayout = null;
        target.fragmentContainer = null;

        // Each listener captures target, so it is removed here; otherwise a click after unbind
        // would still call the activity's handlers.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        trashButtonView.setOnClickListener(null);
        trashButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        tryAgainButtonView.setOnClickListener(null);
        tryAgainButtonView = null;
    }
}
