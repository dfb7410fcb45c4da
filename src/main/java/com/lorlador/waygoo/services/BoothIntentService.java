package com.lorlador.waygoo.services;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.lorlador.waygoo.Interfaces.GooRestService;
import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.GaziEvent;
import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygoo.providers.AllBoothProvider;
import com.lorlador.waygoo.providers.BuildingsProvider;
import com.lorlador.waygoo.providers.EventsProvider;
import com.lorlador.waygoo.providers.StopsProvider;
import com.lorlador.waygoo.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

public class BoothIntentService extends IntentService {

	public BoothIntentService() {
		super("BoothIntentService");
	}

	private void refreshEvents() {
		Cursor cc = getContentResolver().query(EventsProvider.CONTENT_URI, null, null, null, null);
		if (cc != null && cc.getCount() != 0) { // we've already stored the events in the db. Check for peculiarities
			cc.moveToFirst();
			long timestamp = cc.getLong(cc.getColumnIndex("updateTime"));
			if (System.currentTimeMillis()-timestamp < 10*60*1000) { // if less than 10 mins, return
				if (!cc.isClosed())
					cc.close();
				return;
			}
			if (!cc.isClosed())
				cc.close();
		} else if (cc != null)
			cc.close();
		RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(AppUtils.getServerAddress(this));
		Gson gson = new GsonBuilder().create();
		builder.setConverter(new GsonConverter(gson));
		builder.setLogLevel(retrofit.RestAdapter.LogLevel.NONE);
		RestAdapter restAdapter = builder.build();
		GooRestService api = restAdapter.create(GooRestService.class);
		try {
			ArrayList<GaziEvent> events = api.getGaziEvents();
			if(events !=null) {
				storeEvents(events);
			}

		} catch (RetrofitError e) {
		}
	}

	/**
	 * Starts this service to refresh the events, if the network is enabled. If
	 * the service is already performing a task this action will be queued.
	 *
	 * @see IntentService
	 */
	public static void requestEvents(Context context) {
		if (AppUtils.isNetworkEnabled(context)) {
			Intent intent = new Intent(context, BoothIntentService.class);
			intent.setAction(ACTION_BAZ);
			context.startService(intent);
		}
	}


	private static final String ACTION_FOO = "com.lorlador.waygoo.services.action.FOO";
	private static final String ACTION_BAZ = "com.lorlador.waygoo.services.action.BAZ";
	private static final String ACTION_BUILDINGS = "com.lorlador.waygoo.services.action.BUILDINGS";
	private static final String ACTION_STOPS = "com.lorlador.waygoo.services.action.STOPS";

	private static final String EXTRA_PARAM1 = "com.lorlador.waygoo.services.extra.PARAM1";
	private static final String EXTRA_FORCED = "com.lorlador.waygoo.services.extra.FORCED";


	/**
	 * Starts this service to refresh the booths with the given parameters, if the
	 * network is enabled. If the service is already performing a task this action
	 * will be queued.
	 *
	 * @see IntentService
	 */
	public static void requestBooths(Context context, String email, boolean forced) {
		if (AppUtils.isNetworkEnabled(context)) {
			Intent intent = new Intent(context, BoothIntentService.class);
			intent.setAction(ACTION_FOO);
			intent.putExtra(EXTRA_PARAM1, email);
			intent.putExtra(EXTRA_FORCED, forced);
			context.startService(intent);
		}
	}

	/**
	 * Handle the booths refresh in the provided background thread with the provided
	 * parameters.
	 */
	private void refreshBooths(String param1, boolean forced) {
		Cursor cc = null;
		if (!forced) { // request is not forced. return from db if it was stored 10 mins ago
			cc = getContentResolver().query(AllBoothProvider.CONTENT_URI, null, null, null, null);
			if (cc != null && cc.getCount() != 0) { // we've already stored the booths in the db. Check for peculiarities
				cc.moveToFirst();
				long timestamp = cc.getLong(cc.getColumnIndex("timestamp"));
				if (System.currentTimeMillis() - timestamp < 10 * 60 * 1000) { // if less than 10 mins, return
					if (!cc.isClosed())
						cc.close();
					return;
				}
				if (!cc.isClosed())
					cc.close();
			} else if (cc != null)
				cc.close();
		}
		RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(AppUtils.getServerAddress(this));
		Gson gson = new GsonBuilder().create();
		builder.setConverter(new GsonConverter(gson));
		builder.setLogLevel(retrofit.RestAdapter.LogLevel.NONE);
		RestAdapter restAdapter = builder.build();
		GooRestService api = restAdapter.create(GooRestService.class);
		try {
			ArrayList<Booth> booths = api.getBooths(param1);
			if (booths != null && !booths.isEmpty()){
				storeBooths(booths);
			}
		} catch (RetrofitError e) {
		}
	}

	private void storeBuildings(ArrayList<Building> buildings) {
		ContentResolver cr = getContentResolver(); // Retrieve all the necessary
		// database ops in this
		// context
		Gson mGson = new GsonBuilder().create();
		long timestamp = System.currentTimeMillis(); // add the timestamp
		ArrayList<ContentValues> valuesArrayList = new ArrayList<ContentValues>();
		for (Building temp : buildings) {
			ContentValues values = new ContentValues();
			values.put("person_id", temp.id);
			values.put("office", temp.buildId);
			values.put("name", temp.name);
			values.put("email", temp.code);
			values.put("phone", temp.type);
			values.put("position", mGson.toJson(temp));
			values.put("timestamp", timestamp);
			valuesArrayList.add(values);

		}
		ContentValues[] valuesArray = new ContentValues[valuesArrayList.size()];
		valuesArrayList.toArray(valuesArray);
		cr.delete(BuildingsProvider.CONTENT_URI, null, null);
		cr.bulkInsert(BuildingsProvider.CONTENT_URI, valuesArray);

	}

	/**
	 * Starts this service to refresh the buildings, if the network is enabled. If
	 * the service is already performing a task this action will be queued.
	 *
	 * @see IntentService
	 */
	public static void requestBuildings(Context context) {
		if (AppUtils.isNetworkEnabled(context)) {
			Intent intent = new Intent(context, BoothIntentService.class);
			intent.setAction(ACTION_BUILDINGS);
			context.startService(intent);
		}
	}
	/**
	 * Handle the buildings refresh in the provided background thread.
	 */
	private void refreshBuildings() {
		Cursor cc = getContentResolver().query(BuildingsProvider.CONTENT_URI, null, null, null, null);
		if (cc != null && cc.getCount() != 0) { // we've already stored the buildings in the db. Check for peculiarities
			cc.moveToFirst();
			long timestamp = cc.getLong(cc.getColumnIndex("timestamp"));
			if (System.currentTimeMillis() - timestamp < 10 * 60 * 1000) { // if less than 10 mins, return
				if (!cc.isClosed())
					cc.close();
				return;
			}
			if (!cc.isClosed())
				cc.close();
		} else if (cc != null)
			cc.close();
		RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(AppUtils.getServerAddress(this));
		Gson gson = new GsonBuilder().create();
		builder.setConverter(new GsonConverter(gson));
		builder.setLogLevel(retrofit.RestAdapter.LogLevel.NONE);
		RestAdapter restAdapter = builder.build();
		GooRestService api = restAdapter.create(GooRestService.class);
		try {
			ArrayList<Building> buildings = api.getGaziBuildings();
			if (buildings != null){
				storeBuildings(buildings);
			}
		} catch (RetrofitError e) {
		}
	}

	private void storeStops(ArrayList<GaziStop> stops) {
		ContentResolver cr = getContentResolver(); // Retrieve all the necessary
		// database ops in this
		// context
		Gson mGson = new GsonBuilder().create();
		long timestamp = System.currentTimeMillis(); // add the timestamp
		ArrayList<ContentValues> valuesArrayList = new ArrayList<ContentValues>();
		for (GaziStop temp : stops) {
			ContentValues values = new ContentValues();
			values.put("event_id", temp.stopId);
			values.put("description", temp.title);
			values.put("currentVisitors", temp.description);
			values.put("place", temp.buildCode);
			values.put("maximumVisitors", temp.imagePath);
			values.put("json", mGson.toJson(temp));
			values.put("timestamp", timestamp);
			valuesArrayList.add(values);

		}
		ContentValues[] valuesArray = new ContentValues[valuesArrayList.size()];
		valuesArrayList.toArray(valuesArray);
		cr.delete(StopsProvider.CONTENT_URI, null, null);
		cr.bulkInsert(StopsProvider.CONTENT_URI, valuesArray);

	}

	/**
	 * Starts this service to refresh the stops, if the network is enabled. If
	 * the service is already performing a task this action will be queued.
	 *
	 * @see IntentService
	 */
	public static void requestStops(Context context) {
		if (AppUtils.isNetworkEnabled(context)) {
			Intent intent = new Intent(context, BoothIntentService.class);
			intent.setAction(ACTION_STOPS);
			context.startService(intent);
		}
	}
	/**
	 * Handle the stops refresh in the provided background thread.
	 */
	private void refreshStops() {
		Cursor cc = getContentResolver().query(StopsProvider.CONTENT_URI, null, null, null, null);
		if (cc != null && cc.getCount() != 0) { // we've already stored the stops in the db. Check for peculiarities
			cc.moveToFirst();
			long timestamp = cc.getLong(cc.getColumnIndex("timestamp"));
			if (System.currentTimeMillis() - timestamp < 10 * 60 * 1000) { // if less than 10 mins, return
				if (!cc.isClosed())
					cc.close();
				return;
			}
			if (!cc.isClosed())
				cc.close();
		} else if (cc != null)
			cc.close();
		RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(AppUtils.getServerAddress(this));
		Gson gson = new GsonBuilder().create();
		builder.setConverter(new GsonConverter(gson));
		builder.setLogLevel(retrofit.RestAdapter.LogLevel.NONE);
		RestAdapter restAdapter = builder.build();
		GooRestService api = restAdapter.create(GooRestService.class);
		try {
			ArrayList<GaziStop> stops = api.getGaziStops();
			if (stops != null) {
				storeStops(stops);
			}
		} catch (RetrofitError e) {
		}
	}

	private void storeEvents(ArrayList<GaziEvent> events) {
		ContentResolver cr = getContentResolver();
		Gson mGson = new GsonBuilder().create();
		long timestamp = System.currentTimeMillis(); // add the timestamp
		ArrayList<ContentValues> valuesArrayList = new ArrayList<ContentValues>();
		for(GaziEvent temp : events){
			ContentValues values = new ContentValues();
			values.put("event_id", temp.id);
			values.put("description", temp.buildingCode);
			values.put("place", temp.room);
			values.put("endTime", temp.names);
			values.put("startTime", temp.title);
			values.put("lon", temp.zone);
			values.put("lat", temp.science1);
			values.put("speakersName", mGson.toJson(temp));
			values.put("updateTime", timestamp);
			valuesArrayList.add(values);
		}
		ContentValues[] valuesArray = new ContentValues[valuesArrayList.size()];
		valuesArrayList.toArray(valuesArray);
		cr.delete(EventsProvider.CONTENT_URI, null, null);
		cr.bulkInsert(EventsProvider.CONTENT_URI, valuesArray);
	}

	/**
	 * Replaces the stored booths with the given ones.
	 *
	 * @param booths
	 */
	private void storeBooths(ArrayList<Booth> booths) {
		ContentResolver cr = getContentResolver(); // Retrieve all the necessary
		// database ops in this
		// context
		Gson mGson = new GsonBuilder().create();
		long timestamp = System.currentTimeMillis(); // add the timestamp
		ArrayList<ContentValues> valuesArrayList = new ArrayList<ContentValues>();
		for (Booth temp : booths) {
			ContentValues values = new ContentValues();
			values.put("booth_id", temp.id);
			values.put("booth_level", temp.type);
			values.put("booth_name", temp.name != null ? temp.name : "");
			values.put("booth_hall", temp.title);
			values.put("booth_code", temp.room_name);
			values.put("json_data", mGson.toJson(temp));
			values.put("timestamp", timestamp);
			valuesArrayList.add(values);
		}
		ContentValues[] valuesArray = new ContentValues[valuesArrayList.size()];
		valuesArrayList.toArray(valuesArray);
		cr.delete(AllBoothProvider.CONTENT_URI,  null, null);
		cr.bulkInsert(AllBoothProvider.CONTENT_URI, valuesArray);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();
			if (ACTION_FOO.equals(action)) {
				final String param1 = intent.getStringExtra(EXTRA_PARAM1);
				final boolean forced = intent.getBooleanExtra(EXTRA_FORCED, false);
				refreshBooths(param1, forced);
			} else if (ACTION_BAZ.equals(action)) {
				refreshEvents();
			}  else if (ACTION_BUILDINGS.equals(action)) {
				refreshBuildings();
			}  else if (ACTION_STOPS.equals(action)) {
				refreshStops();
			}
		}
	}

}
