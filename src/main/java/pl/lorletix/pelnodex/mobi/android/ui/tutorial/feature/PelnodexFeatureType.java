package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.MapboxTutorialPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.SpeechFeatureInfoFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.SpeechTutorialPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.TlsTutorialPresenter;

/**
 * Enum containing all PelnodexFeature types with some additional details
 */
public enum PelnodexFeatureType {
    /**
     * Each constant pairs the first fragment shown with the presenter that supplies its tutorial
     * pages. The name feeds getFeaturePrefName, so renaming a constant's name changes its
     * preference key.
     */
    SPEECH_RECOGNIZE(-1, "SpeechRecognition", SpeechFeatureInfoFragment.class, SpeechTutorialPresenter.class),
    TLS(1049, "TLS", SpeechFeatureInfoFragment.class, TlsTutorialPresenter.class),
    MAPBOX(1092, "MAPBOX", SpeechFeatureInfoFragment.class, MapboxTutorialPresenter.class);

    /**
     * Key used when passing the feature type in a bundle
     */
    public static final String BUNDLE_EXTRA = "pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.PelnodexFeatureType";
    /**
     * Prefix used for features preferences
     */
    public static final String PREF_SUFFIX = "PelnodexFeature_";
    /**
     * Version number that will 'reset' feature.
     */
    private final int resetVersionNumber;
    /**
     * Feature name
     */
    private final String name;
    private final Class<? extends TutorialBaseFragment> infoFragmentClass;
    private final Class<? extends TutorialPresenter> presenterClass;

    /**
     * Classes are stored rather than instances, so one constant can be used for many tutorial
     * runs.
     */
    PelnodexFeatureType(int resetVersionNumber, String name, Class<? extends TutorialBaseFragment> infoFragmentClass, Class<? extends TutorialPresenter> presenterClass) {
        this.resetVersionNumber = resetVersionNumber;
        this.name = name;
        this.infoFragmentClass = infoFragmentClass;
        this.presenterClass = presenterClass;
    }

    /**
     * Returns name of the feature
     *
     * @return name;
     */
    public String getName() {
        return name;
    }

    /**
     * Returns class of info fragment used to display tutorial
     *
     * @return class
     */
    public Class<? extends TutorialBaseFragment> getInfoFragmentClass() {
        return infoFragmentClass;
    }

    /**
     * Returns class of the tutorial presenter
     *
     * @return class
     */
    public Class<? extends TutorialPresenter> getPresenterClass() {
        return presenterClass;
    }

    /**
     * Returns reset number of feature
     * @return reset number of feature
     */
    public int getResetVersionNumber() {
        return resetVersionNumber;
    }

    /**
     * returns a preference name for this feature
     */
    public String getFeaturePrefName() {
        // PREF_SUFFIX is prepended, not appended. For example, TLS gives "PelnodexFeature_TLS" and
        // MAPBOX gives "PelnodexFeature_MAPBOX".
        return PREF_SUFFIX + getName();
    }
}
