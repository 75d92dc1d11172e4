/*
 * Wraps the messages screen layout: a ListView, a TextView for the empty case and a separator
 * view, under a LinearLayout root. Both inflate overloads lead to bind. bind checks the three ids
 * in order and throws NullPointerException naming the first one absent, so the fields are non-null
 * whenever a binding exists. Nothing here switches between the list and the empty-state text; the
 * class only holds the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class MessagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView messagesListView;

  @NonNull
  public final TextView noMessagesView;

  @NonNull
  public final View messagesSeparator;

  /**
   * The parameter named messagesNoMessagesView fills the field noMessagesView; bind passes the
   * view found under messages_noMessagesView.
   */
  private MessagesListBinding(@NonNull LinearLayout root, @NonNull ListView messagesListView,
      @NonNull TextView messagesNoMessagesView, @NonNull View messagesSeparator) {
    this.root = root;
    this.messagesListView = messagesListView;
    this.noMessagesView = messagesNoMessagesView;
    this.messagesSeparator = messagesSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported
    int id;
    missingId: {
      id = R.id.messages_listView;
      ListView messagesListView = rootView.findViewById(id);
      if (messagesListView == null) {
        break missingId;
      }

      id = R.id.messages_noMessagesView;
      TextView noMessagesView = rootView.findViewById(id);
      if (noMessagesView == null) {
        break missingId;
      }

      id = R.id.messages_separator;
      View messagesSeparator = rootView.findViewById(id);
      if (messagesSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MessagesListBinding((LinearLayout) rootView, messagesListView, noMessagesView,
          messagesSeparator);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
