/*
 * Binds the package selection layout: a RelativeLayout root whose eleven descendants include an
 * expandable text block, a package list, a price area and a button. inflate builds the hierarchy
 * and delegates to bind, which looks each child up by id in a fixed order and stops at the first
 * one that is absent. The instance only holds references to the live views, so later changes made
 * through a field show up on screen, and nothing is copied or cached beyond those references. The
 * RecyclerView is returned without an adapter or layout manager set by this class, so the caller
 * must configure it.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Holds typed references to the children of fragment_fentador_choose_package. bind returns an
 * instance only when all eleven children are present, so every field is non-null.
 */
public final class FentadorChoosePackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  /**
   * Found by its own id on the root, separately from expandCollapse and expandableText, so all
   * three refer to whichever matching descendants the search finds first.
   */
  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView owu;

  @NonNull
  public final LinearLayout owuAndProductCards;

  @NonNull
  public final RecyclerView packageRecycler;

  @NonNull
  public final TextView packageTitle;

  /**
   * A nested RelativeLayout, distinct from the private root even though both have the same type.
   */
  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView productCards;

  @NonNull
  public final TextView totalPrice;

  private FentadorChoosePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton expandCollapse, @NonNull TextView expandableText,
      @NonNull ExpandableTextView expandableTextView, @NonNull Button next, @NonNull TextView owu,
      @NonNull LinearLayout owuAndProductCards, @NonNull RecyclerView packageRecycler,
      @NonNull TextView packageTitle, @NonNull RelativeLayout priceLayout,
      @NonNull TextView productCards, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.expandableTextView = expandableTextView;
    this.next = next;
    this.owu = owu;
    this.owuAndProductCards = owuAndProductCards;
    this.packageRecycler = packageRecycler;
    this.packageTitle = packageTitle;
    this.priceLayout = priceLayout;
    this.productCards = productCards;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FentadorChoosePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FentadorChoosePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by hand below, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_fentador_choose_package, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FentadorChoosePackageBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these checks decides which identifier is reported when several are missing:
      // expand_collapse is tested first and totalPrice last, so a layout lacking both reports only
      // expand_collapse.
      id = R.id.expand_collapse;
      ImageButton expandCollapse = (ImageButton) rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = (TextView) rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandableTextView;
      ExpandableTextView expandableTextView = (ExpandableTextView) rootView.findViewById(id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = (Button) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.owu;
      TextView owu = (TextView) rootView.findViewById(id);
      if (owu == null) {
        break missingId;
      }

      id = R.id.owuAndProductCards;
      LinearLayout owuAndProductCards = (LinearLayout) rootView.findViewById(id);
      if (owuAndProductCards == null) {
        break missingId;
      }

      id = R.id.packageRecycler;
      RecyclerView packageRecycler = (RecyclerView) rootView.findViewById(id);
      if (packageRecycler == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = (TextView) rootView.findViewById(id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RelativeLayout priceLayout = (RelativeLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.productCards;
      TextView productCards = (TextView) rootView.findViewById(id);
      if (productCards == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = (TextView) rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // Every local here is non-null, because each failed lookup breaks out before this point; the
      // root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FentadorChoosePackageBinding((RelativeLayout) rootView, expandCollapse,
          expandableText, expandableTextView, next, owu, owuAndProductCards, packageRecycler,
          packageTitle, priceLayout, productCards, totalPrice);
    }
    // id still holds the last identifier assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
