/*
 * On initialize, checks two MIUI power conditions and shows the matching dialog for each: battery
 * saver and pop-up permission. Each dialog is shown only when PowerSettingsChecker reports it is
 * needed and that dialog's static shown flag is false. Both can therefore appear in the same pass,
 * each under its own fragment tag.
 */
package app.vendor.miui.dialogs;

import androidx.fragment.app.FragmentActivity;

import app.dashboard.power.PowerSettingsChecker;
import app.device.Initializable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class MiuiDialogsFeature implements Initializable {

    private final FragmentActivity activity;

    public MiuiDialogsFeature(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initialize() {
        showDialogs();
    }

    @Override
    public void uninitialize() {}

    private void showDialogs() {
        PowerSettingsChecker powerSettingsChecker = PowerSettingsChecker.INSTANCE;
        // The static flag blocks a repeat within the process even while the checker still reports
        // a need.
        if (powerSettingsChecker.needsMiuiEnergyPrompt(activity) && !BatterySaveDialogFragment.isDialogShown()) {
            BatterySaveDialogFragment.newInstance(R.string.miui_battery_save_info)
                    .show(activity.getSupportFragmentManager(), BatterySaveDialogFragment.BATTERY_SAVE_TAG);
        }
        if (powerSettingsChecker.needsMiuiPopupPrompt(activity) && !PopupsDialogFragment.isPopupsShown()) {
            PopupsDialogFragment.newInstance(R.string.miui_popup_info)
                    .show(activity.getSupportFragmentManager(), PopupsDialogFragment.POPUPS_TAG);
        }

    }
}
