/*
 * Binds the item_ykey_service layout, whose root is a CardView holding a title, a description and
 * an image. inflate() creates the tree and hands it to bind(). bind() resolves the three child
 * views in a fixed order and either returns a binding holding all of them or throws for the first
 * one that is absent.
 */
package app.ykey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.ykey.R;

/**
 * A view binding for Android resource layout file.
 *
 * This class holds references to views defined in the corresponding XML layout file.
 */
public final class ItemYkeyServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final ImageView serviceImg;

  @NonNull
  public final TextView serviceTitle;

  private ItemYkeyServiceBinding(@NonNull CardView rootView, @NonNull TextView serviceDesc,
      @NonNull ImageView serviceImg, @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.serviceDesc = serviceDesc;
    this.serviceImg = serviceImg;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYkeyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYkeyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_ykey_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYkeyServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break it names exactly the view that
    // failed. Views after that one are not looked up.
    missingId: {
      id = R.id.serviceDesc;
      TextView serviceDesc = rootView.findViewById(id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.serviceImg;
      ImageView serviceImg = rootView.findViewById(id);
      if (serviceImg == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a CardView.
      return new ItemYkeyServiceBinding((CardView) rootView, serviceDesc, serviceImg,
          serviceTitle);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
