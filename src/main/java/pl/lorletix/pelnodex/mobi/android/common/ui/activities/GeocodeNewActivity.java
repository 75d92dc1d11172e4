/*
 * Runs a destination search screen. It offers an auto-complete field fed by GeocodeSearchAdapter
 * and an expandable list of favourite and history places read from a bound GeocodeService, plus
 * voice input, desktop shortcuts and a nearby petrol station entry. onCreate wires the views,
 * picks a voice recognizer and binds the service, while the list, its two groups and the search
 * adapter's service are set up in onServiceConnected, so geocodeService, listAdapter and
 * resultsList stay null until binding completes. Choosing a suggestion or editing a list entry
 * opens GeocodeResultActivity under request code 4778, and onActivityResult reads its result code
 * to decide whether this screen reshows the keyboard or finishes. Tapping a list entry saves it
 * through the service and finishes, while returnResult and returnCoordinates finish with lat and
 * lon extras under result code 62351.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.core.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.shop.AdvertShopActivity;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.activitystats.logging.ActivityStats;
import pl.lorletix.pelnodex.mobi.android.common.services.ads.helper.AdHelper;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationBroadcasts;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.GeocodeCallback;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.GeocodeService;
import app.geocode2.GeocodeHistory;
import app.client.core.cards.ServiceCategory;
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity;
import app.roadservice.model.PlaceType;
import app.roadservice.model.NearestPoiType;
import app.roadservice.model.LabelPatternType;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer.HotWordRecognizer;
import pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer.SimpleRecognizer;
import pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer.VoiceRecognizer;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.AutostopActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.AutostopAddOfferActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ExWebView;
import app.map.views.DescriptionAutoComplete;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.geocode.GeocodeGroup;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.geocode.GeocodeListAdapter;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.geocode.GeocodeSearchAdapter;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.geocode.GroupListener;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.features.deeplink.DeepLinkShortcut;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

/**
 * Implements the listener interfaces itself, so the text field, the dropdown, the geocode service,
 * the voice recognizer, the search adapter and the group list adapter all call back into this one
 * instance and share its fields.
 */
public class GeocodeNewActivity extends BaseSettingsActivity implements TextWatcher, AdapterView.OnItemClickListener, GeocodeCallback,
        VoiceRecognizer.Listener, GeocodeSearchAdapter.Listener, GroupListener {

    /**
     * Holds the activity so the shortcut dialog's anonymous listener can pass it to
     * DeepLinkShortcut, where a bare this would mean the listener.
     */
    private Activity activity = this;

    /**
     * Assigned in onServiceConnected and set back to null in onDestroy; onDestinationSelected
     * checks it for null before saving.
     */
    private GeocodeService geocodeService;
    private GeocodeSearchAdapter searchAdapter;
    private AutoCompleteTextView searchEdit;
    private ExpandableListView resultsList;
    /**
     * Created when the service connects; setEditingPosition and onDeleteItem check it for null
     * because a tap can come before binding finishes.
     */
    private GeocodeListAdapter listAdapter;

    /**
     * Toggled by the edit button through onEditPosition; onItemEdited changes the caches only
     * while it is true.
     */
    private boolean editingPosition;

    private View voiceSearchButton;
    private View clearButton;

    private LinearLayout petrolNavigateLayout;

    private List<GeocodeDescription> historyList;
    private List<GeocodeDescription> favouriteList;
    private GeocodeGroup favouriteGroup;
    private GeocodeGroup historyGroup;
    private List<GeocodeGroup> groups;

    private AdHelper adHelper;

    /**
     * Set when a plain search result is chosen; onStop logs a close without a choice whenever it
     * is still false, then resets it so each visible session is judged on its own.
     */
    private boolean choiceMade;

    /**
     * Built in onCreate but added to the results list as a header only once the service connects.
     */
    private ImageView bannerView;

    private VoiceRecognizer speechRecognizer;

    /**
     * Kept current by the global layout listener on the search field and read by onKeyDown to
     * decide whether back should first hide the keyboard.
     */
    private boolean keyboardOpen;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, and the toolbar must exist
        // before setSupportActionBar, since getSupportActionBar depends on it.
        setContentView(R.layout.activity_geocode_new);
        final Toolbar mToolBar = (Toolbar) findViewById(R.id.destination_actionbar);
        mToolBar.setPadding(0, 0, 0, 0);
        mToolBar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(mToolBar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The adapter gets this activity both as context and as its listener; its service is
        // attached later in onServiceConnected, so suggestions cannot use the service before then.
        searchAdapter = new GeocodeSearchAdapter(this, this);

        // The underline view is shown only on API 21 and newer; on older versions it keeps its
        // layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.appcompat_underline).setVisibility(View.VISIBLE);
        }

        // The preference picks HotWordRecognizer over SimpleRecognizer; either way this activity
        // is its listener, and onActivityResult forwards every result to it.
        if (AppPreferences.get(PreferenceKey2.APP_HOT_WORD_ENABLED)) {
            this.speechRecognizer = new HotWordRecognizer();
        } else {
            this.speechRecognizer = new SimpleRecognizer();
        }
        this.speechRecognizer.setListener(this);

        findViewById(R.id.geocode_menu_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onEditPosition(v);
            }
        });

        // The view is cast to DescriptionAutoComplete but stored as a plain AutoCompleteTextView,
        // so only the base API is used afterwards.
        searchEdit = ((DescriptionAutoComplete) findViewById(R.id.geocode_edit));
        searchEdit.setAdapter(searchAdapter);
        searchEdit.setOnItemClickListener(this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(editorActionListener);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap forces the keyboard visible and reopens the suggestion dropdown even when
                // the text has not changed.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                searchEdit.showDropDown();
            }
        });
        searchEdit.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        voiceSearchButton = findViewById(R.id.geocode_voiceSearch);
        // Hides voice search when the platform reports no recognition service.
        if (!SpeechRecognizer.isRecognitionAvailable(AppContext.context)) {
            voiceSearchButton.setVisibility(View.GONE);
        }

        searchEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The difference is root view height minus the bottom of the visible window frame. A value of
                // exactly 100 matches neither check, so keyboardOpen keeps its previous value.
                Rect visibleFrame = new Rect();
                searchEdit.getWindowVisibleDisplayFrame(visibleFrame);
                int heightDiff = searchEdit.getRootView().getHeight() - visibleFrame.bottom;
                if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                    Log.e("MyActivity", "keyboard opened");
                    keyboardOpen = true;
                }
                if (heightDiff < 100) {
                    Log.e("MyActivity", "keyboard closed");
                    keyboardOpen = false;
                }
            }
        });

        clearButton = findViewById(R.id.geocode_clearEdit);
        petrolNavigateLayout = (LinearLayout) findViewById(R.id.evlanor_navigate);
        // Tapping this row requests petrol station POIs and opens the nearby map; see
        // petrolStationClickListener.
        petrolNavigateLayout.setOnClickListener(petrolStationClickListener);

        // Hidden for guest sessions and when the USER_EVLANOR preference is off.
        if (AppConfig.getUserSession().isGuest() || !AppPreferences.get(PreferenceKey2.USER_EVLANOR)) {
            petrolNavigateLayout.setVisibility(View.GONE);
        }

        // BIND_AUTO_CREATE starts the service if needed; the list stays empty until
        // onServiceConnected runs on a later main thread pass.
        bindService(new Intent(AppContext.getContext(), GeocodeService.class), serviceConnection, BIND_AUTO_CREATE);

        adHelper = new AdHelper(this);

        // The banner is built with the application context and a decoded bitmap, then attached as
        // the list header during service connection.
        bannerView = new ImageView(getApplicationContext());
        bannerView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_tls_geocode_banner));

        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivities stacks AutostopAddOfferActivity on top of AutostopActivity, so
                // leaving the offer screen lands on the Autostop list, not back here.
                startActivities(new Intent[]{new Intent(GeocodeNewActivity.this, AutostopActivity.class),
                        new Intent(GeocodeNewActivity.this, AutostopAddOfferActivity.class)});
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the reference makes a later onDestinationSelected skip saving instead of
        // touching a service this activity has let go.
        if (geocodeService != null) {
            geocodeService.removeListener(this);
            geocodeService = null;
        }
        // The listener is removed before unbinding, and an IllegalArgumentException from
        // unbinding is logged rather than thrown.
        try {
            unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            AppLog.logError(e);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // The entry is logged with the current search text and position -1 to mark that nothing
        // was picked.
        if (!choiceMade) {
            ActivityStats.log(searchEdit.getText().toString(), -1, "GeocodeActivity", "close without chose");
        }
        choiceMade = false;
    }

    /**
     * Branches on the tapped suggestion: extra state 1 reopens the dropdown, states 2 and 3 are
     * ignored, advert POIs go to their URL or advert type, and everything else opens the result
     * screen and is counted as a choice.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GeocodeDescription description = searchAdapter.getDescription(position);

        if (description.getExtraState() == 1) {
            // Resetting the selection and setting the text to itself triggers filtering again, and
            // the posted showDropDown runs on a later main thread pass, after this click has been
            // handled.
            searchAdapter.setSelectedItem(0);
            searchEdit.setText(searchEdit.getText());
            searchEdit.setSelection(searchEdit.getText().length());

            searchEdit.post(new Runnable() {
                @Override
                public void run() {
                    searchEdit.showDropDown();
                }
            });
        } else if (description.getExtraState() == 3 || description.getExtraState() == 2) {
            return;
        } else if (description.getPlaceType() == PlaceType.ADVERT_POI) {
            // A non-empty action URL wins over the advert type; the advert branches never set
            // choiceMade, so onStop still logs a close without a choice.
            String actionUrl = description.getActionUrl();
            if (actionUrl != null && !actionUrl.isEmpty()) {
                ExWebView.handleUrl(actionUrl, this, null);
            } else {
                // Types 0 and 2 open the result screen, type 1 opens the shop, and any other value
                // does nothing.
                switch (description.getAdvertType()) {
                    case 0: {
                        openResult(description, true);
                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(AppContext.getContext(), AdvertShopActivity.class);
                        intent.putExtra(getString(R.string.profi_auto_shop_id_arg), description.getAdvertIdentifier());
                        // FLAG_ACTIVITY_NEW_TASK is needed because the shop is started from the
                        // application context, not from this activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppContext.getContext().startActivity(intent);
                        break;
                    }
                    case 2: {
                        openResult(description, true);
                        break;
                    }
                }
            }
        } else {
            openResult(description, true);

            if (searchEdit != null) {
                // Only this plain result branch marks a choice and logs the tapped position with
                // the search text.
                choiceMade = true;
                ActivityStats.log(searchEdit.getText().toString(), position, "GeocodeActivity", "chose");
            }

        }


    }

    /**
     * Does nothing when the description or its coordinates are null. Otherwise it sends the
     * description as a Serializable extra with the keyboard flag, and request code 4778 routes the
     * answer to onActivityResult.
     */
    private void openResult(GeocodeDescription geocodeDescription, boolean showKeyboard) {
        if (geocodeDescription != null && geocodeDescription.getCoordinates() != null) {
            Intent intent = new Intent(this, GeocodeResultActivity.class);
            intent.putExtra("gcod_e", (Serializable) geocodeDescription);
            intent.putExtra("show_keyboard", showKeyboard);
            startActivityForResult(intent, 4778);

            ActivityNavigator.finishTransition(this);
        }
    }

    /**
     * Needs geocodeService to be set, so it is called only from onServiceConnected; the group gets
     * the list returned by the service's favourite cache.
     */
    private void loadFavourites(GeocodeGroup group) {
        List<GeocodeDescription> descriptions = geocodeService.getFavouriteCache().getAll();
        group.setDescriptions(descriptions);
        favouriteList = descriptions;
    }

    /**
     * Same as loadFavourites but reads the history cache; it too runs only after the service
     * connects.
     */
    private void loadHistory(GeocodeGroup group) {
        List<GeocodeDescription> descriptions = geocodeService.getHistoryCache().getAll();
        group.setDescriptions(descriptions);
        historyList = descriptions;
    }

    Runnable notifyListRunnable = new Runnable() {

        @Override
        public void run() {
            listAdapter.notifyDataSetChanged();
            AppLog.debug("____notify listview");
        }
    };

    /**
     * Everything that depends on the service is built here, because geocodeService is null until
     * this callback runs.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            try {
                // A binder of any other type makes the cast fail; the error is logged and the
                // activity closes instead of running without a service.
                geocodeService = ((GeocodeService.LocalBinder) service).getService();
            } catch (ClassCastException e) {
                AppLog.logError(e);
                finish();
                return;
            }

            // Registers for GeocodeCallback events; onDestroy removes this listener again.
            geocodeService.addListener(GeocodeNewActivity.this);

            searchAdapter.setService(geocodeService);

            // Favourites are added first and history second, and onDeleteItem, onItemEdited and
            // setupGroups depend on that: group index 0 means favourites and any other index means
            // history.
            groups = new ArrayList<>();

            favouriteGroup = new GeocodeGroup();
            favouriteGroup.setTitle(getString(R.string.geocode_favourite_list));
            favouriteGroup.setActionText(getString(R.string.geocode_navigate));
            favouriteGroup.setIcon(R.drawable.ic_menu_star);
            loadFavourites(favouriteGroup);

            historyGroup = new GeocodeGroup();
            historyGroup.setTitle(getString(R.string.geocode_history_list));
            historyGroup.setActionText(getString(R.string.geocode_navigate));
            historyGroup.setIcon(R.drawable.ic_menu_search);
            loadHistory(historyGroup);

            groups.add(favouriteGroup);
            groups.add(historyGroup);

            listAdapter = new GeocodeListAdapter(GeocodeNewActivity.this, groups);
            listAdapter.setListener(GeocodeNewActivity.this);

            resultsList = (ExpandableListView) findViewById(R.id.destination_expandableList);
            // The header is added before setAdapter, which older platform versions of ListView
            // require.
            resultsList.addHeaderView(bannerView);
            resultsList.setAdapter(listAdapter);

            resultsList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                    final GeocodeDescription description = (GeocodeDescription) listAdapter.getChild(groupPosition, childPosition);
                    onDestinationSelected(groupPosition, childPosition, description);
                    // Returning true marks the child click as consumed.
                    return true;
                }
            });

            // Runs after the adapter is set so expandGroup and collapseGroup act on real groups.
            setupGroups();
        }

        // Does nothing here; geocodeService keeps its last reference until onDestroy.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    @Override
    public void onEditDestination(int groupPosition, int childPosition, GeocodeDescription description) {

        // Editing a saved destination opens the result screen like a search hit, but without
        // showing the keyboard.
        openResult(description, false);

    }

    @Override
    public void fillSearchText(GeocodeDescription description) {
        String text;
        if (!description.getPoiName().equals("")) {
            text = description.getCityName() + ", " + description.getPoiName() + " ";
        } else if (!description.getPlaceName().equals("")) {
            text = description.getCityName() + ", " + description.getPlaceName() + " ";
        } else {
            text = description.getCityName() + ", ";
        }
        searchEdit.setText(text);
        searchEdit.setSelection(text.length());
    }

    /**
     * Walks place name, name, POI name and city in order and keeps the first with at least three
     * characters; a place name "A" with name "Main St" yields "Main St", and if all four are too
     * short a fixed literal is used. A null place name returns "".
     */
    public static String displayNameOf(GeocodeDescription description) {
        String displayName = "";
        String name = description.getPlaceName();
        if (name != null) {
            if (name.length() < 3) {
                name = description.getName();
            }
            if (name.length() < 3) {
                name = description.getPoiName();
            }
            if (name.length() < 3) {
                name = description.getCityName();
            }
            if (name.length() < 3) {
                name = "nazwa";
            }
            displayName = name;
        }
        return displayName;
    }

    @Override
    public void onDestinationSelected(int groupPosition, int childPosition, GeocodeDescription description) {
        AppLog.log(String.format("onButtonClick: %s, %s, %s", groupPosition, childPosition, description.toString()));
        
        // The description is saved only while the service is bound; the activity finishes either
        // way and sets no result.
        if (geocodeService != null) {
            geocodeService.saveDescription(description);
        }

        finish();

        ActivityNavigator.finishTransition(this);
    }

    @Override
    public void onDeleteItem(int groupPosition, int childPosition, GeocodeDescription description) {
        AppLog.log(String.format("onButtonDeleteClick: %s, %s, %s", groupPosition, childPosition, description.toString()));

        (groupPosition == 0 ? geocodeService.getFavouriteCache() : geocodeService.getHistoryCache()).remove(description);

        if (listAdapter != null) {
            listAdapter.removeItem(groupPosition, childPosition);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemEdited(int groupPosition, int childPosition, GeocodeDescription description, GeocodeDescription editedDescription) {
        // Edits are applied only in editing mode, by removing the old description from the
        // matching cache and adding the edited one to that same cache.
        if (editingPosition) {
            GeocodeHistory cache = groupPosition == 0 ? geocodeService.getFavouriteCache() : geocodeService.getHistoryCache();
            cache.remove(description);
            cache.add(editedDescription);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the coordinates as lat and lon extras with result code 62351, the same shape
     * returnCoordinates uses.
     */
    @Override
    public void returnResult(int groupPosition, int childPosition, GeocodeDescription description) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("lat", description.getCoordinates().getLatitude());
        returnIntent.putExtra("lon", description.getCoordinates().getLongitude());
        setResult(62351, returnIntent);
        finish();
    }

    /**
     * Shows a dialog asking for a shortcut name, with displayNameOf as the hint. Three or more
     * typed characters create the shortcut under that name, one or two show a warning toast and
     * keep the dialog open, and an empty field uses the hint.
     */
    @Override
    public void showShortcutDialog(int groupPosition, int childPosition, final GeocodeDescription description) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
        builder.setMessage(R.string.geocode_dialog_shortcut_message);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_dialog_edittext, null);
        final EditText shortcutEdit = (EditText) dialogView.findViewById(R.id.editText);
        shortcutEdit.setHint(displayNameOf(description));
        builder.setView(dialogView);
        final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                String shortcutName = shortcutEdit.getText().toString();
                // The hint is read here as the fallback name for an empty field.
                String hint = shortcutEdit.getHint().toString();

                if (shortcutName.length() >= 3) { // OK
                    dialog.dismiss();
                    DeepLinkShortcut.createShortcutOnDesktop(activity, description.getCoordinates().getLatitude(), description.getCoordinates().getLongitude(), shortcutName);
                    hideKeyboard();
                } else if (shortcutName.length() > 0) { // toast warning
                    Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.shortcut_toast_warning), Toast.LENGTH_SHORT).show();
                } else { // no edittext - default hint
                    dialog.dismiss();
                    DeepLinkShortcut.createShortcutOnDesktop(activity, description.getCoordinates().getLatitude(), description.getCoordinates().getLongitude(), hint);
                    hideKeyboard();
                }

            }
        };
        // The positive button gets no listener here because builder buttons dismiss the dialog on
        // any tap; the real listener is attached after show(), since getButton returns null before
        // the dialog is shown.
        builder.setPositiveButton(R.string.geocode_dialog_shortcut_ok_positive, null);
        builder.setNegativeButton(R.string.geocode_dialog_shortcut_cancel_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final androidx.appcompat.app.AlertDialog shortcutDialog = builder.show();
        shortcutDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling the prepared listener by hand lets it decide for itself whether to
                // dismiss, which is what keeps the dialog open on a too-short name.
                positiveListener.onClick(shortcutDialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * Hides the keyboard using the search field's window token, then sets the window to keep it
     * hidden so it does not come back when focus returns.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onResultsUpdated(boolean hasResults, List<GeocodeDescription> results) {
    }

    @Override
    public void returnCoordinates(Coordinates coordinates) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("lat", coordinates.getLatitude());
        resultIntent.putExtra("lon", coordinates.getLongitude());
        setResult(62351, resultIntent);
        finish();
    }

    public void onStopNavigation(View view) {
        // Broadcasts a navigation stop, then closes this screen.
        NavigationBroadcasts.stopNavigation();
        finish();
    }

    /**
     * Toggles list editing; entering it highlights the button and hides the keyboard, and leaving
     * it clears the highlight.
     */
    public void onEditPosition(View view) {
        if (this.editingPosition) {
            view.setBackgroundResource(R.color.transparent);
            setEditingPosition(false);
        } else {
            view.setBackgroundResource(R.color.colorAccent);
            // edycja listy miejsc
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            setEditingPosition(true);
        }
    }

    /**
     * Stores the flag for onItemEdited and pushes it to the list adapter when the adapter already
     * exists.
     */
    private void setEditingPosition(boolean editing) {
        this.editingPosition = editing;

        if (listAdapter != null) {
            listAdapter.setEditingEnabled(editing);
            listAdapter.notifyDataSetChanged();
        }
    }

    private View.OnClickListener petrolStationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The POI request is broadcast before the nearby map starts, and the map receives the
            // petrol station category instance as its configurator.
            NavigationBroadcasts.requestPoi(NearestPoiType.PETROL_STATION, LabelPatternType.EVLANOR);
            Intent intent = new Intent(GeocodeNewActivity.this, NearbyMapActivity.class);
            intent.putExtra(NearbyMapActivity.CONFIGURATOR_EXTRA, ServiceCategory.PetrolStationCategory.PetrolStationInstance.INSTANCE);
            startActivity(intent);
            ActivityNavigator.finishTransition(GeocodeNewActivity.this);
        }
    };

    /**
     * Restores each group's expanded state from preferences. The collapse and expand listeners are
     * set only afterwards, so this restore does not write the same values straight back.
     */
    private void setupGroups() {
        if (isGroupVisible(0)) {
            resultsList.expandGroup(0);
        } else {
            resultsList.collapseGroup(0);
        }
        if (isGroupVisible(1)) {
            resultsList.expandGroup(1);
        } else {
            resultsList.collapseGroup(1);
        }

        resultsList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                setGroupVisible(groupPosition, false);
            }
        });
        resultsList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                setGroupVisible(groupPosition, true);
            }
        });
    }

    /**
     * Keys are "group_visibility_" plus the group index in default shared preferences, and the
     * default true shows both groups expanded on first run.
     */
    public boolean isGroupVisible(int groupPosition) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getBoolean("group_visibility_" + groupPosition, true);
    }

    public void setGroupVisible(int id, boolean visible) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("group_visibility_" + id, visible);
        // commit writes synchronously on the main thread, and its boolean result is ignored.
        editor.commit();
    }

    //// EDITTEXT LISTENER

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only IME_ACTION_GO is handled. It opens the first suggestion when there is at least
            // one, and it still returns true with zero suggestions, so the action is consumed; any
            // other action returns false and keeps default handling.
            boolean handled = false;
            switch (actionId) {
                case EditorInfo.IME_ACTION_GO:
                    if (searchAdapter.getResultCount() > 0) {
                        GeocodeDescription d = searchAdapter.getFirst();
                        openResult(d, true);
                    }
                    handled = true;
                    break;
                default:
                    break;
            }
            return handled;
        }
    };

    public void onClearEditClick(View view) {
        // The clear is logged with position -1 before the text empties, and emptying it runs
        // onTextChanged, which swaps the clear button back for the voice button.
        ActivityStats.log(searchEdit.getText().toString(), -1, "GeocodeActivity", "clear");
        searchEdit.setText("");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With empty text the voice button shows and the clear button turns INVISIBLE, keeping its
        // space; with any text the voice button is GONE, taking no space.
        if (s.toString().length() == 0) {
            voiceSearchButton.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            voiceSearchButton.setVisibility(View.GONE);
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    //// SPEECH LISTENER

    public void onVoiceSearchClick(View view) {
        // Passes request code 1 and the destination prompt to the recognizer, which gets every
        // activity result forwarded in onActivityResult.
        startVoiceSearch(1, getString(R.string.geocode_enter_route_destination));
    }

    private void startVoiceSearch(int requestCode, String prompt) {
        speechRecognizer.startListening(this, requestCode, prompt);
    }

    @Override
    public void onSpeechResult(List<String> results) {
        // Uses only the first hypothesis; a null or empty list, or whitespace-only text, leaves
        // the field untouched.
        String searchText = results != null && results.size() > 0 ? results.get(0) : "";
        if (!searchText.trim().equals("")) {
            // The keyboard is forced visible and the cursor moved to the end so the recognized
            // text can be edited right away.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            searchEdit.setText(searchText);
            searchEdit.setSelection(searchEdit.getText().length());
        }
    }

    @Override
    public void onSpeechError() {
    }

    //// ON ACTIVITY RESULT

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The recognizer sees every result before the 4778 checks, whatever the request code.
        speechRecognizer.onActivityResult(requestCode, resultCode, data);

        // 4778: result of GeocodeResultActivity
        if (requestCode == 4778 && resultCode == 0) {
            // Result code 0 is Activity.RESULT_CANCELED, as when the result screen is left with
            // back. The keyboard comes back, and resetting the text to itself refreshes the
            // suggestions with the cursor at the end.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            searchEdit.setText(searchEdit.getText());
            searchEdit.setSelection(searchEdit.getText().length());
        }
        if (requestCode == 4778 && resultCode == -2) {
            // Result code -2 keeps the keyboard hidden while this screen stays open.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (requestCode == 4778 && resultCode == -4) {
            // Result codes -4 and -3 both close this screen, but only -4 also applies the
            // ActivityNavigator transition; other codes, including RESULT_OK, change nothing.
            finish();
            ActivityNavigator.finishTransition(this);
        }

        if (requestCode == 4778 && resultCode == -3) {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With the keyboard open, back first hides it and clears focus, but super still runs, so
        // the default back handling follows in the same press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(this.getClass().getName(), "back button pressed");

            if (keyboardOpen) {
                hideKeyboard();
                searchEdit.clearFocus();
            }

        }

        return super.onKeyDown(keyCode, event);
    }

}
