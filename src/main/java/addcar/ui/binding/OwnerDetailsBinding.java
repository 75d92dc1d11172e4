/*
 * Binds the activity_owner_details layout: a FrameLayout root with FrameLayout children container
 * and progress, which bind finds by ID after either inflate overload has inflated the layout. Only
 * bind builds instances, and only after both lookups succeed; they hold no state beyond these
 * final references.
 */
package addcar.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.addcar.R;

public final class OwnerDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout progress;

    private OwnerDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull FrameLayout progress) {
        this.rootView = rootView;
        this.container = container;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OwnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OwnerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_owner_details, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException. The view is attached before bind runs, so it stays attached
            // even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OwnerDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.progress;
            FrameLayout progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            return (new OwnerDetailsBinding((FrameLayout) rootView, container, progress));
        }
        // Resolves the failing ID to its "package:type/entry" name. If container is missing, the
        // message ends in ":id/container" and progress is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
