/*
 * Abstract activity base that gives empty bodies to panel, notification, search and fragment
 * callbacks, so a subclass overrides only the ones it uses. The two getters return null.
 */
package app.dashboard.channels;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;

import app.coupon.base.BaseTabFragment;
import app.dashboard.mvp.NotificationNavigator;
import app.dashboard.view.panel.PanelCallbacks;
import app.ui.widgets.BaseActivity;

public abstract class DefaultDashboardView extends BaseActivity implements PanelCallbacks, NotificationNavigator {

    @Override
    public void showDetails(DashboardStateListener listener) {
    }

    @Override
    public void showNotification(NotificationModel notification) {
    }

    @Override
    public void replaceFragment(Fragment fragment) {
    }

    @Override
    public void showCoupon(String fragmentTag, int notificationsCount, boolean showNumber) {
    }

    @Override
    public void setPanelVisible(boolean visible) {
    }

    @Override
    public void setExpanded(boolean expand) {
    }

    public void selectTab(String fragmentTag) {
    }

    @Override
    public void showDetailsView(DashboardStateListener listener) {
    }

    @Override
    public void showMessage(String extra) {
    }

    public void handleActivityResult(int requestCode, int resultCode) {
    }

    @Override
    public void clearSearch() {
    }

    /**
     * Returns null, not an empty map, unless a subclass overrides it.
     */
    @Override
    public Map<Integer, Class<? extends BaseTabFragment>> getFragmentClasses() {
        return null;
    }

    @Override
    public void showFragment(Fragment fragment) {
    }

    public void openUrl(String url) {
    }

    @Override
    public TabLayout getTabLayout() {
        // Returns null unless overridden, so by default no TabLayout is exposed to panel code.
        return null;
    }

    @Override
    public void updateSearchText(String geocode, boolean isFromDeepLink) {
    }

    @Override
    public void setLoading(boolean hidden) {
    }

    @Override
    public void setImageScaleType(ImageView.ScaleType type) {
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
    }

    @Override
    public void showError(String extra) {
    }

    @Override
    public void updateSearchView(String geocode, boolean requestFocus, boolean isFromDeepLink) {
    }

    public void showFragmentByTag(String TAG) {
    }
}
