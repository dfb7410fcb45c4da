/*
 * Boots the app under Robolectric through its launcher activity, runs the services that startup
 * requested, and waits for the booth list to get rows. It then prints the toolbar, the tabs and
 * every row as plain text. launch sets the order of these steps, runStartedServices runs each
 * queued service until it stops, and texts flattens a view tree into one line.
 */
package com.lorlador.waygoo;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.lorlador.waygoo.fragments.BoothsListFragment;
import com.lorlador.waygooasf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a device would and prints what its screen shows: the route server's
 * replacement on a free loopback port as key_server, the manifest's launcher activity, the services it asked for.
 * Not a test (surefire's default includes skip it): mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Route server: " + LocalServer.use(app));
        // The activity class is read from the launch intent, so the manifest's launcher entry
        // decides which activity starts.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Runs after setup, because the activity's start requests are what queue these services.
        System.out.println("Services run: " + runStartedServices(app));
        // Stays null if no BoothsListFragment is among the activity's fragments, and the wait loop
        // below then throws a NullPointerException.
        ListView booths = null;
        for (Fragment f : main.getFragmentManager().getFragments())
            if (f instanceof BoothsListFragment)
                booths = f.getView().findViewById(android.R.id.list);
        // Idles the main looper every 20 ms so that posted work, such as loader results, can run,
        // for at most 10 seconds. If the list is still empty after that, no rows are printed and
        // nothing fails.
        for (long end = System.currentTimeMillis() + 10000; booths.getCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = main.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + bar.getTitle() + " - " + bar.getSubtitle());
        System.out.println("Tabs: " + texts(main.findViewById(R.id.tabs)));
        for (int i = 0; i < booths.getCount(); i++)
            System.out.println("Row: " + texts(booths.getAdapter().getView(i, null, booths)));
    }

    /** The host's part: runs each service the app asked to start and waits until its worker stops it. */
    static List<String> runStartedServices(Application app) throws Exception {
        List<String> names = new ArrayList<>();
        // getNextStartedService hands back the queued start intents one at a time until none is
        // left.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            ServiceController<? extends Service> c = Robolectric.buildService(Class.forName(i.getComponent()
                    .getClassName()).asSubclass(Service.class), i).create().startCommand(0, 1);
            // Fails the run if the service has not stopped itself within 60 seconds.
            for (long end = System.currentTimeMillis() + 60000; !shadowOf(c.get()).isStoppedBySelf(); Thread.sleep(20))
                assertTrue(System.currentTimeMillis() < end);
            c.destroy();
            names.add(c.get().getClass().getSimpleName());
        }
        return names;
    }

    /**
     * A TextView gives its text, a ViewGroup gives its children's texts joined by " | " (depth
     * first), and any other view gives an empty string; a row holding TextViews "A" and "B" gives
     * "A | B".
     */
    static String texts(View v) {
        if (v instanceof TextView)
            return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            s.append(i > 0 ? " | " : "").append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
