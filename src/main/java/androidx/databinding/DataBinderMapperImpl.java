package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pl.lorletix.pelnodex.mobi.android.DataBinderMapperImpl());
  }
}
