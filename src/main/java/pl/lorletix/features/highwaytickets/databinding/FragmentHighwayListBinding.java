package pl.lorletix.features.highwaytickets.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.highwaytickets.R;

/**
 * View binding of fragment_highway_list: the e-toll header and the list of highways.
 */
public final class FragmentHighwayListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout etollLayout;

    @NonNull
    public final RecyclerView highwayRecycler;

    private FragmentHighwayListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout etollLayout, @NonNull RecyclerView highwayRecycler) {
        this.rootView = rootView;
        this.etollLayout = etollLayout;
        this.highwayRecycler = highwayRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHighwayListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.etollLayout;
            RelativeLayout etollLayout = rootView.findViewById(id);
            if (etollLayout == null) {
                break missingId;
            }

            id = R.id.highwayRecycler;
            RecyclerView highwayRecycler = rootView.findViewById(id);
            if (highwayRecycler == null) {
                break missingId;
            }

            return new FragmentHighwayListBinding((RelativeLayout) rootView, etollLayout, highwayRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
