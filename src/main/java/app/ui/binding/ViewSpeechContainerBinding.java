/*
 * Binds the speech container layout: a FrameLayout root that holds a SpeechView. inflateView
 * inflates the layout detached, optionally attaches it, and hands the root to bindView, which
 * requires the view_speech child and otherwise throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.SpeechView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ViewSpeechContainerBinding implements ViewBinding {
    @NonNull
    public final SpeechView viewSpeech;
    /**
     * viewSpeechContainer is not a separate child. bindView sets it to the root itself, so this
     * field and getRoot return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout viewSpeechContainer;
    private final FrameLayout rootView;

    private ViewSpeechContainerBinding(FrameLayout rootView, SpeechView viewSpeech, FrameLayout viewSpeechContainer) {
        this.rootView = rootView;
        this.viewSpeech = viewSpeech;
        this.viewSpeechContainer = viewSpeechContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewSpeechContainerBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static ViewSpeechContainerBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root and not the parent.
        View root = inflater.inflate(R.layout.view_speech_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static ViewSpeechContainerBinding bindView(@NonNull View rootView) {
        int id = R.id.view_speech;
        SpeechView viewSpeech = (SpeechView) rootView.findViewById(id);
        if (viewSpeech != null) {
            // The container is taken from rootView rather than found by id, which works only if
            // the root is a FrameLayout; otherwise the casts fail with ClassCastException.
            FrameLayout viewSpeechContainer = (FrameLayout) rootView;
            return new ViewSpeechContainerBinding((FrameLayout) rootView, viewSpeech, viewSpeechContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
