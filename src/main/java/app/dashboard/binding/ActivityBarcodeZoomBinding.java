/*
 * Wraps the inflated activity_barcode_zoom layout in an object holding typed references to its
 * views, so callers read fields instead of repeating lookups. The inflate overloads build the view
 * tree and hand its root to bind. bind resolves each child once, in a fixed sequence. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The fields are final and set only in that constructor, so they keep pointing at
 * the same views for the binding's lifetime.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.AlnozaCardBarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Binding for activity_barcode_zoom, holding a coupon barcode group and a Alnoza barcode group.
 * Every field is non-null once bind returns, and barcodeMain is the same object as getRoot().
 */
public final class ActivityBarcodeZoomBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout barcodeMain;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final BarcodeView couponBarcode;

  @NonNull
  public final RelativeLayout couponBarcodeContainer;

  @NonNull
  public final TextView couponBarcodeNumber;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AlnozaCardBarcodeView alnozaBarcode;

  @NonNull
  public final RelativeLayout alnozaBarcodeContainer;

  @NonNull
  public final TextView alnozaBarcodeNumber;

  /**
   * Private, so within this class only bind creates an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityBarcodeZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barcodeMain, @NonNull ImageView btnBack,
      @NonNull ImageView btnDelete, @NonNull BarcodeView couponBarcode,
      @NonNull RelativeLayout couponBarcodeContainer, @NonNull TextView couponBarcodeNumber,
      @NonNull TextView textTitle, @NonNull RelativeLayout toolbar,
      @NonNull AlnozaCardBarcodeView alnozaBarcode, @NonNull RelativeLayout alnozaBarcodeContainer,
      @NonNull TextView alnozaBarcodeNumber) {
    this.rootView = rootView;
    this.barcodeMain = barcodeMain;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.couponBarcode = couponBarcode;
    this.couponBarcodeContainer = couponBarcodeContainer;
    this.couponBarcodeNumber = couponBarcodeNumber;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.alnozaBarcode = alnozaBarcode;
    this.alnozaBarcodeContainer = alnozaBarcodeContainer;
    this.alnozaBarcodeNumber = alnozaBarcodeNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // which is what bind needs; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_barcode_zoom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of activity_barcode_zoom, and looks up every other view beneath it by id. If
   * btnBack and toolbar were both absent, the message would name only btnBack, because the block
   * is left at the first miss.
   */
  @NonNull
  public static ActivityBarcodeZoomBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // The root itself serves as barcodeMain with no lookup, so a root of another class fails
      // here with ClassCastException before any id is checked.
      RelativeLayout barcodeMain = (RelativeLayout) rootView;

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // Assigning the lookup result inserts a cast, so an element of another class under this id
      // throws ClassCastException instead of the missing-view message. The same holds for
      // alnoza_barcode and its AlnozaCardBarcodeView type.
      id = R.id.coupon_barcode;
      BarcodeView couponBarcode = rootView.findViewById(id);
      if (couponBarcode == null) {
        break missingId;
      }

      id = R.id.coupon_barcode_container;
      RelativeLayout couponBarcodeContainer = rootView.findViewById(id);
      if (couponBarcodeContainer == null) {
        break missingId;
      }

      id = R.id.coupon_barcode_number;
      TextView couponBarcodeNumber = rootView.findViewById(id);
      if (couponBarcodeNumber == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.alnoza_barcode;
      AlnozaCardBarcodeView alnozaBarcode = rootView.findViewById(id);
      if (alnozaBarcode == null) {
        break missingId;
      }

      id = R.id.alnoza_barcode_container;
      RelativeLayout alnozaBarcodeContainer = rootView.findViewById(id);
      if (alnozaBarcodeContainer == null) {
        break missingId;
      }

      id = R.id.alnoza_barcode_number;
      TextView alnozaBarcodeNumber = rootView.findViewById(id);
      if (alnozaBarcodeNumber == null) {
        break missingId;
      }

      return new ActivityBarcodeZoomBinding((RelativeLayout) rootView, barcodeMain, btnBack,
          btnDelete, couponBarcode, couponBarcodeContainer, couponBarcodeNumber, textTitle, toolbar,
          alnozaBarcode, alnozaBarcodeContainer, alnozaBarcodeNumber);
    }
    // Reached only through a break, so id holds the lookup that returned null; getResourceName
    // turns that number back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
