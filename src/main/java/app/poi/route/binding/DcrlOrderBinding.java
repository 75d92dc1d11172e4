/*
 * Binds the views of the activity_dcrl_order layout. The inflate overloads build the layout and
 * hand its root to bind, which finds the back button, RecyclerView, top bar and title and stores
 * them in final fields. The root has to be a LinearLayout and all four views must be present,
 * otherwise bind throws and no binding is returned.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class DcrlOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  private DcrlOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout topBar,
      @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerview = recyclerview;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcrlOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcrlOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not parent. Parent then only
    // lends its layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dcrl_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcrlOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the thrown message can name whichever view was not found;
    // lookups stop at the first missing one.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarTitle;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout.
      return new DcrlOrderBinding((LinearLayout) rootView, backButton, recyclerview, topBar,
          topBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
