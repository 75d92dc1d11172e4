/*
 * Wraps the view_dvr_panel_yan layout, whose LinearLayout root holds preview, record and save
 * buttons with their labels, a button row, a close timeout indicator and some views present only
 * in certain layout variants. inflate creates the tree and passes it to bind. bind checks the
 * required views in order and throws on the first one that is absent. The optional panel and
 * background views are stored as they are found, which may be null. The root serves both as
 * rootView and as mainDvrLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DvrPanelBinding implements ViewBinding {
    @NonNull
    public final ImageButton buttonPreview;

    @NonNull
    public final ImageButton buttonRecord;

    @NonNull
    public final ImageButton buttonSave;

    /**
     * Null when the inflated layout variant has no view with this id, so callers must check before
     * use. The same holds for panelButton2, panelButton3 and layoutBackground.
     */
    @Nullable
    public final RelativeLayout panelButton1;

    @Nullable
    public final RelativeLayout panelButton2;

    @Nullable
    public final RelativeLayout panelButton3;

    @Nullable
    public final LinearLayout layoutBackground;

    @NonNull
    public final LinearLayout layoutDvrButtons;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, not a separate child view.
     */
    @NonNull
    public final LinearLayout mainDvrLayout;

    @NonNull
    public final TimeoutIndicator panelCloseTimeoutIndicator;

    @NonNull
    public final TextView textPreview;

    @NonNull
    public final TextView textRecord;

    @NonNull
    public final TextView textSave;

    private DvrPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonPreview,
            @NonNull ImageButton buttonRecord, @NonNull ImageButton buttonSave,
            @Nullable RelativeLayout panelButton1, @Nullable RelativeLayout panelButton2,
            @Nullable RelativeLayout panelButton3, @Nullable LinearLayout layoutBackground,
            @NonNull LinearLayout layoutDvrButtons, @NonNull LinearLayout mainDvrLayout,
            @NonNull TimeoutIndicator panelCloseTimeoutIndicator, @NonNull TextView textPreview,
            @NonNull TextView textRecord, @NonNull TextView textSave) {
        this.rootView = rootView;
        this.buttonPreview = buttonPreview;
        this.buttonRecord = buttonRecord;
        this.buttonSave = buttonSave;
        this.panelButton1 = panelButton1;
        this.panelButton2 = panelButton2;
        this.panelButton3 = panelButton3;
        this.layoutBackground = layoutBackground;
        this.layoutDvrButtons = layoutDvrButtons;
        this.mainDvrLayout = mainDvrLayout;
        this.panelCloseTimeoutIndicator = panelCloseTimeoutIndicator;
        this.textPreview = textPreview;
        this.textRecord = textRecord;
        this.textSave = textSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DvrPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters even when nothing is attached. addView runs only for
     * attachToParent true, which therefore needs a non-null parent.
     */
    @NonNull
    public static DvrPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_dvr_panel_yan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; it is cast both for mainDvrLayout and for the root field.
     */
    @NonNull
    public static DvrPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup assigns id first, so a break out of this block leaves id naming the
        // missing view for the exception below.
        missingId: {
            id = R.id.dvr_button_preview;
            ImageButton buttonPreview = rootView.findViewById(id);
            if (buttonPreview == null) {
                break missingId;
            }
            id = R.id.dvr_button_record;
            ImageButton buttonRecord = rootView.findViewById(id);
            if (buttonRecord == null) {
                break missingId;
            }
            id = R.id.dvr_button_save;
            ImageButton buttonSave = rootView.findViewById(id);
            if (buttonSave == null) {
                break missingId;
            }
            // optional views, present only in some layout variants
            RelativeLayout panelButton1 = rootView.findViewById(R.id.dvr_panel_button1);
            RelativeLayout panelButton2 = rootView.findViewById(R.id.dvr_panel_button2);
            RelativeLayout panelButton3 = rootView.findViewById(R.id.dvr_panel_button3);
            LinearLayout layoutBackground = rootView.findViewById(R.id.layout_background);
            // id is reassigned here after the optional lookups, which never change it, so a
            // missing optional view can never be reported.
            id = R.id.layout_dvr_buttons;
            LinearLayout layoutDvrButtons = rootView.findViewById(id);
            if (layoutDvrButtons == null) {
                break missingId;
            }
            // The root itself, with no lookup or null check. Because this cast comes before the
            // remaining checks, a root that is not a LinearLayout throws ClassCastException before
            // the indicator and label views are checked.
            LinearLayout mainDvrLayout = (LinearLayout) rootView;
            id = R.id.panel_closeTimeoutIndicator;
            TimeoutIndicator panelCloseTimeoutIndicator = rootView.findViewById(id);
            if (panelCloseTimeoutIndicator == null) {
                break missingId;
            }
            id = R.id.textView_preview;
            TextView textPreview = rootView.findViewById(id);
            if (textPreview == null) {
                break missingId;
            }
            id = R.id.textView_record;
            TextView textRecord = rootView.findViewById(id);
            if (textRecord == null) {
                break missingId;
            }
            id = R.id.textView_save;
            TextView textSave = rootView.findViewById(id);
            if (textSave == null) {
                break missingId;
            }
            return new DvrPanelBinding((LinearLayout) rootView, buttonPreview, buttonRecord,
                    buttonSave, panelButton1, panelButton2, panelButton3, layoutBackground,
                    layoutDvrButtons, mainDvrLayout, panelCloseTimeoutIndicator, textPreview,
                    textRecord, textSave);
        }
        // For example, if the layout lacks the record label, every check up to textView_record
        // passes. id is then R.id.textView_record, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
