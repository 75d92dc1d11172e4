/*
 * Connects an AssistanceDialogFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also attaches click listeners to
 * the three choice rows and to the compare and choose buttons, and each listener calls one of the
 * fragment's handler methods. The binding keeps its own references to those five clickable views
 * so unbind can detach their listeners later. unbind may run only once: it clears the fragment's
 * view fields and the listeners, and a second call throws.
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

public class AssistanceDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null value is how a repeated unbind is detected.
     */
    private AssistanceDialogFragment target;

    /**
     * Held only so unbind can remove the listener from the same view object after the fragment's
     * own field has been nulled.
     */
    private View firstChoiceView;
    private View secondChoiceView;
    private View compareButtonView;
    private View chooseButtonView;
    private View thirdChoiceView;

    /**
     * Must run on the main thread, since it reads views and sets listeners. A missing id in
     * source, or a view of the wrong class, makes the Utils lookup throw, so the layout must
     * contain every id below.
     */
    @UiThread
    public AssistanceDialogFragment_ViewBinding(final AssistanceDialogFragment target, View source) {
        this.target = target;

        View view;
        target.thirdRadio = Utils.findRequiredViewAsType(source, R.id.thirdRadio, "field 'thirdRadio'", RadioButton.class);
        target.thirdTextPrize = Utils.findRequiredViewAsType(source, R.id.thirdTextPrize, "field 'thirdTextPrize'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitleText, "field 'subtitleText'", TextView.class);
        target.firstRadio = Utils.findRequiredViewAsType(source, R.id.firstRadio, "field 'firstRadio'", RadioButton.class);
        // Looked up as a plain View first so that the same object receives both the click listener
        // and the typed RelativeLayout cast.
        view = Utils.findRequiredView(source, R.id.firstChoice, "field 'firstChoice' and method 'onFirstChoiceClicked'");
        target.firstChoice = Utils.castView(view, R.id.firstChoice, "field 'firstChoice'", RelativeLayout.class);
        firstChoiceView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap calls the handler once.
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChooseButtonClicked();
            }
        });
        // This row is wired to two handler methods rather than one.
        view = Utils.findRequiredView(source, R.id.thirdChoice, "field 'thirdChoice', method 'onThirdChoiceClicked', and method 'onViewClicked'");
        target.thirdChoice = Utils.castView(view, R.id.thirdChoice, "field 'thirdChoice'", RelativeLayout.class);
        thirdChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both run on every click, in this order: onThirdChoiceClicked first, then
                // onViewClicked.
                target.onThirdChoiceClicked();
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local and null-checked before anything is cleared, so a second call fails at
        // once instead of touching fields that are already null.
        AssistanceDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, and any fragment code that reads them
        // later would fail.
        target.thirdRadio = null;
        target.thirdTextPrize = null;
        target.titleText = null;
        target.subtitleText = null;
        target.firstRadio = null;
        target.firstChoice = null;
        target.secondRadio = null;
        target.secondTextPrize = null;
        target.secondChoice = null;
        target.compareButton = null;
        target.chooseButton = null;
        target.thirdChoice = null;

        // Listeners are removed so the views no longer hold this binding's anonymous listeners
        // and, through them, the fragment.
        firstChoiceView.setOnClickListener(null);
        firstChoiceView = null;
        secondChoiceView.setOnClickListener(null);
        secondChoiceView = null;
        compareButtonView.setOnClickListener(null);
        compareButtonView = null;
        chooseButtonView.setOnClickListener(null);
        chooseButtonView = null;
        thirdChoiceView.setOnClickListener(null);
        thirdChoiceView = null;
    }
}
