/*
 * Binds the thanks message screen, whose RelativeLayout root holds a header image, two icons, a
 * scrolling text view and a main RelativeLayout. bind takes the root itself as thanksRoot and
 * finds the six other views by ID, throwing on the first one missing. inflate builds the tree and
 * defers to bind.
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

public final class ThanksMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as getRoot(): bind assigns the root view itself here rather than looking up an
   * ID.
   */
  @NonNull
  public final RelativeLayout thanksRoot;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView thanksIcon;

  /**
   * Three parameters are ImageView and two are RelativeLayout besides the root, so only the
   * argument order in bind decides which view each field gets.
   */
  private ThanksMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityThanksRoot, @NonNull ImageView textmessageHeader,
      @NonNull ImageView textmessageIcon, @NonNull RelativeLayout textmessageMain,
      @NonNull ScrollView textmessageScrollView, @NonNull TextView textmessageText,
      @NonNull ImageView textmessageThanksIcon) {
    this.rootView = rootView;
    this.thanksRoot = activityThanksRoot;
    this.header = textmessageHeader;
    this.icon = textmessageIcon;
    this.main = textmessageMain;
    this.scrollView = textmessageScrollView;
    this.text = textmessageText;
    this.thanksIcon = textmessageThanksIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThanksMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThanksMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_thanks_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThanksMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, before any missing-ID check. The return below repeats the same
      // cast.
      RelativeLayout activityThanksRoot = (RelativeLayout) rootView;

      id = R.id.textmessage_header;
      ImageView textmessageHeader = rootView.findViewById(id);
      if (textmessageHeader == null) {
        break missingId;
      }

      id = R.id.textmessage_icon;
      ImageView textmessageIcon = rootView.findViewById(id);
      if (textmessageIcon == null) {
        break missingId;
      }

      id = R.id.textmessage_main;
      RelativeLayout textmessageMain = rootView.findViewById(id);
      if (textmessageMain == null) {
        break missingId;
      }

      id = R.id.textmessage_scrollView;
      ScrollView textmessageScrollView = rootView.findViewById(id);
      if (textmessageScrollView == null) {
        break missingId;
      }

      id = R.id.textmessage_text;
      TextView textmessageText = rootView.findViewById(id);
      if (textmessageText == null) {
        break missingId;
      }

      id = R.id.textmessage_thanks_icon;
      ImageView textmessageThanksIcon = rootView.findViewById(id);
      if (textmessageThanksIcon == null) {
        break missingId;
      }

      return new ThanksMessageBinding((RelativeLayout) rootView, activityThanksRoot,
          textmessageHeader, textmessageIcon, textmessageMain, textmessageScrollView,
          textmessageText, textmessageThanksIcon);
    }
    // id still holds the last ID tried; for example, it is textmessage_text if that lookup
    // returned null after the four before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
