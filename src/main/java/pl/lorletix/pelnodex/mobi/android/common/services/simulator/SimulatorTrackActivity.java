/*
 * Lets the user pick a simulator route from a list and then starts the simulator on it. The list
 * comes from tracks.json in local storage, or from the server's get_tracks call merged with the
 * entries in saved-tracks/savedTracks.json. TrackAdapter shows the list and its TrackFilter
 * narrows it by the search text. Choosing a row loads that track's points from saved-tracks/, from
 * tracks/<id>.json, or by a get_track download, and one shared ResponseListener handles both kinds
 * of response by matching the request URL. The fields trackNumber, currentTrackPath, trackData and
 * userTrackData carry the selection to the launch button, which passes the first one set to
 * Simulator and closes the screen.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.simulator;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;

import app.ui.widgets.BaseActivity;
import app.log2.AppLogger;
import app.net.message.Http;
import app.net.message.ResponseListener;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.prefs.ServerEndpoint;
import app.simulator.Simulator;
import app.simulator.SimulatorTrack;
import app.simulator.SimulatorTrackParser;
import app.util4.FileStorage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * The download listener is built in the constructor, so it exists before onCreate sends its first
 * request.
 */
public class SimulatorTrackActivity extends BaseActivity {
    /** The track server serves the simulator's POIs too (tg/api.php); its address comes from that setting. */
    public static String serverAddress() {
        return Uri.parse(AppPreferencesHolder.getAppPreferences().getStringPref(ServerEndpoint.SIMULATOR_POIS_URL)).getEncodedAuthority();
    }
    /**
     * This flag is static, so it is shared by every instance of the screen. A saved track sets it
     * false and a server track sets it true, and the refresh button does nothing while it is
     * false.
     */
    private static boolean allowRefresh = true;
    private Context context;
    /**
     * The flag starts false, so the first tap of the sort button orders by descending id and the
     * second by ascending id.
     */
    private boolean sortAscending;
    private Button reverseOrderButton; // przycisk sortowania
    private ListView trackList; // lista tras
    /**
     * Holds the id of the row chosen last. A get_track response for any other id is cached but not
     * shown.
     */
    private String trackNumber; // numer trasy
    /**
     * Holds the relative path of the chosen track's file. The launch button prefers it over the
     * JSON kept in memory.
     */
    private String currentTrackPath; // obecna trasa
    private SlidingPaneLayout paneLayout;
    /**
     * The track whose id matches the last-used preference. publishResults pins it to the top of
     * the list, and typing in the focused search field clears it.
     */
    private SimulatorTrack selectedTrack;
    private EditText searchField;
    private SwipeRefreshLayout refreshLayout;
    private ResponseListener downloadListener;
    /**
     * Holds the text of the last server or tracks/ track passed to displayTrack, stored even when
     * it is not valid JSON.
     */
    private String trackData; // dane trasy
    private String userTrackData; // dane wybranej trasy zapisanej przez usera

    @Override
    public int provideAnalyticsId() {
        return 68;
    }

    public SimulatorTrackActivity() {
        // The adapter built in populateTrackList uses this context for inflating rows.
        this.context = this;
        this.downloadListener = new ResponseListener() {
            @Override
            public void onStatus(final String response, final String url) {
                AppLogger.logDebug("SimulatorTrackActivity - onCompleted url: " + url);
                // The two URL tests can't both match, because "method=get_tracks" is not a
                // substring of "method=get_track&track_id=". Everything that touches views is
                // posted with runOnUiThread.
                if (url.contains("method=get_tracks")) {
                    SimulatorTrackActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SimulatorTrackActivity.this, "Zaktualizowano listę tras", Toast.LENGTH_SHORT).show();
                            try {
                                // The saved tracks are merged in before the list is shown and
                                // written to tracks.json, so the next onCreate finds them in the
                                // local copy without a network call. A write failure is only
                                // logged, and the list is already on screen by then.
                                final String result = SimulatorTrackActivity.this.mergeSavedTracks(response);
                                SimulatorTrackActivity.this.populateTrackList(result);
                                FileStorage.writeFile("tracks.json", result);
                            } catch (IOException e) {
                                AppLogger.logException(e);
                            }
                        }
                    });
                } else if (url.contains("method=get_track&track_id=")) {
                    SimulatorTrackActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The file is named from the track id in the request URL. Only a body
                            // that parses as a JSON array is cached, and it is shown only while
                            // that track is still the selected one.
                            final String requestedNumber = url.substring(url.indexOf("track_id=") + "track_id=".length());
                            // For a URL ending "track_id=42", requestedNumber is "42", and the
                            // response is cached as tracks/42.json.
                            boolean valid = true;
                            try {
                                new JSONArray(response);
                            } catch (JSONException e) {
                                valid = false;
                            }
                            if (valid) {
                                SimulatorTrackActivity.this.writeTrackFile(requestedNumber, response);
                            }
                            if (!requestedNumber.equals(SimulatorTrackActivity.this.trackNumber)) {
                                return;
                            }
                            // Runs only for the still-selected track. displayTrack stores the text
                            // as trackData and, if it is not a JSON array, shows an error toast
                            // instead of the panels.
                            SimulatorTrackActivity.this.displayTrack(response, false);
                            final String trackPath = "tracks/" + requestedNumber + ".json";
                            // The path is set only for a valid, cached body, so the launch button
                            // reads that file.
                            if (valid && SimulatorTrackActivity.isWithinFolder("tracks", trackPath)) {
                                SimulatorTrackActivity.this.currentTrackPath = trackPath;
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(final String content) {
                SimulatorTrackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The pull-to-refresh spinner is reset, and a pending track download
                        // gives the refresh button back.
                        Toast.makeText(SimulatorTrackActivity.this, "Brak połączenia z serwerem", Toast.LENGTH_SHORT).show();
                        SimulatorTrackActivity.this.refreshLayout.setRefreshing(false);
                        // The progress view is made visible only by the refresh button, so this
                        // test picks out a failed track re-download, as against a failed list
                        // download.
                        if (SimulatorTrackActivity.this.findViewById(R.id.simulator_progress).getVisibility() == View.VISIBLE) {
                            SimulatorTrackActivity.this.findViewById(R.id.simulator_progress).setVisibility(View.GONE);
                            SimulatorTrackActivity.this.findViewById(R.id.simulator_refreshBtn).setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            // Byte payloads are ignored; this screen uses only the text delivered to onStatus.
            @Override
            public void onData(final byte[] data, final String url, final String contentType) {
            }
        };
    }

    /**
     * The path check comes first, so an id that resolves outside tracks/ counts as absent. For
     * example, "../x" gives tracks/../x.json, whose canonical form is base/x.json.
     */
    private boolean isTrackOnDisk(final String number) {
        if (!isWithinFolder("tracks", "tracks/" + number + ".json")) {
            return false;
        }
        return new File(FileStorage.getBaseDir(), "/tracks/" + number + ".json").exists();
    }

    /**
     * Both paths are made canonical, which removes "..", and a separator is appended to the
     * folder. Without that separator, a sibling such as "tracks2/a.json" would pass the prefix
     * test for "tracks". An IOException from canonicalization returns false.
     */
    private static boolean isWithinFolder(final String folder, final String relativePath) {
        try {
            final String base = new File(FileStorage.getBaseDir(), folder).getCanonicalPath() + File.separator;
            return new File(FileStorage.getBaseDir(), relativePath).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Saved entries are appended after the downloaded ones: downloaded [A,B] and saved [S] give
     * [A,B,S]. Any of the caught exceptions, such as an unreadable saved file or text that is not
     * a JSON array, returns the downloaded text unchanged, so the list can still be shown.
     */
    private String mergeSavedTracks(final String tracksDownloaded) {
        JSONArray jsonArrayDownloaded = null;
        JSONArray jsonArraySaved;
        try {
            final String content = FileStorage.readFile("/saved-tracks/savedTracks.json");
            jsonArrayDownloaded = new JSONArray(tracksDownloaded);
            jsonArraySaved = new JSONArray(content);
            for (int i = 0; i < jsonArraySaved.length(); ++i) {
                jsonArrayDownloaded.put(jsonArraySaved.getJSONObject(i));
            }
        } catch (JSONException | NullPointerException | IOException e) {
            e.printStackTrace();
            return tracksDownloaded;
        }
        return jsonArrayDownloaded.toString();
    }

    /**
     * Zapamiętuje dane trasy i pokazuje panel z jej informacjami
     *
     * @param content  dane trasy zapisane w JSON string
     * @param fromDisk czy trasa została zapisana przez użytkownika
     */
    private void displayTrack(final String content, final boolean fromDisk) {
        try {
            if (fromDisk) {
                this.userTrackData = content;
            } else {
                this.trackData = content;
            }
            // Sprawdzamy integralność danych
            new JSONArray(content);
            this.findViewById(R.id.simulator_info).setVisibility(View.VISIBLE);
            this.findViewById(R.id.simulator_buttons).setVisibility(View.VISIBLE);
            this.findViewById(R.id.simulator_progress).setVisibility(View.GONE);
            this.findViewById(R.id.simulator_refreshBtn).setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            AppLogger.logException(e);
            Toast.makeText(SimulatorTrackActivity.this, "Błąd pobierania trasy", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wypełnia listę nowymi danymi tras
     *
     * @param content dane tras zapisane w JSON string
     */
    private void populateTrackList(final String content) {
        try {
            final List<SimulatorTrack> tracks = SimulatorTrackParser.parseTracks(content);
            this.trackList.setAdapter(new TrackAdapter(this.context, tracks));
            this.reverseOrderButton.setVisibility(View.VISIBLE);
            this.refreshLayout.setRefreshing(false);
            this.searchField.setText("");
        } catch (JSONException e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Metoda zwracająca dane z pliku trasy zapisanej na sdcard
     *
     * @param number numer pliku trasy
     * @return zawartość pliku trasy albo null przy błędzie odczytu
     */
    private String readTrackFile(final String number) {
        String content = null;
        if (!isWithinFolder("tracks", "tracks/" + number + ".json")) {
            AppLogger.logDebug("SimulatorTrackActivity - invalid track number: " + number);
            return null;
        }
        try {
            content = FileStorage.readFile("tracks/" + number + ".json");
        } catch (IOException e) {
            AppLogger.logException(e);
        }
        return content;
    }

    /**
     * Metoda zapisująca dane trasy na sdcard
     *
     * @param number numer pliku trasy
     * @param data   dane trasy zapisane w JSON string
     */
    private void writeTrackFile(final String number, final String data) {
        if (!isWithinFolder("tracks", "tracks/" + number + ".json")) {
            AppLogger.logDebug("SimulatorTrackActivity - invalid track number: " + number);
            return;
        }
        try {
            FileStorage.writeFile("tracks/" + number + ".json", data);
        } catch (IOException e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_simulator_track);
        this.setTitle("Simulator Track");
        (this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_container)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Http.url("http://" + SimulatorTrackActivity.serverAddress() + "/tg/api.php?method=get_tracks").withListener(SimulatorTrackActivity.this.downloadListener).withLifecycle(SimulatorTrackActivity.this).get();
            }
        });
        this.refreshLayout.setColorScheme(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The spinner is shown from the start. populateTrackList turns it off on success, and
        // onError turns it off on failure.
        this.refreshLayout.setRefreshing(true);
        this.paneLayout = (SlidingPaneLayout) this.findViewById(R.id.pane);
        // The pane opens on the list. Choosing a row closes it so that the details show.
        this.paneLayout.openPane();
        (this.reverseOrderButton = (Button) this.findViewById(R.id.simulator_reverseOrder)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public void onClick(final View v) {
                ((TrackAdapter) SimulatorTrackActivity.this.trackList.getAdapter()).sort((Comparator) new Comparator<SimulatorTrack>() {
                    @Override
                    public int compare(final SimulatorTrack lhs, final SimulatorTrack rhs) {
                        if (SimulatorTrackActivity.this.sortAscending) {
                            return ((Comparable) Integer.valueOf(lhs.getTrackId())).compareTo(Integer.valueOf(rhs.getTrackId()));
                        }
                        return ((Comparable) Integer.valueOf(rhs.getTrackId())).compareTo(Integer.valueOf(lhs.getTrackId()));
                    }
                });
                // The flag is flipped after sorting, so the comparator reads the value from before
                // the tap.
                SimulatorTrackActivity.this.sortAscending = !SimulatorTrackActivity.this.sortAscending;
            }
        });
        this.trackList = (ListView) this.findViewById(R.id.simulator_trackList);
        this.trackList.setOnItemClickListener((AdapterView.OnItemClickListener) new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
                ((InputMethodManager) SimulatorTrackActivity.this.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0); // sprawdzic po co to
                // allowRefresh is set false here, and the server-track branch sets it true again,
                // so a saved track leaves the refresh button inert.
                SimulatorTrackActivity.allowRefresh = false;
                SimulatorTrackActivity.this.findViewById(R.id.simulator_info).setVisibility(View.GONE);
                SimulatorTrackActivity.this.findViewById(R.id.simulator_buttons).setVisibility(View.GONE);
                final SimulatorTrack selectedTrack = (SimulatorTrack) parent.getAdapter().getItem(position);

                String selectedTrackName = selectedTrack.getTrackName();
                // The stored id lets the next TrackAdapter find and pin this track.
                AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.LAST_USED_TRACK_SIMULATOR, selectedTrack.getTrackId());

                // Names that begin with "_saved" mark tracks the user stored under saved-tracks/.
                // They are read from there and never fetched from the server.
                if (!(selectedTrackName.equals("")) && selectedTrackName.startsWith("_saved")) {

                    // trasa zapisana wcześniej przez użytkownika (nazwa zaczyna się od "_saved")
                    if (SimulatorTrackActivity.isWithinFolder("saved-tracks", "saved-tracks/" + selectedTrackName + ".json")) {
                        try {
                            final String content = FileStorage.readFile("/saved-tracks/" + selectedTrackName + ".json");
                            SimulatorTrackActivity.this.displayTrack(content, true);
                            // The path is set after displayTrack, so the launch button starts the
                            // simulator from this file.
                            SimulatorTrackActivity.this.currentTrackPath = "saved-tracks/" + selectedTrackName + ".json";
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    final SimulatorTrack selectedTrack2 = (SimulatorTrack) parent.getAdapter().getItem(position);
                    SimulatorTrackActivity.this.trackNumber = selectedTrack2.getTrackId();
                    ((TextView) SimulatorTrackActivity.this.findViewById(R.id.simulator_name)).setText(selectedTrack2.getTrackName());
                    ((TextView) SimulatorTrackActivity.this.findViewById(R.id.simulator_distance)).setText(selectedTrack2.getDistance() + " km");
                    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // The added date is multiplied by 1000 as seconds to milliseconds, and 1000L
                    // keeps the product in long arithmetic. For example, 86400 becomes 86,400,000
                    // ms, one day after the epoch, printed in the device's default time zone.
                    final String date = format.format(new Date(selectedTrack2.getDateAdded() * 1000L));
                    ((TextView) SimulatorTrackActivity.this.findViewById(R.id.simulator_date)).setText(date);
                    SimulatorTrackActivity.this.paneLayout.closePane();

                } else {

                    // odczytaj albo z dysku albo z servera (jesli jeszcze nie zapisano)
                    SimulatorTrackActivity.allowRefresh = true;
                    final SimulatorTrack selectedTrack2 = (SimulatorTrack) parent.getAdapter().getItem(position);
                    SimulatorTrackActivity.this.trackNumber = selectedTrack2.getTrackId(); // numer trasy

                    SimulatorTrackActivity.this.findViewById(R.id.simulator_info).setVisibility(View.GONE);
                    SimulatorTrackActivity.this.findViewById(R.id.simulator_buttons).setVisibility(View.GONE);

                    ((TextView) SimulatorTrackActivity.this.findViewById(R.id.simulator_name)).setText(selectedTrack2.getTrackName());
                    ((TextView) SimulatorTrackActivity.this.findViewById(R.id.simulator_distance)).setText(selectedTrack2.getDistance() + " km");
                    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    final String date = format.format(new Date(selectedTrack2.getDateAdded() * 1000L));
                    ((TextView) SimulatorTrackActivity.this.findViewById(R.id.simulator_date)).setText(date);

                    // A cached file is used when present, and a download is made only when it is
                    // missing. The download's answer is cached by the listener, so the next pick
                    // of this row reads from disk.
                    if (SimulatorTrackActivity.this.isTrackOnDisk(SimulatorTrackActivity.this.trackNumber)) {
                        AppLogger.logDebug("SimulatorTrackActivity - " + SimulatorTrackActivity.this.trackNumber + ".json exists, reading from sdcard");
                        String fileContent = SimulatorTrackActivity.this.readTrackFile(SimulatorTrackActivity.this.trackNumber);
                        SimulatorTrackActivity.this.displayTrack(fileContent, false);
                        SimulatorTrackActivity.this.currentTrackPath = "tracks/" + SimulatorTrackActivity.this.trackNumber + ".json";
                    } else {
                        AppLogger.logDebug("SimulatorTrackActivity - " + SimulatorTrackActivity.this.trackNumber + ".json not exists, downloading from server");
                        // Several downloads can be in flight at once. The listener shows only the
                        // one whose id still equals trackNumber.
                        Http.url("http://" + SimulatorTrackActivity.serverAddress() + "/tg/api.php?method=get_track&track_id=" + selectedTrack2.getTrackId()).withListener(downloadListener).withLifecycle(SimulatorTrackActivity.this).get();
                    }
                    SimulatorTrackActivity.this.paneLayout.closePane();
                }
            }
        });
        ((Button) this.findViewById(R.id.simulator_refreshBtn)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public void onClick(final View v) {
                // A re-download overwrites the cached file. The progress view replaces the button
                // until displayTrack or onError restores it.
                if (SimulatorTrackActivity.allowRefresh) {
                    SimulatorTrackActivity.this.findViewById(R.id.simulator_progress).setVisibility(View.VISIBLE);
                    SimulatorTrackActivity.this.findViewById(R.id.simulator_refreshBtn).setVisibility(View.GONE);
                    Http.url("http://" + SimulatorTrackActivity.serverAddress() + "/tg/api.php?method=get_track&track_id=" + SimulatorTrackActivity.this.trackNumber).withListener(downloadListener).withLifecycle(SimulatorTrackActivity.this).get();
                }
            }
        });
        ((Button) this.findViewById(R.id.simulator_launchBtn)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public void onClick(final View v) {
                // Any running simulation is stopped before the new one starts.
                if (Simulator.active) {
                    Simulator.stop();
                }
                // The file path comes first, then a user track's JSON, then downloaded JSON. If
                // none is set, the screen just closes.
                if (SimulatorTrackActivity.this.currentTrackPath != null) {
                    Simulator.startFromFile(SimulatorTrackActivity.this.currentTrackPath);
                } else if (SimulatorTrackActivity.this.userTrackData != null) {
                    Simulator.startFromTrackJson(SimulatorTrackActivity.this.userTrackData);
                } else if (SimulatorTrackActivity.this.trackData != null) {
                    Simulator.startFromJson(SimulatorTrackActivity.this.trackData);
                }
                SimulatorTrackActivity.this.finish();
            }
        });
        (this.searchField = (EditText) this.findViewById(R.id.simulator_trackSearch)).addTextChangedListener((TextWatcher) new TextWatcher() {
            public void afterTextChanged(final Editable s) {
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            // The adapter is null until the first list is loaded, so typing before then has no
            // effect. Filter.filter runs performFiltering off the UI thread and then calls
            // publishResults on it.
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                final TrackAdapter adapter = (TrackAdapter) SimulatorTrackActivity.this.trackList.getAdapter();
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
                // Only typing in the focused field unpins the last-used track. The setText("") in
                // populateTrackList keeps it pinned unless the field has focus.
                if (SimulatorTrackActivity.this.searchField.hasFocus()) {
                    SimulatorTrackActivity.this.selectedTrack = null;
                }
            }
        });
        // A local tracks.json stops any network request at startup, so only pull-to-refresh
        // fetches a newer list.
        if (new File(FileStorage.getBaseDir(), "/tracks.json").exists()) {
            AppLogger.logDebug("SimulatorTrackActivity - tracks.json exists, reading from sdcard");
            try {
                final String content = FileStorage.readFile("tracks.json");
                this.populateTrackList(content);
            } catch (IOException e) {
                AppLogger.logException(e);
            }
        } else {
            AppLogger.logDebug("SimulatorTrackActivity - tracks.json not exists, downloading from server");
            Http.url("http://" + SimulatorTrackActivity.serverAddress() + "/tg/api.php?method=get_tracks").withListener(this.downloadListener).withLifecycle(this).get();
        }
    }

    /**
     * The lifecycle overrides below only call through to the superclass, except onLowMemory, whose
     * body is empty.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Adapter obsługujący wyświetlanie listy tras oraz wyświetlający wybraną trasę u góry listy
    public class TrackAdapter extends ArrayAdapter<SimulatorTrack> {
        /**
         * allTracks is an unfiltered copy and the source for every filter pass. displayedTracks is
         * the very list passed to super, so changing it changes the rows.
         */
        private List<SimulatorTrack> allTracks;
        private List<SimulatorTrack> displayedTracks;
        private Context context;
        private TrackFilter trackFilter;

        /**
         * The loop picks the first track whose id equals the last-used preference, or leaves
         * selectedTrack null. The track is moved to the top only on the first filter pass.
         */
        public TrackAdapter(final Context context, final List<SimulatorTrack> tracks) {
            super(context, R.layout.list_simulator_track, (List) tracks);
            this.trackFilter = new TrackFilter();
            this.context = context;
            this.displayedTracks = tracks;
            this.allTracks = new ArrayList<>(tracks);
            SimulatorTrackActivity.this.selectedTrack = null;
            for (final SimulatorTrack track : tracks) {
                final String busteedSimTrackNumber = AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.LAST_USED_TRACK_SIMULATOR);
                if (track.getTrackId().equals(busteedSimTrackNumber)) {
                    SimulatorTrackActivity.this.selectedTrack = track;
                    break;
                }
            }
        }

        @Override
        @NonNull
        public Filter getFilter() {
            return this.trackFilter;
        }

        /**
         * Rows are recycled through the ViewHolder kept in the view's tag. The icon is shown only
         * when tracks/<id>.json exists, and this is checked on disk for each bound row.
         */
        @Override
        public View getView(final int position, View view, final ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.list_simulator_track, parent, false);
                holder = new ViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.simulator_trackName);
                holder.numberView = (TextView) view.findViewById(R.id.simulator_trackNumber);
                holder.distanceView = (TextView) view.findViewById(R.id.simulator_trackDistance);
                holder.iconView = (ImageView) view.findViewById(R.id.simulator_icon);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Reads from displayedTracks, so the position matches the filtered and pinned order.
            final SimulatorTrack track = this.displayedTracks.get(position);
            holder.nameView.setText(track.getTrackName());
            holder.numberView.setText(track.getTrackId());
            holder.distanceView.setText(track.getDistance() + " km");
            if (SimulatorTrackActivity.this.isTrackOnDisk(track.getTrackId())) {
                AppLogger.logDebug("SimulatorTrackActivity - " + track.getTrackId() + " exists");
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                AppLogger.logDebug("SimulatorTrackActivity - " + track.getTrackId() + " not exists");
                holder.iconView.setVisibility(View.GONE);
            }
            return view;
        }

        // Holder komórki listy tras
        public class ViewHolder {
            private TextView nameView;
            private TextView numberView;
            private TextView distanceView;
            private ImageView iconView;

            private ViewHolder() {
            }
        }

        // Filter pozwalający na wyszukiwanie tras poprzez nazwę i numer trasy
        public class TrackFilter extends Filter {
            private TrackFilter() {
            }

            @Override
            public Filter.FilterResults performFiltering(final CharSequence charSequence) {
                // A new list is made for every pass and handed out as results.values.
                final List<SimulatorTrack> filteredTracks = new ArrayList<>();
                // Matching ignores case and looks for a substring in both name and id. For
                // example, "ab" matches a track named "Cab" or a track whose id contains "ab".
                final String filter = charSequence.toString().toLowerCase();
                if (filter.length() >= 1) // jeśli coś wpisane w polu to szukamy
                {
                    for (final SimulatorTrack track : TrackAdapter.this.allTracks) {
                        final String trackNameLower = track.getTrackName().toLowerCase();
                        final String trackNumberLinwer = track.getTrackId().toLowerCase();
                        if (trackNameLower.contains(filter) || trackNumberLinwer.contains(filter)) {
                            filteredTracks.add(track);
                        }
                    }
                } else // puste pole search
                {
                    filteredTracks.addAll(TrackAdapter.this.allTracks);
                }
                final Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = filteredTracks;
                filterResults.count = filteredTracks.size();
                return filterResults;
            }

            @Override
            public void publishResults(final CharSequence constraint, final Filter.FilterResults results) {
                // results.values is copied into displayedTracks rather than assigned, because
                // displayedTracks is the list ArrayAdapter holds.
                TrackAdapter.this.displayedTracks.clear();
                TrackAdapter.this.displayedTracks.addAll((List) results.values);
                // The track is removed and then inserted at 0, so it appears once and first. It is
                // pinned even when the filter excluded it: a search matching nothing leaves just
                // that one row.
                if (SimulatorTrackActivity.this.selectedTrack != null) {
                    TrackAdapter.this.displayedTracks.remove(SimulatorTrackActivity.this.selectedTrack);
                    TrackAdapter.this.displayedTracks.add(0, SimulatorTrackActivity.this.selectedTrack);
                }
                // The ListView is told to redraw from the rebuilt list.
                TrackAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
