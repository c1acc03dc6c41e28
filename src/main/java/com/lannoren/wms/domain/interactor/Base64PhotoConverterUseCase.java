/*
 * Reads a photo from a file path through PhotoEncoder as JPEG bytes at quality 80 and
 * Base64-encodes them. It then emits one PhotoDetails holding the path with a "file:" prefix, the
 * encoded text and the caller's photo type. The work runs inside Observable.create when the
 * observable is subscribed, so each subscription reads and encodes the file again. Either failure
 * check ends the stream with GetPhotoException and emits nothing.
 */
package com.lannoren.wms.domain.interactor;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.GetPhotoException;
import com.lannoren.wms.data.models.details.PhotoDetails;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.utils.photo.PhotoEncoder;

import rx.Observable;
import rx.Subscriber;

public class Base64PhotoConverterUseCase extends UseCase<Base64PhotoConverterUseCase.Params, PhotoDetails> {

    private PhotoEncoder photoEncoder;
    /**
     * Prefix placed before the raw path in the result; for example, photo.jpg becomes
     * file:photo.jpg.
     */
    private static final String FILE = "file:";

    @Inject
    public Base64PhotoConverterUseCase(IThreadExecutor threadExecutor,
                                       IPostExecutionThread postExecutionThread,
                                       PhotoEncoder photoEncoder) {
        super(threadExecutor, postExecutionThread);
        this.photoEncoder = photoEncoder;
    }

    @Override
    protected Observable<PhotoDetails> buildUseCaseObservable(Params params) {
        return Observable
                .create((Subscriber<? super PhotoDetails> subscriber) -> {
                    byte[] arrPhoto = photoEncoder.getByteArrPhotoFilePath(params.url, Bitmap.CompressFormat.JPEG, 80);
                    // Null bytes from the encoder end the stream with an error instead of a value.
                    if (arrPhoto != null) {
                        // Base64.DEFAULT wraps the output with line breaks, so the encoded text
                        // may contain newlines.
                        String base64encode = Base64.encodeToString(arrPhoto, Base64.DEFAULT);
                        if (base64encode != null) {
                            subscriber.onNext(new PhotoDetails(FILE + params.url, base64encode, params.type));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new GetPhotoException());
                        }
                    } else {
                        subscriber.onError(new GetPhotoException());
                    }
                });
    }

    /**
     * Caller input: the file path to read and the type copied into the resulting PhotoDetails.
     */
    public static class Params {
        final String url;
        final PhotoDetails.Type type;

        public Params(String url, PhotoDetails.Type type) {
            this.url = url;
            this.type = type;
        }
    }
}
