package app.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import pl.lorletix.features.settings.R;

import app.settings2.BR;
import app.settings.servers.ServerType;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesHolder;
import app.prefs.ServerEndpoint;

/**
 * Fills the fields from the preference keys of mItem. Rows whose key is missing are hidden.
 */
public class ServerConfItemBindingImpl extends ServerConfItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Views that have ids but no bound values. The numbers are their slots in the bindings
        // array.
        sViewsWithIds.put(R.id.serverAddressTitle, 7);
        sViewsWithIds.put(R.id.serverConfButton, 8);
    }

    public ServerConfItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of slots, 0 to 8, in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ServerConfItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the parameters: 2 address field, 7 address title, 8 button, 1 conf
        // title, 4 port field, 3 port title, 6 SSL switch, 5 SSL title.
        super(bindingComponent, root, 0, (EditText) bindings[2],
                (TextView) bindings[7], (MaterialButton) bindings[8],
                (TextView) bindings[1], (EditText) bindings[4],
                (TextView) bindings[3], (SwitchCompat) bindings[6],
                (TextView) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapping has used them.
        rootLayout.setTag(null);
        serverAddressEditText.setTag(null);
        serverConfTitle.setTag(null);
        serverPortEditText.setTag(null);
        serverPortTitle.setTag(null);
        serverSslSwitch.setTag(null);
        serverSslTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even before setItem is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is written by setItem and invalidateAll and read by executeBindings, so every
        // access holds the lock.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the Item variable is accepted. Any other id returns false.
        if (BR.item == variableId) {
            setItem((ServerType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ServerType Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 marks a new item, and 0x2 from invalidateAll marks everything. Either one
            // runs the main update in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setItem during the pass then sets fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemAddressPref = null;
        boolean itemSslPref = false;
        ServerType item = mItem;
        int boolean2VISIBLEBooleanVISIBLEViewGONE = 0;
        AppPreferences appPreferences = null;
        java.lang.String appPreferencesIntPrefItemPortPref = null;
        int itemServerNameInt = 0;
        int boolean0VISIBLEBooleanVISIBLEViewGONE = 0;
        int serverSslSwitchAndroidVisibilityVISIBLEViewGONE = 0;
        boolean itemSSlInteger = false;
        boolean itemPortItemSSlInteger1 = false;
        ServerEndpoint itemPrefPort = null;
        ServerEndpoint itemSsl = null;
        ServerEndpoint itemPrefAddress = null;

        // A null key hides its row. A null item leaves all keys null.
        if ((dirtyFlags & 0x3L) != 0) {
            appPreferences = AppPreferencesHolder.getAppPreferences();
            if (item != null) {
                itemSsl = item.getPrefSsl();
                itemPrefPort = item.getPrefPort();
                itemPrefAddress = item.getPrefAddress();
                itemServerNameInt = item.getServerName();
            }
            itemSSlInteger = itemSsl != null;
            itemPortItemSSlInteger1 = itemPrefPort != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemSSlInteger) {
                    // Bits 0x4 to 0x200 record which way each null check went. 0x20 allows the SSL
                    // read and 0x200 the port read below.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemPortItemSSlInteger1) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            if (appPreferences != null) {
                // The address row is never hidden, so its text is read on every full pass.
                itemAddressPref = appPreferences.getStringPref(itemPrefAddress);
            }
            // The SSL switch and title follow the SSL key. The port field and title follow the
            // port key.
            boolean0VISIBLEBooleanVISIBLEViewGONE = ((itemSSlInteger) ? android.view.View.VISIBLE : android.view.View.GONE);
            serverSslSwitchAndroidVisibilityVISIBLEViewGONE = ((itemSSlInteger) ? android.view.View.VISIBLE : android.view.View.GONE);
            boolean2VISIBLEBooleanVISIBLEViewGONE = ((itemPortItemSSlInteger1) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (((dirtyFlags & 0x20L) != 0)) {
            if (appPreferences != null) {
                itemSslPref = appPreferences.getBooleanPref(itemSsl);
            }
        }
        if (((dirtyFlags & 0x200L) != 0)) {
            // The int port is shown as text, e.g. 8080 becomes "8080", or "0" when there is no
            // preferences object.
            appPreferencesIntPrefItemPortPref = java.lang.String.valueOf(appPreferences != null ? appPreferences.getIntPref(itemPrefPort) : 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (!itemSSlInteger) {
                itemSslPref = false;
            }
            if (!itemPortItemSSlInteger1) {
                // An absent port key leaves the field empty rather than showing "0".
                appPreferencesIntPrefItemPortPref = "";
            }
        } else {
            appPreferencesIntPrefItemPortPref = null;
            itemSslPref = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.serverAddressEditText, itemAddressPref);
            // setText(int) treats the server name as a string resource id.
            this.serverConfTitle.setText(itemServerNameInt);
            TextViewBindingAdapter.setText(this.serverPortEditText, appPreferencesIntPrefItemPortPref);
            this.serverPortEditText.setVisibility(boolean2VISIBLEBooleanVISIBLEViewGONE);
            this.serverPortTitle.setVisibility(boolean2VISIBLEBooleanVISIBLEViewGONE);
            // One-way only: edits to the fields and switch are not written back to preferences
            // here.
            CompoundButtonBindingAdapter.setChecked(this.serverSslSwitch, itemSslPref);
            this.serverSslSwitch.setVisibility(boolean0VISIBLEBooleanVISIBLEViewGONE);
            this.serverSslTitle.setVisibility(serverSslSwitchAndroidVisibilityVISIBLEViewGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
