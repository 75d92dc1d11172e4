package app.notification.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.dashboard.binding.NotificationCardBinding;
import app.image2.ImageLoader;
import app.ui.widgets.AchievementIcon;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationIcon;
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;

/**
 * Notification cards of the home tab. The list is the fragment's own, changed in place by it
 * with per-item notify calls; a tap on a card goes to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final List<NotificationModel> notifications;
    private final OnItemClickListener listener;

    public NotificationAdapter(List<NotificationModel> notifications, OnItemClickListener listener) {
        this.notifications = notifications;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(NotificationCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NotificationModel notification = notifications.get(position);
        holder.binding.notificationTitle.setText(notification.getTitle());
        holder.binding.notificationDescription.setText(notification.getMessage());
        NotificationIcon icon = notification.getIcon();
        // Same icon sources as the fragment's "more" row: 0 a bundled drawable, 1 a web image.
        if (icon != null && icon.getType() == NotificationIcon.TYPE_RESOURCE) {
            ImageLoader.with(holder.itemView).load(AchievementIcon.getDrawableByValue(icon.getResourceOrdinal())).into(holder.binding.notificationIcon);
        } else if (icon != null && icon.getType() == NotificationIcon.TYPE_WEB) {
            ImageLoader.with(holder.itemView).load(icon.getUrl()).into(holder.binding.notificationIcon);
        } else {
            holder.binding.notificationIcon.setImageDrawable(null);
        }
        holder.binding.notificationContainer.setOnClickListener(v -> listener.onNotificationDismissed(notification));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public interface OnItemClickListener {
        void onNotificationDismissed(NotificationModel notification);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final NotificationCardBinding binding;

        ViewHolder(NotificationCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
