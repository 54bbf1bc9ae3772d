/*
 * Sets up process-wide state once per process start, in onCreate, which Android runs before any
 * activity. It stores the application context, a medium date format for the default locale and the
 * internal-storage publications folder, then configures the multithreaded downloader, the
 * Backendless client and the default Realm configuration. Other classes read this state through
 * the static getters, so each getter returns null if it is called before onCreate has run.
 * Preferences are created lazily on their first request and then reused.
 */
package com.yourcompany.yourpublication;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.aspsine.multithreaddownload.DownloadConfiguration;
import com.aspsine.multithreaddownload.DownloadManager;
import com.backendless.Backendless;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.text.DateFormat;
import java.util.Locale;

public class App extends Application {
    // Public
    public static String TAG = "PAApplication";
    // Private
    private static Context sContext;
    /**
     * Internal-storage folder named "Publication"; only the File object is built here, so nothing
     * in this class creates the directory on disk.
     */
    private static File mPublicationsDir;
    /**
     * Built once with the locale at startup, so a later change of the device locale is not picked
     * up until the process restarts.
     */
    private static DateFormat mDateFormat;
    /**
     * Stays null until the first getPreferences call.
     */
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set first: Backendless.initApp below is given getContext(), which returns this
        // field and would be null before this line.
        sContext = getApplicationContext();
        mDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());

        // -------------------------------------------------------------------------------------------------------------------------------------------------
        // Initialize Downloader Library
        // -------------------------------------------------------------------------------------------------------------------------------------------------
        initDownloader();

        // -------------------------------------------------------------------------------------------------------------------------------------------------
        // Initialize Backendless Library
        // -------------------------------------------------------------------------------------------------------------------------------------------------
        Backendless.initApp(getContext(), getResources().getString(R.string.backendless_app_id), getResources().getString(R.string.backendless_secret));
        mPublicationsDir = new File(getFilesDir(), "Publication");

        // -------------------------------------------------------------------------------------------------------------------------------------------------
        // Initialize Realm Library
        // -------------------------------------------------------------------------------------------------------------------------------------------------
        RealmConfiguration realmConfig = new RealmConfiguration.Builder(getContext()).deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfig);
    }

    private void initDownloader() {
        DownloadConfiguration configuration = new DownloadConfiguration();
        configuration.setMaxThreadNum(10);
        configuration.setThreadNum(3);
        // The downloader gets the application context, not an activity, and must be initialised
        // before any DownloadManager call elsewhere.
        DownloadManager.getInstance().init(getApplicationContext(), configuration);
    }

    public static Context getContext() {
        return sContext;
    }

    public static File getPublicationsDir() {
        return mPublicationsDir;
    }

    public static DateFormat getDateFormat() {
        return mDateFormat;
    }

    /**
     * The preferences file is named after the app_name string resource and opened in private mode;
     * the instance is cached after the first call, and reaching it through getContext() means
     * onCreate must have run.
     */
    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = App.getContext().getSharedPreferences(getContext().getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
