/*
 * Binds coupon rows for a RecyclerView from a list it shares with its creator, so the creator's
 * changes show after a notify call. Each bind attaches a click forwarder, renders the coupon name
 * from HTML and writes the expiry text. It also postpones image loading until the image view has
 * been laid out and has a width, and the logo request starts only after the main image has loaded.
 * Clicks resolve the holder's current position and pass the coupon to the OnCouponClickListener
 * given at construction.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.evlanor;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pixplicity.htmlcompat.HtmlCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import com.bumptech.glide.Glide;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import app.dashboard.profile.code.CampaignType;
import app.util2.OrientationUtil;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import app.dashboard.power.CountdownFormatter;

public class EvlanorCouponRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * The same list object the caller passed, read on every bind and count.
     */
    private List<EvlanorCoupon> coupons;

    /**
     * Must be an Activity, since getItemViewType casts it; it also scopes the Glide requests.
     */
    private Context context;

    private OnCouponClickListener clickListener;

    public EvlanorCouponRecyclerAdapter(List<EvlanorCoupon> coupons, FragmentActivity context, final OnCouponClickListener listener) {
        this.coupons = coupons;
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public EvlanorCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_evlanor_coupon, parent, false);
        return new EvlanorCouponViewHolder(view);
    }

    @Override
    public int getItemViewType(int position){
        // Example: in portrait, positions 0, 1 and 2 give types 0, 1 and 0; in landscape every
        // position gives 2. onCreateViewHolder inflates the same layout for any type.
        if(OrientationUtil.getActivityOrientation((Activity)context) == OrientationUtil.Orientation.LANDSCAPE)
            return 2;
        else
            return position % 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCoupon(((EvlanorCouponViewHolder) holder), position);
    }

    public void bindCoupon(final EvlanorCouponViewHolder holder, int position) {
        // A new listener is set on each bind; it reads the position at click time, so it follows
        // the row if it moves.
        holder.container.setOnClickListener(new CouponClickListener(holder));
        bindActionText(holder, position);
        final EvlanorCoupon coupon = coupons.get(position);
        // Clearing cancels loads still running for a recycled holder, so an earlier coupon's image
        // or logo does not land in this row.
        Glide.with(context).clear(holder.couponImage);
        Glide.with(context).clear(holder.couponOvalLogo);
        // Loading waits for a layout pass because the request size comes from the view's width,
        // which is 0 before layout.
        holder.couponImage.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing itself makes the callback run once per bind; the older removal
                        // call covers platforms below Jelly Bean.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.couponImage.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            holder.couponImage.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }
                        final ImageView logo = holder.couponOvalLogo;
                        // An empty image URL skips both the image and the logo; a null URL would
                        // throw here.
                        if (!coupon.getImageUrl().isEmpty()) {
                            Glide.with(context)
                                    .load(coupon
                                            .getImageUrl())
                                    .centerCrop()
                                    .override(holder.couponImage.getWidth(),holder.couponImage.getWidth())
                                    .placeholder(R.drawable.alnoza_coffee_action)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // Returning false lets Glide handle the failure
                                            // itself; the logo is not loaded in that case.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // The logo loads only after the main image is ready,
                                            // and only when its URL is non-empty.
                                            if (!coupon.getLogoUrl().isEmpty())
                                                Glide.with(context)
                                                        .load(coupon.getLogoUrl()).into(logo);
                                            // Returning false lets Glide still put the image into
                                            // the view.
                                            return false;
                                        }
                                    }).into(holder.couponImage);
                        }
                    }
                });
        bindExpireDate(holder, position);
    }

    private void bindExpireDate(EvlanorCouponViewHolder viewHolder, int position) {
        Long time = Long.valueOf(coupons.get(position).getValidTime());
        // TIRED coupons show a countdown built from the valid time. Every other type shows the
        // valid time as an epoch-millisecond date in day.month.year form, in the device's default
        // time zone.
        if (coupons.get(position).getEvlanorEventType() == CampaignType.TIRED) {
            Spannable text = CountdownFormatter.formatCountdown(context, time);
            viewHolder.expireDate.setText(text);
        } else {
            Date date = new Date(time);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            String formattedDate = sdf.format(date);
            viewHolder.expireDate.setText(formattedDate);
        }
    }

    private void bindActionText(EvlanorCouponViewHolder viewHolder, final int position) {
        // The coupon name is parsed as HTML with flags 0, using the application context rather
        // than the adapter's activity.
        viewHolder.actionText.setText(HtmlCompat.fromHtml(AppContext.getContext(), coupons.get(position).getCouponName(), 0));
    }

    private class CouponClickListener implements View.OnClickListener {

        private final EvlanorCouponViewHolder viewHolder;

        public CouponClickListener(EvlanorCouponViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            int position = viewHolder.getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) while the holder is removed or waiting
            // for layout; such clicks are ignored.
            if (position >= 0) {
                EvlanorCoupon coupon = coupons.get(position);
                clickListener.onCouponClick(coupon);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so a refill in place needs a notify call before the grid
        // changes.
        return coupons.size();
    }

    public interface OnCouponClickListener {
        void onCouponClick(EvlanorCoupon coupon);
    }

    public class EvlanorCouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.container)
        View container;
        @BindView(R2.id.evlanor_coupon_image)
        ImageView couponImage;
        @BindView(R2.id.evlanor_oval_logo)
        ImageView couponOvalLogo;
        @BindView(R2.id.evlanor_coupon_text)
        TextView actionText;
        @BindView(R2.id.evlanor_coupon_date)
        TextView expireDate;

        /**
         * ButterKnife.bind fills the five annotated fields from itemView through the matching
         * binding class.
         */
        public EvlanorCouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
