/*
 * Keeps the shared AppConstants.OPTITRANS_LOCATIONS list filled. requestLocations queues an
 * intent, and onHandleIntent runs refreshLocations on the service's worker thread for the matching
 * action. refreshLocations first seeds two built-in locations if the list is null, then replaces
 * the list with the server's list when the call returns one. A failed call keeps whatever list was
 * there, so readers see the built-in entries until a server reply arrives.
 */
package com.lorlador.waygoo.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.Interfaces.GooRestService;
import com.lorlador.waygoo.entities.OptiTransLocations;
import com.lorlador.waygoo.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

public class OptiTransLocationIntentService extends IntentService {

	public OptiTransLocationIntentService() {
		super("OptiTransLocationIntentService");
	}

	private void refreshLocations() {
		// Seeding happens only when the list is null, so a list already taken from the server is
		// never overwritten with the defaults.
		if(AppConstants.OPTITRANS_LOCATIONS == null) {
			AppConstants.OPTITRANS_LOCATIONS = new ArrayList<OptiTransLocations>();
			OptiTransLocations l = new OptiTransLocations();
			l.id = 1;
			l.name = "Research Campus";
			l.lat = 37.999168;
			l.lon = 23.817925;
			l.optitransCityId = 1;
			l.entranceAllowed = true;
			l.exitAllowed = true;
			AppConstants.OPTITRANS_LOCATIONS.add(l);


			l = new OptiTransLocations();
			l.id = 2;
			l.name = "Mobile World Congress";
			l.lat = 41.354815;
			l.lon = 2.127682;
			l.optitransCityId = 7;
			l.entranceAllowed = true;
			l.exitAllowed = true;
			AppConstants.OPTITRANS_LOCATIONS.add(l);
		}

		RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(AppUtils.getServerAddress(this));
		Gson gson = new GsonBuilder().create();
		builder.setConverter(new GsonConverter(gson));
		builder.setLogLevel(retrofit.RestAdapter.LogLevel.NONE);
		RestAdapter restAdapter = builder.build();
		GooRestService api = restAdapter.create(GooRestService.class);
		try {
			ArrayList<OptiTransLocations> locations = api.geOptiTransLocations();
			// A null reply or a RetrofitError leaves the current list in place; an empty but
			// non-null list does replace it.
			if(locations !=null) {
				AppConstants.OPTITRANS_LOCATIONS = locations;
			}

		} catch (RetrofitError e) {
		}
	}

	private static final String ACTION_FOO = "com.lorlador.waygoo.services.action.FOO";


	/**
	 * Starts this service to refresh the locations. If
	 * the service is already performing a task this action will be queued.
	 *
	 * @see IntentService
	 */
	public static void requestLocations(Context context) {
			// Starts the service without a network check; an offline refresh ends in a
			// RetrofitError, which keeps the current list.
			Intent intent = new Intent(context, OptiTransLocationIntentService.class);
			intent.setAction(ACTION_FOO);
			context.startService(intent);
	}


	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();
			// Intents with any other action, or with none, are ignored.
			if (ACTION_FOO.equals(action)) {
				refreshLocations();
			}
		}
	}

}
