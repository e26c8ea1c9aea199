/*
 * Gson request body that wraps one text under the key "message".
 */
package ru.ixnorix.app.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Содержит текст сообщения
 */
public class MessageRequest implements Serializable {

    @SerializedName("message")
    private String message;

    public MessageRequest(String message) {
        this.message = message;
    }
}
