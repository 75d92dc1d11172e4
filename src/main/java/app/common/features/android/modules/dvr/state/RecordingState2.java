package app.common.features.android.modules.dvr.state;

import android.graphics.SurfaceTexture;

/**
 * What the camera2 DVR service is asked to do: show a preview, record, both or neither. Each
 * change is a new state.
 */
public class RecordingState2 {
    private final boolean preview;
    private final boolean recording;
    private final SurfaceTexture surfaceTexture;

    public RecordingState2(boolean preview, boolean recording, SurfaceTexture surfaceTexture) {
        this.preview = preview;
        this.recording = recording;
        this.surfaceTexture = surfaceTexture;
    }

    public boolean isPreview() {
        return preview;
    }

    public boolean isRecording() {
        return recording;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * Neither preview nor recording is wanted.
     */
    public boolean isInactive() {
        return !preview && !recording;
    }

    public boolean isPreviewOnly() {
        return preview && !recording;
    }

    /**
     * True when the camera was idle in the previous state and is needed in this one.
     */
    public boolean shouldOpenCamera(RecordingState2 previous) {
        return previous.isInactive() && !isInactive();
    }
}
