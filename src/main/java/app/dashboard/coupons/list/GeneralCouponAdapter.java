/*
 * Binds a list of GeneralCoupon objects to RecyclerView rows inflated from item_general_coupon.
 * Each row shows the coupon name parsed as HTML, a discount label that is hidden when empty, and a
 * dd.MM.yyyy validity date. The row images load only after the image view has been laid out,
 * because the request size comes from its width. The logo is requested only after the main image
 * has loaded. Taps resolve the coupon at the holder's current position and pass it to the
 * CouponClickListener.
 */
package app.dashboard.coupons.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import androidx.annotation.Nullable;

import androidx.core.text.HtmlCompat;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.image2.ImageLoader;

import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class GeneralCouponAdapter extends RecyclerView.Adapter<GeneralCouponAdapter.CouponViewHolder> {

    /**
     * The list is kept by reference, and getItemCount reads its size on every call.
     */
    private List<GeneralCoupon> coupons;
    /**
     * The activity given to the constructor is used as the Glide and ImageLoader context.
     */
    private Context context;
    private CouponClickListener clickListener;

    public GeneralCouponAdapter(List<GeneralCoupon> couponList, FragmentActivity context, CouponClickListener clickListener) {
        this.coupons = couponList;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View couponView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_general_coupon, parent, false);
        return new CouponViewHolder(couponView);
    }

    /**
     * Static accessor used by the anonymous layout listener to reach the adapter's context.
     */
    public static Context getContext(GeneralCouponAdapter adapter) {
        return adapter.context;
    }

    public static List getCoupons(GeneralCouponAdapter adapter) {
        return adapter.coupons;
    }

    public static CouponClickListener getClickListener(GeneralCouponAdapter adapter) {
        return adapter.clickListener;
    }

    private void bindDate(CouponViewHolder holder, int position) {
        // The valid time is handed to Date(long), which reads it as milliseconds since the epoch.
        // For example, 86400000 is one day after the epoch and formats as 02.01.1970 in UTC.
        long unixSeconds = new Long(coupons.get(position).getValidTime());
        Date date = new java.util.Date(unixSeconds);

        // A new formatter is built on every bind; it uses the device's default time zone and
        // locale.
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd.MM.yyyy");
        String formattedDate = sdf.format(date);

        holder.dateText.setText(formattedDate);
    }

    private void bindDiscount(CouponViewHolder holder, int position) {
        // Both branches set visibility, because a recycled row may still carry the state of the
        // previous coupon. GONE also removes the label's space from the layout.
        if (!coupons.get(position).getDiscount().isEmpty()) {
            holder.discountText.setVisibility(View.VISIBLE);
            holder.discountText.setText(coupons.get(position).getDiscount());
        } else {
            holder.discountText.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the position when the tap happens rather than at bind time, so taps stay correct
     * after items move.
     */
    public class ViewHolderClickListener implements View.OnClickListener {

        private final CouponViewHolder holder;

        public ViewHolderClickListener(CouponViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = holder.getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) while the holder is being removed or is
            // not yet laid out, so such taps are dropped.
            if (adapterPosition >= 0) {
                clickListener.onCouponClick(coupons.get(adapterPosition));
            }
        }
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, int position) {
        // A new listener replaces whatever a recycled holder had, so one tap fires exactly one
        // callback.
        holder.container.setOnClickListener(new ViewHolderClickListener(holder));
        GeneralCoupon coupon = coupons.get(position);
        // Clears loads still pending for a recycled holder, so an earlier coupon's image or logo
        // cannot land in this row.
        Glide.with(context).clear(holder.couponImage);
        Glide.with(context).clear(holder.logoImage);


        // Image loading waits for the first layout pass so that getWidth is no longer 0 when the
        // request size is set.
        ViewTreeObserver vto = holder.couponImage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the load runs once per bind;
                // the newer method name only exists from API 16 on.
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.couponImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    holder.couponImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                ImageView logoImage = holder.logoImage;
                // With an empty image URL neither the image nor the logo is loaded, because the
                // logo request lives in the image's success callback.
                if (!coupon.getImageUrl().isEmpty()) {
                    ImageLoader.with(getContext(GeneralCouponAdapter.this))
                            .load(coupon.getImageUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e,
                                                            Object model,
                                                            Target<Drawable> target,
                                                            boolean isFirstResource) {
                                    // Returning false leaves Glide's default handling in place, so
                                    // the target still receives the error or the resource.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource,
                                                               Object model,
                                                               Target<Drawable> target,
                                                               DataSource dataSource,
                                                               boolean isFirstResource) {
                                    // The logo is requested only after the main image is ready,
                                    // and only when a logo URL is present.
                                    if (!coupon.getLogoUrl().isEmpty()) {
                                        ImageLoader.with(getContext(GeneralCouponAdapter.this))
                                                .load(coupon.getLogoUrl()).into(logoImage);
                                    }
                                    return false;
                                }
                            })
                            .centerCrop()
                            .override(holder.couponImage.getWidth(), holder.couponImage.getWidth())
                            .into(holder.couponImage);
                }
            }
        });


        holder.couponText.setText(HtmlCompat.fromHtml(coupons.get(position).getCouponName(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        bindDiscount(holder, position);
        bindDate(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.coupons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions return 0 and odd ones return 1. onCreateViewHolder ignores the type, so
        // both inflate the same layout, but RecyclerView pools the holders of each type
        // separately.
        return position % 2;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Callback for a tapped row, receiving the coupon object at the tapped position.
     */
    public interface CouponClickListener {
        void onCouponClick(GeneralCoupon coupon);
    }

    /**
     * Inner class that looks up the row's child views once per holder. Each id must exist in
     * item_general_coupon, or the matching field stays null.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public ImageView couponImage, logoImage;
        public TextView discountText;
        public TextView couponText, dateText;
        public View container;

        public CouponViewHolder(View itemView) {
            super(itemView);
            this.bindViews(itemView);
        }

        private void bindViews(View rootView) {
            couponImage = (ImageView) rootView.findViewById(R.id.general_coupon_image);
            discountText = (TextView) rootView.findViewById(R.id.coupon_discount);
            logoImage = (ImageView) rootView.findViewById(R.id.general_coupon_logo);
            couponText = (TextView) rootView.findViewById(R.id.general_coupon_text);
            dateText = (TextView) rootView.findViewById(R.id.general_coupon_date);
            container = rootView.findViewById(R.id.container);
        }
    }
}
