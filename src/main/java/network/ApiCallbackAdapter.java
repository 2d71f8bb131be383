/*
 * Adapts a Retrofit Callback to ApiCallback, so callers see only ApiResponse objects, with every
 * failure carried as a message.
 */
package network;

import android.content.Context;

import com.google.gson.Gson;

import models.ApiResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit reply into an ApiResponse for the ApiCallback: a successful reply body is read
 * as JSON and passed to onSuccess; an HTTP error, an unreadable body or a failed call goes to
 * onFailure with a message.
 */
public class ApiCallbackAdapter<T> implements Callback<T> {
    public Context context;
    public int requestCode;
    public ApiCallback callback;

    public ApiCallbackAdapter(Context context, int requestCode, ApiCallback callback) {
        this.context = context;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        ApiResponse apiResponse = null;
        // Built first, so a non-success reply or a null body fails with text such as "Error 404
        // Not Found".
        String error = "Error " + response.code() + " " + response.message();
        if (response.isSuccessful() && response.body() != null) {
            try {
                T body = response.body();
                // A ResponseBody is read as text, which consumes it; any other body type is
                // serialised back to JSON by Gson before parsing.
                String json = body instanceof ResponseBody ? ((ResponseBody) body).string() : new Gson().toJson(body);
                apiResponse = new Gson().fromJson(json, ApiResponse.class);
            } catch (Exception e) {
                // A read or parse error replaces the HTTP text with the exception message, or with
                // "null" when it has none.
                error = String.valueOf(e.getMessage());
            }
        }
        if (apiResponse != null)
            callback.onSuccess(apiResponse);
        else
            callback.onFailure(new ApiResponse(error));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network and conversion failures end here, with the throwable's message or "null".
        callback.onFailure(new ApiResponse(String.valueOf(t.getMessage())));
    }
}
