/*
 * Connects the view fields and click handlers of AutocascoRenewDialogFragment to its inflated
 * layout. The constructor, run by ButterKnife.bind, looks up each required view by id, casts it
 * into the matching fragment field, and gives each clickable row or button a
 * DebouncingOnClickListener that calls the fragment's handler. It keeps its own references to the
 * clickable views so unbind can detach their listeners after nulling the fragment's fields. unbind
 * may run once; a null target marks a binding already released.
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

public class AutocascoRenewDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AutocascoRenewDialogFragment target;

    /**
     * Click-target views are held only so unbind can remove their listeners; noChoice has no
     * fragment field and is reachable only here.
     */
    private View noChoiceView;

    private View firstChoiceView;

    private View chooseButtonView;

    private View compareButtonView;

    private View secondChoiceView;

    private View onlyStealChoiceView;

    @UiThread
    public AutocascoRenewDialogFragment_ViewBinding(final AutocascoRenewDialogFragment target, View source) {
        this.target = target;

        View view;
        target.noChoiceRadio = Utils.findRequiredViewAsType(source, R.id.noChoiceRadio, "field 'noChoiceRadio'", RadioButton.class);
        target.onlyStealRadio = Utils.findRequiredViewAsType(source, R.id.onlyStealRadio, "field 'onlyStealRadio'", RadioButton.class);
        target.onlyStealTextPrize = Utils.findRequiredViewAsType(source, R.id.onlyStealTextPrize, "field 'onlyStealTextPrize'", TextView.class);
        target.firstTextPrize = Utils.findRequiredViewAsType(source, R.id.firstTextPrize, "field 'firstTextPrize'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitleText, "field 'subtitleText'", TextView.class);
        // For a row with both a field and a handler, the same looked-up view is cast for the field
        // and wired for the click.
        view = Utils.findRequiredView(source, R.id.onlyStealChoice, "field 'onlyStealChoice' and method 'onOnlyStealChoiceClicked'");
        target.onlyStealChoice = Utils.castView(view, R.id.onlyStealChoice, "field 'onlyStealChoice'", RelativeLayout.class);
        onlyStealChoiceView = view;
        // DebouncingOnClickListener ignores a click while a re-enable it posted to the main thread
        // after an earlier click, on this or any other debounced view, has not yet run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onOnlyStealChoiceClicked();
            }
        });
        target.firstRadio = Utils.findRequiredViewAsType(source, R.id.firstRadio, "field 'firstRadio'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.firstChoice, "field 'firstChoice' and method 'onFirstChoiceClicked'");
        target.firstChoice = Utils.castView(view, R.id.firstChoice, "field 'firstChoice'", RelativeLayout.class);
        firstChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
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
            public void doClick(android.view.View clickedView) {
                target.onSecondChoiceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.compareButton, "field 'compareButton' and method 'onCompareButtonClicked'");
        target.compareButton = Utils.castView(view, R.id.compareButton, "field 'compareButton'", TextView.class);
        compareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onCompareButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.chooseButton, "field 'chooseButton' and method 'onChooseButtonClicked'");
        target.chooseButton = Utils.castView(view, R.id.chooseButton, "field 'chooseButton'", TextView.class);
        chooseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onChooseButtonClicked();
            }
        });
        // The no-choice row is bound only for its click, and the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.noChoice, "method 'onNoChoiceClicked'");
        noChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onNoChoiceClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AutocascoRenewDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.noChoiceRadio = null;
        target.onlyStealRadio = null;
        target.onlyStealTextPrize = null;
        target.firstTextPrize = null;
        target.titleText = null;
        target.subtitleText = null;
        target.onlyStealChoice = null;
        target.firstRadio = null;
        target.firstChoice = null;
        target.secondRadio = null;
        target.secondTextPrize = null;
        target.secondChoice = null;
        target.compareButton = null;
        target.chooseButton = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment.
        onlyStealChoiceView.setOnClickListener(null);
        onlyStealChoiceView = null;
        firstChoiceView.setOnClickListener(null);
        firstChoiceView = null;
        secondChoiceView.setOnClickListener(null);
        secondChoiceView = null;
        compareButtonView.setOnClickListener(null);
        compareButtonView = null;
        chooseButtonView.setOnClickListener(null);
        chooseButtonView = null;
        noChoiceView.setOnClickListener(null);
        noChoiceView = null;

        this.target = null;
    }
}
