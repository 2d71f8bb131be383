/*
 * Extends Volley's StringRequest to send a given map as the body and optionally override its
 * content type.
 */
package network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * A string request whose map goes out as form fields. A non-null contentType replaces the form
 * content type.
 */
public class ApiStringRequest extends StringRequest {

    public Map<String, String> params;
    public String contentType;

    public ApiStringRequest(Context context, int method, String url, Map<String, String> params, String contentType,
            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.params = params;
        this.contentType = contentType;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes this map into the body for methods that carry one; a null map sends
        // no body.
        return params;
    }

    @Override
    public String getBodyContentType() {
        // With null, Volley's form type application/x-www-form-urlencoded; charset=UTF-8 is used.
        return contentType != null ? contentType : super.getBodyContentType();
    }
}
