/*
 * Gson fills message and data from a reply; data stays a raw JsonElement for the caller to read.
 */
package models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the voice service: a message and the data it found (a case object when the message is
 * not "not valid").
 */
public class ApiResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private JsonElement data;

    public ApiResponse() {
    }

    public ApiResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        // A missing message reads as "" so callers can compare it without a null check.
        return message == null ? "" : message;
    }

    public JsonElement getData() {
        return data;
    }
}
