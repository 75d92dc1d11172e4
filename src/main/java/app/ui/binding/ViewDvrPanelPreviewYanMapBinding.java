/*
 * Binds the view_dvr_panel_preview_yan_map layout: a LinearLayout root that holds a surface-view
 * layout, a timeout indicator, a preview FrameLayout and a timeout text. inflate creates the tree
 * unattached, adds it to the parent if asked, and calls bind. bind resolves four ids in order and
 * throws for the first missing one. mainDvrLayout is not looked up; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ViewDvrPanelPreviewYanMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout surfaceViewLayout;

    /**
     * Holds the same object as rootView, so it and getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout mainDvrLayout;

    /**
     * Must be the app's TimeoutIndicator class; another view type under
     * panel_closeTimeoutIndicator makes bind throw ClassCastException.
     */
    @NonNull
    public final TimeoutIndicator panelCloseTimeoutIndicator;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final TextView timeoutText;

    /**
     * Parameter names follow the ids layout_surfaceview and text_timeout; they are stored in
     * surfaceViewLayout and timeoutText.
     */
    private ViewDvrPanelPreviewYanMapBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutSurfaceview, @NonNull LinearLayout mainDvrLayout, @NonNull TimeoutIndicator panelCloseTimeoutIndicator, @NonNull FrameLayout previewContainer, @NonNull TextView textTimeout) {
        this.rootView = rootView;
        this.surfaceViewLayout = layoutSurfaceview;
        this.mainDvrLayout = mainDvrLayout;
        this.panelCloseTimeoutIndicator = panelCloseTimeoutIndicator;
        this.previewContainer = previewContainer;
        this.timeoutText = textTimeout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewDvrPanelPreviewYanMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewDvrPanelPreviewYanMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root; parent only contributes layout
        // parameters unless the addView below runs.
        View root = inflater.inflate(R.layout.view_dvr_panel_preview_yan_map, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDvrPanelPreviewYanMapBinding bind(@NonNull View rootView) {
        String missingId;
        int id = R.id.layout_surfaceview;
        RelativeLayout surfaceViewLayout = (RelativeLayout) rootView.findViewById(id);
        if (surfaceViewLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            // The root is cast only after layout_surfaceview was found; if that lookup fails, the
            // method throws the missing-view error without checking the root type.
            LinearLayout mainDvrLayout = (LinearLayout) rootView;
            int id2 = R.id.panel_closeTimeoutIndicator;
            TimeoutIndicator panelCloseTimeoutIndicator = (TimeoutIndicator) rootView.findViewById(id2);
            if (panelCloseTimeoutIndicator == null) {
                missingId = rootView.getResources().getResourceName(id2);
            } else {
                int id3 = R.id.preview_container;
                FrameLayout previewContainer = (FrameLayout) rootView.findViewById(id3);
                if (previewContainer == null) {
                    missingId = rootView.getResources().getResourceName(id3);
                } else {
                    int id4 = R.id.text_timeout;
                    TextView timeoutText = (TextView) rootView.findViewById(id4);
                    if (timeoutText == null) {
                        missingId = rootView.getResources().getResourceName(id4);
                    } else {
                        // The same root is cast a second time for the private root field, the
                        // first cast being the one held in mainDvrLayout.
                        return new ViewDvrPanelPreviewYanMapBinding((LinearLayout) rootView, surfaceViewLayout, mainDvrLayout, panelCloseTimeoutIndicator, previewContainer, timeoutText);
                    }
                }
            }
        }
        // A layout lacking preview_container fails with that id's name, and text_timeout is never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
