package app.core.features.mobile.android.dvr.state;

import android.view.SurfaceHolder;

/**
 * What the camera1 DVR service is asked to do: show a preview, record, both or neither. Each
 * change is a new state.
 */
public class RecordingState {
    private final boolean preview;
    private final boolean recording;
    private final SurfaceHolder surfaceHolder;

    public RecordingState(boolean preview, boolean recording, SurfaceHolder surfaceHolder) {
        this.preview = preview;
        this.recording = recording;
        this.surfaceHolder = surfaceHolder;
    }

    public boolean isPreview() {
        return preview;
    }

    public boolean isRecording() {
        return recording;
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    /**
     * Neither preview nor recording is wanted any more.
     */
    public boolean isServiceStopping() {
        return !preview && !recording;
    }

    public boolean isRecordingStopped() {
        return preview && !recording;
    }

    public boolean isPreviewStopped() {
        return !preview && recording;
    }

    /**
     * True when the camera was idle in the old state and is needed in this one, so it must be
     * opened rather than restarted.
     */
    public boolean isDifferentFrom(RecordingState old) {
        return old.isServiceStopping() && !isServiceStopping();
    }
}
