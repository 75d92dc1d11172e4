/*
 * Wraps the views of the fragment_allegro_highlight layout so callers reach each one through a
 * typed, non-null field instead of repeated lookups. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent themselves when asked, and hand the root to bind.
 * bind finds every required view by id and passes them all to the private constructor. A binding
 * can therefore exist only once all 34 views were found, and a missing view fails with an
 * exception that names its resource.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Every view field is final and set once in the constructor, and no setter exists, so each field
 * keeps pointing at the same view object for as long as the binding is held.
 */
public final class AllegroHighlightBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it as a RelativeLayout
   * rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The bold, emphasized, highlight and promotion groups each hold the same six kinds of view: a
   * checkbox, its label text, an info button, a row layout, a price and a strike price.
   */
  @NonNull
  public final CheckBox boldCheckbox;

  @NonNull
  public final TextView boldCheckboxText;

  @NonNull
  public final ImageButton boldInfoButton;

  @NonNull
  public final RelativeLayout boldLayout;

  @NonNull
  public final TextView boldPrice;

  @NonNull
  public final TextView boldPriceStrike;

  /**
   * dividedPackageLayout belongs to none of the option groups and is a LinearLayout, unlike the
   * RelativeLayout rows.
   */
  @NonNull
  public final LinearLayout dividedPackageLayout;

  @NonNull
  public final CheckBox emphasizedCheckbox;

  @NonNull
  public final TextView emphasizedCheckboxText;

  @NonNull
  public final ImageButton emphasizedInfoButton;

  @NonNull
  public final RelativeLayout emphasizedLayout;

  @NonNull
  public final TextView emphasizedPrice;

  @NonNull
  public final TextView emphasizedPriceStrike;

  /**
   * The exhibit group has a layout, a title and a price text, but no checkbox or info button.
   */
  @NonNull
  public final RelativeLayout exhibitCostLayout;

  @NonNull
  public final TextView exhibitPriceTextView;

  @NonNull
  public final TextView exhibitPriceTitle;

  @NonNull
  public final CheckBox highlightCheckbox;

  @NonNull
  public final TextView highlightCheckboxText;

  @NonNull
  public final ImageButton highlightInfoButton;

  @NonNull
  public final RelativeLayout highlightLayout;

  @NonNull
  public final TextView highlightPrice;

  @NonNull
  public final TextView highlightPriceStrike;

  @NonNull
  public final CheckBox promotionCheckbox;

  @NonNull
  public final TextView promotionCheckboxText;

  /**
   * The promotion group carries two views beyond the shared six: this container and
   * promotionInfoText.
   */
  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final ImageButton promotionInfoButton;

  @NonNull
  public final TextView promotionInfoText;

  @NonNull
  public final RelativeLayout promotionLayout;

  @NonNull
  public final TextView promotionPrice;

  @NonNull
  public final TextView promotionPriceStrike;

  /**
   * The rules group has only a checkbox, its layout and a text, with no price or info button.
   */
  @NonNull
  public final CheckBox rulesCheckbox;

  @NonNull
  public final RelativeLayout rulesLayout;

  @NonNull
  public final TextView rulesText;

  /**
   * scrollView is found by id among the descendants; it is not the root, which is a
   * RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The constructor is private and only bind calls it. The non-null guarantee on every field
   * therefore comes from bind's checks, since this constructor stores its arguments without
   * checking them.
   */
  private AllegroHighlightBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox boldCheckbox,
      @NonNull TextView boldCheckboxText, @NonNull ImageButton boldInfoButton,
      @NonNull RelativeLayout boldLayout, @NonNull TextView boldPrice,
      @NonNull TextView boldPriceStrike, @NonNull LinearLayout dividedPackageLayout,
      @NonNull CheckBox emphasizedCheckbox, @NonNull TextView emphasizedCheckboxText,
      @NonNull ImageButton emphasizedInfoButton, @NonNull RelativeLayout emphasizedLayout,
      @NonNull TextView emphasizedPrice, @NonNull TextView emphasizedPriceStrike,
      @NonNull RelativeLayout exhibitCostLayout, @NonNull TextView exhibitPriceTextView,
      @NonNull TextView exhibitPriceTitle, @NonNull CheckBox highlightCheckbox,
      @NonNull TextView highlightCheckboxText, @NonNull ImageButton highlightInfoButton,
      @NonNull RelativeLayout highlightLayout, @NonNull TextView highlightPrice,
      @NonNull TextView highlightPriceStrike, @NonNull CheckBox promotionCheckbox,
      @NonNull TextView promotionCheckboxText, @NonNull LinearLayout promotionContainer,
      @NonNull ImageButton promotionInfoButton, @NonNull TextView promotionInfoText,
      @NonNull RelativeLayout promotionLayout, @NonNull TextView promotionPrice,
      @NonNull TextView promotionPriceStrike, @NonNull CheckBox rulesCheckbox,
      @NonNull RelativeLayout rulesLayout, @NonNull TextView rulesText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.boldCheckbox = boldCheckbox;
    this.boldCheckboxText = boldCheckboxText;
    this.boldInfoButton = boldInfoButton;
    this.boldLayout = boldLayout;
    this.boldPrice = boldPrice;
    this.boldPriceStrike = boldPriceStrike;
    this.dividedPackageLayout = dividedPackageLayout;
    this.emphasizedCheckbox = emphasizedCheckbox;
    this.emphasizedCheckboxText = emphasizedCheckboxText;
    this.emphasizedInfoButton = emphasizedInfoButton;
    this.emphasizedLayout = emphasizedLayout;
    this.emphasizedPrice = emphasizedPrice;
    this.emphasizedPriceStrike = emphasizedPriceStrike;
    this.exhibitCostLayout = exhibitCostLayout;
    this.exhibitPriceTextView = exhibitPriceTextView;
    this.exhibitPriceTitle = exhibitPriceTitle;
    this.highlightCheckbox = highlightCheckbox;
    this.highlightCheckboxText = highlightCheckboxText;
    this.highlightInfoButton = highlightInfoButton;
    this.highlightLayout = highlightLayout;
    this.highlightPrice = highlightPrice;
    this.highlightPriceStrike = highlightPriceStrike;
    this.promotionCheckbox = promotionCheckbox;
    this.promotionCheckboxText = promotionCheckboxText;
    this.promotionContainer = promotionContainer;
    this.promotionInfoButton = promotionInfoButton;
    this.promotionInfoText = promotionInfoText;
    this.promotionLayout = promotionLayout;
    this.promotionPrice = promotionPrice;
    this.promotionPriceStrike = promotionPriceStrike;
    this.rulesCheckbox = rulesCheckbox;
    this.rulesLayout = rulesLayout;
    this.rulesText = rulesText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so layout_
   * attributes on the root are dropped until the view is added to a parent that supplies its own.
   */
  @NonNull
  public static AllegroHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can generate layout parameters that match the
    // parent's type while leaving the adding to the next step, which keeps the view from being
    // attached twice.
    View root = inflater.inflate(R.layout.fragment_allegro_highlight, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, as long as rootView is a
   * RelativeLayout that contains all 34 required ids.
   */
  @NonNull
  public static AllegroHighlightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the code after it. Only a run that finds all
    // 34 views reaches the return inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.boldCheckbox;
      // findViewById searches rootView and its descendants, and being generic it casts the result
      // to the declared type. A view with this id but a different class throws ClassCastException
      // here rather than the missing-view exception.
      CheckBox boldCheckbox = rootView.findViewById(id);
      if (boldCheckbox == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null, so only the first missing view is
      // reported. For example, if boldCheckbox is found but boldCheckboxText is absent, id is
      // R.id.boldCheckboxText at the break and that name appears in the message, whatever else is
      // missing.
      id = R.id.boldCheckboxText;
      TextView boldCheckboxText = rootView.findViewById(id);
      if (boldCheckboxText == null) {
        break missingId;
      }

      id = R.id.boldInfoButton;
      ImageButton boldInfoButton = rootView.findViewById(id);
      if (boldInfoButton == null) {
        break missingId;
      }

      id = R.id.boldLayout;
      RelativeLayout boldLayout = rootView.findViewById(id);
      if (boldLayout == null) {
        break missingId;
      }

      id = R.id.boldPrice;
      TextView boldPrice = rootView.findViewById(id);
      if (boldPrice == null) {
        break missingId;
      }

      id = R.id.boldPriceStrike;
      TextView boldPriceStrike = rootView.findViewById(id);
      if (boldPriceStrike == null) {
        break missingId;
      }

      id = R.id.dividedPackageLayout;
      LinearLayout dividedPackageLayout = rootView.findViewById(id);
      if (dividedPackageLayout == null) {
        break missingId;
      }

      id = R.id.emphasizedCheckbox;
      CheckBox emphasizedCheckbox = rootView.findViewById(id);
      if (emphasizedCheckbox == null) {
        break missingId;
      }

      id = R.id.emphasizedCheckboxText;
      TextView emphasizedCheckboxText = rootView.findViewById(id);
      if (emphasizedCheckboxText == null) {
        break missingId;
      }

      id = R.id.emphasizedInfoButton;
      ImageButton emphasizedInfoButton = rootView.findViewById(id);
      if (emphasizedInfoButton == null) {
        break missingId;
      }

      id = R.id.emphasizedLayout;
      RelativeLayout emphasizedLayout = rootView.findViewById(id);
      if (emphasizedLayout == null) {
        break missingId;
      }

      id = R.id.emphasizedPrice;
      TextView emphasizedPrice = rootView.findViewById(id);
      if (emphasizedPrice == null) {
        break missingId;
      }

      id = R.id.emphasizedPriceStrike;
      TextView emphasizedPriceStrike = rootView.findViewById(id);
      if (emphasizedPriceStrike == null) {
        break missingId;
      }

      id = R.id.exhibitCostLayout;
      RelativeLayout exhibitCostLayout = rootView.findViewById(id);
      if (exhibitCostLayout == null) {
        break missingId;
      }

      id = R.id.exhibitPriceTextView;
      TextView exhibitPriceTextView = rootView.findViewById(id);
      if (exhibitPriceTextView == null) {
        break missingId;
      }

      id = R.id.exhibitPriceTitle;
      TextView exhibitPriceTitle = rootView.findViewById(id);
      if (exhibitPriceTitle == null) {
        break missingId;
      }

      id = R.id.highlightCheckbox;
      CheckBox highlightCheckbox = rootView.findViewById(id);
      if (highlightCheckbox == null) {
        break missingId;
      }

      id = R.id.highlightCheckboxText;
      TextView highlightCheckboxText = rootView.findViewById(id);
      if (highlightCheckboxText == null) {
        break missingId;
      }

      id = R.id.highlightInfoButton;
      ImageButton highlightInfoButton = rootView.findViewById(id);
      if (highlightInfoButton == null) {
        break missingId;
      }

      id = R.id.highlightLayout;
      RelativeLayout highlightLayout = rootView.findViewById(id);
      if (highlightLayout == null) {
        break missingId;
      }

      id = R.id.highlightPrice;
      TextView highlightPrice = rootView.findViewById(id);
      if (highlightPrice == null) {
        break missingId;
      }

      id = R.id.highlightPriceStrike;
      TextView highlightPriceStrike = rootView.findViewById(id);
      if (highlightPriceStrike == null) {
        break missingId;
      }

      id = R.id.promotionCheckbox;
      CheckBox promotionCheckbox = rootView.findViewById(id);
      if (promotionCheckbox == null) {
        break missingId;
      }

      id = R.id.promotionCheckboxText;
      TextView promotionCheckboxText = rootView.findViewById(id);
      if (promotionCheckboxText == null) {
        break missingId;
      }

      id = R.id.promotionContainer;
      LinearLayout promotionContainer = rootView.findViewById(id);
      if (promotionContainer == null) {
        break missingId;
      }

      id = R.id.promotionInfoButton;
      ImageButton promotionInfoButton = rootView.findViewById(id);
      if (promotionInfoButton == null) {
        break missingId;
      }

      id = R.id.promotionInfoText;
      TextView promotionInfoText = rootView.findViewById(id);
      if (promotionInfoText == null) {
        break missingId;
      }

      id = R.id.promotionLayout;
      RelativeLayout promotionLayout = rootView.findViewById(id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.promotionPrice;
      TextView promotionPrice = rootView.findViewById(id);
      if (promotionPrice == null) {
        break missingId;
      }

      id = R.id.promotionPriceStrike;
      TextView promotionPriceStrike = rootView.findViewById(id);
      if (promotionPriceStrike == null) {
        break missingId;
      }

      id = R.id.rulesCheckbox;
      CheckBox rulesCheckbox = rootView.findViewById(id);
      if (rulesCheckbox == null) {
        break missingId;
      }

      id = R.id.rulesLayout;
      RelativeLayout rulesLayout = rootView.findViewById(id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = R.id.rulesText;
      TextView rulesText = rootView.findViewById(id);
      if (rulesText == null) {
        break missingId;
      }

      // scrollView is the last lookup, so getting past this check means none of the 34 checks
      // broke out.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the root itself is a RelativeLayout. Any other root throws
      // ClassCastException here, and only after all the lookups have succeeded.
      return new AllegroHighlightBinding((RelativeLayout) rootView, boldCheckbox, boldCheckboxText,
          boldInfoButton, boldLayout, boldPrice, boldPriceStrike, dividedPackageLayout,
          emphasizedCheckbox, emphasizedCheckboxText, emphasizedInfoButton, emphasizedLayout,
          emphasizedPrice, emphasizedPriceStrike, exhibitCostLayout, exhibitPriceTextView,
          exhibitPriceTitle, highlightCheckbox, highlightCheckboxText, highlightInfoButton,
          highlightLayout, highlightPrice, highlightPriceStrike, promotionCheckbox,
          promotionCheckboxText, promotionContainer, promotionInfoButton, promotionInfoText,
          promotionLayout, promotionPrice, promotionPriceStrike, rulesCheckbox, rulesLayout,
          rulesText, scrollView);
    }
    // id still holds the first id that was not found, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it, and a
    // failed bind returns no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
