package pk.gov.valletia.lhccasemanagement;

import dex.DexLoader;

import android.app.Application;
import android.content.Context;

import filenaming.CacheFileNameGenerator;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

import imagequeue.ProcessingOrder;

import downloader.ImageDownloader;

import app.util.PrefsStore;

import storage.ScreenTracker;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so DexLoader.install happens before any other
        // initialisation below.
        DexLoader.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // PrefsStore is initialised first because screens later read it through getInstance.
        PrefsStore.init(this);

        // Disk cache is 10 * 1024 * 1024 = 10,485,760 bytes. LIFO processing loads the most
        // recently requested images first.
        ImageLoaderConfig config = new ImageLoaderConfig.Builder(this)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new CacheFileNameGenerator())
                .diskCacheSize(10 * 1024 * 1024)
                .tasksProcessingOrder(ProcessingOrder.LIFO)
                .imageDownloader(new ImageDownloader(this, 10000, 10000))
                .build();

        ImageLoader.getInstance().init(config);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/muliregular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        // Initialised here with the application context. DrawerBaseActivity initialises it again
        // with an activity.
        ScreenTracker.init(getApplicationContext());
    }
}
