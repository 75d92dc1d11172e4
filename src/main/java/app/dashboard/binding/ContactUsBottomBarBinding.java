/*
 * Binds the yu_contact_layout layout, whose root is a CardView holding a phone image.
 * contactUsBottomBar is not looked up: it is the root itself, so bind performs a single id check.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ContactUsBottomBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bottomBarPhoneImage;

  /**
   * Same object as rootView, so the card is reachable through both getRoot and this field.
   */
  @NonNull
  public final CardView contactUsBottomBar;

  private ContactUsBottomBarBinding(@NonNull CardView rootView,
      @NonNull ImageView bottomBarPhoneImage, @NonNull CardView contactUsBottomBar) {
    this.rootView = rootView;
    this.bottomBarPhoneImage = bottomBarPhoneImage;
    this.contactUsBottomBar = contactUsBottomBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the CardView itself; the manual
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.yu_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBottomBarBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomBarPhoneImage;
      ImageView bottomBarPhoneImage = rootView.findViewById(id);
      if (bottomBarPhoneImage == null) {
        break missingId;
      }

      // No lookup is needed because the root is the card; a root that is not a CardView throws
      // ClassCastException here rather than a missing-id error.
      CardView contactUsBottomBar = (CardView) rootView;

      return new ContactUsBottomBarBinding((CardView) rootView, bottomBarPhoneImage,
          contactUsBottomBar);
    }
    // Only the phone image lookup can break out of the block, so id equals
    // R.id.bottomBarPhoneImage at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
