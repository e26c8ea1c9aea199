/*
 * Generic envelope for API results with "data" and "error" keys; a result counts as a success only
 * when there is no error and some data.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response<T> implements Serializable {

    @SerializedName("data")
    private T data;
    @SerializedName("error")
    private String error;

    /**
     * ApiClient builds this for failed requests, so data stays null and isSuccess is false.
     */
    public Response(String error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public String getErrorMessage() {
        // A null or empty error, such as the "" ApiClient passes when it cannot read one, yields
        // the fixed fallback text.
        if (error != null && !error.isEmpty()) {
            return error;
        }
        return "Произошла ошибка";
    }

    public String getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null && data != null;
    }
}
