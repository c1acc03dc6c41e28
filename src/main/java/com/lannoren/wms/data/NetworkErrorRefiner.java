/*
 * Turns Retrofit HTTP failures into domain exceptions: a 401 becomes AuthorizationException, a 500
 * becomes InternalServerErrorException, and a 400 becomes whatever CustomApiExceptionProvider maps
 * from the error code in the parsed body. Any other status, any non-HTTP error, and any 400 whose
 * body cannot be parsed or mapped pass on as the original throwable. The result is always
 * re-emitted as a failed Observable.
 */
package com.lannoren.wms.data;

import com.annimon.stream.Optional;
import com.google.gson.JsonParseException;
import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.AuthorizationException;
import com.lannoren.wms.data.exceptions.InternalServerErrorException;
import com.lannoren.wms.data.models.Response;
import com.lannoren.wms.domain.IErrorRefiner;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.utils.GsonUtilities;

import java.io.IOException;

import retrofit.HttpException;

import rx.Observable;

public class NetworkErrorRefiner implements IErrorRefiner {

    private final ILoggerService logger;
    private final CustomApiExceptionProvider exceptionProvider;

    @Inject
    public NetworkErrorRefiner(ILoggerService logger, CustomApiExceptionProvider exceptionProvider) {
        this.logger = logger;
        this.exceptionProvider = exceptionProvider;
    }

    @Override
    public <T> Observable<T> refine(Throwable inputThrowable) {
        // Every incoming error is logged, including those passed on unchanged.
        logger.error(inputThrowable, "ErrorHandler handle error");
        // Example: a 404 HttpException makes refineHttpException return empty, so orElse re-emits
        // the input. A 400 whose code maps to UpdateConflictException re-emits that exception
        // wrapping the HttpException.
        return Observable.error(extractHttpException(inputThrowable)
                .flatMap(this::refineHttpException)
                .orElse(inputThrowable));
    }

    private Optional<Throwable> refineHttpException(HttpException error) {
        switch (error.code()) {
            case 401:
                return Optional.of(new AuthorizationException("Token expired", "Token expired"));
            case 400:
                // The provider returns null for an unmapped code; ofNullable turns that into
                // empty, so the original error is kept.
                return extractWmsResponse(error)
                        .map(errorResponse -> exceptionProvider.provide(errorResponse, error))
                        .flatMap(Optional::ofNullable);
            case 500:
                return Optional.of(new InternalServerErrorException());
            default:
                return Optional.empty();
        }
    }

    /**
     * A null error or one of another type gives empty, so refine falls back to the input
     * throwable.
     */
    private Optional<HttpException> extractHttpException(Throwable error) {
        return Optional.ofNullable(error)
                .filter(e -> e instanceof HttpException)
                .map(HttpException.class::cast);
    }

    private Optional<Response<?>> extractWmsResponse(HttpException error) {
        try {
            // A missing response or error body surfaces as NullPointerException, and a body that
            // is not a Response object surfaces as JsonParseException or ClassCastException. Each
            // of these is caught below and yields empty.
            return Optional.ofNullable((Response<?>) GsonUtilities.deserialize(error.response().errorBody().string(), Response.class));
        } catch (NullPointerException | IOException | ClassCastException | JsonParseException err) {
            logger.error(err, "Can't extract error body from response");
            return Optional.empty();
        }
    }
}
