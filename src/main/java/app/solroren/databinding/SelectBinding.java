/*
 * Maps the twenty-three child views of the fragment_select layout onto final fields, in groups
 * named auto, circle, plan, slot1, slot2 and slotSingle. inflate produces the root view and passes
 * it to bind. bind resolves every id in declaration order and either builds the binding from all
 * of them or throws for the first absent one, so a partly filled instance never exists. Callers
 * read and change the views through the fields; the binding itself keeps no other state.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

/**
 * The final class has a private constructor, so the only way to get an instance is bind, and all
 * twenty-three fields are therefore non-null.
 */
public final class SelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoAddIcon;

  @NonNull
  public final TextView autoAddText;

  @NonNull
  public final ImageView autoIcon;

  @NonNull
  public final TextView autoText;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout circleContainer;

  @NonNull
  public final TextView circleLetter;

  /**
   * Typed as plain View, so a view of any class with the circleView id satisfies bind; the other
   * fields also require their stated class.
   */
  @NonNull
  public final View circleView;

  @NonNull
  public final RelativeLayout plan;

  @NonNull
  public final TextView planDetails;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView planName;

  /**
   * slot1 and slot2 each have an icon field while slotSingle has none, so code that treats the
   * three slot groups alike cannot reach an icon for slotSingle through this binding.
   */
  @NonNull
  public final RelativeLayout slot1;

  @NonNull
  public final TextView slot1Name;

  @NonNull
  public final TextView slot1Number;

  /**
   * The lower-case i in slot1icon and slot2icon follows the ids R.id.slot1icon and R.id.slot2icon,
   * unlike the camel-case Name and Number fields.
   */
  @NonNull
  public final ImageView slot1icon;

  @NonNull
  public final RelativeLayout slot2;

  @NonNull
  public final TextView slot2Name;

  @NonNull
  public final TextView slot2Number;

  @NonNull
  public final ImageView slot2icon;

  @NonNull
  public final RelativeLayout slotSingle;

  @NonNull
  public final TextView slotSingleName;

  @NonNull
  public final TextView slotSingleNumber;

  /**
   * Parameters are positional and many share a type, such as the TextView and RelativeLayout
   * arguments, so the compiler cannot catch two of them being swapped; bind must pass them in
   * exactly this order.
   */
  private SelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView autoAddIcon,
      @NonNull TextView autoAddText, @NonNull ImageView autoIcon, @NonNull TextView autoText,
      @NonNull Button btnNext, @NonNull RelativeLayout circleContainer,
      @NonNull TextView circleLetter, @NonNull View circleView, @NonNull RelativeLayout plan,
      @NonNull TextView planDetails, @NonNull ImageView planIcon, @NonNull TextView planName,
      @NonNull RelativeLayout slot1, @NonNull TextView slot1Name, @NonNull TextView slot1Number,
      @NonNull ImageView slot1icon, @NonNull RelativeLayout slot2, @NonNull TextView slot2Name,
      @NonNull TextView slot2Number, @NonNull ImageView slot2icon,
      @NonNull RelativeLayout slotSingle, @NonNull TextView slotSingleName,
      @NonNull TextView slotSingleNumber) {
    this.rootView = rootView;
    this.autoAddIcon = autoAddIcon;
    this.autoAddText = autoAddText;
    this.autoIcon = autoIcon;
    this.autoText = autoText;
    this.btnNext = btnNext;
    this.circleContainer = circleContainer;
    this.circleLetter = circleLetter;
    this.circleView = circleView;
    this.plan = plan;
    this.planDetails = planDetails;
    this.planIcon = planIcon;
    this.planName = planName;
    this.slot1 = slot1;
    this.slot1Name = slot1Name;
    this.slot1Number = slot1Number;
    this.slot1icon = slot1icon;
    this.slot2 = slot2;
    this.slot2Name = slot2Name;
    this.slot2Number = slot2Number;
    this.slot2icon = slot2icon;
    this.slotSingle = slotSingle;
    this.slotSingleName = slotSingleName;
    this.slotSingleNumber = slotSingleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that root is the layout root itself; passing parent still lets
    // the inflater derive layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree that contains all twenty-three ids under rootView and has a
   * ConstraintLayout at its root.
   */
  @NonNull
  public static SelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each lookup assigns id before calling findViewById, so on a break id names exactly the
    // lookup that returned null. If slot2Name and slotSingle are both missing, the break happens
    // at slot2Name and slotSingle is never searched for.
    missingId: {
      id = R.id.autoAddIcon;
      ImageView autoAddIcon = rootView.findViewById(id);
      if (autoAddIcon == null) {
        break missingId;
      }

      id = R.id.autoAddText;
      TextView autoAddText = rootView.findViewById(id);
      if (autoAddText == null) {
        break missingId;
      }

      id = R.id.autoIcon;
      ImageView autoIcon = rootView.findViewById(id);
      if (autoIcon == null) {
        break missingId;
      }

      id = R.id.autoText;
      TextView autoText = rootView.findViewById(id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.circleContainer;
      RelativeLayout circleContainer = rootView.findViewById(id);
      if (circleContainer == null) {
        break missingId;
      }

      id = R.id.circleLetter;
      TextView circleLetter = rootView.findViewById(id);
      if (circleLetter == null) {
        break missingId;
      }

      id = R.id.circleView;
      // findViewById also matches rootView itself, so if the root carried this id, the root would
      // be bound as circleView.
      View circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.plan;
      RelativeLayout plan = rootView.findViewById(id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.planDetails;
      TextView planDetails = rootView.findViewById(id);
      if (planDetails == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = rootView.findViewById(id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = rootView.findViewById(id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.slot1;
      RelativeLayout slot1 = rootView.findViewById(id);
      if (slot1 == null) {
        break missingId;
      }

      id = R.id.slot1Name;
      TextView slot1Name = rootView.findViewById(id);
      if (slot1Name == null) {
        break missingId;
      }

      id = R.id.slot1Number;
      TextView slot1Number = rootView.findViewById(id);
      if (slot1Number == null) {
        break missingId;
      }

      id = R.id.slot1icon;
      ImageView slot1icon = rootView.findViewById(id);
      if (slot1icon == null) {
        break missingId;
      }

      id = R.id.slot2;
      RelativeLayout slot2 = rootView.findViewById(id);
      if (slot2 == null) {
        break missingId;
      }

      id = R.id.slot2Name;
      TextView slot2Name = rootView.findViewById(id);
      if (slot2Name == null) {
        break missingId;
      }

      id = R.id.slot2Number;
      TextView slot2Number = rootView.findViewById(id);
      if (slot2Number == null) {
        break missingId;
      }

      id = R.id.slot2icon;
      ImageView slot2icon = rootView.findViewById(id);
      if (slot2icon == null) {
        break missingId;
      }

      id = R.id.slotSingle;
      RelativeLayout slotSingle = rootView.findViewById(id);
      if (slotSingle == null) {
        break missingId;
      }

      id = R.id.slotSingleName;
      TextView slotSingleName = rootView.findViewById(id);
      if (slotSingleName == null) {
        break missingId;
      }

      id = R.id.slotSingleNumber;
      TextView slotSingleNumber = rootView.findViewById(id);
      if (slotSingleNumber == null) {
        break missingId;
      }

      return new SelectBinding((ConstraintLayout) rootView, autoAddIcon, autoAddText, autoIcon,
          autoText, btnNext, circleContainer, circleLetter, circleView, plan, planDetails, planIcon,
          planName, slot1, slot1Name, slot1Number, slot1icon, slot2, slot2Name, slot2Number,
          slot2icon, slotSingle, slotSingleName, slotSingleNumber);
    }
    // The message uses the resource name of the failed id rather than its integer value, so it can
    // be matched directly against the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
