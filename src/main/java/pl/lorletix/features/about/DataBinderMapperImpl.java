/*
 * Connects this feature module to Android data binding purely by delegation. collectDependencies
 * returns the mappers of 14 modules it relies on, while this class resolves no layout. Its
 * getDataBinder overloads return null after a tag check that cannot fire on the empty
 * layoutsRequiringTag table. getLayoutId returns 0 for every tag, and only variable id 0 has a
 * name.
 */
package pl.lorletix.features.about;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layouts whose root views must carry a binding tag
  private static final SparseIntArray layoutsRequiringTag = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 14 is exactly the number of mappers added below, and they are built fresh on every call.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.analitycs.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.glide.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.permission.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.reportcreator.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.share.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.dvr.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for missing keys, so 0 gives "_all" and every other id gives
    // null.
    return VariableNames.idToVariable.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag table is empty, so get returns 0 and the check neither throws nor reaches getTag;
    // the result is null for any layout id.
    if (layoutsRequiringTag.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] read below against a null or zero-length array, answering null instead
    // of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    if (layoutsRequiringTag.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null tags return 0 before the lookup, and a miss becomes 0 through the ternary instead of an
    // unboxing NullPointerException.
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class VariableNames {
    public static final SparseArray<String> idToVariable = new SparseArray<String>(1);

    static {
      idToVariable.put(0, "_all");
    }

    private VariableNames() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }
}
