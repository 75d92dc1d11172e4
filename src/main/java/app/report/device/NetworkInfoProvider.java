/*
 * Describes the device and its mobile network. The constructor takes the telephony service from
 * the context, and each getNetworkInfo call reads current values from it.
 */
package app.report.device;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.advert.model.DeviceDetailsDataModel;

/**
 * Network information provider
 */
public class NetworkInfoProvider {
    private Context context;
    private TelephonyManager telephonyManager;

    /**
     * default constructor
     *
     * @param context context
     */
    public NetworkInfoProvider(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * gets network info
     *
     * @return {@link DeviceDetailsDataModel}
     */
    public DeviceDetailsDataModel getNetworkInfo() {
        // The device label is manufacturer and model joined by a space. It is followed by operator
        // name, network country ISO code and numeric operator code. The last two fields are empty
        // strings.
        return new DeviceDetailsDataModel(Build.MANUFACTURER + " " + Build.MODEL, telephonyManager.getNetworkOperatorName(), telephonyManager.getNetworkCountryIso(), telephonyManager.getNetworkOperator(), "", "");
    }
}
