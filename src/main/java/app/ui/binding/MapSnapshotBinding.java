/*
 * Binds a single String variable into the title view of a snapshot screen layout. setShareText
 * stores the text, sets dirty bit 1 and requests a rebind. executeBindings copies and clears the
 * bits under a lock and, when bit 1 or the full-invalidation bit 2 is set, passes the text to
 * TrafficBindings.bindTrafficInfo for the title. The private constructor takes the 16 views found
 * by mapBindings, hands them to the superclass by slot and triggers the first pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.build.BR;
import app.util4.TrafficBindings;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Data binding implementation that binds the title text into the top bar.
 */
public class MapSnapshotBinding extends RalleVikDetailsBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    static {
        // These ids fill slots 2 to 15; slots 0 and 1, the root container and the title, are not
        // listed and come from their view tags.
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.contextContainer, 4);
        sViewsWithIds.put(R.id.snapshotMap, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.mapZoomButton, 7);
        sViewsWithIds.put(R.id.halfGuideLine, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.emptyText, 10);
        sViewsWithIds.put(R.id.expandedMapContainer, 11);
        sViewsWithIds.put(R.id.expandedMap, 12);
        sViewsWithIds.put(R.id.mapZoomOutButton, 13);
        sViewsWithIds.put(R.id.bottomShareContainer, 14);
        sViewsWithIds.put(R.id.btnShare, 15);
    }

    public MapSnapshotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots, indexes 0 to 15.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // True while bit 1 or bit 2 is pending, or before the first invalidation.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String shareText;
        synchronized (this) {
            // Swapping under the lock keeps a setShareText that races with this pass from being
            // cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        shareText = this.shareText;
        // Mask 3 means the text changed (1) or a full invalidation (2). For example, the first
        // pass after construction has only bit 2 and still binds the current, possibly null, text.
        if ((dirtyFlags & 3L) != 0) {
            // The third argument is always null here; only the title view and the text vary.
            TrafficBindings.bindTrafficInfo(topBarTitle, shareText, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing, which drops a pending bit 1, but bit 2 alone already
            // rebinds the text.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes are ignored.
        return false;
    }

    @Override
    public void setShareText(@Nullable String Title) {
        this.shareText = Title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies BR.x observers before scheduling the rebind; the title itself updates only when
        // executeBindings runs.
        notifyPropertyChanged(BR.x);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.x is recognised. A non-String value for it throws ClassCastException, and any
        // other id returns false.
        boolean variableSet = true;
        if (BR.x == variableId) {
            setShareText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private MapSnapshotBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Argument order must match the superclass constructor; for example, slot 3 is the back
        // button and slot 15 the share button, per the id table above.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[3],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.Button) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.TextView) bindings[10],
                (android.widget.FrameLayout) bindings[12],
                (androidx.cardview.widget.CardView) bindings[11],
                (androidx.constraintlayout.widget.Guideline) bindings[8],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[13],
                (android.widget.ProgressBar) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (com.google.android.material.imageview.ShapeableImageView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags on the root container and title now that they are mapped.
        this.container.setTag(null);
        this.topBarTitle.setTag(null);
        setRootTag(root);
        // Sets bit 2 and schedules the first pass, which binds whatever text is set by then.
        invalidateAll();
    }
}
