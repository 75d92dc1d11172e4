/*
 * Data binding mapper for this module that binds no layouts of its own and only forwards work to
 * other modules. collectDependencies returns the mappers of 79 feature, library and androidx
 * modules, which the data binding runtime also asks for bindings. PropertyNames turns numeric
 * binding property ids back into names for convertBrIdToString. Both getDataBinder overloads check
 * tagRequiredLayouts, which nothing in this class fills, so for any layout id they return null
 * instead of throwing. getLayoutId returns 0 for any tag missing from TagIds.tags.
 */
package pl.lorletix.pelnodex.mobi.android.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout tag string to its layout id for getLayoutId. It is created with capacity 0 and
     * this class never adds to it, so every lookup falls back to 0 unless other code fills the
     * public map.
     */
    public static class TagIds {
        public static final HashMap<String, Integer> tags = new HashMap<>(0);

        private TagIds() {
        }
    }

    public static class PropertyNames {
        /**
         * Indexed by binding property id. The initial capacity of 25 matches the ids 0 to 24 put
         * below.
         */
        public static final SparseArray<String> names = new SparseArray<>(25);

        static {
            // Id 0 is the data binding id that stands for all properties of a bound object
            // changing at once.
            names.put(0, "_all");
            names.put(1, "answer");
            names.put(2, "calendarIconVis");
            names.put(3, "connectionState");
            names.put(4, "coupon");
            names.put(5, "deviceInformation");
            names.put(6, "guideLane");
            names.put(7, "historyEvent");
            names.put(8, "iconUrl");
            names.put(9, "inform");
            names.put(10, "isLaneAssistant");
            names.put(11, "isNavi");
            names.put(12, "item");
            names.put(13, "labelIcon");
            names.put(14, "labelText");
            names.put(15, "listener");
            names.put(16, "model");
            names.put(17, "modelColor");
            names.put(18, "peripherial");
            names.put(19, "poi");
            names.put(20, "poiType");
            names.put(21, "potiListener");
            names.put(22, "tiModel");
            names.put(23, "title");
            names.put(24, "trafficString");
        }

        private PropertyNames() {
        }
    }

    /**
     * Marks layout ids whose root view must carry a tag. It holds no entries, and
     * SparseIntArray.get returns 0 for a missing key, so every layout counts as not requiring a
     * tag.
     */
    private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call. The capacity of 79 equals the number of adds below, so
        // the list never grows while it is filled.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(79);
        mappers.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
        // Mapper for the androidx base adapters, added next to the app's own modules.
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new pl.jalmevio.features.sell.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.dvr_camerax.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.feature.talralio.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.about.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.addcar.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.adsbanners.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.autoplaccamerax.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.connectui.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.tornevan.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.dashboard_analytics.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.dashboard_history.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.dashboard_partners.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.dashboard_radio.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.dashboard_service.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.dashboard_ralrarix.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.dashboard_trafficinfo.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.dashboard_userprofile.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.donate.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.expenses.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.faq.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.taltador.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.gamification.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.talrafen.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.fenriza.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.login.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.mapreport.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.solroren.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.mydevices.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.orlenquiz.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.overlay.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.profile.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.proxicloud.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.qrscan.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.quiz.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.raport_order.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.rateapp.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.settings.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.startappadvert.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.startslider.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.summary.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.terms.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.prirenor.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.whatsnew.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.workshopappointment.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.features.ykey.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.achievement.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.analyticsproto.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.carhistory.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.connect.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.deeplink.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.firebaseanalytics.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.geocode.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.poi.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.poicards.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.push.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.reportcreator.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.zalrimex.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.sounds.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.alert.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.core.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.dashboard.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
        mappers.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0 to 24, so unknown ids give null rather
        // than an exception.
        return PropertyNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Throws only when the layout is marked in tagRequiredLayouts and the view has no tag. For
        // example, layout id 42 is missing, get returns 0, 0 <= 0 holds, and the result is null.
        if (tagRequiredLayouts.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and empty checks come before views[0] is read, so a missing array returns null
        // instead of throwing. Only the first view's tag is checked.
        if (views == null || views.length == 0 || tagRequiredLayouts.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Returns 0 for a null tag before the map is read, and also for a tag with no entry.
        // Assigning tmpVal inside the condition avoids a second lookup.
        if (tag == null || (tmpVal = TagIds.tags.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
