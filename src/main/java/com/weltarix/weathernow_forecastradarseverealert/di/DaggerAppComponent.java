/*
 * Builds the application's object graph and hands its parts to Android components on request. The
 * builder collects three modules, and the constructor wires a chain of memoizing providers in
 * dependency order: context first, then the HTTP stack, the database and its DAOs, the repository,
 * the formatter and the notification helpers. Each doInjection overload then fills the members of
 * one activity, fragment, widget, receiver or worker from those providers. Every provider field is
 * wrapped in DoubleCheck, so each dependency is built lazily on first use and then shared for the
 * life of this component; the ViewModelFactory is the one object built anew on every injection. A
 * caller must set an AppModule on the builder, call build, and only then call doInjection on a
 * component instance.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.weltarix.weathernow_forecastradarseverealert.dao.CurrentWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.DailyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.HourlyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.WeatherImageDao;
import com.weltarix.weathernow_forecastradarseverealert.di.retrofit.ApiModule;
import com.weltarix.weathernow_forecastradarseverealert.di.retrofit.ApiModule_ProvidesApiServiceFactory;
import com.weltarix.weathernow_forecastradarseverealert.di.retrofit.ApiModule_ProvidesGsonFactory;
import com.weltarix.weathernow_forecastradarseverealert.di.retrofit.ApiModule_ProvidesOkHttpClientFactory;
import com.weltarix.weathernow_forecastradarseverealert.di.retrofit.ApiModule_ProvidesRetrofitFactory;
import com.weltarix.weathernow_forecastradarseverealert.di.room.RoomModule;
import com.weltarix.weathernow_forecastradarseverealert.di.room.RoomModule_ProvidesCurrentWeatherDaoFactory;
import com.weltarix.weathernow_forecastradarseverealert.di.room.RoomModule_ProvidesDailyWeatherDaoFactory;
import com.weltarix.weathernow_forecastradarseverealert.di.room.RoomModule_ProvidesDatabaseFactory;
import com.weltarix.weathernow_forecastradarseverealert.di.room.RoomModule_ProvidesHourlyWeatherDaoFactory;
import com.weltarix.weathernow_forecastradarseverealert.di.room.RoomModule_ProvidesLocationDaoFactory;
import com.weltarix.weathernow_forecastradarseverealert.di.room.RoomModule_ProvidesReminderDaoFactory;
import com.weltarix.weathernow_forecastradarseverealert.di.room.RoomModule_ProvidesWeatherImageDaoFactory;
import com.weltarix.weathernow_forecastradarseverealert.notification.AlertNotification;
import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;
import com.weltarix.weathernow_forecastradarseverealert.notification.ReminderNotification;
import com.weltarix.weathernow_forecastradarseverealert.notification.SevereAlertNotification;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.repository.network.ApiService;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.MyAlarmManager;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;
import com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.FutureWeatherDetailActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.FutureWeatherDetailActivity_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherActivity_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.ui.preference.SettingsFragment;
import com.weltarix.weathernow_forecastradarseverealert.ui.preference.SettingsFragment_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.ui.preference.ThemePreferenceActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.preference.ThemePreferenceActivity_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.ui.radar.RadarActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.radar.RadarActivity_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.RemindersCrudActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.RemindersCrudActivity_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.deatiledforecast.DetailedForecastActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.deatiledforecast.DetailedForecastActivity_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.RemindersListActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.RemindersListActivity_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.ui.splash.SplashScreenActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.splash.SplashScreenActivity_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.LocationUtils;
import com.weltarix.weathernow_forecastradarseverealert.widgets.CWWithImageWidget;
import com.weltarix.weathernow_forecastradarseverealert.widgets.CWWithImageWidget_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.widgets.SLTransparentCWWidget;
import com.weltarix.weathernow_forecastradarseverealert.widgets.SLTransparentCWWidget_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.widgets.SingleLineCurrentWeatherWidget;
import com.weltarix.weathernow_forecastradarseverealert.widgets.SingleLineCurrentWeatherWidget_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.widgets.WidgetConfigurationActivity;
import com.weltarix.weathernow_forecastradarseverealert.widgets.WidgetConfigurationActivity_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.widgets.WidgetCurrentMin;
import com.weltarix.weathernow_forecastradarseverealert.widgets.WidgetCurrentMin_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.widgets.WidgetSingleLineMin;
import com.weltarix.weathernow_forecastradarseverealert.widgets.WidgetSingleLineMin_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.workers.AlarmReceiver;
import com.weltarix.weathernow_forecastradarseverealert.workers.AlarmReceiver_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.workers.BootReceiver;
import com.weltarix.weathernow_forecastradarseverealert.workers.BootReceiver_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.workers.LocationUpdatesBroadcastReceiver;
import com.weltarix.weathernow_forecastradarseverealert.workers.LocationUpdatesBroadcastReceiver_MembersInjector;
import com.weltarix.weathernow_forecastradarseverealert.workers.UpdateDataWorker;
import com.weltarix.weathernow_forecastradarseverealert.workers.UpdateDataWorker_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of most chains: the location helper, preferences, HTTP client, database, repository,
   * formatter, alarm manager and reminder notification all take this provider as an input.
   */
  private Provider<Context> provideContextProvider;

  private Provider<LocationUtils> provideLocationUtilsProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * One memoized ApiService, handed both to the repository factory and directly to
   * UpdateDataWorker, so both share the same service instance.
   */
  private Provider<ApiService> providesApiServiceProvider;

  /**
   * Single database instance for this component; all six DAO providers below read from this one
   * provider, so they all come from the same database.
   */
  private Provider<WeatherDatabase> providesDatabaseProvider;

  private Provider<CurrentWeatherDao> providesCurrentWeatherDaoProvider;

  private Provider<DailyWeatherDao> providesDailyWeatherDaoProvider;

  private Provider<HourlyWeatherDao> providesHourlyWeatherDaoProvider;

  private Provider<LocationDao> providesLocationDaoProvider;

  private Provider<WeatherImageDao> providesWeatherImageDaoProvider;

  private Provider<ReminderDao> providesReminderDaoProvider;

  /**
   * Memoized repository built from the API service, six DAOs and the context; it is the dependency
   * most often injected below.
   */
  private Provider<Repository> providesRepositoryProvider;

  private Provider<ConverterAndFormatter> providesConverterAndFormatterProvider;

  private Provider<ForecastNotification> providesForecastNotificationProvider;

  private Provider<MyAlarmManager> providesAlarmManagerProvider;

  private Provider<AlertNotification> providesAlertNotificationProvider;

  private Provider<SevereAlertNotification> providesSeverAlertNotificationProvider;

  private Provider<ReminderNotification> providesReminderNotificationProvider;

  /**
   * Private, so the only way in is Builder.build, which guarantees that all three module fields
   * are non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component; see Builder.build for which modules are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not memoized: each call creates a new ViewModelFactory, but its three arguments come from
   * DoubleCheck providers, so two activities get distinct factories that wrap the same repository,
   * formatter and SharedPreferences instances.
   */
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(
        providesRepositoryProvider.get(),
        providesConverterAndFormatterProvider.get(),
        provideSharedPreferencesProvider.get());
  }

  /**
   * The assignment order matters, because each factory's create call receives provider fields that
   * must already be set; a field read here before its own assignment would still be null and be
   * handed on as null. Nothing is built in this method, since DoubleCheck defers each module call
   * until the first get.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck runs the wrapped module method at most once, on the first get, using
    // double-checked locking, and returns the cached result on every later get.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Depends only on the context provider, so it has to follow the assignment above.
    this.provideLocationUtilsProvider =
        DoubleCheck.provider(
            AppModule_ProvideLocationUtilsFactory.create(builder.appModule, provideContextProvider));

    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    // Has no inputs besides the module, so it can be built independently of the context.
    this.providesGsonProvider =
        DoubleCheck.provider(ApiModule_ProvidesGsonFactory.create(builder.apiModule));

    // Takes the context as well as the module; it is built on the first get of Retrofit, the API
    // service or the repository.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesOkHttpClientFactory.create(
                builder.apiModule, provideContextProvider));

    // The first get here also triggers construction of Gson and the OkHttpClient if neither has
    // been requested yet.
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesRetrofitFactory.create(
                builder.apiModule, providesGsonProvider, providesOkHttpClientProvider));

    // Sits at the end of the Gson, OkHttp and Retrofit chain; asking for it builds whatever part
    // of that chain is still missing.
    this.providesApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesApiServiceFactory.create(builder.apiModule, providesRetrofitProvider));

    // Built from the context at most once; asking for any DAO below builds this database first if
    // it does not exist yet.
    this.providesDatabaseProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDatabaseFactory.create(builder.roomModule, provideContextProvider));

    // Each DAO provider is memoized separately, but all of them obtain their DAO from the one
    // cached database above.
    this.providesCurrentWeatherDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesCurrentWeatherDaoFactory.create(
                builder.roomModule, providesDatabaseProvider));

    this.providesDailyWeatherDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDailyWeatherDaoFactory.create(
                builder.roomModule, providesDatabaseProvider));

    this.providesHourlyWeatherDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesHourlyWeatherDaoFactory.create(
                builder.roomModule, providesDatabaseProvider));

    this.providesLocationDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesLocationDaoFactory.create(
                builder.roomModule, providesDatabaseProvider));

    this.providesWeatherImageDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesWeatherImageDaoFactory.create(
                builder.roomModule, providesDatabaseProvider));

    this.providesReminderDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesReminderDaoFactory.create(
                builder.roomModule, providesDatabaseProvider));

    // Waits on nine providers; the first get of the repository therefore builds the whole network
    // chain, the database and all six DAOs in one go. For example, the first SplashScreenActivity
    // injection pays this cost and later injections reuse the cached result.
    this.providesRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidesRepositoryFactory.create(
                builder.appModule,
                providesApiServiceProvider,
                providesCurrentWeatherDaoProvider,
                providesDailyWeatherDaoProvider,
                providesHourlyWeatherDaoProvider,
                providesLocationDaoProvider,
                providesWeatherImageDaoProvider,
                providesReminderDaoProvider,
                provideContextProvider));

    // Uses preferences and context; every widget injection below and each ViewModelFactory receive
    // this same instance.
    this.providesConverterAndFormatterProvider =
        DoubleCheck.provider(
            AppModule_ProvidesConverterAndFormatterFactory.create(
                builder.appModule, provideSharedPreferencesProvider, provideContextProvider));

    // One ForecastNotification is shared by MainActivity, SettingsFragment, BootReceiver and
    // UpdateDataWorker, because all of them read it from this provider.
    this.providesForecastNotificationProvider =
        DoubleCheck.provider(
            AppModule_ProvidesForecastNotificationFactory.create(
                builder.appModule,
                provideSharedPreferencesProvider,
                providesRepositoryProvider,
                providesConverterAndFormatterProvider));

    // Shared by RemindersCrudActivity and BootReceiver.
    this.providesAlarmManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidesAlarmManagerFactory.create(
                builder.appModule, provideContextProvider));

    // Takes the same three inputs as the forecast notification but is a separate provider, so it
    // yields its own instance.
    this.providesAlertNotificationProvider =
        DoubleCheck.provider(
            AppModule_ProvidesAlertNotificationFactory.create(
                builder.appModule,
                provideSharedPreferencesProvider,
                providesRepositoryProvider,
                providesConverterAndFormatterProvider));

    // Needs only the module and preferences; it is the smallest notification dependency and
    // injected only into UpdateDataWorker.
    this.providesSeverAlertNotificationProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSeverAlertNotificationFactory.create(
                builder.appModule, provideSharedPreferencesProvider));

    // Unlike the other repository-backed notifications it takes the context rather than
    // preferences; it is injected only into AlarmReceiver.
    this.providesReminderNotificationProvider =
        DoubleCheck.provider(
            AppModule_ProvidesReminderNotificationFactory.create(
                builder.appModule,
                provideContextProvider,
                providesRepositoryProvider,
                providesConverterAndFormatterProvider));
  }

  /**
   * Reads nothing from the graph, so calling it leaves the repository unchanged.
   */
  @Override
  public void doInjection(Repository repository) {}

  /**
   * Overloads are chosen by the static type at the call site, so a reference typed as a supertype
   * would select that supertype's overload, not this one.
   */
  @Override
  public void doInjection(FutureWeatherDetailActivity futureWeatherDetailActivity) {
    injectFutureWeatherDetailActivity(futureWeatherDetailActivity);
  }

  @Override
  public void doInjection(HourlyWeatherActivity hourlyWeatherActivity) {
    injectHourlyWeatherActivity(hourlyWeatherActivity);
  }

  @Override
  public void doInjection(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void doInjection(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void doInjection(ThemePreferenceActivity themePreferenceActivity) {
    injectThemePreferenceActivity(themePreferenceActivity);
  }

  @Override
  public void doInjection(RadarActivity radarActivity) {
    injectRadarActivity(radarActivity);
  }

  @Override
  public void doInjection(RemindersCrudActivity remindersCrudActivity) {
    injectRemindersCrudActivity(remindersCrudActivity);
  }

  @Override
  public void doInjection(DetailedForecastActivity detailedForecastActivity) {
    injectDetailedForecastActivity(detailedForecastActivity);
  }

  @Override
  public void doInjection(RemindersListActivity remindersListActivity) {
    injectRemindersListActivity(remindersListActivity);
  }

  @Override
  public void doInjection(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void doInjection(CWWithImageWidget cwWithImageWidget) {
    injectCWWithImageWidget(cwWithImageWidget);
  }

  @Override
  public void doInjection(SLTransparentCWWidget slTransparentCWWidget) {
    injectSLTransparentCWWidget(slTransparentCWWidget);
  }

  @Override
  public void doInjection(SingleLineCurrentWeatherWidget singleLineCurrentWeatherWidget) {
    injectSingleLineCurrentWeatherWidget(singleLineCurrentWeatherWidget);
  }

  @Override
  public void doInjection(WidgetConfigurationActivity widgetConfigurationActivity) {
    injectWidgetConfigurationActivity(widgetConfigurationActivity);
  }

  @Override
  public void doInjection(WidgetCurrentMin widgetCurrentMin) {
    injectWidgetCurrentMin(widgetCurrentMin);
  }

  @Override
  public void doInjection(WidgetSingleLineMin widgetSingleLineMin) {
    injectWidgetSingleLineMin(widgetSingleLineMin);
  }

  @Override
  public void doInjection(AlarmReceiver alarmReceiver) {
    injectAlarmReceiver(alarmReceiver);
  }

  @Override
  public void doInjection(BootReceiver bootReceiver) {
    injectBootReceiver(bootReceiver);
  }

  @Override
  public void doInjection(LocationUpdatesBroadcastReceiver locationUpdatesBroadcastReceiver) {
    injectLocationUpdatesBroadcastReceiver(locationUpdatesBroadcastReceiver);
  }

  @Override
  public void doInjection(UpdateDataWorker updateDataWorker) {
    injectUpdateDataWorker(updateDataWorker);
  }

  /**
   * Members of the instance stay unset until doInjection is called, so the activity has to call it
   * before it reads the factory. The returned instance is the argument itself.
   */
  private FutureWeatherDetailActivity injectFutureWeatherDetailActivity(
      FutureWeatherDetailActivity instance) {
    FutureWeatherDetailActivity_MembersInjector.injectViewModelFactory(
        instance, getViewModelFactory());
    return instance;
  }

  private HourlyWeatherActivity injectHourlyWeatherActivity(HourlyWeatherActivity instance) {
    HourlyWeatherActivity_MembersInjector.injectViewModelFactory(
        instance, getViewModelFactory());
    return instance;
  }

  /**
   * Gets a fresh ViewModelFactory plus the shared ForecastNotification; the two injections are
   * independent and can run in either order.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    MainActivity_MembersInjector.injectForecastNotification(
        instance, providesForecastNotificationProvider.get());
    return instance;
  }

  /**
   * Receives only the shared ForecastNotification, which is the same instance MainActivity gets.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectForecastNotification(
        instance, providesForecastNotificationProvider.get());
    return instance;
  }

  /**
   * Only SharedPreferences is set; no repository or database is built for this activity.
   */
  private ThemePreferenceActivity injectThemePreferenceActivity(
      ThemePreferenceActivity instance) {
    ThemePreferenceActivity_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Receives the repository directly rather than through a ViewModelFactory; its first get may
   * build the network stack and the database.
   */
  private RadarActivity injectRadarActivity(RadarActivity instance) {
    RadarActivity_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Three members: a new ViewModelFactory, the shared MyAlarmManager and SharedPreferences, where
   * the latter is the same instance that sits inside the factory.
   */
  private RemindersCrudActivity injectRemindersCrudActivity(RemindersCrudActivity instance) {
    RemindersCrudActivity_MembersInjector.injectViewModelFactory(
        instance, getViewModelFactory());
    RemindersCrudActivity_MembersInjector.injectMyAlarmManager(
        instance, providesAlarmManagerProvider.get());
    RemindersCrudActivity_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Like the other forecast screens it receives only a ViewModelFactory, which is built anew on
   * this call.
   */
  private DetailedForecastActivity injectDetailedForecastActivity(
      DetailedForecastActivity instance) {
    DetailedForecastActivity_MembersInjector.injectViewModelFactory(
        instance, getViewModelFactory());
    return instance;
  }

  private RemindersListActivity injectRemindersListActivity(RemindersListActivity instance) {
    RemindersListActivity_MembersInjector.injectViewModelFactory(
        instance, getViewModelFactory());
    return instance;
  }

  /**
   * Supplies location helper, preferences and repository. Whichever component is injected first
   * pays for building the repository graph, so this screen may carry that cost.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    SplashScreenActivity_MembersInjector.injectLocationUtils(
        instance, provideLocationUtilsProvider.get());
    SplashScreenActivity_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferencesProvider.get());
    SplashScreenActivity_MembersInjector.injectRepository(
        instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The widget injections share one pattern: the repository plus the formatter, both singletons of
   * this component, so every widget sees the same formatter settings object.
   */
  private CWWithImageWidget injectCWWithImageWidget(CWWithImageWidget instance) {
    CWWithImageWidget_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    CWWithImageWidget_MembersInjector.injectFormatter(
        instance, providesConverterAndFormatterProvider.get());
    return instance;
  }

  /**
   * Same pair of members as the other widgets, taken from the same two providers.
   */
  private SLTransparentCWWidget injectSLTransparentCWWidget(SLTransparentCWWidget instance) {
    SLTransparentCWWidget_MembersInjector.injectRepository(
        instance, providesRepositoryProvider.get());
    SLTransparentCWWidget_MembersInjector.injectFormatter(
        instance, providesConverterAndFormatterProvider.get());
    return instance;
  }

  /**
   * Same repository and formatter instances as the other widgets receive.
   */
  private SingleLineCurrentWeatherWidget injectSingleLineCurrentWeatherWidget(
      SingleLineCurrentWeatherWidget instance) {
    SingleLineCurrentWeatherWidget_MembersInjector.injectRepository(
        instance, providesRepositoryProvider.get());
    SingleLineCurrentWeatherWidget_MembersInjector.injectFormatter(
        instance, providesConverterAndFormatterProvider.get());
    return instance;
  }

  /**
   * Needs only the repository; no formatter is injected here.
   */
  private WidgetConfigurationActivity injectWidgetConfigurationActivity(
      WidgetConfigurationActivity instance) {
    WidgetConfigurationActivity_MembersInjector.injectRepository(
        instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Repository and formatter, matching the other widgets.
   */
  private WidgetCurrentMin injectWidgetCurrentMin(WidgetCurrentMin instance) {
    WidgetCurrentMin_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    WidgetCurrentMin_MembersInjector.injectFormatter(
        instance, providesConverterAndFormatterProvider.get());
    return instance;
  }

  /**
   * Repository and formatter, matching the other widgets.
   */
  private WidgetSingleLineMin injectWidgetSingleLineMin(WidgetSingleLineMin instance) {
    WidgetSingleLineMin_MembersInjector.injectRepository(
        instance, providesRepositoryProvider.get());
    WidgetSingleLineMin_MembersInjector.injectFormatter(
        instance, providesConverterAndFormatterProvider.get());
    return instance;
  }

  /**
   * The reminder notification is built on the first get here, together with the repository and
   * formatter it depends on.
   */
  private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
    AlarmReceiver_MembersInjector.injectReminderNotification(
        instance, providesReminderNotificationProvider.get());
    return instance;
  }

  /**
   * Gets four members: preferences, repository, forecast notification and alarm manager, all
   * shared with the activities that use the same providers.
   */
  private BootReceiver injectBootReceiver(BootReceiver instance) {
    BootReceiver_MembersInjector.injectSharedPreferences(
        instance, provideSharedPreferencesProvider.get());
    BootReceiver_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    BootReceiver_MembersInjector.injectForecastNotification(
        instance, providesForecastNotificationProvider.get());
    BootReceiver_MembersInjector.injectMyAlarmManager(
        instance, providesAlarmManagerProvider.get());
    return instance;
  }

  /**
   * The LocationDao injected here is the same cached instance that was passed into the repository,
   * so writes made through either one go to the same database.
   */
  private LocationUpdatesBroadcastReceiver injectLocationUpdatesBroadcastReceiver(
      LocationUpdatesBroadcastReceiver instance) {
    LocationUpdatesBroadcastReceiver_MembersInjector.injectLocationDao(
        instance, providesLocationDaoProvider.get());
    LocationUpdatesBroadcastReceiver_MembersInjector.injectRepository(
        instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Takes the ApiService directly alongside the repository that also wraps it; both point to the
   * single memoized service. Three notification helpers are set, each from its own provider.
   */
  private UpdateDataWorker injectUpdateDataWorker(UpdateDataWorker instance) {
    UpdateDataWorker_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    UpdateDataWorker_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    UpdateDataWorker_MembersInjector.injectForecastNotification(
        instance, providesForecastNotificationProvider.get());
    UpdateDataWorker_MembersInjector.injectAlertNotification(
        instance, providesAlertNotificationProvider.get());
    UpdateDataWorker_MembersInjector.injectSevereAlertNotification(
        instance, providesSeverAlertNotificationProvider.get());
    return instance;
  }

  /**
   * Collects modules before construction. Calling build twice creates two components with separate
   * provider chains, so each component ends up with its own database, repository and
   * notifications.
   */
  public static final class Builder {
    /**
     * Mandatory: build has no default for this module, unlike the two below.
     */
    private AppModule appModule;

    private ApiModule apiModule;

    private RoomModule roomModule;

    private Builder() {}

    /**
     * Checks the modules in order: a missing AppModule fails at once, and a missing ApiModule or
     * RoomModule is replaced by a new default instance. For example, setting only appModule yields
     * a component with default network and database modules.
     */
    public AppComponent build() {
      // Fails with IllegalStateException whose message names the AppModule class, before any
      // provider is wired.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Default is made with the no-argument constructor and stored back on the builder, so a
      // second build reuses that same module object.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Same defaulting rule as for the API module.
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      // The builder passes itself; its module fields are read only during initialize, so setter
      // calls made afterwards do not affect this component.
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument makes checkNotNull throw NullPointerException at once rather than at build
     * time. Calling it again replaces the earlier module, and returning this allows chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; when it is set, this module replaces the default that build would otherwise
     * create.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional; a non-null RoomModule passed here overrides the default database module.
     */
    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }
  }
}
