/*
 * Binds the population_layout views, a stats text and an image, into typed fields. Unlike the
 * other inflate overloads, inflate here requires a parent: it inflates the layout directly into
 * that parent and then binds against the parent. As a result, getRoot returns the parent rather
 * than a view created by the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PopulationBinding implements ViewBinding {
    /**
     * Typed as a plain View because, when built through inflate, it is the caller's ViewGroup, not
     * a root taken from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView statsOnlineText;

    @NonNull
    public final ImageView usersImage;

    private PopulationBinding(@NonNull View rootView, @NonNull TextView tvStatsOnline,
            @NonNull ImageView usersImage) {
        this.rootView = rootView;
        this.statsOnlineText = tvStatsOnline;
        this.usersImage = usersImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Two required lookups. If tv_stats_online is missing, usersImage is never looked up and the
     * message names tv_stats_online.
     */
    @NonNull
    public static PopulationBinding bind(@NonNull View rootView) {
        // Resolve each required child; on the first missing one, report its resource name.
        int id;
        missingId: {
            id = R.id.tv_stats_online;
            TextView tvStatsOnline = rootView.findViewById(id);
            if (tvStatsOnline == null) {
                break missingId;
            }

            id = R.id.users_image;
            ImageView usersImage = rootView.findViewById(id);
            if (usersImage == null) {
                break missingId;
            }

            return new PopulationBinding(rootView, tvStatsOnline, usersImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopulationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message parent, before any inflation, if a null slips past the
        // annotation.
        Objects.requireNonNull(parent, "parent");
        // Inflating with a non-null root and no attach flag attaches the layout's views to parent.
        // The returned view is not kept.
        inflater.inflate(R.layout.population_layout, parent);
        // Binding against parent means the lookups search the whole parent tree, and the resulting
        // getRoot is parent.
        return bind(parent);
    }
}
