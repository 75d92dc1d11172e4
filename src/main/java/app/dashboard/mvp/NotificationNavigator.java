/*
 * Declares the callbacks a dashboard screen offers so that routing code can drive it without
 * knowing its activity class: swapping fragments, updating search, title, subtitle and progress
 * widgets, and showing feedback, loading state, notifications or details. It has no code of its
 * own. NotificationRouter checks whether its activity implements this interface before calling it,
 * so an activity takes part simply by implementing it.
 */
package app.dashboard.mvp;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;

import app.dashboard.profile.code.ScreenAction;
import app.dashboard.channels.DashboardStateListener;
import app.coupon.base.BaseTabFragment;

public interface NotificationNavigator {
	void showCoupon(String typeOfCoupon, int couponId, boolean fromNotification);

	void clearSearch();

	void updateSearchText(String text, boolean firstFlag);

	void updateSearchView(String text, boolean firstFlag, boolean secondFlag);

	void setPadding(int top, int left, int right, int bottom);

	void setImageScaleType(ImageView.ScaleType scaleType);

	void replaceFragment(Fragment fragment);

	void showFragment(Fragment fragment);

	void setProgress(int current, int max);

	void setSubtitle(String message);

	List<ScreenAction> getShownItems();

	/**
	 * NotificationRouter calls this with an empty string for app view 6, so an implementation must
	 * cope with a blank message.
	 */
	void showError(String message);

	void showWarning(String message);

	void showInfo(String message);

	/**
	 * Called with an empty string for app view 7, in the same way as showError is called for view
	 * 6.
	 */
	void showMessage(String message);

	void setLoading(boolean loading);

	void showNotification(NotificationModel notification);

	void showDetails(DashboardStateListener model);

	void showDetailsView(DashboardStateListener model);

	Map<Integer, Class<? extends BaseTabFragment>> getFragmentClasses();

	void setBackdropUrl(String imageUrl);

	void removeFragmentToRefresh(String tag);

	void setTitle(CharSequence title);
}
