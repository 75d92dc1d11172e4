/*
 * RecyclerView adapter that lists recording folders and files from a shared list of DvrFile
 * entries, showing each file's display name and a thumbnail loaded in the background. Selection
 * lives as a flag on each entry. Binding a row applies that flag to the row's views and reports it
 * to the SelectListener. Taps on the thumbnail or check mark change the flag and rebind rows. A
 * per-file popup menu marks its file selected before passing a share, keep or remove choice to the
 * ChoiceListener. Thumbnails load in ThumbnailLoadTask instances tied to each ImageView through an
 * AsyncDrawable placeholder, so shouldLoad can cancel or keep a pending load when a view is
 * recycled. SelectListener and ChoiceListener are called without null checks, so they must be set
 * before rows are bound or their menus used.
 */
package app.dvr.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import pl.lorletix.features.settings.R;
import pl.lorletix.features.settings.dvr.adapter.DvrFile;
import pl.lorletix.libraries.uicomponents.views.CircleImageView;

import app.log2.AppLogger;
import app.log2.CrashReporter;
import dvr.recorder.RecordStorageManager;

public class DvrFileAdapter extends RecyclerView.Adapter<DvrFileAdapter.FileViewHolder> {
    /**
     * Sent to ChoiceListener.onChoice to identify the share, keep and remove menu items; unlike
     * the menu titles, these values do not depend on the device locale.
     */
    public static final String SHARE_LABEL = "Udostępnij";
    public static final String KEEP_LABEL = "Zachowaj";
    public static final String REMOVE_LABEL = "Usuń";

    private Context context;
    /**
     * Held by reference, not copied: the selection flags live on these entries, and getFileList
     * returns this same list.
     */
    private List<DvrFile> files;
    private ChoiceListener choiceListener;
    private ItemClickListener itemClickListener;
    private SelectListener selectListener;
    private LayoutInflater inflater;
    /**
     * Changed only by toggleSelectAll; selectAll leaves it as it is, so a later toggle flips from
     * the last toggle's value rather than from the items' current state.
     */
    private boolean allSelected = false;
    private RecordStorageManager fileManager;
    /**
     * While true, taps on a row's thumbnail or check mark do nothing; only setSelectionMode
     * changes it.
     */
    private boolean selectionMode = false;

    public DvrFileAdapter(Context context, List<DvrFile> fileList, RecordStorageManager fileManager) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        files = fileList;
        this.fileManager = fileManager;
    }

    /**
     * Returns the entry typed as Object; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public Object getItem(int position) {
        return files.get(position);
    }

    public List<DvrFile> getFileList() {
        return files;
    }

    public ChoiceListener getChoiceListener() {
        return choiceListener;
    }

    public SelectListener getSelectListener() {
        return selectListener;
    }

    /**
     * Counts by scanning every entry; onBindViewHolder calls this for each file row to decide
     * whether the menu button shows.
     */
    public int getSelectedCount() {
        int selected = 0;
        for (DvrFile file : files) {
            if (file.isSelected()) {
                selected += 1;
            }
        }
        return selected;
    }

    /**
     * Builds a new list in adapter order, so a listener handling a menu choice can find the file
     * that the menu marked selected.
     */
    public List<DvrFile> getSelectedFiles() {
        List<DvrFile> selectedFiles = new ArrayList<>();
        for (DvrFile file : files) {
            if (file.isSelected()) {
                selectedFiles.add(file);
            }
        }
        return selectedFiles;
    }

    /**
     * The substring checks run in order, so a name containing both "temporary" and "saved" gets
     * the temporary label; a name matching none is returned unchanged.
     */
    private String localizedFolderName(String name) {
        if (name.contains("temporary")) {
            name = context.getString(R.string.dvr_folder_temporary);
        } else if (name.contains("saved")) {
            name = context.getString(R.string.dvr_folder_saved);
        } else if (name.contains("acr")) {
            name = context.getString(R.string.dvr_folder_acr);
        }
        return name;
    }

    // Recording names carry a timestamp after the prefix, shown as date and time; other names lose their extension.
    public String toDisplayName(String name) {
        try {
            // More than 24 characters are required so that the 9-to-25 slice always exists; a name
            // of exactly 24 falls through to the extension branch. In the slice, dashes become
            // dots and underscores become colons, so "ab-cd_ef" becomes "ab.cd:ef".
            if (name.startsWith("pelnodex_") && name.length() > 24) {
                name = name.substring(9, 25).replace("-", ".").replace("_", ":");
            } else {
                // A name with no dot makes lastIndexOf return -1, so substring throws and the
                // catch returns the name untouched; for example "clip.mp4" becomes "clip" and
                // "clip" stays "clip".
                name = name.substring(0, name.lastIndexOf("."));
            }
        } catch (Exception e) {
            CrashReporter.INSTANCE.logException(e);
        }
        return name;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Re-applies the entry's stored flag to the row; select and deselect also notify the
     * SelectListener, so every bind reports the row's position.
     */
    private void updateItemSelection(final int position, final View holderItem) {
        if (files.get(position).isSelected()) {
            select(holderItem, position);
        } else {
            deselect(holderItem, position);
        }
    }

    /**
     * Highlights the row, shows the check overlay, sets the flag and reports the position; both
     * binding and a thumbnail tap use it.
     */
    private void select(View holderItem, int position) {
        holderItem.setBackgroundResource(R.color.dvr_selected_background);
        View imageContainer = holderItem.findViewById(R.id.image_file_checked_container);
        imageContainer.setVisibility(View.VISIBLE);
        View checkedBackground = holderItem.findViewById(R.id.image_file_checked_background);
        checkedBackground.setVisibility(View.VISIBLE);
        files.get(position).setSelected(true);
        selectListener.onSelect(position);
    }

    /**
     * Mirrors select: clears the highlight, overlay and flag, then reports the position the same
     * way.
     */
    private void deselect(View holderItem, int position) {
        holderItem.setBackgroundResource(R.color.transparent);
        View imageContainer = holderItem.findViewById(R.id.image_file_checked_container);
        imageContainer.setVisibility(View.GONE);
        View checkedBackground = holderItem.findViewById(R.id.image_file_checked_background);
        checkedBackground.setVisibility(View.GONE);
        files.get(position).setSelected(false);
        selectListener.onSelect(position);
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, final int position) {
        holder.setItemClickListener(itemClickListener);
        holder.setSelectListener(selectListener);
        // A null File skips all binding below, so the holder keeps the views and listeners from
        // its previous bind.
        if (files.get(position).getFile() != null) {
            if (files.get(position).getFile().isDirectory()) {
                holder.fileNameView.setText(localizedFolderName(files.get(position).getFile().getName()));
                holder.imageView.setImageResource(R.color.colorPrimary);
                holder.folderIcon.setVisibility(View.VISIBLE);
                holder.menuButton.setVisibility(View.GONE);
            } else {
                holder.fileNameView.setText(toDisplayName(files.get(position).getFile().getName()));
                // The per-file menu is hidden once any entry is selected; the thumbnail and check
                // taps below rebind every row when the count crosses zero, so this check runs
                // again.
                if (getSelectedCount() > 0) {
                    holder.menuButton.setVisibility(View.GONE);
                } else {
                    holder.menuButton.setVisibility(View.VISIBLE);
                }
                // shouldLoad returns false when this view already has a pending load for the same
                // path, so rebinding a row does not start a second task.
                if (shouldLoad(files.get(position).getFile().getAbsolutePath(), holder.imageView)) {
                    ThumbnailLoadTask task = new ThumbnailLoadTask(context, holder.imageView, files.get(position).getFile().getAbsolutePath());
                    // The placeholder drawable carries the task; getTask, shouldLoad and
                    // onPostExecute use it to tell whether this view still waits for that task.
                    AsyncDrawable asyncDrawable = new AsyncDrawable(context.getResources(), null, task);
                    holder.folderIcon.setVisibility(View.GONE);
                    holder.imageView.setImageDrawable(asyncDrawable);
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // The thread pool lets several thumbnails decode at once. If the
                            // executor rejects the task, the exception is logged and the empty
                            // placeholder stays.
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            task.execute();
                        }
                    } catch (RejectedExecutionException e) {
                        AppLogger.logException(e);
                    }
                }
            }
            // Runs for folders and files alike, so folder rows also show and report their
            // selection flag.
            updateItemSelection(position, holder.itemLayout);
            holder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    PopupMenu popup = new PopupMenu(context, v, R.style.AppCompatDialogStyle);
                    popup.getMenuInflater().inflate(R.menu.files_menu, popup.getMenu());
                    // -1 is RecyclerView.NO_POSITION. For files that RecordStorageManager does not
                    // treat as temporary, the menu item at index 1 is hidden, so the item order in
                    // the menu resource matters.
                    if (position != -1 && !fileManager.isTemporaryFile(files.get(position).getFile())) {
                        popup.getMenu().getItem(1).setVisible(false);
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Items are matched by title against string resources, so each title
                            // must equal R.string.share, keep or remove_text. The row is marked
                            // selected before onChoice so the listener can find it through
                            // getSelectedFiles; the menu button shows only when nothing was
                            // selected at bind time.
                            if (item.getTitle().equals(context.getString(R.string.share))) {
                                files.get(position).setSelected(true);
                                choiceListener.onChoice(SHARE_LABEL);
                            }
                            // Keep clears the flag right after the callback, while share and
                            // remove leave the file selected for the listener to handle.
                            if (item.getTitle().equals(context.getString(R.string.keep))) {
                                files.get(position).setSelected(true);
                                choiceListener.onChoice(KEEP_LABEL);
                                files.get(position).setSelected(false);
                            }
                            if (item.getTitle().equals(context.getString(R.string.remove_text))) {
                                files.get(position).setSelected(true);
                                choiceListener.onChoice(REMOVE_LABEL);
                            }
                            return true;
                        }
                    });
                    popup.show();
                    // show returns without waiting, so this clears the flag before any item is
                    // tapped; each item handler sets the flag again itself.
                    if (position != -1) {
                        files.get(position).setSelected(false);
                    }
                }
            });
            holder.imageContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is read before select changes the flag. A count of 0 means this is
                    // the first selection, so every row rebinds to hide its menu button; otherwise
                    // only this row is redrawn. Rebinding happens on the next layout pass, after
                    // select has set the flag.
                    if (!isSelectionMode()) {
                        if (getSelectedCount() > 0) {
                            notifyItemChanged(position);
                        } else {
                            notifyDataSetChanged();
                        }
                        select(holder.itemView, position);
                    }
                }
            });
            holder.checkedContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelectionMode()) {
                        // A count of 1 means this row is the last selected one, so all rows rebind
                        // and their menu buttons return; with 3 selected, only this row is
                        // refreshed.
                        if (getSelectedCount() == 1) {
                            notifyDataSetChanged();
                        } else {
                            notifyItemChanged(position);
                        }
                        deselect(holder.itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the root's layout_ attributes are ignored and RecyclerView supplies
        // default layout params; the minimum height is in pixels, not dp.
        View v = inflater.inflate(R.layout.view_item_dvr_file, null);
        v.setMinimumHeight(54);
        return new FileViewHolder(v);
    }

    /**
     * Only notifies RecyclerView; the entry must already be gone from the list, because
     * getItemCount reads files.size() directly. Rows after the position rebind, so their captured
     * positions refresh.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Sets every flag without notifying the adapter or the SelectListener; the views change only
     * once the adapter is notified.
     */
    public void selectAll(boolean selected) {
        for (int i = 0; i < files.size(); i++) {
            files.get(i).setSelected(selected);
        }
    }

    /**
     * allSelected starts false, so the first call selects every entry.
     */
    public void toggleSelectAll() {
        allSelected = !allSelected;
        for (int i = 0; i < files.size(); i++) {
            files.get(i).setSelected(allSelected);
        }
    }

    public void setSelectionMode(boolean isOn) {
        selectionMode = isOn;
    }

    public void setChoiceListener(ChoiceListener listener) {
        choiceListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setSelectListener(SelectListener listener) {
        selectListener = listener;
    }

    public interface ChoiceListener {
        void onChoice(String choice);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
        boolean onItemLongClick(int position);
    }

    public interface SelectListener {
        void onSelect(int position);
    }

    /**
     * Holds the row's views and forwards whole-row clicks; the adapter replaces its listeners on
     * every bind.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView fileNameView;
        public ImageView folderIcon;
        public ImageView imageView;
        public ImageView menuButton;
        public LinearLayout itemLayout;
        public ItemClickListener itemClickListener;
        public SelectListener selectListener;
        public CircleImageView checkedBackground;
        public FrameLayout checkedContainer;
        public FrameLayout imageContainer;

        public FileViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.dvr_file_item_layout);
            this.fileNameView = (TextView) itemView.findViewById(R.id.text_name_file);
            this.imageView = (ImageView) itemView.findViewById(R.id.image_file);
            this.folderIcon = (ImageView) itemView.findViewById(R.id.image_file_folder);
            this.menuButton = (ImageView) itemView.findViewById(R.id.popup_menu_btn);
            this.checkedBackground = (CircleImageView) itemView.findViewById(R.id.image_file_checked_background);
            this.checkedContainer = (FrameLayout) itemView.findViewById(R.id.image_file_checked_container);
            this.imageContainer = (FrameLayout) itemView.findViewById(R.id.image_container);
            itemLayout.setOnClickListener(this);
            itemLayout.setOnLongClickListener(this);
        }

        public void setItemClickListener(ItemClickListener listener) {
            itemClickListener = listener;
        }

        public void setSelectListener(SelectListener listener) {
            selectListener = listener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition can be -1 (NO_POSITION) while updates are pending; the value
                // is passed on unchecked.
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // The ItemClickListener's result is ignored and the SelectListener is told afterwards;
            // returning true consumes the long press, so no click follows it.
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(getAdapterPosition());
            }
            if (selectListener != null) {
                selectListener.onSelect(getAdapterPosition());
            }
            return true;
        }
    }

    /**
     * Returns null when the view shows something other than an AsyncDrawable, or when the task
     * behind it has already been collected.
     */
    private static ThumbnailLoadTask getTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                return ((AsyncDrawable) drawable).getTask();
            }
        }
        return null;
    }

    // Cancels a pending load bound to the view; returns false only when that load is for the same path.
    public static boolean shouldLoad(String path, ImageView imageView) {
        ThumbnailLoadTask task = getTask(imageView);
        if (task != null) {
            String taskPath = task.getPath();
            // A task with an empty path is treated as stale and cancelled. For example, a view
            // loading "a.mp4" that is rebound to "a.mp4" keeps its task and returns false; rebound
            // to "b.mp4", it cancels the task and returns true.
            if (!taskPath.equals("")) {
                if (!taskPath.equals(path)) {
                    task.cancel(true);
                } else {
                    return false;
                }
            } else {
                task.cancel(true);
            }
        }
        return true;
    }

    /**
     * Decodes one thumbnail off the UI thread; the view is held weakly, so a pending load does not
     * keep a scrolled-away row alive.
     */
    public class ThumbnailLoadTask extends AsyncTask<String, Void, Bitmap> {
        private String path;
        private final WeakReference<ImageView> imageViewReference;

        public ThumbnailLoadTask(Context context, ImageView imageView, String path) {
            imageViewReference = new WeakReference<>(imageView);
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            Bitmap thumbnail;
            // Paths containing "zdjecia" are decoded as still images. All others go to the
            // platform video thumbnailer, which returns null when it cannot read the file.
            if (path.contains("zdjecia")) {
                try {
                    FileInputStream stream = new FileInputStream(path);
                    Bitmap picture;
                    try {
                        picture = BitmapFactory.decodeStream(stream);
                    } finally {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            AppLogger.logException(e);
                        }
                    }
                    // decodeStream returns null for data it cannot decode, and the task then
                    // yields no bitmap.
                    if (picture == null) {
                        return null;
                    }
                    Float width = Float.valueOf(picture.getWidth());
                    Float height = Float.valueOf(picture.getHeight());
                    // Scales to 64 pixels high, keeping the aspect ratio and truncating the width:
                    // 1920x1080 gives a ratio of 1.777…, so the thumbnail is 113x64.
                    Float ratio = width / height;
                    thumbnail = Bitmap.createScaledBitmap(picture, (int)(64 * ratio), 64, false);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                } catch (FileNotFoundException e) {
                    AppLogger.logException(e);
                    thumbnail = null;
                }
            } else {
                thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            }
            return thumbnail;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A cancelled task's bitmap is dropped even when decoding finished.
            if (isCancelled()) {
                bitmap = null;
            }

            if (imageViewReference != null && bitmap != null) {
                ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    // Sets the bitmap only if the view's current placeholder still points at this
                    // task; after the view is recycled for another file, it points elsewhere and
                    // the result is discarded.
                    ThumbnailLoadTask loadTask = getTask(imageView);
                    if (this == loadTask && loadTask != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }

    /**
     * Placeholder with no bitmap that links an ImageView to its load task; the task is held
     * weakly, so the drawable does not keep it alive.
     */
    public static class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<ThumbnailLoadTask> taskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, ThumbnailLoadTask bitmapWorkerTask) {
            super(res, bitmap);
            taskReference = new WeakReference<>(bitmapWorkerTask);
        }

        public ThumbnailLoadTask getTask() {
            return taskReference.get();
        }
    }
}
