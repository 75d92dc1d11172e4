/*
 * A NestedScrollView that reports each scroll change to an optional listener before the base
 * handling runs. After every layout it reapplies a pending scroll position, clearing each axis
 * only once the view has actually reached it.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;

public class ScrollView extends NestedScrollView {
    /**
     * A pending target of 0 on both axes means nothing is pending. A target the content cannot yet
     * reach is kept and tried again on the next layout.
     */
    private int pendingScrollX = 0;
    private int pendingScrollY = 0;

    public ScrollView(Context context)
    {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    private OnScrollViewListener scrollListener;

    public void setOnScrollViewListener(OnScrollViewListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY)
    {
        // The listener is called before super.onScrollChanged, so it sees the change first.
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldX, oldY);
        }
        super.onScrollChanged(x, y, oldX, oldY);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs after super.onLayout, so scrollTo works against the freshly measured content
        // size.
        applyPendingScroll();
    }

    private void applyPendingScroll() {
      if (pendingScrollX != 0 || pendingScrollY != 0) {
          scrollTo(pendingScrollX, pendingScrollY);
        // Each axis is checked separately, so one axis can be cleared while the other stays
        // pending.
        if (pendingScrollY == getScrollY()) {
          pendingScrollY = 0;
        }
        if (pendingScrollX == getScrollX()) {
          pendingScrollX = 0;
        }
      }
    }

    /**
     * Интерфейс слушателя прокрутки скроллера
     */
    public interface OnScrollViewListener
    {
        /**
         * На скроллере произошла прокрутка
         * @param v скроллер
         * @param l текущее положение
         * @param t текущее положение
         * @param oldl предыдущее положение
         * @param oldt предыдущее положение
         */
        void onScrolled(ScrollView v, int l, int t, int oldl, int oldt);
    }
}
