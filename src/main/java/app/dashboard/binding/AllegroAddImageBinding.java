/*
 * Gives typed access to one screen layout that holds a floating button, two text views and a
 * recycler view. Both inflate overloads end in bind. bind looks up each child by id under the root
 * and builds the binding only when all four are found; otherwise it throws, naming the first id
 * that failed. The fields are final, so a binding stays tied to the view tree it was built from.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroAddImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final TextView imageCounter;

  @NonNull
  public final TextView imageInfoTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private AllegroAddImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton floatingButton, @NonNull TextView imageCounter,
      @NonNull TextView imageInfoTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.imageCounter = imageCounter;
    this.imageInfoTextView = imageInfoTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllegroAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take its layout params from the parent, while
    // the layout root itself is returned for bind. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_allegro_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroAddImageBinding bind(@NonNull View rootView) {
    // id always holds the last id searched, so a break leaves the missing view's id here. For
    // example, if imageCounter is absent, the floating button found first is dropped and the error
    // names imageCounter.
    int id;
    missingId: {
      id = R.id.floatingButton;
      FloatingActionButton floatingButton = (FloatingActionButton) rootView.findViewById(id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.imageCounter;
      TextView imageCounter = (TextView) rootView.findViewById(id);
      if (imageCounter == null) {
        break missingId;
      }

      id = R.id.imageInfoTextView;
      TextView imageInfoTextView = (TextView) rootView.findViewById(id);
      if (imageInfoTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AllegroAddImageBinding((RelativeLayout) rootView, floatingButton, imageCounter,
          imageInfoTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
