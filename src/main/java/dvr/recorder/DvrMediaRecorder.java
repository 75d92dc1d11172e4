/*
 * Drives a single MediaRecorder to capture one video clip into a file chosen by
 * RecordStorageManager, using sizes, audio and quality from DvrSettings. It can also play start
 * and stop sounds. Callers run prepareStorage, then startSurfaceRecording or startCameraRecording,
 * then startRecording, then stopRecording. The start methods apply settings in the order
 * MediaRecorder requires: video source, audio source, output format, encoders, size, output file
 * and limits, and prepare last. stopRecording releases the recorder and sets it to null, so each
 * instance records only one clip.
 */
package dvr.recorder;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaActionSound;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.SurfaceHolder;

import shared.core.modules.mobile.android.dvr.log.DvrLogging;
import app.log2.LogWriter;

import androidx.annotation.RequiresApi;

import java.io.IOException;

public class DvrMediaRecorder {

    public static final int SOUND_START = 1;

    public static final int SOUND_STOP = 2;

    private final String TAG = "DvrMediaRecorder";

    /**
     * 60000 ms caps each clip at one minute. When the cap is reached, MediaRecorder reports it
     * through the info listener passed to configureCallbacks.
     */
    private final int MAX_DURATION_MS = 60000;

    private LogWriter log;

    private MediaRecorder recorder;

    private DvrSettings settings;

    private RecordStorageManager storage;

    /**
     * Sounds are loaded only if shutter was enabled when this object was built.
     */
    private MediaActionSound sounds;

    public DvrMediaRecorder(Context context) throws SecurityException {

        log = DvrLogging.getLogger();

        recorder = new MediaRecorder();

        settings = new DvrSettings(context);

        storage = new RecordStorageManager(context);

        sounds = new MediaActionSound();

        loadSounds();

    }

    /**
     * The shutter setting is read once here. playSound reads it again on every call, so the two
     * can disagree if the setting changes in between.
     */
    @RequiresApi(api = 16)
    private void loadSounds() {

        if (settings.isShutterEnabled()) {
            sounds.load(MediaActionSound.START_VIDEO_RECORDING);
            sounds.load(MediaActionSound.STOP_VIDEO_RECORDING);
        }

    }

    private void prepareRecorder() throws IllegalStateException, IOException {

        recorder.prepare();

        log.logInfo("MediaRecorder prepared");

    }

    /**
     * Audio encoder settings are only valid after setOutputFormat, so both start methods call this
     * after setting the video source. It is skipped when audio is off, matching
     * configureOutputFormat, which then sets no audio source.
     */
    private void configureAudio(RecordingQualityProfile quality) {

        if (settings.isAudioEnabled()) {

            recorder.setAudioChannels(quality.getAudioChannels());

            recorder.setAudioEncoder(quality.getAudioCodec());

            recorder.setAudioEncodingBitRate(quality.getAudioBitRate());

            recorder.setAudioSamplingRate(quality.getAudioSampleRate());

        }

    }

    /**
     * MediaRecorder requires every source to be set before setOutputFormat. For that reason the
     * audio source is added here, right after the video source and before the format.
     */
    private void configureOutputFormat() {

        if (settings.isAudioEnabled()) {

            recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);

        }

        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

    }

    /**
     * Sets video source as camera.
     */
    private void setCameraVideoSource() {

        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        configureOutputFormat();

    }

    /**
     * Sets video source as {@link android.media.MediaRecorder.VideoSource#SURFACE}.
     */
    @RequiresApi(api = 21)
    private void setSurfaceVideoSource() {

        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

        configureOutputFormat();

    }

    private void configureVideoEncoder(RecordingQualityProfile quality) {

        recorder.setVideoEncoder(quality.getVideoCodec());

        recorder.setVideoEncodingBitRate(quality.getVideoBitRate());

        recorder.setVideoFrameRate(quality.getVideoFrameRate());

    }

    /**
     * The output path comes from storage, so prepareNewRecordFile must have run first. Both start
     * methods call it before any configuration.
     */
    private void configureVideoSize(int rotation) {

        recorder.setVideoSize(settings.getWidth(), settings.getHeight());

        recorder.setOutputFile(storage.getRecordFilePath());

        recorder.setOrientationHint(rotation);

    }

    /**
     * The file-size limit comes from storage's free temporary space, and the duration limit from
     * MAX_DURATION_MS. Either limit is reported through monInfo.
     */
    private void configureCallbacks(MediaRecorder.OnInfoListener monInfo, MediaRecorder.OnErrorListener onError) {

        recorder.setMaxDuration(MAX_DURATION_MS);

        recorder.setMaxFileSize(storage.calcFreeTemporarySpace(true));

        recorder.setOnInfoListener(monInfo);

        recorder.setOnErrorListener(onError);

    }

    /**
     * A null holder means recording runs with no preview display.
     */
    private void setPreviewSurface(SurfaceHolder holder) {
        if (holder != null) {
            recorder.setPreviewDisplay(holder.getSurface());
        }
    }

    /**
     * Returns surface for recording.
     */
    @RequiresApi(api = 21)
    public Surface getSurface() {
        return recorder.getSurface();
    }

    /**
     * Plays sound if shutter is enabled in settings.
     *
     * @param sound
     * possible values: {@link #SOUND_START}, {@link #SOUND_STOP}
     */
    public void playSound(int sound) {
        if (settings.isShutterEnabled()) {
            if (sound == SOUND_START) {
                sounds.play(MediaActionSound.START_VIDEO_RECORDING);
            } else if (sound == SOUND_STOP) {
                sounds.play(MediaActionSound.STOP_VIDEO_RECORDING);
            }
        }
    }

    /**
     * Deletes the oldest temporary records first, then reports whether enough space remains. A
     * false result means recording should not start.
     */
    public boolean prepareStorage() {
        log.logInfo("prepareStorage");
        storage.deleteOldestTemporaryRecords();
        return storage.hasEnoughSpace();
    }

    /**
     * Prepares the recorder with the surface as video source, without a preview.
     */
    @RequiresApi(api = 21)
    public void startSurfaceRecording(int rotation, MediaRecorder.OnInfoListener onInfo, MediaRecorder.OnErrorListener onError) throws IllegalStateException, IOException, SecurityException {

        log.logInfo("media recorder setup");

        storage.prepareNewRecordFile();

        // Encoder, bit-rate and frame-rate values are looked up from the stored quality setting.
        RecordingQualityProfile quality = new RecordingQualityProfile(settings.getQuality());

        setSurfaceVideoSource();
        configureAudio(quality);
        configureVideoSize(rotation);
        configureVideoEncoder(quality);
        configureCallbacks(onInfo, onError);
        prepareRecorder();

    }

    public void startCameraRecording(Camera camera, SurfaceHolder preview, int rotation, MediaRecorder.OnInfoListener onInfo, MediaRecorder.OnErrorListener onError) throws IllegalStateException, IOException, SecurityException {

        log.logInfo("media recorder setup");

        storage.prepareNewRecordFile();

        RecordingQualityProfile quality = new RecordingQualityProfile(settings.getQuality());

        // The camera is attached before setVideoSource(CAMERA), and the preview is set before
        // prepare. prepare must be the final step.
        recorder.setCamera(camera);
        setCameraVideoSource();
        configureAudio(quality);
        configureVideoSize(rotation);
        configureVideoEncoder(quality);
        configureCallbacks(onInfo, onError);
        setPreviewSurface(preview);
        prepareRecorder();

    }

    /**
     * Valid only after one of the start methods has prepared the recorder without throwing.
     */
    public void startRecording() {
        recorder.start();
    }

    /**
     * If stop throws, for example because too little was recorded, the finally block still resets
     * and releases the recorder, and the exception then propagates. After this the recorder field
     * is null, so this instance cannot record again.
     */
    public void stopRecording() {

        if (recorder != null) {
            try {
                recorder.stop();
            } finally {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }

        log.logInfo("recording file has finished with size: " + RecordStorageManager.formatSize(storage.getRecordFileSize()));

    }

}
