package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.dvr.view;

import java.util.List;

/**
 * The DVR settings screen as its presenter sees it.
 */
public interface DvrPreferenceView {

    /**
     * The camera's recording sizes, "widthxheight" each.
     */
    void setResolutions(List<String> list);
}
