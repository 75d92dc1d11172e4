/*
 * Binds the speed limit layout: a RelativeLayout root holding one LetterSpacingTextView,
 * tv_actual_speed_limit. inflateView inflates the layout detached, optionally adds the root to the
 * parent, and passes it to bindView, which finds that single child by id or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.LetterSpacingTextView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TvSpeedLimitBinding implements ViewBinding {
    @NonNull
    public final LetterSpacingTextView tvActualSpeedLimit;
    private final RelativeLayout rootView;

    private TvSpeedLimitBinding(RelativeLayout rootView, LetterSpacingTextView tvActualSpeedLimit) {
        this.rootView = rootView;
        this.tvActualSpeedLimit = tvActualSpeedLimit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TvSpeedLimitBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static TvSpeedLimitBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root that bindView casts. A
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.tv_speed_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static TvSpeedLimitBinding bindView(@NonNull View rootView) {
        int id = R.id.tv_actual_speed_limit;
        LetterSpacingTextView tvActualSpeedLimit = (LetterSpacingTextView) rootView.findViewById(id);
        if (tvActualSpeedLimit != null) {
            // The cast requires the passed root to be a RelativeLayout. A missing child instead
            // produces the NullPointerException below, naming tv_actual_speed_limit.
            return new TvSpeedLimitBinding((RelativeLayout) rootView, tvActualSpeedLimit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
