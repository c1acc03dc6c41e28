package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A message sent to the user.
 */
public class Message implements Serializable {

    @SerializedName("MessageId")
    private String messageId;

    @SerializedName("Subject")
    private String subject;

    @SerializedName("Text")
    private String text;

    @SerializedName("Date")
    private Date date;

    @SerializedName("IsRead")
    private boolean read;

    public Message() {
    }

    public Message(MessageID id, String text, Date date) {
        this.messageId = id.getValue();
        this.text = text;
        this.date = date;
    }

    /**
     * A new MessageID on every call.
     */
    public MessageID getId() {
        return new MessageID(messageId);
    }

    public String getMessageID() {
        return messageId;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }

    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
