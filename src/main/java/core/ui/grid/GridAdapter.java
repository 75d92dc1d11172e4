package core.ui.grid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Shows gateways as a grid of cards with the gateway's icon; tapping a card selects it (its stroke
 * takes the selected colour) and tells actionCallback. refresh applies changed fields and data.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.CellHolder> {

    private static final int STROKE_WIDTH = 2;
    private static final int PREVIEW_CELLS = 6;

    private final Context context;
    public List<APGateway> gateways = new ArrayList<>();
    public int selectedPosition = -1;
    @ColorInt
    public int cellStrokeColor;
    @ColorInt
    public int cellStrokeSelectedColor;
    public int cellRadius;
    public int cellElevation;
    public int cellMaxHeight;
    public Drawable cellPlaceholder;
    public Runnable actionCallback;

    public GridAdapter(Context context, @ColorInt int cellStrokeColor, @ColorInt int cellStrokeSelectedColor,
                       int cellRadius, int cellElevation, int cellMaxHeight, Drawable cellPlaceholder) {
        this.context = context;
        this.cellStrokeColor = cellStrokeColor;
        this.cellStrokeSelectedColor = cellStrokeSelectedColor;
        this.cellRadius = cellRadius;
        this.cellElevation = cellElevation;
        this.cellMaxHeight = cellMaxHeight;
        this.cellPlaceholder = cellPlaceholder;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Fills the grid with empty gateways, which show the placeholder, for the layout editor.
     */
    public void showPreview() {
        List<APGateway> preview = new ArrayList<>();
        for (int i = 0; i < PREVIEW_CELLS; i++) {
            preview.add(new APGateway());
        }
        gateways = preview;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MaterialCardView card = new MaterialCardView(context);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        icon.setAdjustViewBounds(true);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        card.addView(icon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CellHolder(card, icon);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        APGateway gateway = gateways.get(position);
        holder.card.setRadius(cellRadius);
        holder.card.setCardElevation(cellElevation);
        holder.card.setStrokeWidth(STROKE_WIDTH);
        holder.card.setStrokeColor(position == selectedPosition ? cellStrokeSelectedColor : cellStrokeColor);
        if (cellMaxHeight > 0) {
            holder.icon.setMaxHeight(cellMaxHeight);
        }
        holder.card.setContentDescription(gateway.gatewayName);
        if (gateway.iconUrl == null) {
            Glide.with(context).clear(holder.icon);
            holder.icon.setImageDrawable(cellPlaceholder);
        } else {
            Glide.with(context).load(gateway.iconUrl).placeholder(cellPlaceholder).into(holder.icon);
        }
        holder.card.setOnClickListener(v -> {
            selectedPosition = holder.getBindingAdapterPosition();
            refresh();
            if (actionCallback != null) {
                actionCallback.run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return gateways == null ? 0 : gateways.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final MaterialCardView card;
        final ImageView icon;

        CellHolder(MaterialCardView card, ImageView icon) {
            super(card);
            this.card = card;
            this.icon = icon;
        }
    }
}
