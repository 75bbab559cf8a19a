/*
 * Maps Android layout resource ids to the binding classes that wrap their inflated views, for the
 * data binding library. A resource id from R.layout is first turned into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, checks that the root
 * view's tag equals the expected "layout/<name>_0" string, and only then builds the matching
 * binding implementation. getLayoutId goes the other way, from such a tag back to the resource id,
 * and convertBrIdToString turns a numeric variable id into its name. collectDependencies returns
 * one further mapper, from the library's base adapters package.
 */
package com.weltarix.weathernow_forecastradarseverealert;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityAddReminderBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityFutureWeatherDetailBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityHourlyBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityMainBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityRadarBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityRemindersListBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityWidgetConfigurationBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.AdViewBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.DrawerHeaderBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.IconSetPreferenceBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowDailyForecastBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowDetailsViewBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowDrawerBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowHeaderBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowHourlyForecastBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowRemindersBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowUpdateTimeBindingImpl;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ThemeSetPreferenceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 18 with no gaps. 0 is left unused because SparseIntArray.get returns 0
   * for a missing key, so a zero result in getDataBinder means the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYADDREMINDER = 1;

  private static final int LAYOUT_ACTIVITYFUTUREWEATHERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYHOURLY = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYRADAR = 5;

  private static final int LAYOUT_ACTIVITYREMINDERSLIST = 6;

  private static final int LAYOUT_ACTIVITYWIDGETCONFIGURATION = 7;

  private static final int LAYOUT_ADVIEW = 8;

  private static final int LAYOUT_DRAWERHEADER = 9;

  private static final int LAYOUT_ICONSETPREFERENCE = 10;

  private static final int LAYOUT_ROWDAILYFORECAST = 11;

  private static final int LAYOUT_ROWDETAILSVIEW = 12;

  private static final int LAYOUT_ROWDRAWER = 13;

  private static final int LAYOUT_ROWHEADER = 14;

  private static final int LAYOUT_ROWHOURLYFORECAST = 15;

  private static final int LAYOUT_ROWREMINDERS = 16;

  private static final int LAYOUT_ROWUPDATETIME = 17;

  private static final int LAYOUT_THEMESETPREFERENCE = 18;

  /**
   * Keyed by R.layout resource id, with a LAYOUT_ constant as the value. The capacity of 18
   * matches the entries put below. Each entry needs a matching case in getDataBinder and a tag in
   * InnerLayoutIdLookup, so adding a layout means updating all three places.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_reminder, LAYOUT_ACTIVITYADDREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_future_weather_detail, LAYOUT_ACTIVITYFUTUREWEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hourly, LAYOUT_ACTIVITYHOURLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminders_list, LAYOUT_ACTIVITYREMINDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_configuration, LAYOUT_ACTIVITYWIDGETCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_view, LAYOUT_ADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_header, LAYOUT_DRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_set_preference, LAYOUT_ICONSETPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_daily_forecast, LAYOUT_ROWDAILYFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_details_view, LAYOUT_ROWDETAILSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_drawer, LAYOUT_ROWDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_header, LAYOUT_ROWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_hourly_forecast, LAYOUT_ROWHOURLYFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_reminders, LAYOUT_ROWREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_update_time, LAYOUT_ROWUPDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_set_preference, LAYOUT_THEMESETPREFERENCE);
  }

  /**
   * Builds a new list sized for its single element, a fresh instance of the base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for one root view. It can return a new binding, return null for layouts not
   * listed here, or throw when a listed layout's view carries a missing or unexpected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unlisted layout id the lookup yields 0, which skips straight to the final return
    // null. For example, R.layout.row_header gives 14.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose view has no tag is treated as an error rather than a miss, so the
      // caller gets an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag string, so a tag such as "layout/row_header_1"
      // throws IllegalArgumentException naming the layout and the received tag. equals is called
      // on the literal, so a tag that is not a String simply fails to match and also throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDREMINDER: {
          if ("layout/activity_add_reminder_0".equals(tag)) {
            return new ActivityAddReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUTUREWEATHERDETAIL: {
          if ("layout/activity_future_weather_detail_0".equals(tag)) {
            return new ActivityFutureWeatherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_future_weather_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOURLY: {
          if ("layout/activity_hourly_0".equals(tag)) {
            return new ActivityHourlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hourly is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADAR: {
          if ("layout/activity_radar_0".equals(tag)) {
            return new ActivityRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDERSLIST: {
          if ("layout/activity_reminders_list_0".equals(tag)) {
            return new ActivityRemindersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reminders_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIDGETCONFIGURATION: {
          if ("layout/activity_widget_configuration_0".equals(tag)) {
            return new ActivityWidgetConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVIEW: {
          if ("layout/ad_view_0".equals(tag)) {
            return new AdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERHEADER: {
          if ("layout/drawer_header_0".equals(tag)) {
            return new DrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONSETPREFERENCE: {
          if ("layout/icon_set_preference_0".equals(tag)) {
            return new IconSetPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_set_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDAILYFORECAST: {
          if ("layout/row_daily_forecast_0".equals(tag)) {
            return new RowDailyForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_daily_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDETAILSVIEW: {
          if ("layout/row_details_view_0".equals(tag)) {
            return new RowDetailsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_details_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDRAWER: {
          if ("layout/row_drawer_0".equals(tag)) {
            return new RowDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHEADER: {
          if ("layout/row_header_0".equals(tag)) {
            return new RowHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOURLYFORECAST: {
          if ("layout/row_hourly_forecast_0".equals(tag)) {
            return new RowHourlyForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_hourly_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREMINDERS: {
          if ("layout/row_reminders_0".equals(tag)) {
            return new RowRemindersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUPDATETIME: {
          if ("layout/row_update_time_0".equals(tag)) {
            return new RowUpdateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_update_time is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESETPREFERENCE: {
          if ("layout/theme_set_preference_0".equals(tag)) {
            return new ThemeSetPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for theme_set_preference is invalid. Received: " + tag);
        }
      }
    }
    // The switch has a case for each of the 18 local ids, and each case returns or throws. This
    // line is therefore reached only when the lookup gave 0.
    return null;
  }

  /**
   * Variant for a layout with several root views. It returns null for a null or empty array and
   * returns null on every other path as well, after checking the tag for listed layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other array entries are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. A null tag and an unknown tag both give 0;
   * for example, "layout/activity_main_0" gives R.layout.activity_main.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the null check must come before unboxing to
    // avoid a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric id, for example 5 gives "weather". Any id outside 0 to
   * 6 returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds seven id-to-name entries, with 0 as "_all"; the capacity of 8 leaves one spare slot. As
   * a nested static class, it is initialized on the first access to sKeys, so the table is built
   * only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "data");
      sKeys.put(3, "weatherImageData");
      sKeys.put(4, "daily");
      sKeys.put(5, "weather");
      sKeys.put(6, "click");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string, with one entry for each of the 18
   * layouts. The strings must stay identical to the tags that getDataBinder compares against, or
   * getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_add_reminder_0", R.layout.activity_add_reminder);
      sKeys.put("layout/activity_future_weather_detail_0", R.layout.activity_future_weather_detail);
      sKeys.put("layout/activity_hourly_0", R.layout.activity_hourly);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_radar_0", R.layout.activity_radar);
      sKeys.put("layout/activity_reminders_list_0", R.layout.activity_reminders_list);
      sKeys.put("layout/activity_widget_configuration_0", R.layout.activity_widget_configuration);
      sKeys.put("layout/ad_view_0", R.layout.ad_view);
      sKeys.put("layout/drawer_header_0", R.layout.drawer_header);
      sKeys.put("layout/icon_set_preference_0", R.layout.icon_set_preference);
      sKeys.put("layout/row_daily_forecast_0", R.layout.row_daily_forecast);
      sKeys.put("layout/row_details_view_0", R.layout.row_details_view);
      sKeys.put("layout/row_drawer_0", R.layout.row_drawer);
      sKeys.put("layout/row_header_0", R.layout.row_header);
      sKeys.put("layout/row_hourly_forecast_0", R.layout.row_hourly_forecast);
      sKeys.put("layout/row_reminders_0", R.layout.row_reminders);
      sKeys.put("layout/row_update_time_0", R.layout.row_update_time);
      sKeys.put("layout/theme_set_preference_0", R.layout.theme_set_preference);
    }
  }
}
