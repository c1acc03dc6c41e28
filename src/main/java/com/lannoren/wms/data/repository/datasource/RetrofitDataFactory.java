/*
 * Builds Retrofit API service implementations that share one Gson instance, one lazily created
 * HttpClient and the base URL of the current environment. Each service gets an
 * ErrorCallAdapterFactory that pairs the error refiner with either the "Auth" or the "Empty" error
 * handler, depending on which public method is called. A new Retrofit instance is built for every
 * service request. So a change of environment reaches services created after it, but not services
 * already built.
 */
package com.lannoren.wms.data.repository.datasource;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.inject.Inject;
import com.lannoren.wms.data.ErrorCallAdapterFactory;
import com.lannoren.wms.data.HttpClient;
import com.lannoren.wms.data.environment.IEnvironmentService;
import com.lannoren.wms.domain.IErrorHandlerService;
import com.lannoren.wms.domain.IErrorRefiner;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.utils.converter.DateConverter;

import java.util.Date;

import javax.inject.Named;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class RetrofitDataFactory {
    private final IErrorRefiner errorRefiner;
    private final IEnvironmentService environmentService;
    private final IAuthRepository authRepository;
    private final IErrorHandlerService authErrorHandler;
    private final IErrorHandlerService emptyErrorHandler;
    /**
     * Built once per factory so that every service parses Date fields through DateConverter.
     */
    private final Gson gson = createGson();
    private HttpClient defaultHttpClient;

    @Inject
    public RetrofitDataFactory(IEnvironmentService environmentService,
                               IAuthRepository authRepository,
                               IErrorRefiner errorRefiner,
                               @Named("Auth") IErrorHandlerService authErrorHandler,
                               @Named("Empty") IErrorHandlerService emptyErrorHandler) {
        this.errorRefiner = errorRefiner;
        this.environmentService = environmentService;
        this.authRepository = authRepository;
        this.authErrorHandler = authErrorHandler;
        this.emptyErrorHandler = emptyErrorHandler;
    }

    /**
     * Failed calls are routed to the handler injected as "Auth".
     */
    public <T> T createApiService(Class<T> tClass) {
        return createApiService(tClass, authErrorHandler);
    }

    /**
     * Failed calls are routed to the handler injected as "Empty".
     */
    public <T> T createApiServiceWithoutErrorHandler(final Class<T> serviceClass) {
        return createApiService(serviceClass, emptyErrorHandler);
    }

    /**
     * The base builder supplies the URL, converter and client first. The error call adapter is
     * then added before build, so every call the created service makes goes through it.
     */
    private <T> T createApiService(final Class<T> serviceClass, IErrorHandlerService service) {
        return makeApiBuilder()
                .addCallAdapterFactory(makeErrorCallAdapterFactory(service))
                .build()
                .create(serviceClass);
    }

    private static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateConverter())
                .create();
    }

    private ErrorCallAdapterFactory makeErrorCallAdapterFactory(IErrorHandlerService service) {
        ErrorCallAdapterFactory errorCallAdapterFactory = new ErrorCallAdapterFactory(errorRefiner, service);

        return errorCallAdapterFactory;
    }

    private Retrofit.Builder makeApiBuilder() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getDefaultHttpClient());

        return retrofitBuilder;
    }

    // Lazily created and shared by every service built by this factory
    private HttpClient getDefaultHttpClient() {
        if (defaultHttpClient == null)
            defaultHttpClient = new HttpClient(authRepository);

        return defaultHttpClient;
    }

    private String apiUrl() {
        // Read on every build, not cached, so the URL follows whatever environment is current at
        // that moment.
        return environmentService.getEnvironment().getUrl();
    }
}
