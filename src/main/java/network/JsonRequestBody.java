/*
 * Wraps JSON text in an OkHttp body typed application/json, encoded as UTF-8 from the media type's
 * charset.
 */
package network;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Makes a JSON request body from its text.
 */
public class JsonRequestBody {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody create(String json) {
        return RequestBody.create(JSON, json);
    }
}
