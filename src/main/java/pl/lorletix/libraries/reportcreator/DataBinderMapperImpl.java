/*
 * Supplies this module's data-binding lookups and names ten further mappers for the binding
 * framework to consult, among them servicescomponents, whose mapper lists baseAdapters and logger.
 * Locally, no tag maps to a layout, only binding id 0 has a name, and no layout requires a tagged
 * root. As a result, both binder methods fall through to null.
 */
package pl.lorletix.libraries.reportcreator;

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
  /**
   * Holds a positive value per layout id whose root view needs a tag; it is empty, so lookups
   * return 0.
   */
  private static final SparseIntArray layoutsRequiringTag;

  static {
    int initialCapacity = 0;
    layoutsRequiringTag = new SparseIntArray(initialCapacity);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten slots for the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.uicomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is returned for a null tag as well as for any tag absent from tagToLayoutId.
    int notFound = 0;
    if(tag == null) {
      return notFound;
    }
    // Checking result for null before returning avoids unboxing a missing entry.
    Integer result = TagIdLookup.tagToLayoutId.get(tag);
    return result!=null?result:notFound;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id other than 0 is absent and gives null.
    return LocalIdNameLookup.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    {
      // The view's tag is read only when the layout is marked; with the table empty, null is
      // returned for any id.
      if(layoutsRequiringTag.get(layoutId)>0) {
        if(view.getTag()==null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId) {
    {
      // The conditions are ordered so that view[0] is reached only for a non-empty array whose
      // layout is marked; otherwise the result is null.
      if(view==null||view.length==0||layoutsRequiringTag.get(layoutId)<=0||view[0].getTag()!=null){
        return null;
      }
      throw new RuntimeException("view must have a tag");
    }
  }

  public static class TagIdLookup {
    public static final HashMap<String, Integer> tagToLayoutId;

    private TagIdLookup() {
    }

    static {
      tagToLayoutId = new HashMap<String, Integer>(0);
    }
  }

  public static class LocalIdNameLookup {
    public static final SparseArray<String> idToName;

    private LocalIdNameLookup() {
    }

    static {
      idToName = new SparseArray<String>(1);
      // convertBrIdToString(0) therefore returns "_all".
      idToName.put(0, "_all");
    }
  }
}
