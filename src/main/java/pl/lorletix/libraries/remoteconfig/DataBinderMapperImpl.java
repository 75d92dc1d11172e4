/*
 * Answers data-binding lookups for this module and lists ten other modules' mappers through
 * collectDependencies. Its own tables are nearly empty, so any tag maps to 0 and only binding id 0
 * has a name. No layout is marked as needing a tag, so both binder methods return null for every
 * layout id and never throw.
 */
package pl.lorletix.libraries.remoteconfig;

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
   * Maps a layout id to a positive value when that layout's root view must carry a tag; with
   * nothing put in it, get returns the default 0 for every id.
   */
  private static final SparseIntArray layoutsRequiringTag;

  static {
    int initialCapacity = 0;
    layoutsRequiringTag = new SparseIntArray(initialCapacity);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below; the servicescomponents mapper among them in
    // turn lists baseAdapters and logger.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.actions.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.events.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.logger.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.network.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.preferences.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.servicescomponents.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.userprofile.DataBinderMapperImpl());
    result.add(new pl.lorletix.libraries.utils.DataBinderMapperImpl());
    result.add(new pl.lorletix.pelnodex.mobi.android.yanosikproto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 serves as the result both for a null tag and for a tag missing from the map.
    int notFound = 0;
    if(tag == null) {
      return notFound;
    }
    // A missing key yields null, and the ternary turns that into 0 rather than unboxing null.
    Integer result = TagIdLookup.tagToLayoutId.get(tag);
    return result!=null?result:notFound;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent id, so only 0 resolves here.
    return LocalIdNameLookup.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    {
      // For the empty table this test is false for any id, so view is never touched and the method
      // returns null.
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
      // The null and length tests come first so that view[0] is read only when the array has an
      // element; a null or empty array returns null.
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
      // For example, convertBrIdToString(0) gives "_all" and convertBrIdToString(5) gives null.
      idToName.put(0, "_all");
    }
  }
}
