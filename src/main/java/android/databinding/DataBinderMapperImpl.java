package android.databinding;

/**
 * The app's merged mapper: the module's mapper, which adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weltarix.weathernow_forecastradarseverealert.DataBinderMapperImpl());
  }
}
