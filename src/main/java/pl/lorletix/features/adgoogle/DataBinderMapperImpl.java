/*
 * Holds this module's data binding lookup tables and lists the other modules' mappers whose tables
 * should be consulted too. The binding-name table has only id 0 ("_all"), and the tag-to-layout
 * map and the layout tag table start empty. So, with the tables as built here, neither
 * getDataBinder overload builds a binding and getLayoutId answers 0.
 */
package pl.lorletix.features.adgoogle;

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
  private static final SparseIntArray layoutsRequiringTag = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, so the list never grows. Their tables
    // serve ids and layouts this mapper does not hold.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not stored, so every id but 0 maps to null
    // here. For example, id 0 gives "_all" and id 5 gives null.
    return BindingNames.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int localLayoutId) {
    // The table is private and never filled, so SparseIntArray.get falls back to 0 for every id
    // and this check never fires. For example, layout id 7 gives 0, which is not above 0.
    if (layoutsRequiringTag.get(localLayoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View[] views, int localLayoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    if (layoutsRequiringTag.get(localLayoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null is turned into 0 before the lookup, and 0 also stands for "no such layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagIdLookup.idsByTag.get(tag);
    // The boxed result is checked before unboxing, because unboxing a missing entry would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagIdLookup {
    public static final HashMap<String, Integer> idsByTag;
    static {
      idsByTag = new HashMap<String, Integer>(0);
    }

    private TagIdLookup() {}
  }

  public static class BindingNames {
    public static final SparseArray<String> namesById;
    static {
      namesById = new SparseArray<String>(1);
      namesById.put(0, "_all");
    }

    private BindingNames() {}
  }
}
