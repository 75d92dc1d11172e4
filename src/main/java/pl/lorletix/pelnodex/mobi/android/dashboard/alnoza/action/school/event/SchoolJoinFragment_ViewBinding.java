/*
 * Binds SchoolJoinFragment's views. The constructor finds the join button, rules checkbox and
 * rules text in the inflated layout and assigns them to the fragment's fields. Clicks on the
 * button go to onJoinClick and clicks on the rules text go to onRulesClick. unbind reverses this
 * once, and a second call throws.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class SchoolJoinFragment_ViewBinding implements Unbinder {
  private SchoolJoinFragment fragment;

  private View joinView;

  private View rulesView;

  @UiThread
  public SchoolJoinFragment_ViewBinding(final SchoolJoinFragment target, View source) {
    this.fragment = target;

    // findRequiredView throws if the layout lacks this id, naming the field and method in the
    // message, so a missing view shows up at bind time.
    View join = Utils.findRequiredView(source, R.id.evlanor_join, "field 'btnAccept' and method 'onJoinClick'");
    target.btnAccept = Utils.castView(join, R.id.evlanor_join, "field 'btnAccept'", Button.class);
    joinView = join;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its posted re-enable
    // runs.
    join.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClick();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.evlanor_join_school_rules_accept, "field 'checkBox'", AppCompatCheckBox.class);
    View rules = Utils.findRequiredView(source, R.id.evlanor_join_school_rules_info, "field 'rules' and method 'onRulesClick'");
    target.rules = Utils.castView(rules, R.id.evlanor_join_school_rules_info, "field 'rules'", TextView.class);
    rulesView = rules;
    rules.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRulesClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolJoinFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so a repeated unbind hits the check above.
    this.fragment = null;

    target.btnAccept = null;
    target.checkBox = null;
    target.rules = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listener classes.
    joinView.setOnClickListener(null);
    joinView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
  }
}
