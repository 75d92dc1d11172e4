/*
 * Binds AlnozaCardFragment's views. The constructor assigns the statute text, points layout, date
 * text, three point counters and heart image to the fragment's fields. It routes clicks on the
 * statute text to onStatuteClick and clicks on the vote button to voteCharity, passing the clicked
 * view. The vote button only gets a listener and is not stored on the fragment. unbind clears all
 * fields and listeners once, and a second call throws.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.CharityPointsLayout;

public class AlnozaCardFragment_ViewBinding implements Unbinder {
  private AlnozaCardFragment fragment;

  private View statuteView;

  private View voteView;

  @UiThread
  public AlnozaCardFragment_ViewBinding(final AlnozaCardFragment target, View source) {
    this.fragment = target;

    // Throws if the layout lacks this id, naming the field and method in the message; castView
    // also throws if the view is not a TextView.
    View alnozaStatute = Utils.findRequiredView(source, R.id.alnoza_statute, "field 'alnoza_statute' and method 'onStatuteClick'");
    target.alnoza_statute = Utils.castView(alnozaStatute, R.id.alnoza_statute, "field 'alnoza_statute'", TextView.class);
    statuteView = alnozaStatute;
    // DebouncingOnClickListener drops repeat clicks until its posted re-enable runs, so a quick
    // double tap calls the handler once.
    alnozaStatute.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatuteClick(p0);
      }
    });
    target.charityPointsLayout = Utils.findRequiredViewAsType(source, R.id.charity_points_layout, "field 'charityPointsLayout'", CharityPointsLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.thisMonthPointsText = Utils.findRequiredViewAsType(source, R.id.points_this_month_text, "field 'thisMonthPointsText'", TextView.class);
    target.lastMonthPointsText = Utils.findRequiredViewAsType(source, R.id.last_month_thanks_text, "field 'lastMonthPointsText'", TextView.class);
    target.allPointsText = Utils.findRequiredViewAsType(source, R.id.all_thanks_text, "field 'allPointsText'", TextView.class);
    target.alnozaHeart = Utils.findRequiredViewAsType(source, R.id.alnoza_heart, "field 'alnozaHeart'", ImageView.class);
    // Looked up only to attach the click handler; the fragment has no field for this button, so
    // unbind clears only voteView.
    View voteCharityButton = Utils.findRequiredView(source, R.id.vote_charity_button, "method 'voteCharity'");
    voteView = voteCharityButton;
    voteCharityButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voteCharity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlnozaCardFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated unbind fails at the check above instead of nulling
    // the fields again.
    this.fragment = null;

    target.alnoza_statute = null;
    target.charityPointsLayout = null;
    target.dateText = null;
    target.thisMonthPointsText = null;
    target.lastMonthPointsText = null;
    target.allPointsText = null;
    target.alnozaHeart = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listener classes.
    statuteView.setOnClickListener(null);
    statuteView = null;
    voteView.setOnClickListener(null);
    voteView = null;
  }
}
