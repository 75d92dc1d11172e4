/*
 * Base for coupon tab screens: subclasses bind a coupon and supply a screen title, while the
 * shared helpers open a coupon's link and style its code text. openCouponLink records the view
 * through the tracking call first. It then either hands the link to AppIntents.openExternalUrl or
 * fires an ACTION_VIEW intent with the coupon code and the current user id appended as query
 * parameters. buildCodeText returns one Spannable in which the label and the code share a typeface
 * and size but get different colours.
 */
package app.coupons.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;

import pl.lorletix.libraries.actions.utils.fonts.FontsTypefaceSpan;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.action2.AppIntents;
import app.config.build.UserAccountStore;
import app.coupon.base.TabFragment;
import app.dashboard.mvp.BasePresenterApi;
import app.device.TextHelper;
import dashboard.offers.CouponTrackingKt;

public abstract class CouponBaseFragment<P extends BasePresenterApi> extends TabFragment {

    public abstract void bindCoupon();
    public abstract String getScreenTitle();

    private void markRead(long id) {
        CouponTrackingKt.trackCouponViewed(id);
    }

    public void openCouponLink(String href, String code, long id) {
        if (!href.contains("http://") && !href.contains("https://")) {
            href = "http://" + href;
        }
        Uri uri = Uri.parse(href);

        markRead(id);

        // Links carrying y_mobile_view= are opened as they are, without the code and user
        // parameters.
        if (href.contains("y_mobile_view=")) {
            AppIntents.openExternalUrl(href, getContext());
        } else {
            String url = uri.getQueryParameterNames().size() > 0 ?
                    href + "&pelnodex_code=" + code + "&pelnodex_user=" + UserAccountStore.INSTANCE.getUserId() :
                    href + "?pelnodex_code=" + code + "&pelnodex_user=" + UserAccountStore.INSTANCE.getUserId();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    public Spannable buildCodeText(String code) {
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        float textSize = getActivity().getResources().getDimension(R.dimen.coupons_code_big);
        int labelColor = getActivity().getResources().getColor(R.color.black_six_87);
        int codeColor = getActivity().getResources().getColor(R.color.evlanor_coupon_lipstick);

        // The text is the label, a space, then the code; the two spans target the label and the
        // code substrings and differ only in colour.
        return TextHelper.spanBuilder(getString(R.string.evlanor_coupon_details_code_text) + " " + code)
                .addTypeface(new FontsTypefaceSpan("", typeface, textSize, labelColor), getString(R.string.evlanor_coupon_details_code_text))
                .addTypeface(new FontsTypefaceSpan("", typeface, textSize, codeColor), code)
                .build();
    }
}
