package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.b.m0;
import d.b.o0;
import d.x0.b_2;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Holds the views of activity_policy_end_date_reminder. bind throws if any of them is absent.
 */
public final class PolicyEndDateReminderBinding implements b_2 {
  @m0
  private final RelativeLayout rootView;

  @m0
  public final TextView policyAboveDateText;

  @m0
  public final ImageView policyCloseButton;

  @m0
  public final EditText policyDateText;

  @m0
  public final Button saveButton;

  private PolicyEndDateReminderBinding(@m0 RelativeLayout rootView,
      @m0 TextView policyAboveDateText, @m0 ImageView policyCloseButton,
      @m0 EditText policyDateText, @m0 Button saveButton) {
    this.rootView = rootView;
    this.policyAboveDateText = policyAboveDateText;
    this.policyCloseButton = policyCloseButton;
    this.policyDateText = policyDateText;
    this.saveButton = saveButton;
  }

  @Override
  @m0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0
  public static PolicyEndDateReminderBinding inflate(@m0 LayoutInflater inflater) {
    // With a null parent, the layout_* attributes of the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @m0
  public static PolicyEndDateReminderBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // This always inflates detached and adds to the parent afterwards, so bind gets the layout
    // root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_policy_end_date_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static PolicyEndDateReminderBinding bind(@m0 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.policyAboveDateText;
      TextView policyAboveDateText = rootView.findViewById(id);
      if (policyAboveDateText == null) {
        break missingId;
      }

      id = R.id.policyCloseButton;
      ImageView policyCloseButton = rootView.findViewById(id);
      if (policyCloseButton == null) {
        break missingId;
      }

      id = R.id.policyDateText;
      EditText policyDateText = rootView.findViewById(id);
      if (policyDateText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new PolicyEndDateReminderBinding((RelativeLayout) rootView, policyAboveDateText,
          policyCloseButton, policyDateText, saveButton);
    }
    // The message names the resource as "package:type/name" rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
