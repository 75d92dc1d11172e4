/*
 * Connects an AutocascoDialogFragment to its inflated layout. The constructor looks up each
 * required view by id, assigns it to the fragment's fields, and wires the two choice rows and the
 * compare and choose buttons to the fragment's handlers. It keeps the four clickable views so
 * unbind can remove their listeners. ButterKnife.bind in the fragment's onCreateView creates this
 * object, and the fragment's onDestroyView calls unbind, which may run only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.assemblePackage;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class AutocascoDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private AutocascoDialogFragment target;

    private View firstChoiceView;
    private View secondChoiceView;
    private View compareButtonView;
    private View chooseButtonView;

    /**
     * Every id must exist in source with the expected class, or the Utils lookup throws before the
     * dialog is shown.
     */
    @UiThread
    public AutocascoDialogFragment_ViewBinding(final AutocascoDialogFragment target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitleText, "field 'subtitleText'", TextView.class);
        target.firstRadio = Utils.findRequiredViewAsType(source, R.id.firstRadio, "field 'firstRadio'", RadioButton.class);
        // One lookup serves both the listener and the typed field, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.firstChoice, "field 'firstChoice' and method 'onFirstChoiceClicked'");
        target.firstChoice = Utils.castView(view, R.id.firstChoice, "field 'firstChoice'", RelativeLayout.class);
        firstChoiceView = view;
        // Debounced so that a quick double tap runs onFirstChoiceClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFirstChoiceClicked();
            }
        });
        target.secondRadio = Utils.findRequiredViewAsType(source, R.id.secondRadio, "field 'secondRadio'", RadioButton.class);
        target.secondTextPrize = Utils.findRequiredViewAsType(source, R.id.secondTextPrize, "field 'secondTextPrize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.secondChoice, "field 'secondChoice' and method 'onSecondChoiceClicked'");
        target.secondChoice = Utils.castView(view, R.id.secondChoice, "field 'secondChoice'", RelativeLayout.class);
        secondChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSecondChoiceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.compareButton, "field 'compareButton' and method 'onCompareButtonClicked'");
        target.compareButton = Utils.castView(view, R.id.compareButton, "field 'compareButton'", TextView.class);
        compareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCompareButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.chooseButton, "field 'chooseButton' and method 'onChooseButtonClicked'");
        target.chooseButton = Utils.castView(view, R.id.chooseButton, "field 'chooseButton'", TextView.class);
        chooseButtonView = view;
        // A click here passes the selection to the fragment's listener and dismisses the dialog,
        // and the debouncing keeps a single tap from reporting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChooseButtonClicked();
            }
        });
        // Bound after the listeners are set. onViewCreated writes to this field, and it runs only
        // after this constructor has returned.
        target.firstTextPrize = Utils.findRequiredViewAsType(source, R.id.firstTextPrize, "field 'firstTextPrize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutocascoDialogFragment target = this.target;
        // Guards against a second call, when the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment must not touch these views after this point; for example, updateSubtitle
        // would fail on subtitleText.
        target.titleText = null;
        target.subtitleText = null;
        target.firstRadio = null;
        target.firstChoice = null;
        target.secondRadio = null;
        target.secondTextPrize = null;
        target.secondChoice = null;
        target.compareButton = null;
        target.chooseButton = null;
        target.firstTextPrize = null;

        // Detaches each listener from its saved view so the views stop referring back to the
        // fragment.
        firstChoiceView.setOnClickListener(null);
        firstChoiceView = null;
        secondChoiceView.setOnClickListener(null);
        secondChoiceView = null;
        compareButtonView.setOnClickListener(null);
        compareButtonView = null;
        chooseButtonView.setOnClickListener(null);
        chooseButtonView = null;
    }
}
