/*
 * Declares the app-wide dependency graph. The four listed modules supply the bindings. Each
 * doInjection overload fills the injected members of an object that was built outside the graph:
 * activities, a fragment, receivers, a worker, widgets and the repository. Because the component
 * is @Singleton, each @Singleton binding is built at most once per component instance, so all
 * these objects share one repository, one preferences file and one formatter. AppModule has only a
 * constructor that takes a Context, so an AppModule instance has to be handed to the component's
 * builder before the component can be built.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import com.weltarix.weathernow_forecastradarseverealert.di.retrofit.ApiModule;
import com.weltarix.weathernow_forecastradarseverealert.di.room.RoomModule;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.FutureWeatherDetailActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.preference.SettingsFragment;
import com.weltarix.weathernow_forecastradarseverealert.ui.preference.ThemePreferenceActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.radar.RadarActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.RemindersCrudActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.deatiledforecast.DetailedForecastActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.RemindersListActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.splash.SplashScreenActivity;
import com.weltarix.weathernow_forecastradarseverealert.widgets.CWWithImageWidget;
import com.weltarix.weathernow_forecastradarseverealert.widgets.SLTransparentCWWidget;
import com.weltarix.weathernow_forecastradarseverealert.widgets.SingleLineCurrentWeatherWidget;
import com.weltarix.weathernow_forecastradarseverealert.widgets.WidgetConfigurationActivity;
import com.weltarix.weathernow_forecastradarseverealert.widgets.WidgetCurrentMin;
import com.weltarix.weathernow_forecastradarseverealert.widgets.WidgetSingleLineMin;
import com.weltarix.weathernow_forecastradarseverealert.workers.AlarmReceiver;
import com.weltarix.weathernow_forecastradarseverealert.workers.BootReceiver;
import com.weltarix.weathernow_forecastradarseverealert.workers.LocationUpdatesBroadcastReceiver;
import com.weltarix.weathernow_forecastradarseverealert.workers.UpdateDataWorker;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * AndroidSupportInjectionModule sits alongside the app's own three modules. Any type requested by
 * an injected member must be bound by one of these four modules, or the graph fails to build.
 */
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ApiModule.class, RoomModule.class})
@Singleton
public interface AppComponent {
    // Each method is a members-injection method: it fills the @Inject fields and methods of an
    // object that already exists. Dagger picks the overload by the argument's static type, so a
    // subclass passed as its parent type only receives the parent's members. Repository is also
    // built by AppModule.providesRepository; this overload fills only whatever @Inject members it
    // declares.
    public void doInjection(Repository repository);
    public void doInjection(MainActivity activity);
    public void doInjection(SettingsFragment fragment);
    public void doInjection(HourlyWeatherActivity activity);
    public void doInjection(FutureWeatherDetailActivity activity);
    public void doInjection(SplashScreenActivity activity);
    // Receivers, the worker and the widgets are created by the system rather than by Dagger. Each
    // must call its matching overload itself before it reads any injected field.
    public void doInjection(AlarmReceiver alarmReceiver);
    public void doInjection(LocationUpdatesBroadcastReceiver receiver);
    public void doInjection(UpdateDataWorker worker);
    public void doInjection(RadarActivity activity);
    public void doInjection(ThemePreferenceActivity activity);
    public void doInjection(RemindersCrudActivity activity);
    public void doInjection(DetailedForecastActivity activity);
    public void doInjection(RemindersListActivity activity);
    public void doInjection(BootReceiver receiver);
    // Each widget class needs its own overload, because injection is resolved per concrete type. A
    // new widget type needs a new method here.
    public void doInjection(WidgetCurrentMin widgetCurrentMin);
    public void doInjection(SLTransparentCWWidget slTransparentCWWidget);
    public void doInjection(SingleLineCurrentWeatherWidget singleLineCurrentWeatherWidget);
    public void doInjection(WidgetSingleLineMin widgetSingleLineMin);
    public void doInjection(CWWithImageWidget cwWithImageWidget);
    public void doInjection(WidgetConfigurationActivity configurationActivity);
}
