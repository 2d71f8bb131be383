/*
 * Sets up process-wide services when the app starts. Multidex support is installed while the base
 * context attaches. onCreate then initialises the preference store, the universal image loader,
 * the default Calligraphy font and the Sugar ORM context, so activities can use them without
 * setting them up again.
 */
package pk.gov.valletia.lhccasemanagement;

import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import app.util.PrefsStore;

import com.orm.SugarContext;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex.install happens before any other
        // initialisation below.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PrefsStore.init(this);

        // Images load at thread priority 3 and keep one cached size per image in memory. The disk
        // cache is 10 MB (10 * 1024 * 1024 bytes) with files named by MD5 hash. The most recently
        // queued task runs first, and connect and read timeouts are 10000 ms each.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(10 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader(this, 10000, 10000))
                .build();

        ImageLoader.getInstance().init(config);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/muliregular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        // Sugar gets the application context here, which lives for the whole process rather than
        // one activity.
        SugarContext.init(getApplicationContext());
    }
}
