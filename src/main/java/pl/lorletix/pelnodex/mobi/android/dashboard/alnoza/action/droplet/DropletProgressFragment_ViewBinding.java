/*
 * Butter Knife view binding for DropletProgressFragment. The constructor finds each required view
 * under source by id, casts it into the fragment's field, and attaches click listeners that
 * forward to the fragment's four @OnClick methods. unbind reverses this: it nulls the fragment's
 * fields and detaches the listeners. A binding can be unbound only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.droplet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class DropletProgressFragment_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind, which then treats a null as already unbound.
    */
   private DropletProgressFragment target;

   /**
    * The clickable views are kept here so unbind can still detach their listeners after it has
    * nulled the fragment's fields.
    */
   private View moreInfoView;
   private View statementView;
   private View couponsView;
   private View resignView;

   @UiThread
   public DropletProgressFragment_ViewBinding(final DropletProgressFragment target, View source) {
      this.target = target;

      View view;
      // Fails with an error built from this description if the layout lacks the id.
      view = Utils.findRequiredView(source, R.id.more_info_button, "field 'moreInfoButton' and method 'onMoreInfoViewClicked'");
      target.moreInfoButton = Utils.castView(view, R.id.more_info_button, "field 'moreInfoButton'", Button.class);
      moreInfoView = view;
      // The debouncing listener ignores a repeat click in quick succession, so a double tap starts
      // the activity once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onMoreInfoViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.statement_text_underlined, "field 'statementTextUnderlined' and method 'onStatementClicked'");
      target.statementTextUnderlined = Utils.castView(view, R.id.statement_text_underlined, "field 'statementTextUnderlined'", TextView.class);
      statementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onStatementClicked(v);
         }
      });
      // Views without click handlers are only looked up and cast to the field's type.
      target.dropletProgressView = Utils.findRequiredViewAsType(source, R.id.dropletProgressView, "field 'dropletProgressView'", DropletProgressView.class);
      target.dropsValue = Utils.findRequiredViewAsType(source, R.id.drops_value, "field 'dropsValue'", TextView.class);
      view = Utils.findRequiredView(source, R.id.coupons_button, "field 'couponsButton' and method 'onCouponClicked'");
      target.couponsButton = Utils.castView(view, R.id.coupons_button, "field 'couponsButton'", Button.class);
      couponsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onCouponClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.resign_text, "field 'resignText' and method 'onResignClicked'");
      target.resignText = Utils.castView(view, R.id.resign_text, "field 'resignText'", TextView.class);
      resignView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onResignClicked(v);
         }
      });
      target.dateValue = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'dateValue'", TextView.class);
      target.earned_alnoza_points_text = Utils.findRequiredViewAsType(source, R.id.earned_alnoza_points_text, "field 'earned_alnoza_points_text'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DropletProgressFragment target = this.target;
      // A second unbind throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.moreInfoButton = null;
      target.statementTextUnderlined = null;
      target.dropletProgressView = null;
      target.dropsValue = null;
      target.couponsButton = null;
      target.resignText = null;
      target.dateValue = null;
      target.earned_alnoza_points_text = null;

      // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
      // longer keep it reachable.
      moreInfoView.setOnClickListener(null);
      moreInfoView = null;
      statementView.setOnClickListener(null);
      statementView = null;
      couponsView.setOnClickListener(null);
      couponsView = null;
      resignView.setOnClickListener(null);
      resignView = null;
   }
}
