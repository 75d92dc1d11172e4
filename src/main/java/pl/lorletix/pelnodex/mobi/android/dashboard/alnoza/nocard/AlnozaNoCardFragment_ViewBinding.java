/*
 * Connects AlnozaNoCardFragment's annotated fields and click methods to views in the inflated
 * layout. The constructor looks up each required view and assigns the distance text and station
 * image fields. It routes debounced clicks on the station image and the add-card button to the
 * fragment's methods. The clicked views are kept so unbind can detach their listeners.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.nocard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class AlnozaNoCardFragment_ViewBinding implements Unbinder {
    private AlnozaNoCardFragment target;
    private View stationImageView;
    private View addCardButtonView;

    @UiThread
    public AlnozaNoCardFragment_ViewBinding(final AlnozaNoCardFragment target, View source) {
        this.target = target;
        target.alnozaStationDistanceText = Utils.findRequiredViewAsType(source, R.id.alnoza_station_distance_text, "field 'alnozaStationDistanceText'", TextView.class);
        View view;
        // The station image view serves both as a bound field and as a click source, which is why
        // the description names both.
        view = Utils.findRequiredView(source, R.id.evlanor_station_image, "field 'alnozaStationImage' and method 'gotToStationImage'");
        target.alnozaStationImage = Utils.castView(view, R.id.evlanor_station_image, "field 'alnozaStationImage'", ImageView.class);
        stationImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotToStationImage(v);
            }
        });
        // The add-card button is only a click source, so no fragment field is set for it.
        view = Utils.findRequiredView(source, R.id.alnoza_add_card_button, "method 'addCardClicked'");
        addCardButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCardClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlnozaNoCardFragment target = this.target;
        // Unbinding is allowed once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alnozaStationDistanceText = null;
        target.alnozaStationImage = null;

        // Listeners are cleared so the views no longer reference the fragment through the click
        // callbacks.
        stationImageView.setOnClickListener(null);
        stationImageView = null;
        addCardButtonView.setOnClickListener(null);
        addCardButtonView = null;
    }
}
