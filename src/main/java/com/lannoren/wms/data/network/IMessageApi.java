package com.lannoren.wms.data.network;

import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessagesRead;
import com.lannoren.wms.data.models.Response;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;
import rx.Observable;

/**
 * WMS messages of the signed-in user.
 */
public interface IMessageApi {

    @GET("api/messages")
    Observable<Response<List<Message>>> getMessageList();

    /**
     * Answers with a list that holds the one message, or is empty when the id is unknown.
     */
    @GET("api/messages/{id}")
    Observable<Response<List<Message>>> getMessage(@Path("id") String messageId);

    @PUT("api/messages/read")
    Observable<Response<Void>> setRead(@Body MessagesRead messagesRead);
}
