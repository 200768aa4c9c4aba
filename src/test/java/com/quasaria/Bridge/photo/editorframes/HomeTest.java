package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

/**
 * Checks Home's promo list against a live HTTP endpoint whose address comes in through the
 * promo.url system property. One test runs a local Python stub server process, and the other
 * points at a port that was just closed. stopServer kills any process and clears the property
 * after each test so neither leaks into the next.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Process server;

    @After
    public void stopServer() {
        if (server != null) {
            server.destroy();
        }
        System.clearProperty("promo.url");
    }

    @Test
    public void listsTheAppsOfItsSubcategory() throws Exception {
        // Port 0 lets the stub choose a free port.
        server = new ProcessBuilder("python3", "stubs/promo-server/server.py", "0").start();
        // The port is the first line the process prints; readLine blocks until that line appears.
        String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("promo.url", "http://127.0.0.1:" + port + "/get_appimages.php");

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The fetch is asynchronous; waits until the adapter holds three entries.
        Steps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Measuring and laying out the list by hand creates the child views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView first = list.getChildAt(0).findViewById(R.id.promo_name);
        assertEquals("Frame Studio", first.getText().toString());
        ImageView icon = list.getChildAt(0).findViewById(R.id.promo_image);
        Steps.await(() -> icon.getDrawable() != null);   // loaded from the URL the server gave

        list.getChildAt(0).performClick();
        // Tapping the first item starts a view intent for that item's link.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://apps.example/frame-studio", open.getDataString());
    }

    @Test
    public void showsNothingWhenTheServerIsUnreachable() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket gives a port where most likely nothing is
        // listening, so the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("promo.url", "http://127.0.0.1:" + closedPort + "/get_appimages.php");

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The failure is detected through the log, by a tag starting with "error: ".
        Steps.await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.tag.startsWith("error: ")));
        // No adapter is set when the fetch fails.
        assertNull(((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter());
    }
}
