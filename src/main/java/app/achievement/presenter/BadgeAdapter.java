/*
 * Supplies grid cells for a list of leveled achievements. Each cell shows the achievement's value
 * with a trailing space, a badge image and a label string resource. Cells are inflated once and
 * reused through a ViewHolder stored as the view tag. Every bind rewrites all content and opacity,
 * so a recycled cell never keeps another item's state. Achieved items are drawn fully opaque and
 * the others at a quarter opacity.
 */
package app.achievement.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.features.gamification.R;

import gamification.achievements.LeveledAchievement;

public class BadgeAdapter extends BaseAdapter {
    private Context context;
    private List<LeveledAchievement> items;

    public BadgeAdapter(Context context,
                        List<LeveledAchievement> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Sets the same opacity on the four content views; badgeLayout is left untouched.
     */
    private void applyAlpha(ViewHolder holder, float alpha) {
        holder.kilometers.setAlpha(alpha);
        holder.kilometersLabel.setAlpha(alpha);
        holder.badgeImage.setAlpha(alpha);
        holder.badgeLabel.setAlpha(alpha);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;

        // A null convertView means there is no recycled cell, so the layout is inflated and its
        // child lookups are cached in a new holder. Otherwise the cached holder is read back from
        // the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.badges_level, null);

            holder = new ViewHolder();
            holder.badgeLayout = (LinearLayout) v.findViewById(R.id.badge_layout);
            holder.kilometers = (TextView) v.findViewById(R.id.kilometers);
            holder.kilometersLabel = (TextView) v.findViewById(R.id.kilometers_label);
            holder.badgeImage = (ImageView) v.findViewById(R.id.badge);
            holder.badgeLabel = (TextView) v.findViewById(R.id.badge_label);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.kilometers.setText(items.get(position).getValue() + " ");
        holder.badgeImage.setImageResource(items.get(position).getImage().getDrawableId());
        holder.badgeLabel.setText(items.get(position).getStringResId());

        // Opacity is set in both branches because a reused cell may still carry the dimmed or full
        // value from its previous item.
        if (items.get(position).isAchieved())
            applyAlpha(holder, 1.0f);
        else
            applyAlpha(holder, 0.25f);


        return v;
    }

    public class ViewHolder {
        public LinearLayout badgeLayout;
        public TextView kilometers;
        public TextView kilometersLabel;
        public ImageView badgeImage;
        public TextView badgeLabel;
    }
}
