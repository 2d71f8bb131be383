/*
 * Creates an ApiService with no converter factory, so only OkHttp RequestBody and ResponseBody
 * types, which Retrofit handles itself, may be used; each call builds a new Retrofit and a new
 * main-thread Handler.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit service on the app's base address (from the setting, as the rest of the app
 * has it). Every call passes an absolute URL, which takes the place of that base. Replies come back
 * on the main thread.
 */
public class ApiClientFactory {

    public ApiService createService() {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ActivitySplash.newAPIsURL())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .build();
        return retrofit.create(ApiService.class);
    }
}
