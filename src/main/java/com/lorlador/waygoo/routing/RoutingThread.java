/*
 * Computes a walking route between two points and hands it to a callback. It either asks the route
 * server through a Retrofit client or runs GraphHopper on a graph bundled as an app asset.
 * loadGraph extracts the zipped graph to external storage, loads it into the shared
 * AppConstants.hopper, then deletes the extracted files; GraphLoader can call it ahead of time.
 * run checks the server first: when network use is allowed and the server answers, it drops the
 * offline graph and routes online. Otherwise it waits on the graphLoading flag, loads the graph if
 * none is held, and routes offline; failures caught in run reach the listener as null.
 */
package com.lorlador.waygoo.routing;

import android.content.res.AssetManager;
import android.os.Environment;

import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.Interfaces.GooRestService;
import com.lorlador.waygoo.Interfaces.ObjectCallback;
import com.lorlador.waygoo.util.AppUtils;
import com.graphhopper.Entities.Point;
import com.graphhopper.Entities.RouteReply;
import com.graphhopper.Enums.Languages;
import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;
import com.graphhopper.Interfaces.ConfigLoader;
import com.graphhopper.reader.ConfigLoaderHardCodedValues;
import com.graphhopper.util.CmdArgs;
import com.graphhopper.util.StopWatch;
import com.graphhopper.util.shapes.GHPoint;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * Contacts the Route Server using the GooServer Restful Service, or falls back to offline routing if no network is available
 *
 */
public class RoutingThread extends Thread {
	/**
	 * Start and end of the route; only their latitude and longitude are read.
	 */
	Point from;
	Point to;
	/**
	 * When false, offline routing is used even if the server is reachable.
	 */
	boolean useNetwork;
	ObjectCallback listener = null;
	static Logger LOGGER = Logger.getLogger(RoutingThread.class.getCanonicalName());

    /**
     * True while loadGraph runs; run polls it so an offline request does not route on a graph
     * another thread is still loading, and volatile lets the polling thread see the change.
     */
    private static volatile boolean graphLoading = false;

	public RoutingThread(Point from, Point to, ObjectCallback listener, boolean useNetwork) {
		LOGGER.setLevel(Level.FINEST);
		this.listener = listener;
		this.from = from;
		this.to = to;
		this.useNetwork = useNetwork;
	}

	/**
	 * Synchronized on the class, so two loads never overlap; a second caller blocks until the
	 * first finishes and then runs the whole load again.
	 */
	protected static synchronized void loadGraph() {
        graphLoading = true;
		try {
			LOGGER.log(Level.INFO,"Initializing GraphHopper...");
			LOGGER.log(Level.INFO, "Decompressing Graph files..");
			StopWatch sw = new StopWatch();
			sw.start();
			File externalDir = Environment.getExternalStorageDirectory();
			String cachedir = externalDir.getAbsolutePath();

			File targetFolderF = new File(cachedir + "/MapGraphStorage/");
			AssetManager am = AppConstants.appContext.getAssets();
			try {
				// Entries are extracted under the parent of targetFolderF, so the archive's own
				// entry paths decide which files land in MapGraphStorage. An extraction failure is
				// only printed, and loading is still attempted on whatever files exist.
				unzip(am.open("MapGraphStorage.zip"), new File(targetFolderF.getParentFile().getAbsolutePath() + "/"));
				sw.stop();
				LOGGER.log(Level.INFO, "Extracted successfully in " + sw.getTime() + "millis...");
			}catch (IOException e){
				sw.stop();
				e.printStackTrace();
			}

			LOGGER.log(Level.INFO, "Loading graph to memory...");
			StopWatch sw1 = new StopWatch();
			ConfigLoader cl = new ConfigLoaderHardCodedValues();
			sw1.start();
			cl.loadConfiguration();
			CmdArgs args = CmdArgs.read(new String[]{});
			// Points GraphHopper at the extracted folder, from which importOrLoad reads the graph;
			// the FOOT way setting matches the foot vehicle requested in run.
			args.put("graph.location", targetFolderF.getAbsolutePath());
			args.put("osmreader.acceptWay", "FOOT");
			AppConstants.hopper = new GraphHopper().init(args);
			AppConstants.hopper.importOrLoad();
			sw1.stop();
			LOGGER.log(Level.INFO, "Graph loaded in "+sw1.getTime()+"millis");
			LOGGER.log(Level.INFO, "Clearing cache...");
			// The extracted files are deleted once importOrLoad returns, so any later load has to
			// extract the archive again.
			for (File f : targetFolderF.listFiles()) {
				LOGGER.log(Level.FINE, f.getAbsolutePath());
				f.delete();
			}
			targetFolderF.delete();
			LOGGER.log(Level.INFO, "Cache cleared!");
		} finally {
			// Also after a failed load, so later requests don't wait for it forever.
			graphLoading = false;
		}
	}

	private static final int BUFFER_SIZE = 8192;

	/**
	 * Unzips a zipped input stream.
	 *
	 * @param stream The zipped input stream.
	 * @param targetFolder A folder that files are unzipped under.
	 * @throws IOException
	 */
	private static void unzip(InputStream stream, File targetFolder) throws IOException {
		// Entries are read one at a time; for each file entry, read returns -1 at the end of that
		// entry, not of the whole archive, which ends the copy loop.
		ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(stream));
		try {
			byte[] buffer = new byte[BUFFER_SIZE];
			ZipEntry entry;
			while ((entry = zipIn.getNextEntry()) != null) {
				File file = new File(targetFolder, entry.getName());
				// Directory entries create themselves and file entries create their parent, so
				// files extract correctly even when the archive has no separate directory entries.
				File dir = entry.isDirectory() ? file : file.getParentFile();
				if (!dir.isDirectory() && !dir.mkdirs())
					throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
				if (entry.isDirectory())
					continue;
				FileOutputStream out = new FileOutputStream(file);
				try {
					int count;
					while ((count = zipIn.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				} finally {
					out.close();
				}
			}
		} finally { zipIn.close(); }
	}

	// Redirect the asynchronous calls back to the calling components
	private void notifyListener(Object obj) {
		// The result may be null; after delivering it this thread interrupts itself, and any
		// exception from interrupt is ignored.
		if (listener != null)
			listener.onResult(obj);
		try {
			interrupt();
		} catch (Exception e) {
		}
	}

	// Checks for active network connection
	private boolean checkConnection(int reTries) {
		// The server counts as reachable only if opening its address and reading the content
		// finish without exception; any failure yields false.
		boolean connStatus = false;
			try {
				URL url = new URL(AppUtils.getServerAddress(AppConstants.appContext));
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.getContent();
				connStatus = true;
			} catch (Exception ignore) {
			}
		return connStatus;
	}

	@Override
	public void run() {
		LOGGER.log(Level.INFO, "Checking network connectivity...");
		boolean networkConnectivity = checkConnection(2000);
		if (useNetwork && networkConnectivity) {
			LOGGER.info("Client has an active network connection");
			// Release the offline graph while routing online
			AppConstants.hopper = null;
			System.gc();
			RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(AppUtils.getServerAddress(AppConstants.appContext));
			builder.setLogLevel(retrofit.RestAdapter.LogLevel.NONE);
			RestAdapter restAdapter = builder.build();
			GooRestService api = restAdapter.create(GooRestService.class);
			try {
				// A null reply and a RetrofitError both reach the listener as null.
				RouteReply routeReply = api.getRoute("technopolis", from.getLat(), from.getLon(), 0.0, to.getLat(), to.getLon(), null, "en");
				if (routeReply != null) {
					notifyListener(routeReply);
				} else notifyListener(null);
			} catch (RetrofitError e) {
				notifyListener(null);
			}
		} else {
			LOGGER.info("No active network connection present.Using offline mode routing...");
			try {
				setPriority(MAX_PRIORITY);

                // Waits in 30 ms steps while another thread, such as GraphLoader, is inside
                // loadGraph, so the graph is not loaded twice.
                while (graphLoading) // Wait for the graph to load
                    sleep(30);

                // Loads on this thread when no graph is held, for example after an online request
                // cleared it.
                if (AppConstants.hopper == null)
                    loadGraph();
                graphLoading = false;
				List<GHPoint> hopPoints = new ArrayList<GHPoint>();
				hopPoints.add(new GHPoint(from.getLat(), from.getLon()));
				hopPoints.add(new GHPoint(to.getLat(), to.getLon()));
				GHRequest req = new GHRequest(hopPoints);
				// Foot routing with shortest weighting and bidirectional A*, with points and
				// instructions turned on, so RouteReply can build its English reply.
				req.setVehicle("foot").setWeighting("shortest").setAlgorithm("astarbi").putHint("calcPoints", true).putHint("simplifyRequest", false).putHint("instructions", true).putHint("douglas.minprecision", 1);
				GHResponse route = AppConstants.hopper.route(req);
				RouteReply resp = new RouteReply().generate(route, Languages.EN);
				LOGGER.info("Solution found!");
				setPriority(NORM_PRIORITY);
				notifyListener(resp);
			} catch (Exception e) {
				notifyListener(null);
			}
		}
	}

}
