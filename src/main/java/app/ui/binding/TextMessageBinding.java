/*
 * Binds the text_message_view layout, whose RelativeLayout root carries a header image, an icon, a
 * scroll view with text and a thanks icon. Both inflate overloads defer to bind, which resolves
 * the children by id in order and throws on the first one that is absent. The main field is the
 * root view itself rather than a looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TextMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as root; bind casts the root view instead of finding it by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView thanksIcon;

  private TextMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView header,
      @NonNull ImageView icon, @NonNull RelativeLayout main, @NonNull ScrollView scrollView,
      @NonNull TextView text, @NonNull ImageView thanksIcon) {
    this.root = rootView;
    this.header = header;
    this.icon = icon;
    this.main = main;
    this.scrollView = scrollView;
    this.text = text;
    this.thanksIcon = thanksIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textmessage_header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.textmessage_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root before the remaining lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here even when later views are missing.
      RelativeLayout main = (RelativeLayout) rootView;

      // From here on, a missing view breaks out with its own id; header and icon have already been
      // found by this point.
      id = R.id.textmessage_scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textmessage_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textmessage_thanks_icon;
      ImageView thanksIcon = rootView.findViewById(id);
      if (thanksIcon == null) {
        break missingId;
      }

      return new TextMessageBinding((RelativeLayout) rootView, header, icon, main, scrollView, text,
          thanksIcon);
    }
    // Resolves the stored id to its resource name for the exception text, for example
    // textmessage_text when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
