/*
 * Feeds a RecyclerView with coupon cards from a list it shares with its caller, who changes that
 * list in place and then notifies the adapter. Each bind cancels earlier image loads on the
 * recycled views and fills in the name as HTML, the discount and the expiry date. It then waits
 * for layout before asking Glide for a square image as wide as the image view, and starts the logo
 * request only once that image arrives. Taps go through a per-holder listener that resolves the
 * current adapter position and passes that coupon to the OnCouponClickListener given at
 * construction.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.general;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.GeneralCoupon;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class GeneralCouponRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * This is the same list object the caller passed in, not a copy, so the item count and the
     * bound data follow the caller's changes.
     */
    private List<GeneralCoupon> coupons;
    private Context context;
    private OnCouponClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCoupon((GeneralCouponViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    public interface OnCouponClickListener {
        void onCouponClick(GeneralCoupon coupon);
    }

    public GeneralCouponRecyclerAdapter(List<GeneralCoupon> data, FragmentActivity context, OnCouponClickListener listener) {
        coupons = data;
        this.context = context;
        this.listener = listener;
    }

    public GeneralCouponRecyclerAdapter.GeneralCouponViewHolder createCouponViewHolder(
            ViewGroup parent,
            int viewType
    ) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_general_coupon, parent, false);
        return new GeneralCouponRecyclerAdapter.GeneralCouponViewHolder(view);
    }

    /**
     * Even positions report type 0 and odd ones type 1, so position 5 gives 1;
     * createCouponViewHolder inflates the same item layout for either type.
     */
    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    public void bindCoupon(final GeneralCouponViewHolder holder, final int position) {
        // A new click listener is attached on every bind, and it holds the holder rather than the
        // position, so the position is read at tap time.
        holder.container.setOnClickListener(new CouponClickListener(holder));
        final GeneralCoupon coupon = coupons.get(position);
        // Clearing both views cancels requests started for the coupon the recycled holder showed
        // before, so a late image cannot land on the new coupon.
        Glide.with(context).clear(holder.couponImage);
        Glide.with(context).clear(holder.logoImage);
        // The image is requested once the view is laid out, so its width is known.
        holder.couponImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself on its first callback, so the image is requested
                    // once per bind; older platforms only offer the deprecated removal method.
                    holder.couponImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    holder.couponImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                final ImageView logoView = holder.logoImage;
                // An empty image URL skips both the image and the logo, which leaves the cleared
                // views blank.
                if (!coupon.getImageUrl().isEmpty()) {

                    Glide.with(context)
                            .load(coupon.getImageUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The logo is loaded only after the coupon image is ready.
                                    if (!coupon.getLogoUrl().isEmpty()) {
                                        Glide.with(context)
                                                .load(coupon.getLogoUrl())
                                                .into(logoView);
                                    }
                                    // Returning false lets Glide still put the drawable into the
                                    // image view.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false leaves failure handling to Glide, and no
                                    // logo is requested when the image fails.
                                    return false;
                                }
                            })
                            .centerCrop()
                            .override(holder.couponImage.getWidth(), holder.couponImage.getWidth())
                            .into(holder.couponImage);
                }
            }
        });

        holder.couponDescription.setText(HtmlCompat.fromHtml(AppContext.getContext(), coupons.get(position).getCouponName(), 0));
        bindDiscount(holder, position);
        bindExpireDate(holder, position);
    }

    private void bindDiscount(GeneralCouponViewHolder holder, int position) {
        // An empty discount hides the view with GONE, so it takes no space; a non-empty one is
        // shown as it is.
        if (!coupons.get(position).getDiscount().isEmpty()) {
            holder.couponDiscount.setVisibility(View.VISIBLE);
            holder.couponDiscount.setText(coupons.get(position).getDiscount());
        } else {
            holder.couponDiscount.setVisibility(View.GONE);
        }
    }

    private void bindExpireDate(GeneralCouponViewHolder holder, int position) {
        // The valid time is taken as milliseconds since the epoch and printed in the device's
        // default time zone; for example, 86400000 gives 02.01.1970 when that zone is UTC.
        Long timestamp = Long.valueOf(coupons.get(position).getValidTime());
        Date validDate = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        String displayDate = format.format(validDate);
        holder.expireDate.setText(displayDate);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    private class CouponClickListener implements View.OnClickListener {

        private final GeneralCouponViewHolder viewHolder;

        public CouponClickListener(final GeneralCouponViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View view) {
            final int position = viewHolder.getAdapterPosition();
            // getAdapterPosition is negative while the holder is not tied to an item, for example
            // during a pending data change, so such taps are ignored.
            if (position >= 0) {
                listener.onCouponClick(coupons.get(position));
            }
        }
    }

    public class GeneralCouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.general_coupon_image)
        ImageView couponImage;

        @BindView(R.id.coupon_discount)
        TextView couponDiscount;

        @BindView(R.id.general_coupon_logo)
        ImageView logoImage;

        @BindView(R.id.general_coupon_text)
        TextView couponDescription;

        @BindView(R.id.general_coupon_date)
        TextView expireDate;

        @BindView(R.id.container)
        View container;

        public GeneralCouponViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the generated binding class, so
            // these fields must not be private.
            ButterKnife.bind(this, itemView);
        }
    }
}
