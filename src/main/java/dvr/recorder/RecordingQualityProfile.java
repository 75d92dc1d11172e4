/*
 * Turns a requested CamcorderProfile quality constant into video and audio encoder settings that a
 * recorder reads through the getters. The constructor checks whether the device declares that
 * profile. If it does, the device profile's values are copied; if not, fixed values are set.
 * 1080P, 720P and 480P each map to one apply method. Any other quality gets applyMidProfile's
 * fixed values without checking the device.
 */
package dvr.recorder;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;

public class RecordingQualityProfile {

    /**
     * Fixed values used when the device lacks the requested profile. Bitrates are in bits per
     * second and the sample rate is in hertz.
     */
    private final int defaultFrameRate = 30;
    private final int defaultSampleRate = 48000;
    private final int defaultVideoCodec = MediaRecorder.VideoEncoder.DEFAULT;
    private final int defaultAudioCodec = MediaRecorder.AudioEncoder.DEFAULT;
    private final int HIGH_VIDEO_BITRATE = 30000000;
    private final int MID_VIDEO_BITRATE = 17000000;
    private final int LOW_VIDEO_BITRATE = 10000000;
    private final int MIN_VIDEO_BITRATE = 5000000;
    private final int highQualityAudioBitrate = 256000;
    private final int midQualityAudioBitrate = 256000;
    private final int lowQualityAudioBitrate = 128000;
    private final int lowestQualityAudioBitrate = 128000;
    private final int stereoChannelCount = 2;
    private final int midQualityChannelCount = 2;
    private final int monoChannelCount = 1;
    private final int lowestQualityChannelCount = 1;

    /**
     * Each field is written once by whichever apply method the constructor picks, either copied
     * from the device or fixed.
     */
    private int videoBitRate;
    private int videoFrameRate;
    private int videoCodec;
    private int audioBitRate;
    private int audioSampleRate;
    private int audioCodec;
    private int audioChannels;

    /**
     * Example: QUALITY_720P on a device that has it copies CamcorderProfile.get(QUALITY_720P).
     * QUALITY_1080P on a device without it gets 17,000,000 bps video and stereo audio at 256,000
     * bps.
     */
    public RecordingQualityProfile(int quality) {
        boolean profileAvailable = isProfileAvailable(quality);
        if(quality == CamcorderProfile.QUALITY_1080P) {
            applyHighProfile(profileAvailable);
        }else if(quality == CamcorderProfile.QUALITY_720P) {
            applyMidProfile(profileAvailable);
        }else if(quality == CamcorderProfile.QUALITY_480P) {
            applyLowProfile(profileAvailable);
        }else {
            applyMidProfile(false);
        }
    }


    /**
     * && binds tighter than ||, so this is true only when quality is one of the three constants
     * and the device reports that same profile.
     */
    private boolean isProfileAvailable(int quality) {
        return quality == CamcorderProfile.QUALITY_1080P &&
                CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P) ||
                quality == CamcorderProfile.QUALITY_720P &&
                        CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P) ||
                quality == CamcorderProfile.QUALITY_480P &&
                        CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P);
    }

    private void applyHighestProfile(boolean needToUseDefaultProfile) {
        if (needToUseDefaultProfile && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CamcorderProfile qualityProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_2160P);
            copyProfile(qualityProfile);
        }else {
            videoBitRate = HIGH_VIDEO_BITRATE;
            videoFrameRate = defaultFrameRate;
            videoCodec = defaultVideoCodec;
            audioBitRate = highQualityAudioBitrate;
            audioSampleRate = defaultSampleRate;
            audioCodec = defaultAudioCodec;
            audioChannels = stereoChannelCount;
        }
    }

    /**
     * Fallback gives 10,000,000 bps video and mono audio at 128,000 bps and 48,000 Hz, at 30 fps.
     */
    private void applyMidProfile(boolean needToUseDefaultProfile) {
        if(needToUseDefaultProfile) {
            CamcorderProfile qualityProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
            copyProfile(qualityProfile);
        }else {
            videoBitRate = LOW_VIDEO_BITRATE;
            videoFrameRate = defaultFrameRate;
            videoCodec = defaultVideoCodec;
            audioBitRate = lowQualityAudioBitrate;
            audioSampleRate = defaultSampleRate;
            audioCodec = defaultAudioCodec;
            audioChannels = monoChannelCount;
        }
    }

    /**
     * Copies the device's 1080P profile when it is available; otherwise it sets 17,000,000 bps
     * video with stereo audio.
     */
    private void applyHighProfile(boolean needToUseDefaultProfile) {
        if(needToUseDefaultProfile) {
            CamcorderProfile qualityProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_1080P);
            copyProfile(qualityProfile);
        }else {
            videoBitRate = MID_VIDEO_BITRATE;
            videoFrameRate = defaultFrameRate;
            videoCodec = defaultVideoCodec;
            audioBitRate = midQualityAudioBitrate;
            audioSampleRate = defaultSampleRate;
            audioCodec = defaultAudioCodec;
            audioChannels = stereoChannelCount;
        }
    }

    /**
     * Fallback gives 5,000,000 bps video and mono audio at 128,000 bps, the lowest fixed set here.
     */
    private void applyLowProfile(boolean needToUseDefaultProfile) {
        if(needToUseDefaultProfile) {
            CamcorderProfile qualityProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            copyProfile(qualityProfile);
        }else {
            videoBitRate = MIN_VIDEO_BITRATE;
            videoFrameRate = defaultFrameRate;
            videoCodec = defaultVideoCodec;
            audioBitRate = lowestQualityAudioBitrate;
            audioSampleRate = defaultSampleRate;
            audioCodec = defaultAudioCodec;
            audioChannels = monoChannelCount;
        }
    }

    /**
     * Takes all seven values from the device profile, including frame rate and codecs, in place of
     * the 30 fps and DEFAULT encoder fallbacks.
     */
    private void copyProfile(CamcorderProfile profile) {
        videoBitRate = profile.videoBitRate;
        videoFrameRate = profile.videoFrameRate;
        videoCodec = profile.videoCodec;
        audioBitRate = profile.audioBitRate;
        audioSampleRate = profile.audioSampleRate;
        audioCodec = profile.audioCodec;
        audioChannels = profile.audioChannels;
    }

    public int getAudioBitRate() {
        return audioBitRate;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public int getAudioCodec() {
        return audioCodec;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getVideoBitRate() {
        return videoBitRate;
    }

    public int getVideoCodec() {
        return videoCodec;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

}
