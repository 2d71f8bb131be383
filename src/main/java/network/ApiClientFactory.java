package network;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit service. Every call passes an absolute URL, so the base URL is only a
 * placeholder that Retrofit requires.
 */
public class ApiClientFactory {
    public static final String BASE_URL = "http://localhost/";

    public ApiService createService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .build();
        return retrofit.create(ApiService.class);
    }
}
