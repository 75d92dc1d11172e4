/*
 * Wraps fragment_policies_new: a LinearLayout root with a RecyclerView and a LinearLayout named
 * policyValidityInfo among its descendants. inflate builds the hierarchy and defers to bind. bind
 * looks up policiesRecycler first and policyValidityInfo second, and returns a binding only when
 * both exist. A missing view ends binding with a NullPointerException that carries the resource
 * name of the first id not found.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PoliciesNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView policiesRecycler;

  @NonNull
  public final LinearLayout policyValidityInfo;

  private PoliciesNewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView policiesRecycler,
      @NonNull LinearLayout policyValidityInfo) {
    this.root = rootView;
    this.policiesRecycler = policiesRecycler;
    this.policyValidityInfo = policyValidityInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PoliciesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliciesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false supplies layout params without attaching; attachToParent true needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_policies_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliciesNewBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first missing view.
    int id;
    // If policiesRecycler is found but policyValidityInfo is not, id has already advanced to
    // policyValidityInfo when the break fires, so that name is the one reported.
    missingId: {
      id = R.id.policiesRecycler;
      RecyclerView policiesRecycler = (RecyclerView) rootView.findViewById(id);
      if (policiesRecycler == null) {
        break missingId;
      }

      id = R.id.policyValidityInfo;
      LinearLayout policyValidityInfo = (LinearLayout) rootView.findViewById(id);
      if (policyValidityInfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new PoliciesNewBinding((LinearLayout) rootView, policiesRecycler,
          policyValidityInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
