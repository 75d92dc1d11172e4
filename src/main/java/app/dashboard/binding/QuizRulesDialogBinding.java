/*
 * Binds the dialog_evlanor_quiz_accept_rules tree to a holder with a RelativeLayout root and seven
 * child views: four TextViews for the accept, cancel and link texts, a LinearLayout, an
 * AppCompatCheckBox, and two more TextViews for title and subtitle. Both inflate overloads pass
 * the inflated root to bind. bind looks up all seven ids in field order and throws a
 * NullPointerException that names the first one absent. Because the constructor is private, a
 * holder exists only after every lookup has succeeded.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class QuizRulesDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the evlanor_ prefix of the ids they are bound from. For example,
   * quizAcceptRegulations comes from R.id.evlanor_quiz_accept_regulations.
   */
  @NonNull
  public final TextView quizAcceptRegulations;

  @NonNull
  public final TextView quizCancelRegulations;

  @NonNull
  public final LinearLayout quizCheckboxLayout;

  /**
   * The view under this id must be an AppCompatCheckBox or a subclass, or the implicit cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox quizRegulationCheckbox;

  @NonNull
  public final TextView quizRegulationLink;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so holders come only from bind, which has already checked that every argument was
   * found.
   */
  private QuizRulesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView quizAcceptRegulations, @NonNull TextView quizCancelRegulations,
      @NonNull LinearLayout quizCheckboxLayout,
      @NonNull AppCompatCheckBox quizRegulationCheckbox,
      @NonNull TextView quizRegulationLink, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.quizAcceptRegulations = quizAcceptRegulations;
    this.quizCancelRegulations = quizCancelRegulations;
    this.quizCheckboxLayout = quizCheckboxLayout;
    this.quizRegulationCheckbox = quizRegulationCheckbox;
    this.quizRegulationLink = quizRegulationLink;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizRulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is unattached and its root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizRulesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes root the layout's own RelativeLayout for bind. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_evlanor_quiz_accept_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizRulesDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each of the seven lookups, so an early exit names exactly the view
      // that failed. If the checkbox layout is missing, id is left at
      // evlanor_quiz_checkbox_layout, and the regulation checkbox, link, subtitle and title are
      // never searched.
      id = R.id.evlanor_quiz_accept_regulations;
      TextView quizAcceptRegulations = rootView.findViewById(id);
      if (quizAcceptRegulations == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_cancel_regulations;
      TextView quizCancelRegulations = rootView.findViewById(id);
      if (quizCancelRegulations == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_checkbox_layout;
      LinearLayout quizCheckboxLayout = rootView.findViewById(id);
      if (quizCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_regulation_checkbox;
      // findViewById is generic, so this assignment casts the found view to AppCompatCheckBox. A
      // plain view of another class with this id throws ClassCastException at this line.
      AppCompatCheckBox quizRegulationCheckbox = rootView.findViewById(id);
      if (quizRegulationCheckbox == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_regulation_link;
      TextView quizRegulationLink = rootView.findViewById(id);
      if (quizRegulationLink == null) {
        break missingId;
      }

      // subtitleText and titleText use the same ids as NoPolicyFragmentBinding. findViewById
      // searches only this root and its descendants, so the two layouts do not interfere.
      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last. A top view that is not a RelativeLayout throws
      // ClassCastException only after all seven children were found.
      return new QuizRulesDialogBinding((RelativeLayout) rootView, quizAcceptRegulations,
          quizCancelRegulations, quizCheckboxLayout, quizRegulationCheckbox,
          quizRegulationLink, subtitleText, titleText);
    }
    // getResourceName gives the qualified name of the failing id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
