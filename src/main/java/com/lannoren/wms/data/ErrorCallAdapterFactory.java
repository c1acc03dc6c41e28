/*
 * Wraps Retrofit's RxJava call adapter so that every Observable it builds sends errors through two
 * steps. First the refiner may swap a raw error for a more specific one, then the error handler
 * service may react to the refined error. The factory leaves matching return types to the RxJava
 * factory and adds only these two steps.
 */
package com.lannoren.wms.data;

import com.lannoren.wms.domain.IErrorHandlerService;
import com.lannoren.wms.domain.IErrorRefiner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Call;
import retrofit.CallAdapter;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

import rx.Observable;

public class ErrorCallAdapterFactory implements CallAdapter.Factory {

    private final RxJavaCallAdapterFactory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();
    private final IErrorRefiner errorRefiner;
    private final IErrorHandlerService errorHandlerService;

    public ErrorCallAdapterFactory(IErrorRefiner errorRefiner, IErrorHandlerService errorHandlerService) {
        this.errorRefiner = errorRefiner;
        this.errorHandlerService = errorHandlerService;
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The delegate decides which return types are handled; the wrapper only decorates the
        // Observable it produces.
        CallAdapter<?> cal = rxJavaCallAdapterFactory.get(returnType, annotations, retrofit);
        return new ErrorCallAdapter(cal, errorRefiner, errorHandlerService);
    }

    private static class ErrorCallAdapter implements CallAdapter<Observable<?>> {

        private final CallAdapter<Observable<?>> callAdapterImpl;
        private final IErrorRefiner errorRefiner;
        private final IErrorHandlerService errorHandlerService;

        @SuppressWarnings("unchecked")
        ErrorCallAdapter(CallAdapter<?> callAdapterImpl, IErrorRefiner errorRefiner, IErrorHandlerService errorHandlerService) {
            this.callAdapterImpl = (CallAdapter<Observable<?>>) callAdapterImpl;
            this.errorRefiner = errorRefiner;
            this.errorHandlerService = errorHandlerService;
        }


        @Override
        public Type responseType() {
            return callAdapterImpl.responseType();
        }

        @Override
        public <R> Observable<?> adapt(Call<R> call) {
            Observable<?> observable = callAdapterImpl.adapt(call);

            // The order matters. The handler sees the refiner's output, so it can test for types
            // such as AuthorizationException, which the refiner creates from a 401. Both steps
            // emit an error again, so the subscriber still gets onError.
            return observable
                    .onErrorResumeNext(errorRefiner::refine)
                    .onErrorResumeNext(errorHandlerService::handle);
        }
    }
}
