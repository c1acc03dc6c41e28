/*
 * Guice module that binds the domain and data interfaces the app injects to concrete classes.
 * Interfaces with several implementations, such as thread executors, error handlers, alert
 * services, date formatters and date parsers, are told apart by @Named keys, so injection points
 * must carry the matching name. Bindings marked asEagerSingleton are built once when the injector
 * is created and then shared; the others follow the implementation's own scope, or give a new
 * instance per injection when it has none.
 */
package com.lannoren.wms.di;

import com.google.inject.AbstractModule;
import com.google.inject.Provider;
import com.google.inject.name.Names;
import com.logentries.logger.AndroidLogger;
import com.lannoren.wms.BuildConfig;
import com.lannoren.wms.data.AuthErrorHandler;
import com.lannoren.wms.data.EmptyErrorHandler;
import com.lannoren.wms.data.ExternalStorage;
import com.lannoren.wms.data.GeoLocationService;
import com.lannoren.wms.data.IExternalStorage;
import com.lannoren.wms.data.NetworkErrorRefiner;
import com.lannoren.wms.data.SharedPreferenceService;
import com.lannoren.wms.data.environment.EnvironmentService;
import com.lannoren.wms.data.environment.IEnvironmentService;
import com.lannoren.wms.data.greenDAO.GreenDAODatabase;
import com.lannoren.wms.data.greenDAO.GreenDAOOfflineDatabase;
import com.lannoren.wms.data.greenDAO.IDatabase;
import com.lannoren.wms.data.greenDAO.IOfflineDatabase;
import com.lannoren.wms.data.permissions.PermissionCenter;
import com.lannoren.wms.data.repository.AuthRepository;
import com.lannoren.wms.data.repository.DeliveryOrdersRepository;
import com.lannoren.wms.data.repository.GeoLocationRepository;
import com.lannoren.wms.data.repository.GooglePlaceRepository;
import com.lannoren.wms.data.repository.MapRouteRepository;
import com.lannoren.wms.data.repository.MessageRepository;
import com.lannoren.wms.data.repository.OfflineModeRepository;
import com.lannoren.wms.data.repository.PushRepository;
import com.lannoren.wms.data.repository.datasource.deliveryOrders.CacheDeliveryOrderDataStore;
import com.lannoren.wms.data.repository.datasource.deliveryOrders.ICacheDeliveryOrderDataStore;
import com.lannoren.wms.data.repository.datasource.message.CacheMessageDataStore;
import com.lannoren.wms.data.repository.datasource.message.ICacheMessageDataStore;
import com.lannoren.wms.data.repository.datasource.message.IMessageReader;
import com.lannoren.wms.data.repository.datasource.message.WebMessageReader;
import com.lannoren.wms.domain.IErrorHandlerService;
import com.lannoren.wms.domain.IErrorRefiner;
import com.lannoren.wms.domain.IGeoLocationService;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.INotificationService;
import com.lannoren.wms.domain.IPermissionsService;
import com.lannoren.wms.domain.IPhoneCallService;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;
import com.lannoren.wms.domain.repository.IGeoLocationRepository;
import com.lannoren.wms.domain.repository.IGooglePlaceRepository;
import com.lannoren.wms.domain.repository.IMapRouteRepository;
import com.lannoren.wms.domain.repository.IMessageRepository;
import com.lannoren.wms.domain.repository.IOfflineRepository;
import com.lannoren.wms.domain.repository.IPushRepository;
import com.lannoren.wms.ui.IAlertService;
import com.lannoren.wms.ui.JobExecutor;
import com.lannoren.wms.ui.PhoneCallService;
import com.lannoren.wms.ui.UIThread;
import com.lannoren.wms.ui.date.formatter.DateTime12Formatter;
import com.lannoren.wms.ui.date.formatter.DateTimeFormatterWithMillis;
import com.lannoren.wms.ui.date.formatter.FullDateFormatter;
import com.lannoren.wms.ui.date.formatter.HyphenDateFormatter;
import com.lannoren.wms.ui.date.formatter.IDateFormatter;
import com.lannoren.wms.ui.date.formatter.ShortDateFormatter;
import com.lannoren.wms.ui.date.formatter.Time12Formatter;
import com.lannoren.wms.ui.date.formatter.TimeAndShortDateFormatter;
import com.lannoren.wms.ui.date.formatter.TimeFormatter;
import com.lannoren.wms.ui.date.parser.ClientDateParser;
import com.lannoren.wms.ui.date.parser.DateParserWithMillis;
import com.lannoren.wms.ui.date.parser.IDateParser;
import com.lannoren.wms.ui.date.parser.ServerDateParser;
import com.lannoren.wms.ui.notifications.PushNotificationService;
import com.lannoren.wms.ui.views.DialogAlertService;
import com.lannoren.wms.ui.views.SnackBarAlertService;
import com.lannoren.wms.ui.views.ToastAlertService;
import com.lannoren.wms.utils.AndroidLoggerFactory;
import com.lannoren.wms.utils.Logger;

public class AppModule extends AbstractModule {

    @Override
    protected void configure() {
        // Guice rejects two bindings for the same key, so each interface below appears at most
        // once per annotation.
        bind(IThreadExecutor.class).to(JobExecutor.class);
        // An unannotated IThreadExecutor and one named UI are separate keys, so both coexist;
        // injecting IThreadExecutor without a name yields JobExecutor.
        bind(IThreadExecutor.class).annotatedWith(Names.named("UI")).to(UIThread.class);
        bind(IPreferenceService.class).to(SharedPreferenceService.class);
        bind(IEnvironmentService.class).to(EnvironmentService.class);
        bind(ILoggerService.class).to(Logger.class);
        // The cast selects the com.google.inject.Provider overload of toProvider, since the method
        // reference alone would also fit javax.inject.Provider; with no scope set,
        // AndroidLoggerFactory.create runs on each injection.
        bind(AndroidLogger.class).toProvider((Provider<AndroidLogger>) AndroidLoggerFactory::create);

        // UIThread also backs the UI-named executor; whether both keys share one instance depends
        // on UIThread's own scope, since neither binding sets one.
        bind(IPostExecutionThread.class).to(UIThread.class);

        // The singleton scope belongs to the IAuthRepository key; code that injects AuthRepository
        // by class, as SyncFacade does, resolves a separate just-in-time binding that this line
        // does not scope.
        bind(IAuthRepository.class).to(AuthRepository.class).asEagerSingleton();
        bind(IDeliveryOrdersRepository.class).to(DeliveryOrdersRepository.class);
        bind(IMapRouteRepository.class).to(MapRouteRepository.class);
        bind(IGooglePlaceRepository.class).to(GooglePlaceRepository.class);
        bind(IMessageRepository.class).to(MessageRepository.class);
        bind(IOfflineRepository.class).to(OfflineModeRepository.class);
        bind(IMessageReader.class).to(WebMessageReader.class);
        bind(IPushRepository.class).to(PushRepository.class);

        bind(IExternalStorage.class).to(ExternalStorage.class);
        bind(IPermissionsService.class).to(PermissionCenter.class);
        // Eager singletons are constructed while the injector is built, so an exception in one of
        // these constructors fails injector creation instead of the first injection.
        bind(ICacheMessageDataStore.class).to(CacheMessageDataStore.class).asEagerSingleton();
        bind(ICacheDeliveryOrderDataStore.class).to(CacheDeliveryOrderDataStore.class).asEagerSingleton();

        // Only the Push-named key is bound for INotificationService, so an unnamed
        // INotificationService injection gets no binding from this module.
        bind(INotificationService.class).annotatedWith(Names.named("Push")).to(PushNotificationService.class).asEagerSingleton();

        bind(IErrorRefiner.class).to(NetworkErrorRefiner.class);

        // Error handlers are bound only under names, so callers must ask for Auth or Empty
        // explicitly.
        bind(IErrorHandlerService.class).annotatedWith(Names.named("Auth")).to(AuthErrorHandler.class);
        bind(IErrorHandlerService.class).annotatedWith(Names.named("Empty")).to(EmptyErrorHandler.class);

        bind(IPhoneCallService.class).to(PhoneCallService.class);

        // The location service and repository are both eager, and the one repository instance is
        // shared by every IGeoLocationRepository injection.
        bind(IGeoLocationService.class).to(GeoLocationService.class).asEagerSingleton();
        bind(IGeoLocationRepository.class).to(GeoLocationRepository.class).asEagerSingleton();

        bind(IDatabase.class).to(GreenDAODatabase.class).asEagerSingleton();
        bind(IOfflineDatabase.class).to(GreenDAOOfflineDatabase.class).asEagerSingleton();

        // Three alert presentations share IAlertService; the name chooses Snackbar, Dialog or
        // Toast.
        bind(IAlertService.class).annotatedWith(Names.named("Snackbar")).to(SnackBarAlertService.class);
        bind(IAlertService.class).annotatedWith(Names.named("Dialog")).to(DialogAlertService.class);
        bind(IAlertService.class).annotatedWith(Names.named("Toast")).to(ToastAlertService.class);

        // Each formatter name maps to one class; adding a format means a new name here and the
        // same @Named value at the injection point.
        bind(IDateFormatter.class).annotatedWith(Names.named("FullDate")).to(FullDateFormatter.class);
        bind(IDateFormatter.class).annotatedWith(Names.named("ShortDate")).to(ShortDateFormatter.class);
        bind(IDateFormatter.class).annotatedWith(Names.named("Time")).to(TimeFormatter.class);
        bind(IDateFormatter.class).annotatedWith(Names.named("Time12")).to(Time12Formatter.class);
        bind(IDateFormatter.class).annotatedWith(Names.named("TimeAndShortDate")).to(TimeAndShortDateFormatter.class);
        bind(IDateFormatter.class).annotatedWith(Names.named("Hyphen")).to(HyphenDateFormatter.class);
        bind(IDateFormatter.class).annotatedWith(Names.named("WithMillis")).to(DateTimeFormatterWithMillis.class);
        bind(IDateFormatter.class).annotatedWith(Names.named("DateTime12")).to(DateTime12Formatter.class);


        bind(IDateParser.class).annotatedWith(Names.named("Date")).to(ServerDateParser.class);
        // WithMillis is also a formatter name above; no clash arises because a Guice key combines
        // the type with the annotation.
        bind(IDateParser.class).annotatedWith(Names.named("WithMillis")).to(DateParserWithMillis.class);
        bind(IDateParser.class).annotatedWith(Names.named("Client")).to(ClientDateParser.class);
    }

    /**
     * Case-sensitive substring test on the build type, so a type named mockDebug counts, while one
     * spelled with a capital M does not.
     */
    private boolean isMock() {
        return BuildConfig.BUILD_TYPE.contains("mock");
    }
}
