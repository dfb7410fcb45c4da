/*
 * Launches MainActivity and SettingsActivity under Robolectric with the server setting on a dead
 * port. It checks the tabs, the floor picker and the service intents started on launch, which
 * depend on the key_network setting. It also checks the feedback, about and settings menu items
 * and the settings network switch. startedServices drains Robolectric's queue of started services,
 * so each call sees only the intents recorded since the previous call.
 */
package com.lorlador.waygoo.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlador.waygoo.LocalServer;
import com.lorlador.waygoo.fragments.FloorPickerFragment;
import com.lorlador.waygooasf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/** Launch, the options menu and the settings. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        LocalServer.useNone(app);
    }

    /** The recorded service intents: class, action and booth parameter, short names. */
    private List<String> startedServices() {
        ShadowApplication sa = shadowOf(app);
        List<String> out = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so the loop empties the queue.
        for (Intent i; (i = sa.getNextStartedService()) != null; )
            out.add((i.getComponent().getClassName() + " " + i.getAction()).replaceAll("\\S*\\.", "")
                    + " " + i.getStringExtra("com.lorlador.waygoo.services.extra.PARAM1"));
        return out;
    }

    private static void networkSetting(Application app, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_network", on).commit();
    }

    @Test
    public void launchShowsTabsFloorPickerAndAsksTheServices() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(a.getString(R.string.app_subtitle), a.mToolbar.getSubtitle().toString());
        String[] names = a.getResources().getStringArray(R.array.tab_names);
        // Five tabs, each labelled with the matching tab_names entry.
        assertEquals(5, a.mTabStrip.getChildCount());
        for (int i = 0; i < 5; i++)
            assertEquals(names[i], ((TextView) a.mTabStrip.getChildAt(i)).getText().toString());
        android.app.Fragment[] pages = {a.mapFragment, a.boothsFragment, a.eventsFragment, a.buildingsFragment, a.stopsFragment};
        // Each of the five page fragments has its view placed inside the view pager.
        for (android.app.Fragment f : pages)
            assertSame(a.mViewPager, f.getView().getParent());
        assertTrue(a.getFragmentManager().findFragmentById(R.id.floorContainer) instanceof FloorPickerFragment);
        // On the first launch with the network on, the launch asks, in this order, for OptiTrans
        // locations, kripis booths, buildings, events, stops and the graph preload.
        assertEquals(List.of("OptiTransLocationIntentService FOO null", "BoothIntentService FOO kripis",
                "BoothIntentService BUILDINGS null", "BoothIntentService BAZ null", "BoothIntentService STOPS null",
                "GraphLoader null null"), startedServices());

        // The queue was drained above, so the next list holds only the second launch's intents.
        // With the network off, that launch skips every BoothIntentService request.
        networkSetting(app, false);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(List.of("OptiTransLocationIntentService FOO null", "GraphLoader null null"), startedServices());
    }

    @Test
    public void menuSendsFeedbackShowsAboutAndOpensSettings() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Feedback goes through a chooser titled action_feedback that wraps an ACTION_SEND intent
        // with fixed recipient, subject and body.
        shadowOf(a).clickMenuItem(R.id.action_feedback);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(a.getString(R.string.action_feedback), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("[waygoo]", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(a.getString(R.string.mail_body), mail.getStringExtra(Intent.EXTRA_TEXT));

        // About shows a dialog titled wayGoo whose message is the app_version_text string.
        shadowOf(a).clickMenuItem(R.id.action_about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("wayGoo", shadowOf(about).getTitle().toString());
        assertEquals(a.getString(R.string.app_version_text), shadowOf(about).getMessage().toString());

        shadowOf(a).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsNetworkSwitchTurnedOnAsksForBooths() {
        // The network starts off, so the first click on the switch turns it on.
        networkSetting(app, false);
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Drains whatever opening the settings screen started, so the next checks see only the
        // switch's requests.
        startedServices();
        ListView prefs = s.getListView();
        prefs.performItemClick(null, 0, 0); // the network switch, off -> on
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("key_network", false));
        // Turning the network on requests technopolis booths, not the kripis booths that launch
        // asks for.
        assertEquals(List.of("BoothIntentService FOO technopolis"), startedServices());
        prefs.performItemClick(null, 0, 0); // on -> off asks nothing
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("key_network", true));
        assertEquals(List.of(), startedServices());
    }
}
