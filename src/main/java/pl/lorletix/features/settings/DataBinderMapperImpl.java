/*
 * Maps this module's data-binding layouts to binding classes and names. A layout resource id is
 * first turned into a local index through layoutIds. getDataBinder then uses that index and the
 * root view's tag to pick the binding class; server_conf_item is the only layout registered.
 * getLayoutId goes the other way, from tag string to layout resource id. collectDependencies lists
 * sixteen further mappers that the framework also consults.
 */
package pl.lorletix.features.settings;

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
   * Local index for server_conf_item. It must be above 0, because 0 is what layoutIds returns for
   * unknown layouts.
   */
  private static final int LAYOUT_SERVERCONFITEM = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.server_conf_item, LAYOUT_SERVERCONFITEM);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(16);
    mappers.add(new android.mobi.pelnodex.lorletix.pl.speechrecognition.DataBinderMapperImpl());
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.sounds.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.pelnodex.mobi.android.pelnodex_map.DataBinderMapperImpl());
    mappers.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.server_conf_item gives 1 and enters the switch, while any other layout id
    // gives 0 and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout must carry a tag on its root view, since that tag is what gets matched
      // below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SERVERCONFITEM: {
          // Only the tag "layout/server_conf_item_0" is accepted. Any other tag for this layout is
          // an error rather than a null result.
          if ("layout/server_conf_item_0".equals(tag)) {
            return new app.settings.databinding.ServerConfItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for server_conf_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // For multi-view roots only the first view's tag is checked, and even a registered layout
    // returns null here.
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return IdToName.namesById.get(brId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/server_conf_item_0" yields R.layout.server_conf_item, and any other tag
    // yields 0.
    Integer layoutId = NameToId.idsByName.get(tag);
    if (layoutId != null) {
      return layoutId;
    }
    return 0;
  }
  public static class NameToId {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(1);
    static {
      idsByName.put("layout/server_conf_item_0", R.layout.server_conf_item);
    }

    private NameToId() {}
  }
  public static class IdToName {
    public static final SparseArray<String> namesById = new SparseArray<String>(2);
    static {
      namesById.put(0, "_all");
      // Binding id 1 is named "item", and convertBrIdToString returns null for any id other than 0
      // and 1.
      namesById.put(LAYOUT_SERVERCONFITEM, "item");
    }

    private IdToName() {}
  }
}
