/*
 * ApiCallbackAdapter calls exactly one of the two methods per reply.
 */
package network;

import models.ApiResponse;

/**
 * Receives the outcome of a Retrofit call as an ApiResponse.
 */
public interface ApiCallback {
    void onSuccess(ApiResponse response);

    void onFailure(ApiResponse response);
}
