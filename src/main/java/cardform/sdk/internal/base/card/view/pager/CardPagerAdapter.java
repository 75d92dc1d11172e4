package cardform.sdk.internal.base.card.view.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.autopay.ui.card.preview.CardBackView;
import app.autopay.ui.card.preview.CardFrontView;

/**
 * The two pages of the card preview: page 0 the front (number, owner, expiry), page 1 the back.
 */
public final class CardPagerAdapter extends PagerAdapter {

    public final CardFrontView card;

    public final CardBackView back;

    public CardPagerAdapter(Context context) {
        card = new CardFrontView(context);
        back = new CardBackView(context);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = position == 0 ? card : back;
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
