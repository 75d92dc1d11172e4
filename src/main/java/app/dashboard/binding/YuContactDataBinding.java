/*
 * Gives typed access to a layout holding three image views, one linear layout and six text views.
 * imageView2, textView3 and textView4 each come with b and c variants. bind looks up all ten
 * children by id in a fixed order and builds the binding only if every one exists; the first
 * failure ends the search, and the exception names that id. The fields hold references to the
 * views, so changes made through them show on screen.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuContactDataBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a RelativeLayout, since bind casts to it without a check.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView2b;

  @NonNull
  public final ImageView imageView2c;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView3b;

  @NonNull
  public final TextView textView3c;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView4b;

  @NonNull
  public final TextView textView4c;

  /**
   * Private, so the only way in is bind, which ensures none of the ten child arguments is null.
   */
  private YuContactDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView2b, @NonNull ImageView imageView2c,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView3, @NonNull TextView textView3b,
      @NonNull TextView textView3c, @NonNull TextView textView4, @NonNull TextView textView4b,
      @NonNull TextView textView4c) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView2b = imageView2b;
    this.imageView2c = imageView2c;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.textView3b = textView3b;
    this.textView3c = textView3c;
    this.textView4 = textView4;
    this.textView4b = textView4b;
    this.textView4c = textView4c;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuContactDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens separately, so bind
    // gets the RelativeLayout root rather than the parent, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yu_contact_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuContactDataBinding bind(@NonNull View rootView) {
    // id tracks the last lookup. For example, if textView3b is absent, id equals R.id.textView3b
    // when the block exits, and the five views found before it are discarded.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView2b;
      ImageView imageView2b = (ImageView) rootView.findViewById(id);
      if (imageView2b == null) {
        break missingId;
      }

      id = R.id.imageView2c;
      ImageView imageView2c = (ImageView) rootView.findViewById(id);
      if (imageView2c == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView3b;
      TextView textView3b = (TextView) rootView.findViewById(id);
      if (textView3b == null) {
        break missingId;
      }

      id = R.id.textView3c;
      TextView textView3c = (TextView) rootView.findViewById(id);
      if (textView3c == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView4b;
      TextView textView4b = (TextView) rootView.findViewById(id);
      if (textView4b == null) {
        break missingId;
      }

      id = R.id.textView4c;
      TextView textView4c = (TextView) rootView.findViewById(id);
      if (textView4c == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded.
      return new YuContactDataBinding((RelativeLayout) rootView, imageView2, imageView2b, imageView2c,
          linearLayout, textView3, textView3b, textView3c, textView4, textView4b, textView4c);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
