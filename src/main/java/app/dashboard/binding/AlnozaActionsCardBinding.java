package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Binds fragment_alnoza_actions_card. Its root must be a RelativeLayout, and it holds one nested
 * binding for the included edit card.
 */
public final class AlnozaActionsCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final View separator;

    /**
     * A nested binding rather than a view. Its own children are resolved by LoyaltyCardBinding.bind
     * on the alnoza_edit_card view.
     */
    @NonNull
    public final LoyaltyCardBinding alnozaEditCard;

    @NonNull
    public final RecyclerView alnozaRecycler;

    private AlnozaActionsCardBinding(@NonNull RelativeLayout rootView, @NonNull View separator,
            @NonNull LoyaltyCardBinding alnozaEditCard, @NonNull RecyclerView alnozaRecycler) {
      this.root = rootView;
      this.separator = separator;
      this.alnozaEditCard = alnozaEditCard;
      this.alnozaRecycler = alnozaRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return root;
    }

    @NonNull
    public static AlnozaActionsCardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static AlnozaActionsCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_alnoza_actions_card, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static AlnozaActionsCardBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.separator;
        View separator = rootView.findViewById(id);
        if (separator == null) {
          break missingId;
        }

        id = R.id.alnoza_edit_card;
        // Only the container's presence is checked here. It is kept as a plain View because its
        // children are left to LoyaltyCardBinding.
        View alnozaEditCard = rootView.findViewById(id);
        if (alnozaEditCard == null) {
          break missingId;
        }
        // Runs before alnoza_recycler is looked up, so an exception from here leaves the recycler
        // unchecked.
        LoyaltyCardBinding binding_alnozaEditCard = LoyaltyCardBinding.bind(alnozaEditCard);

        id = R.id.alnoza_recycler;
        RecyclerView alnozaRecycler = (RecyclerView) rootView.findViewById(id);
        if (alnozaRecycler == null) {
          break missingId;
        }

        return new AlnozaActionsCardBinding((RelativeLayout) rootView, separator,
            binding_alnozaEditCard, alnozaRecycler);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
