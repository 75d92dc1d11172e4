/*
 * Starts and stops simulated location playback. Each start method builds a Track from a JSON
 * string, a file, a single location or a bundled CSV, calls feedLocations, and posts a
 * SimulatorExtrasHolder on the event bus. stop posts a holder with no extras. The static active
 * flag is set by every start method and cleared by stop. The DVR demo and the "magic file" readers
 * run on a one-thread executor, but the caller blocks until that work ends.
 */
package app.simulator;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.provider.extras.LocationSimulatorExtras;
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.track.CustomTrack;
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.track.PointTrack;
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.track.Track;

import app.device.AppEnvironment;
import app.events2.EventBus;
import app.events2.Poi;
import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.simulator.format.SimulatorExtrasHolder;
import app.simulator.format.SimulatorFormat;
import app.util.concurrent.NamedThreadFactory;
import app.util4.FileStorage;

public class Simulator
{
	/**
	 * setPointsOfInterest replaces the list reference; nothing in this class reads it.
	 */
	public static List<Poi> pointsOfInterest = new ArrayList<>();

	/**
	 * Each start method sets this before building its track. startFromFile sets it before reading,
	 * so it stays true when the read fails and the method returns early.
	 */
	public static boolean active = false;
	public static boolean ready = false;

	public static void setPointsOfInterest(List<Poi> pois)
	{
		pointsOfInterest = pois;
	}

	/**
	 * An IOException while reading is printed and the method returns without posting any extras.
	 */
	public static void startFromFile(String filePath)
	{
		active = true;

		String json = "";

		try
		{
			json = FileStorage.readFile(filePath);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return;
		}

		Track track = new CustomTrack(json);
		// Locations are fed into the track before it is wrapped, so subscribers receive an already
		// filled track.
		track.feedLocations();

		LocationSimulatorExtras extras = new LocationSimulatorExtras(track, SimulatorFormat.JSON);
		EventBus.postTransient(new SimulatorExtrasHolder(extras));
	}

	public static void startFromLocation(ILocation location)
	{
		active = true;

		Track track = new PointTrack(location);
		track.feedLocations();

		// A single point uses the POINT format, while every JSON-based start uses JSON.
		LocationSimulatorExtras extras = new LocationSimulatorExtras(track, SimulatorFormat.POINT);
		EventBus.postTransient(new SimulatorExtrasHolder(extras));
	}

	public static void startFromJson(String json)
	{
		active = true;

		Track track = new CustomTrack(json);
		track.feedLocations();

		LocationSimulatorExtras extras = new LocationSimulatorExtras(track, SimulatorFormat.JSON);
		EventBus.postTransient(new SimulatorExtrasHolder(extras));
	}

	/**
	 * Behaves the same as startFromJson.
	 */
	public static void startFromTrackJson(String json)
	{
		active = true;

		Track track = new CustomTrack(json);
		track.feedLocations();

		LocationSimulatorExtras extras = new LocationSimulatorExtras(track, SimulatorFormat.JSON);
		EventBus.postTransient(new SimulatorExtrasHolder(extras));
	}

	/**
	 * Reads the bundled "dvr_track.json" asset on a thread named "Simulator". shutdown and
	 * awaitTermination with Long.MAX_VALUE make the caller wait until the task finishes, and an
	 * interrupt only logs and returns.
	 */
	public static void playDvrDemo()
	{
		final ExecutorService dvrExportJsonService = Executors.newSingleThreadExecutor(new NamedThreadFactory("Simulator"));
		dvrExportJsonService.execute(new Runnable()
		{
			@Override
			public void run()
			{
				AppLogger.logDebug("Simulator PRO - start");

				final AssetManager assetManager = App.getContext().getAssets();
				InputStream inputStream = null;

				try
				{
					final byte[] buffer = new byte[2048];
					int size;
					inputStream = assetManager.open("dvr_track.json");
					StringBuilder builder = new StringBuilder();

					// The asset is read in chunks of up to 2048 bytes, and each chunk is turned
					// into a String and appended.
					while ((size = inputStream.read(buffer, 0, 2048)) > 0)
					{
						builder.append(new String(buffer, 0, size));
					}

					Simulator.startFromJson(builder.toString());
					// The demo-mode preference becomes true only after playback has started, and
					// both catch branches store false.
					AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.DVR_DEMO_MODE, true);
				}
				catch (FileNotFoundException noFileException)
				{
					AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.DVR_DEMO_MODE, false);
					AppLogger.logException(noFileException);
				}
				catch (IOException ioException)
				{
					AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.DVR_DEMO_MODE, false);
					AppLogger.logException(ioException);
				}
				finally
				{
					if (inputStream != null)
					{
						try
						{
							inputStream.close();
						}
						catch (IOException e)
						{

						}
					}
				}
			}
		});
		dvrExportJsonService.shutdown();
		try
		{
			dvrExportJsonService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException e)
		{
			AppLogger.logError("Task cancelled or timeout reached", e);
		}
	}

	/**
	 * Plays "simulator.json" from the app's base storage directory when it exists; otherwise it
	 * only logs a warning. The caller blocks in the same way as in playDvrDemo.
	 */
	public static void playMagicFile()
	{
		final ExecutorService playMagicFileService = Executors.newSingleThreadExecutor(new NamedThreadFactory("Simulator"));
		playMagicFileService.execute(new Runnable()
		{
			@Override
			public void run()
			{
				File file = new File(FileStorage.getBaseDir(), "simulator.json");

				if (file.exists())
				{
					AppLogger.logDebug("Simulator - magic file exists, so read it and execute");

					FileInputStream inputStream = null;

					try
					{
						final byte[] buffer = new byte[2048];
						int size;
						inputStream = new FileInputStream(file);
						StringBuilder builder = new StringBuilder();

						while ((size = inputStream.read(buffer, 0, 2048)) > 0)
						{
							builder.append(new String(buffer, 0, size));
						}

						Simulator.startFromJson(builder.toString());
					}
					catch (FileNotFoundException noFileException)
					{
						AppLogger.logException(noFileException);
					}
					catch (IOException ioException)
					{
						AppLogger.logException(ioException);
					}
					finally
					{
						if (inputStream != null)
						{
							try
							{
								inputStream.close();
							}
							catch (IOException e)
							{

							}
						}
					}
				}
				else
				{
					AppLogger.logWarning("Simulator - magic file not exists");
				}
			}
		});
		playMagicFileService.shutdown();
		try
		{
			playMagicFileService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException e)
		{
			AppLogger.logError("Task cancelled or timeout reached", e);
		}
	}

	/**
	 * Unlike the two asset readers above, this runs on the calling thread. It turns each CSV line
	 * of the bundled track into a JSON point and starts playback once the whole file is read.
	 */
	public static void playCsvTrack()
	{
		InputStream stream;

		try
		{
			stream = AppEnvironment.getContext().getAssets().open("styl_jazdy_01_09_b_sorted.csv");
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return;
		}

		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
		String line;

		try
		{
			JSONArray jsonArray = new JSONArray();

			while ((line = reader.readLine()) != null)
			{
				// Columns 8-11 hold latitude, longitude, speed and time
				String[] parts = line.split(";");
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("lat", parts[8]);
				jsonObject.put("lon", parts[9]);
				jsonObject.put("speed", parts[10]);
				jsonObject.put("time", parts[11]);
				jsonArray.put(jsonObject);
				AppLogger.logDebug(Arrays.toString(parts));
			}

			// An empty file still starts playback, with the track "[]".
			Simulator.startFromJson(jsonArray.toString());
		}
		catch (IOException | JSONException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				reader.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * A holder with null extras is what the event bus receives as the stop signal.
	 */
	public static void stop()
	{
		active = false;
		EventBus.postTransient(new SimulatorExtrasHolder(null));
	}
}
