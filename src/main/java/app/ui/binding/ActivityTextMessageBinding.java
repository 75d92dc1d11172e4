/*
 * Gives typed access to the eight views of the activity_text_message layout: two buttons, two
 * images, a text view, a scroll view, a linear layout and a nested relative layout. inflate builds
 * the layout and passes its root to bind, and bind can also be called on its own with a tree that
 * is already inflated. bind finds each view by id in declaration order and throws a
 * NullPointerException that names the first id it cannot find. getRoot returns the top-level
 * RelativeLayout that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityTextMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout textmessageButtonView;

  @NonNull
  public final Button textmessageCloseBtn;

  @NonNull
  public final ImageView textmessageHeader;

  @NonNull
  public final ImageView textmessageIcon;

  @NonNull
  public final RelativeLayout textmessageMain;

  @NonNull
  public final Button textmessagePageBtn;

  @NonNull
  public final ScrollView textmessageScrollView;

  @NonNull
  public final TextView textmessageText;

  /**
   * Reached only from bind, after every view has been found, so none of the public fields can be
   * null.
   */
  private ActivityTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout textmessageButtonView, @NonNull Button textmessageCloseBtn,
      @NonNull ImageView textmessageHeader, @NonNull ImageView textmessageIcon,
      @NonNull RelativeLayout textmessageMain, @NonNull Button textmessagePageBtn,
      @NonNull ScrollView textmessageScrollView, @NonNull TextView textmessageText) {
    this.rootView = rootView;
    this.textmessageButtonView = textmessageButtonView;
    this.textmessageCloseBtn = textmessageCloseBtn;
    this.textmessageHeader = textmessageHeader;
    this.textmessageIcon = textmessageIcon;
    this.textmessageMain = textmessageMain;
    this.textmessagePageBtn = textmessagePageBtn;
    this.textmessageScrollView = textmessageScrollView;
    this.textmessageText = textmessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attachToRoot false, so it returns this layout's root, which
    // bind needs; parent is passed only so the inflater can size the root's layout params for it.
    View root = inflater.inflate(R.layout.activity_text_message, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextMessageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from this labelled block skips the constructor call and lands on the throw below,
    // with id naming the lookup that returned null.
    missingId: {
      id = R.id.textmessage_buttonView;
      // Each cast throws ClassCastException rather than returning null when the id belongs to a
      // view of another type.
      LinearLayout textmessageButtonView = (LinearLayout) rootView.findViewById(id);
      if (textmessageButtonView == null) {
        break missingId;
      }

      id = R.id.textmessage_closeBtn;
      Button textmessageCloseBtn = (Button) rootView.findViewById(id);
      if (textmessageCloseBtn == null) {
        break missingId;
      }

      id = R.id.textmessage_header;
      ImageView textmessageHeader = (ImageView) rootView.findViewById(id);
      if (textmessageHeader == null) {
        break missingId;
      }

      id = R.id.textmessage_icon;
      ImageView textmessageIcon = (ImageView) rootView.findViewById(id);
      if (textmessageIcon == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so this id may match the top-level view as well
      // as a nested one.
      id = R.id.textmessage_main;
      RelativeLayout textmessageMain = (RelativeLayout) rootView.findViewById(id);
      if (textmessageMain == null) {
        break missingId;
      }

      id = R.id.textmessage_pageBtn;
      Button textmessagePageBtn = (Button) rootView.findViewById(id);
      if (textmessagePageBtn == null) {
        break missingId;
      }

      id = R.id.textmessage_scrollView;
      ScrollView textmessageScrollView = (ScrollView) rootView.findViewById(id);
      if (textmessageScrollView == null) {
        break missingId;
      }

      id = R.id.textmessage_text;
      TextView textmessageText = (TextView) rootView.findViewById(id);
      if (textmessageText == null) {
        break missingId;
      }

      // The cast of rootView fails unless the layout's outermost view is a RelativeLayout.
      return new ActivityTextMessageBinding((RelativeLayout) rootView, textmessageButtonView,
          textmessageCloseBtn, textmessageHeader, textmessageIcon, textmessageMain,
          textmessagePageBtn, textmessageScrollView, textmessageText);
    }
    // The exception carries the full resource name, such as the textmessage_text entry, rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
