/*
 * Gives typed, final references to the views of R.layout.car_extra_services, so callers need no
 * lookups of their own. Either inflate overload creates the hierarchy and hands its root to bind.
 * bind looks up each required id in a fixed order and builds the binding only when every one is
 * found. The first absent id stops the lookup and is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout, and it also serves as
 * extraServicesContainer.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.views.CarOcAcCardView;

public final class CarExtraServicesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView jalmevioButtonLeft;

  @NonNull
  public final MaterialCardView jalmevioButtonRight;

  @NonNull
  public final TextView jalmevioButtonTextLeft;

  @NonNull
  public final TextView jalmevioButtonTextRight;

  @NonNull
  public final CardView jalmevioContainer;

  @NonNull
  public final TextView jalmevioDescription;

  @NonNull
  public final ImageView jalmevioIcon;

  @NonNull
  public final CardView cardSolroren;

  /**
   * Typed as CarOcAcCardView, so the view under this id must be of that class, or the assignment
   * in bind throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final CarOcAcCardView cardOcAc;

  @NonNull
  public final CardView cardWorkshop;

  @NonNull
  public final CardView expensesRecord;

  @NonNull
  public final ImageView expensesRecordImage;

  @NonNull
  public final TextView expensesRecordSubtitle;

  @NonNull
  public final TextView expensesRecordTitle;

  /**
   * Not a child view: bind stores the root itself here, so this field and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout extraServicesContainer;

  @NonNull
  public final ImageView solrorenImage;

  @NonNull
  public final TextView solrorenSubtitle;

  @NonNull
  public final TextView solrorenTitle;

  @NonNull
  public final CardView vinCheckButton;

  @NonNull
  public final CardView vinCheckContainer;

  @NonNull
  public final ImageView workshopImage;

  @NonNull
  public final TextView workshopTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every view before
   * passing it; the constructor only stores them.
   */
  private CarExtraServicesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView jalmevioButtonLeft, @NonNull MaterialCardView jalmevioButtonRight,
      @NonNull TextView jalmevioButtonTextLeft, @NonNull TextView jalmevioButtonTextRight,
      @NonNull CardView jalmevioContainer, @NonNull TextView jalmevioDescription,
      @NonNull ImageView jalmevioIcon, @NonNull CardView cardSolroren,
      @NonNull CarOcAcCardView cardOcAc, @NonNull CardView cardWorkshop,
      @NonNull CardView expensesRecord, @NonNull ImageView expensesRecordImage,
      @NonNull TextView expensesRecordSubtitle, @NonNull TextView expensesRecordTitle,
      @NonNull LinearLayout extraServicesContainer, @NonNull ImageView solrorenImage,
      @NonNull TextView solrorenSubtitle, @NonNull TextView solrorenTitle,
      @NonNull CardView vinCheckButton, @NonNull CardView vinCheckContainer,
      @NonNull ImageView workshopImage, @NonNull TextView workshopTitle) {
    this.rootView = rootView;
    this.jalmevioButtonLeft = jalmevioButtonLeft;
    this.jalmevioButtonRight = jalmevioButtonRight;
    this.jalmevioButtonTextLeft = jalmevioButtonTextLeft;
    this.jalmevioButtonTextRight = jalmevioButtonTextRight;
    this.jalmevioContainer = jalmevioContainer;
    this.jalmevioDescription = jalmevioDescription;
    this.jalmevioIcon = jalmevioIcon;
    this.cardSolroren = cardSolroren;
    this.cardOcAc = cardOcAc;
    this.cardWorkshop = cardWorkshop;
    this.expensesRecord = expensesRecord;
    this.expensesRecordImage = expensesRecordImage;
    this.expensesRecordSubtitle = expensesRecordSubtitle;
    this.expensesRecordTitle = expensesRecordTitle;
    this.extraServicesContainer = extraServicesContainer;
    this.solrorenImage = solrorenImage;
    this.solrorenSubtitle = solrorenSubtitle;
    this.solrorenTitle = solrorenTitle;
    this.vinCheckButton = vinCheckButton;
    this.vinCheckContainer = vinCheckContainer;
    this.workshopImage = workshopImage;
    this.workshopTitle = workshopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarExtraServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes have no parent to turn into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarExtraServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is a separate addView, and with attachToParent true a null parent makes that call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.car_extra_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and its descendants, so rootView must be the layout's root; a view
   * with the right id but a different class fails at the assignment with ClassCastException.
   */
  @NonNull
  public static CarExtraServicesBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    // For example, if jalmevioButtonRight is absent, the second check breaks with id equal to
    // R.id.jalmevioButtonRight, and none of the later ids are tried.
    missingId: {
      id = R.id.jalmevioButtonLeft;
      CardView jalmevioButtonLeft = rootView.findViewById(id);
      if (jalmevioButtonLeft == null) {
        break missingId;
      }

      id = R.id.jalmevioButtonRight;
      MaterialCardView jalmevioButtonRight = rootView.findViewById(id);
      if (jalmevioButtonRight == null) {
        break missingId;
      }

      id = R.id.jalmevioButtonTextLeft;
      TextView jalmevioButtonTextLeft = rootView.findViewById(id);
      if (jalmevioButtonTextLeft == null) {
        break missingId;
      }

      id = R.id.jalmevioButtonTextRight;
      TextView jalmevioButtonTextRight = rootView.findViewById(id);
      if (jalmevioButtonTextRight == null) {
        break missingId;
      }

      id = R.id.jalmevioContainer;
      CardView jalmevioContainer = rootView.findViewById(id);
      if (jalmevioContainer == null) {
        break missingId;
      }

      id = R.id.jalmevioDescription;
      TextView jalmevioDescription = rootView.findViewById(id);
      if (jalmevioDescription == null) {
        break missingId;
      }

      id = R.id.jalmevioIcon;
      ImageView jalmevioIcon = rootView.findViewById(id);
      if (jalmevioIcon == null) {
        break missingId;
      }

      id = R.id.cardSolroren;
      CardView cardSolroren = rootView.findViewById(id);
      if (cardSolroren == null) {
        break missingId;
      }

      id = R.id.cardOcAc;
      CarOcAcCardView cardOcAc = rootView.findViewById(id);
      if (cardOcAc == null) {
        break missingId;
      }

      id = R.id.cardWorkshop;
      CardView cardWorkshop = rootView.findViewById(id);
      if (cardWorkshop == null) {
        break missingId;
      }

      id = R.id.expensesRecord;
      CardView expensesRecord = rootView.findViewById(id);
      if (expensesRecord == null) {
        break missingId;
      }

      id = R.id.expensesRecordImage;
      ImageView expensesRecordImage = rootView.findViewById(id);
      if (expensesRecordImage == null) {
        break missingId;
      }

      id = R.id.expensesRecordSubtitle;
      TextView expensesRecordSubtitle = rootView.findViewById(id);
      if (expensesRecordSubtitle == null) {
        break missingId;
      }

      id = R.id.expensesRecordTitle;
      TextView expensesRecordTitle = rootView.findViewById(id);
      if (expensesRecordTitle == null) {
        break missingId;
      }

      // No lookup here: the root doubles as the container, so this cast needs a LinearLayout root;
      // id still holds R.id.expensesRecordTitle, which matters to nothing because no break sits
      // between this line and the next id assignment.
      LinearLayout extraServicesContainer = (LinearLayout) rootView;

      id = R.id.solrorenImage;
      ImageView solrorenImage = rootView.findViewById(id);
      if (solrorenImage == null) {
        break missingId;
      }

      id = R.id.solrorenSubtitle;
      TextView solrorenSubtitle = rootView.findViewById(id);
      if (solrorenSubtitle == null) {
        break missingId;
      }

      id = R.id.solrorenTitle;
      TextView solrorenTitle = rootView.findViewById(id);
      if (solrorenTitle == null) {
        break missingId;
      }

      id = R.id.vinCheckButton;
      CardView vinCheckButton = rootView.findViewById(id);
      if (vinCheckButton == null) {
        break missingId;
      }

      id = R.id.vinCheckContainer;
      CardView vinCheckContainer = rootView.findViewById(id);
      if (vinCheckContainer == null) {
        break missingId;
      }

      id = R.id.workshopImage;
      ImageView workshopImage = rootView.findViewById(id);
      if (workshopImage == null) {
        break missingId;
      }

      id = R.id.workshopTitle;
      TextView workshopTitle = rootView.findViewById(id);
      if (workshopTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; this second cast of rootView cannot
      // fail, since the same cast already passed above.
      return new CarExtraServicesBinding((LinearLayout) rootView, jalmevioButtonLeft,
          jalmevioButtonRight, jalmevioButtonTextLeft, jalmevioButtonTextRight, jalmevioContainer,
          jalmevioDescription, jalmevioIcon, cardSolroren, cardOcAc, cardWorkshop, expensesRecord,
          expensesRecordImage, expensesRecordSubtitle, expensesRecordTitle, extraServicesContainer,
          solrorenImage, solrorenSubtitle, solrorenTitle, vinCheckButton, vinCheckContainer,
          workshopImage, workshopTitle);
    }
    // Reached only by a break; the numeric id becomes its full resource name, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
