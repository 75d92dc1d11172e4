/*
 * Binds a list of coupon objects into a RecyclerView grid. Each row shows the coupon name parsed
 * from HTML, a validity line that is either a countdown or a day.month.year date, a square main
 * image and a small oval logo. onCreateViewHolder inflates one layout and caches its views in
 * CouponViewHolder. onBindViewHolder fills the text, waits until the image view has a measured
 * width before loading images, and then sets the date. A click looks up the row's position when it
 * happens and passes that coupon to the OnCouponClickListener given at construction.
 */
package app.evlanor.coupons;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.util2.OrientationUtil;
import app.image2.ImageLoader;
import app.dashboard.power.CountdownFormatter;
import app.dashboard.profile.code.CampaignType;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponViewHolder> {

    /**
     * Same list instance the caller passed in, with no copy made, so the caller's changes appear
     * here once a notify method is called.
     */
    private List<EvlanorCoupon> coupons;
    /**
     * Must be an Activity, because getItemViewType casts it to one.
     */
    private Context context;
    private OnCouponClickListener clickListener;


    public CouponsAdapter(List<EvlanorCoupon> evlanorCouponList, FragmentActivity activity, OnCouponClickListener onItemClickListener) {
        coupons = evlanorCouponList;
        context = activity;
        clickListener = onItemClickListener;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_evlanor_coupon, viewGroup, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, int i) {
        // A new listener is attached on every bind. It keeps the holder rather than i, so the
        // position is resolved when the click happens.
        holder.container.setOnClickListener(new CouponClickListener(holder));
        bindCouponText(holder, i);
        final EvlanorCoupon coupon = coupons.get(i);
        // Cancels any image request left from the item this recycled holder showed before, so an
        // old image cannot land in the new row.
        ImageLoader.with(context).clear(holder.couponImage);
        ImageLoader.with(context).clear(holder.ovalLogo);

        // The image is loaded once the view is laid out, so its width is known.
        holder.couponImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so each bind loads images once.
                // The branch picks the removal method that exists on the running API level.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.couponImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    holder.couponImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                final ImageView view = holder.ovalLogo;
                // With an empty image URL, neither the image nor the logo is requested.
                if (!coupon.getImageUrl().isEmpty()) {
                    // The view's width is used for both override dimensions, so the image is
                    // requested as a square, e.g. 360 by 360 pixels for a view 360 pixels wide.
                    ImageLoader.with(context).load(coupon.getImageUrl()).dontTransform()
                            .override(holder.couponImage.getWidth(), holder.couponImage.getWidth())
                            .placeholder(R.drawable.alnoza_coffee_action)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets the request finish with its normal
                                    // failure handling. The logo is not requested on this path.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The logo is requested only after the main image is ready,
                                    // and only when its URL is non-empty.
                                    if (!coupon.getLogoUrl().isEmpty()) {
                                        ImageLoader.with(context).load(coupon.getLogoUrl()).into(view);
                                    }
                                    // False lets the request put the drawable into couponImage as
                                    // usual.
                                    return false;
                                }
                            }).into(holder.couponImage);
                }
            }
        });

        bindCouponDate(holder, i);

    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every landscape row gets type 2. In portrait the type alternates by position, e.g.
        // position 4 gives 0 and position 5 gives 1. onCreateViewHolder inflates the same layout
        // for every type.
        if (OrientationUtil.getActivityOrientation((Activity) context) == OrientationUtil.Orientation.LANDSCAPE) {
            return 2;
        } else {
            return position % 2;
        }
    }

    private void bindCouponText(CouponViewHolder holder, int i) {
        // Flag 0 is the legacy HTML mode, so markup in the coupon name is rendered as styled text.
        holder.couponText.setText(HtmlCompat.fromHtml(coupons.get(i).getCouponName(), 0));
    }

    private void bindCouponDate(CouponViewHolder holder, int i) {
        // The valid time is read as epoch milliseconds. The presenter compares this same value
        // against the server clock.
        long millis = Long.valueOf(coupons.get(i).getValidTime());
        // TIRED coupons show a countdown built from the millisecond value. All other types show
        // the day as day.month.four-digit year.
        if (coupons.get(i).getEvlanorEventType() == CampaignType.TIRED) {
            Spannable countdown = CountdownFormatter.formatCountdown(context, millis);
            holder.couponDate.setText(countdown);
        } else {
            Date validDate = new Date(millis);
            // Formatting uses the device's default time zone, so the day shown can differ between
            // zones near midnight.
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
            String dateStr = format.format(validDate);
            holder.couponDate.setText(dateStr);
        }
    }

    public interface OnCouponClickListener {
        void onCouponClicked(EvlanorCoupon coupon);
    }

    /**
     * Stays tied to one holder and fetches the coupon when the click happens, not when the
     * listener is created.
     */
    public class CouponClickListener implements View.OnClickListener {

        private final CouponViewHolder viewHolder;

        public CouponClickListener(CouponViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            int position = viewHolder.getBindingAdapterPosition();
            // Negative positions (NO_POSITION) are skipped, so no list lookup happens for them.
            if (position >= 0) {
                EvlanorCoupon coupon = coupons.get(position);
                clickListener.onCouponClicked(coupon);
            }
        }
    }

    /**
     * Looks up the five child views once for each created holder. The adapter reads the public
     * fields directly on every bind.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public ImageView couponImage;
        public ImageView ovalLogo;
        public TextView couponText;
        public TextView couponDate;

        public CouponViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            container = view.findViewById(R.id.container);
            couponImage = (ImageView) view.findViewById(R.id.evlanor_coupon_image);
            ovalLogo = (ImageView) view.findViewById(R.id.evlanor_oval_logo);
            couponText = (TextView) view.findViewById(R.id.evlanor_coupon_text);
            couponDate = (TextView) view.findViewById(R.id.evlanor_coupon_date);
        }
    }

}
