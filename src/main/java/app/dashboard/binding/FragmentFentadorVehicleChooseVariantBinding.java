/*
 * Binds a variant selection layout, rooted in a RelativeLayout, to its variant RecyclerView, a
 * save button and the layout holding that button. inflate builds the tree and hands its root to
 * bind. bind finds the three views in the order save, saveButtonLayout, yuVehicleVariantRv and
 * stops at the first absent one. All three are required, so a returned binding never holds a null
 * view.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentFentadorVehicleChooseVariantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button save;

  @NonNull
  public final RelativeLayout saveButtonLayout;

  @NonNull
  public final RecyclerView yuVehicleVariantRv;

  /**
   * Each field takes its parameter one to one, under the same name as its layout id.
   */
  private FragmentFentadorVehicleChooseVariantBinding(@NonNull RelativeLayout rootView,
      @NonNull Button save, @NonNull RelativeLayout saveButtonLayout,
      @NonNull RecyclerView yuVehicleVariantRv) {
    this.rootView = rootView;
    this.save = save;
    this.saveButtonLayout = saveButtonLayout;
    this.yuVehicleVariantRv = yuVehicleVariantRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFentadorVehicleChooseVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFentadorVehicleChooseVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fentador_vehicle_choose_variant, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it. When
    // it is false, the root stays detached and placing it is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFentadorVehicleChooseVariantBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveButtonLayout;
      RelativeLayout saveButtonLayout = rootView.findViewById(id);
      if (saveButtonLayout == null) {
        break missingId;
      }

      id = R.id.yuVehicleVariantRv;
      RecyclerView yuVehicleVariantRv = rootView.findViewById(id);
      if (yuVehicleVariantRv == null) {
        break missingId;
      }

      return new FragmentFentadorVehicleChooseVariantBinding((RelativeLayout) rootView, save,
          saveButtonLayout, yuVehicleVariantRv);
    }
    // For example, if saveButtonLayout is missing, id is R.id.saveButtonLayout here, the
    // RecyclerView is never looked up, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
