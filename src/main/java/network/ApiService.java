/*
 * The @Url argument replaces the Retrofit base address, and the reply comes back unparsed as a
 * ResponseBody.
 */
package network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Posts a body to an absolute URL.
 */
public interface ApiService {
    @POST
    Call<ResponseBody> post(@Url String url, @Body RequestBody body);
}
