/*
 * Implements the details binding. The constructor maps the inflated tree into a twenty-slot array,
 * hands the views to the base class, and calls invalidateAll so the first pass binds everything.
 * Each setter stores its variable, sets its own bit in mDirtyFlags under the object lock, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the flags and refreshes
 * only the view groups whose inputs changed. Bits: 0x1 connection state, 0x2 device information,
 * 0x4 peripherial, 0x8 full invalidation.
 */
package app.alert.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.alert.BR;
import app.alert.binding2.BindingAdapters;
import app.dfu.SolnoriaOnePlus;
import app.alert.solnoria.PairingState;
import app.alert.solnoria.PeripheralInfo;

import pl.lorletix.pelnodex.alert.R;

public class FragmentPelnodexAlertDetailsBindingImpl extends FragmentPelnodexAlertDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;


  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 0x8.
   * hasPendingBindings is true while any bit is set.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // Maps ids of views with no bound values to slots 7 to 19 of the bindings array. Slots 0 to 6
    // hold the views that receive values, and the constructor clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline2, 7);
    sViewsWithIds.put(R.id.frameLayout, 8);
    sViewsWithIds.put(R.id.imageView, 9);
    sViewsWithIds.put(R.id.backImageView, 10);
    sViewsWithIds.put(R.id.constraintLayout2, 11);
    sViewsWithIds.put(R.id.linearLayout, 12);
    sViewsWithIds.put(R.id.pelnodex_alert, 13);
    sViewsWithIds.put(R.id.linearLayout2, 14);
    sViewsWithIds.put(R.id.serial_number_title, 15);
    sViewsWithIds.put(R.id.linearLayout3, 16);
    sViewsWithIds.put(R.id.textView3, 17);
    sViewsWithIds.put(R.id.linearLayout4, 18);
    sViewsWithIds.put(R.id.disconnectButton, 19);
  }


  /**
   * Taken from slot 5. It has no field in the base class, so only this class binds it.
   */
  @NonNull
  private final TextView statusText;

  public FragmentPelnodexAlertDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the slot count, covering indices 0 to 19 used in the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentPelnodexAlertDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields means nothing is observed, which matches onFieldChange always returning
    // false. backImage comes from slot 10, the backImageView id.
    super(bindingComponent, root, 0
        , (ImageView) bindings[10]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[11]
        , (Button) bindings[19]
        , (FrameLayout) bindings[8]
        , (RelativeLayout) bindings[4]
        , (Guideline) bindings[7]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[14]
        , (ConstraintLayout) bindings[16]
        , (LinearLayout) bindings[18]
        , (NestedScrollView) bindings[0]
        , (SeekBar) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[15]
        , (TextView) bindings[1]
        , (TextView) bindings[17]
        , (TextView) bindings[13]
        );
    this.batteryDescription.setTag(null);
    this.goToSettings.setTag(null);
    this.statusText = (TextView) bindings[5];
    this.statusText.setTag(null);
    this.scrollView.setTag(null);
    this.seekBar.setTag(null);
    this.serialNumber.setTag(null);
    this.textView.setTag(null);
    // Tags the root with this binding; invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Because 0x8 falls inside all three masks used in
        // executeBindings (0x9, 0xa, 0xc), every view group is refreshed on the next pass.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false so the caller can tell the variable is not part of this layout. A
    // value of the wrong type throws ClassCastException from the cast.
    if (BR.connectionState == variableId) {
      setConnectionState((PairingState) variable);
    } else if (BR.deviceInformation == variableId) {
      setDeviceInformation((PeripheralInfo) variable);
    } else if (BR.peripherial == variableId) {
      setPeripherial((SolnoriaOnePlus) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setConnectionState(@Nullable PairingState ConnectionState) {
    this.mConnectionState = ConnectionState;
    synchronized(this) {
      // Bit 0x1 lies only inside mask 0x9, so this change refreshes just the connection-state
      // views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.connectionState);
    super.requestRebind();
  }
  @Override
  public void setDeviceInformation(@Nullable PeripheralInfo DeviceInformation) {
    this.mDeviceInformation = DeviceInformation;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.deviceInformation);
    super.requestRebind();
  }
  @Override
  public void setPeripherial(@Nullable SolnoriaOnePlus Peripherial) {
    this.mPeripherial = Peripherial;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.peripherial);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a setter running during this pass sets
    // its bit again and gets a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PairingState connectionState = mConnectionState;
    PeripheralInfo deviceInformation = mDeviceInformation;
    SolnoriaOnePlus peripherial = mPeripherial;

    // Defaults used when a variable is null: resource ids 0, flags false, serial null, drawable
    // null and volume 0.
    int androidxDatabindingViewDataBindingSafeUnboxConnectionStateStringIdentifier = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInformationIsBatteryOk = false;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxDeviceInformationSerialNumber = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxConnectionStateEqualsConnected = false;
    android.graphics.drawable.Drawable tvColorDrawable = null;
    int androidxDatabindingViewDataBindingSafeUnboxConnectionStateWaitForConnectionStringRes = 0;
    int peripherialVolume = 0;

    // Example: after setConnectionState(PairingState.CONNECTED) the flags are 0x1, and 0x1 & 0x9
    // is non-zero. This block then loads the green background. With a null state it loads the red
    // one, and the text resource stays 0.
    if ((dirtyFlags & 0x9L) != 0) {



        if (connectionState != null) {
          // read connectionState.stringIdentifier
          androidxDatabindingViewDataBindingSafeUnboxConnectionStateStringIdentifier = connectionState.getStringIdentifier();
          // read connectionState.waitForConnectionStringRes
          androidxDatabindingViewDataBindingSafeUnboxConnectionStateWaitForConnectionStringRes = connectionState.getWaitForConnectionStringRes();
        }


        if (connectionState == PairingState.CONNECTED) {
          androidxDatabindingViewDataBindingSafeUnboxConnectionStateEqualsConnected = true;
        }
        if ((dirtyFlags & 0x9L) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxConnectionStateEqualsConnected) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }

    // read connectionState == PairingState.CONNECTED ? @drawable/rounded_bcg_green : @drawable/rounded_bcg_red
    tvColorDrawable = AppCompatResources.getDrawable(textView.getContext(), androidxDatabindingViewDataBindingSafeUnboxConnectionStateEqualsConnected ? R.drawable.rounded_bcg_green : R.drawable.rounded_bcg_red);
    }
    if ((dirtyFlags & 0xaL) != 0) {



        // With null device information, the battery adapter gets false and the serial number text
        // gets null.
        if (deviceInformation != null) {
          // read deviceInformation.serialNumber
          androidxDatabindingViewDataBindingSafeUnboxDeviceInformationSerialNumber = deviceInformation.getSerialNumber();
          // read deviceInformation.isBatteryOk
          androidxDatabindingViewDataBindingSafeUnboxDeviceInformationIsBatteryOk = deviceInformation.getBatteryOk();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {



        if (peripherial != null) {
          // read peripherial.volume
          peripherialVolume = peripherial.getVolume();
        }
    }
    // Runs for 0x2 or 0x8; flags of 0x4 alone skip it.
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdapters.bindBatteryStatus(this.batteryDescription, androidxDatabindingViewDataBindingSafeUnboxDeviceInformationIsBatteryOk);
        BindingAdapters.bindText(this.serialNumber, androidxDatabindingViewDataBindingSafeUnboxDeviceInformationSerialNumber);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        BindingAdapters.bindEnabled(this.goToSettings, androidxDatabindingViewDataBindingSafeUnboxConnectionStateEqualsConnected, androidxDatabindingViewDataBindingSafeUnboxConnectionStateWaitForConnectionStringRes);
        BindingAdapters.bindEnabled(this.statusText, androidxDatabindingViewDataBindingSafeUnboxConnectionStateEqualsConnected, androidxDatabindingViewDataBindingSafeUnboxConnectionStateWaitForConnectionStringRes);
        BindingAdapters.bindEnabled(this.seekBar, androidxDatabindingViewDataBindingSafeUnboxConnectionStateEqualsConnected, androidxDatabindingViewDataBindingSafeUnboxConnectionStateWaitForConnectionStringRes);
        ViewBindingAdapter.setBackground(this.textView, tvColorDrawable);
        // 0 is treated as no string resource, so the text is cleared instead of looking up id 0.
        if (androidxDatabindingViewDataBindingSafeUnboxConnectionStateStringIdentifier != 0) {
            this.textView.setText(androidxDatabindingViewDataBindingSafeUnboxConnectionStateStringIdentifier);
        } else {
            this.textView.setText(null);
        }
    }
    // The seek bar is touched in two places: enabled state follows the connection state, progress
    // follows the volume. A volume-only change (0x4) therefore leaves the enabled state untouched.
    if ((dirtyFlags & 0xcL) != 0) {
        SeekBarBindingAdapter.setProgress(this.seekBar, peripherialVolume);
    }
  }
}
