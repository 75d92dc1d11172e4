/*
 * Connects a SchoolJoinFragment to its inflated layout with ButterKnife. The constructor finds
 * three views by id, stores them in the fragment's fields and routes their click and check events
 * to the fragment's handlers. unbind undoes this and may run only once. Each view is also kept
 * here so its listener can still be removed after the fragment's fields are cleared.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class SchoolJoinFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value means this binding was already released.
     */
    private SchoolJoinFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can detach the listeners after nulling those
     * fields.
     */
    private View acceptView;
    private View checkBoxView;
    private View rulesView;

    public SchoolJoinFragment_ViewBinding(final SchoolJoinFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id and castView throws if the view has
        // another type; the description string goes into those error messages.
        view = Utils.findRequiredView(source, R.id.evlanor_join, "field 'accept' and method 'onJoinClick'");
        target.accept = Utils.castView(view, R.id.evlanor_join, "field 'accept'", Button.class);
        acceptView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the current one has
        // been handled, so a quick double tap runs onJoinClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onJoinClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.evlanor_join_school_rules_accept, "field 'checkBox' and method 'onCheckedChanged'");
        target.checkBox = Utils.castView(view, R.id.evlanor_join_school_rules_accept, "field 'checkBox'", AppCompatCheckBox.class);
        checkBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.evlanor_join_school_rules_info, "field 'rules' and method 'onRulesClick'");
        target.rules = Utils.castView(view, R.id.evlanor_join_school_rules_info, "field 'rules'", TextView.class);
        rulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRulesClick();
            }
        });
    }

    @Override
    public void unbind() {
        SchoolJoinFragment target = this.target;
        // A second unbind finds target null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old views be released while the fragment
        // object lives on.
        target.accept = null;
        target.checkBox = null;
        target.rules = null;

        // Removing the listeners drops the views' references to the anonymous classes that hold
        // the fragment.
        acceptView.setOnClickListener(null);
        acceptView = null;
        ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
        checkBoxView = null;
        rulesView.setOnClickListener(null);
        rulesView = null;
    }
}
