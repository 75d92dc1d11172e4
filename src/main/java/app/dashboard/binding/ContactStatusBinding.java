/*
 * Gives typed access to a card layout with a text view and a phone image. Inflating goes through
 * bind, which finds the two children by id and reuses the root card as the message container. It
 * throws, naming the first id it could not find. The root must be a CardView, or the casts in bind
 * fail.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ContactStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final CardView messageContainer;

  @NonNull
  public final ImageView phoneImage;

  private ContactStatusBinding(@NonNull CardView rootView, @NonNull TextView contactText,
      @NonNull CardView messageContainer, @NonNull ImageView phoneImage) {
    this.rootView = rootView;
    this.contactText = contactText;
    this.messageContainer = messageContainer;
    this.phoneImage = phoneImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done by hand below, so
    // bind always receives the card itself.
    View root = inflater.inflate(R.layout.cuk_contact_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactStatusBinding bind(@NonNull View rootView) {
    // Only contactText and phoneImage are looked up. If either is missing, id holds that id when
    // the block is left, and the thrown message names it by its resource name.
    int id;
    missingId: {
      id = R.id.contactText;
      TextView contactText = (TextView) rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      // The root card itself serves as the message container.
      CardView messageContainer = (CardView) rootView;

      id = R.id.phoneImage;
      ImageView phoneImage = (ImageView) rootView.findViewById(id);
      if (phoneImage == null) {
        break missingId;
      }

      return new ContactStatusBinding((CardView) rootView, contactText, messageContainer,
          phoneImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
