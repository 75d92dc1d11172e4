/*
 * Operations a presenter calls on its view to switch loading, content, empty and error displays.
 * getHandler supplies the Handler that BasePresenter posts results and delayed refreshes to.
 */
package app.dashboard.mvp;

import android.content.Context;
import android.os.Handler;

public interface BaseView {
    Context getContext();

    void hideContent();

    void hideLoading();

    boolean isViewActive();

    void setContentAlpha(float alpha);

    void setBackgroundColor(int backgroundColor);

    void setProgress(int height);

    void showContent();

    void showEmpty();

    void showError(String message);

    void showLoading();

    void showMessage(String message);

    Handler getHandler();
}
