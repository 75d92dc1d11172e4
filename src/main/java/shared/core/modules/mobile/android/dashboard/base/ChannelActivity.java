package shared.core.modules.mobile.android.dashboard.base;

import java.util.List;

import app.dashboard.profile.code.ScreenAction;
import app.launcher.CloseAwareActivity;

/**
 * Base of the dashboard's channel screens (such as the coupon actions screen): a close-aware
 * activity that tells which dashboard items it shows.
 */
public abstract class ChannelActivity extends CloseAwareActivity {

    public abstract List<ScreenAction> getShownItems();
}
