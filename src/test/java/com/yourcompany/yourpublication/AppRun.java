package com.yourcompany.yourpublication;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.backendless.Backendless;
import com.yourcompany.yourpublication.service.DownloadService;
import com.yourcompany.yourpublication.ui.activity.MainActivity;
import com.yourcompany.yourpublication.ui.adapter.PublicationAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test rule: the stand-in Backendless server in its own JVM for each test, and the app started
 * from its launcher activity in Robolectric, the app's host here.
 */
public class AppRun extends ExternalResource {

    private Process server;
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    @Override
    protected void before() throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "cloud.BackendlessServer", "0", "stubs/cloud").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        Backendless.setUrl("http://" + line.substring(line.lastIndexOf(' ') + 1));
    }

    @Override
    protected void after() {
        stopServer();
    }

    public void stopServer() {
        try {
            server.destroyForcibly().waitFor();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher activity and waits for the gallery's first refresh to end. */
    public MainActivity launch() {
        // App keeps its preferences in a static field, which outlives Robolectric's reset between tests.
        App.getPreferences().edit().clear().commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The fragment's first refresh starts once its view is attached; the server always has rows.
        waitFor(() -> !swipeRefreshLayout().isRefreshing() && list().getAdapter().getCount() > 0);
        return activity;
    }

    public void refresh() {
        swipeRefreshLayout().setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) gallery()).onRefresh();
        waitForList();
    }

    public void waitForList() {
        waitFor(() -> !swipeRefreshLayout().isRefreshing());
    }

    private Fragment gallery() {
        return activity.getSupportFragmentManager().findFragmentByTag("gallery");
    }

    /** The fragment's root view; the fragment tag's missing id replaces its own id. */
    public SwipeRefreshLayout swipeRefreshLayout() {
        return (SwipeRefreshLayout) gallery().getView();
    }

    public ListView list() {
        return (ListView) activity.findViewById(R.id.listView);
    }

    /** The row holder of the publication with this name, as the list shows it now. */
    public PublicationAdapter.ViewHolder row(String name) {
        idle();
        ListView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            PublicationAdapter.ViewHolder holder = (PublicationAdapter.ViewHolder) list.getChildAt(i).getTag();
            if (holder.tvName.getText().toString().equals(name)) {
                return holder;
            }
        }
        return null;
    }

    /** Clicks the row's button and runs the DownloadService it starts, as the system would. */
    public void click(View button) {
        button.performClick();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
