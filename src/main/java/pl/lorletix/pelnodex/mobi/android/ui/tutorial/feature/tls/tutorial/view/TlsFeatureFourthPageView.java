/*
 * Marker view for the last TLS page, adding nothing to FeatureInfoBaseView.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.view;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;

public interface TlsFeatureFourthPageView extends FeatureInfoBaseView {
}
