/*
 * Builds the settings screen from the pref_general resource after creation. It is always
 * single-pane, because isSimplePreferences returns true, so no headers are loaded and multi-pane
 * is never used. A shared static change listener, attached only to the screen's first preference,
 * writes a summary for list and ringtone preferences. When a switch is turned on, the listener
 * marks key_network true and requests booths again. Home in the action bar navigates up to the
 * parent activity.
 */
package com.lorlador.waygoo.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.preference.SwitchPreference;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.MenuItem;

import com.lorlador.waygoo.services.BoothIntentService;
import com.lorlador.waygooasf.R;

import java.util.List;

public class SettingsActivity extends PreferenceActivity {

    /**
     * Returns true for every change, so each new value is saved; the summary is derived from the
     * value about to be stored.
     */
    private static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener =
            new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {

            String stringValue = value.toString();

            if (preference instanceof ListPreference) {

                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue returns -1 for an unknown value, which clears the summary; a
                // value at index 1 shows entries[1].
                int index = listPreference.findIndexOfValue(stringValue);

                preference.setSummary(index >= 0
                        ? listPreference.getEntries()[index] : null);

            } else if (preference instanceof RingtonePreference) {

                // An empty ringtone value means silent, and a URI that RingtoneManager cannot
                // resolve leaves the summary empty.
                if (TextUtils.isEmpty(stringValue)) {
                    preference.setSummary(R.string.pref_ringtone_silent);
                } else {
                    Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(),
                            Uri.parse(stringValue));

                    if (ringtone == null) {
                        preference.setSummary(null);
                    } else {
                        String name = ringtone.getTitle(preference.getContext());
                        preference.setSummary(name);
                    }
                }
            } else if (preference instanceof SwitchPreference) {

                SwitchPreference switchPreference = (SwitchPreference)preference;
                // Only switching on acts: key_network is committed as true through the
                // preference's editor and a booth request is started. Switching off only saves the
                // value.
                if (stringValue.equalsIgnoreCase("true")) {
                    final Context context = preference.getContext();
                    PreferenceManager.getDefaultSharedPreferences(context);
                    preference.getEditor().putBoolean("key_network", true).commit();
                    BoothIntentService.requestBooths(context, "technopolis", false);
                }
            }
            return true;
        }
    };

    private static void bindPreferenceSummaryToValue(Preference preference) {
        // Only attaches the listener, which is not called for the current value, so the summary
        // first appears after a change.
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);
    }

    private static boolean isLargeScreen(Context context) {

        // Keeps just the screen-size bits of screenLayout; only xlarge or larger counts as large.
        int screenSize = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    private static boolean isSimplePreferences(Context context) {

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupPreferences() {

        if (!isSimplePreferences(this)) {
            return;
        }

        PreferenceCategory fakeHeader = new PreferenceCategory(this);

        fakeHeader = new PreferenceCategory(this);
        fakeHeader.setTitle(R.string.pref_header_data_sync);
        addPreferencesFromResource(R.xml.pref_general);
        // Only the first preference on the screen gets the summary listener.
        bindPreferenceSummaryToValue(getPreferenceScreen().getPreference(0));
    }

    @Override
    public boolean onIsMultiPane() {
        // Always false, since isSimplePreferences always returns true.
        return isLargeScreen(this) && !isSimplePreferences(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, so the preference screen is filled only once creation has
        // completed.
        setupPreferences();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onBuildHeaders(List<Header> target) {
        if (!isSimplePreferences(this)) {
            loadHeadersFromResource(R.xml.pref_headers, target);
        }
    }
}
