/*
 * Lists stored text messages from MessageDatabase in a ViewPager. Each page is an inflated list
 * whose rows MessageViewBinder fills from a cursor. onCreate opens the database and attaches the
 * pager. onResume and page selection hand fresh cursors to setCursor, which swaps them into the
 * current list adapter. Clicking a row marks it read, rebuilds the pages through
 * notifyDataSetChanged and opens MessageActivity for that row. The activity's date and time
 * formats are shared with the binder, and the database is closed in onDestroy.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.services.messages.MessageDatabase;
import app.prefs.PoiType;
import pl.lorletix.libraries.network.model.TextMessage;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;

public class MessagesActivity extends BaseSettingsActivity {

    /**
     * Read in instantiateItem, which picks its cursor from the pager's current item, and in
     * onResume.
     */
    private ViewPager pager;

    /**
     * Created in onCreate, which always runs before onResume, so onResume can use it without a
     * null check.
     */
    private MessagesPagerAdapter pagerAdapter;

    /**
     * Day.month.year in the default locale, used by MessageViewBinder after insert_time is
     * converted to milliseconds.
     */
    private SimpleDateFormat dateFormat;

    private SimpleDateFormat timeFormat;

    /**
     * Opened in onCreate and closed in onDestroy; every cursor the pager shows is queried from it.
     */
    private MessageDatabase messageManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_messages);
        Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(R.string.menu_messages);

        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        messageManager = MessageDatabase.getInstance(MessagesActivity.this);
        pager = (ViewPager) findViewById(R.id.messagesPager);
        pagerAdapter = new MessagesPagerAdapter(this);
        pager.setAdapter(pagerAdapter);
        // Selecting a page swaps the list's cursor and sets the title to match: index 0 gets
        // thanks and any other index gets regular messages.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                if (index == 0) {
                    setTitle(R.string.message_thanks);
                    pagerAdapter.setCursor(messageManager.getThanks());

                } else {
                    setTitle(R.string.menu_messages);
                    pagerAdapter.setCursor(messageManager.getMessages());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_OTHER, this, getResources().getString(R.string.menu_messages));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageManager != null)
            messageManager.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requeries the current page each time the screen returns, so rows changed while it was
        // paused, for example read flags, are shown. If no page has been built yet, setCursor
        // closes this cursor unused.
        pagerAdapter.setCursor(pagerAdapter.cursorForPage(messageManager, pager.getCurrentItem()));
    }

    /**
     * Shared by every list page built in instantiateItem.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // For a cursor adapter, the item is the cursor itself moved to the clicked row, so the
            // reads below come from that row.
            Cursor item = (Cursor) parent.getItemAtPosition(position);
            int key = item.getInt(item.getColumnIndexOrThrow("_id"));
            String title = item.getString(item.getColumnIndexOrThrow("title"));
            String message = item.getString(item.getColumnIndexOrThrow("message"));
            String url = item.getString(item.getColumnIndexOrThrow("url"));
            TextMessage.MessageType type = TextMessage.MessageType.valueOf(item.getInt(item.getColumnIndex("type")));

            // The row is marked read before notifyDataSetChanged, so the rebuilt page, which
            // queries a new cursor, already shows the read style and icon.
            messageManager.markAsRead(key);
            // Because getItemPosition returns POSITION_NONE, this makes the pager destroy and
            // re-instantiate its pages rather than only redraw them.
            pagerAdapter.notifyDataSetChanged();

            MessageActivity.showWithType(MessagesActivity.this, url, title, message, type);
        }

    };

    /**
     * Builds each page as an inflated list bound to a SimpleCursorAdapter. cursorAdapter holds the
     * adapter of the page instantiated most recently, and that is the adapter setCursor feeds.
     */
    private class MessagesPagerAdapter extends PagerAdapter {
        private Context context;

        private SimpleCursorAdapter cursorAdapter;

        /**
         * Compiled once and handed to each binder. It expects four '#'-separated fields whose
         * second and fourth are digits only; for example, "Thanks#7#Road#42" gives group 2 = "7".
         */
        private Pattern pattern;

        public MessagesPagerAdapter(Context context) {
            this.context = context;
            pattern = Pattern.compile("^(.*)#(\\d+)#(.*)#(\\d+)$");
        }

        /**
         * Closes the given cursor without using it until instantiateItem has created the adapter.
         */
        public void setCursor(Cursor cursor) {
            if (cursorAdapter != null) {
                cursorAdapter.changeCursor(cursor);
            } else if (cursor != null) {
                cursor.close();
            }
        }

        public Cursor cursorForPage(MessageDatabase messageManager, int page) {
            return page == 0 ? messageManager.getMessages() : messageManager.getMessages();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added to the container by hand below,
            // because PagerAdapter expects instantiateItem to place the page in the container
            // itself.
            LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.activity_messages_list, container, false);

            ListView listView = (ListView) layout.findViewById(R.id.messages_listView);

            // Page 0 counts regular messages and other pages count thanks. With zero rows, the
            // separator is hidden and the matching empty text is shown, while the list still gets
            // an adapter below.
            int count = position == 0 ? messageManager.getMessagesCount() : messageManager.getThanksCount();
            if (count == 0) {
                layout.findViewById(R.id.messages_separator).setVisibility(View.GONE);
                TextView emptyView = (TextView) layout.findViewById(R.id.messages_noMessagesView);
                emptyView.setVisibility(View.VISIBLE);

                if (position == 0) {
                    emptyView.setText(R.string.message_no_messages);
                } else {
                    emptyView.setText(R.string.message_no_thanks);
                }
            }

            // insert_time appears twice because the date view and the time view are both filled
            // from it. Each pair from[i], to[i] goes through MessageViewBinder, which handles all
            // four views.
            String from[] = {"title", "insert_time", "insert_time", "read"};
            int to[] = {R.id.message_title, R.id.message_date, R.id.message_time, R.id.message_image};

            // FLAG_REGISTER_CONTENT_OBSERVER makes the adapter observe its cursor for content
            // changes. The cursor is chosen through cursorForPage from the pager's current item.
            cursorAdapter = new SimpleCursorAdapter(context, R.layout.list_message_item, cursorForPage(messageManager, pager.getCurrentItem()), from,
                    to, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            cursorAdapter.setViewBinder(new MessageViewBinder(pattern));

            listView.setAdapter(cursorAdapter);
            listView.setOnItemClickListener(itemClickListener);

            container.addView(layout);

            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // changeCursor(null) closes this page's cursor before its view leaves the container,
            // so destroyed pages release their cursors.
            ListView listView = (ListView) ((View) object).findViewById(R.id.messages_listView);
            ((SimpleCursorAdapter) listView.getAdapter()).changeCursor(null);
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as gone on notifyDataSetChanged, forcing destroyItem and
            // instantiateItem to run again and requery.
            return POSITION_NONE;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? context.getString(R.string.menu_messages) : context.getString(R.string.message_thanks);
        }

        @Override
        public int getCount() {
            // There is a single page, so instantiateItem and getPageTitle only ever receive
            // position 0.
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the layout itself as the page key, so an identity comparison
            // is enough.
            return view == ((LinearLayout) object);
        }

    }

    /**
     * Fills the four mapped views of a list row from the cursor. Returning true tells
     * SimpleCursorAdapter the view is handled; returning false leaves the view to its default
     * binding.
     */
    private class MessageViewBinder implements SimpleCursorAdapter.ViewBinder {
        private Pattern pattern;

        public MessageViewBinder(Pattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            int id = view.getId();
            boolean match = false;

            // insert_time is stored in seconds
            if (id == R.id.message_time) {
                TextView tv = (TextView) view;
                long time = cursor.getLong(columnIndex);
                // Seconds times 1000 gives the milliseconds Date expects; for example, a stored 90
                // becomes 90000 ms. The multiply is done in long, not int.
                tv.setText(timeFormat.format(new Date(time * 1000)));
                match = true;
            } else if (id == R.id.message_date) {
                TextView tv = (TextView) view;
                long time = cursor.getLong(columnIndex);
                tv.setText(dateFormat.format(new Date(time * 1000)));
                match = true;
            } else if (id == R.id.message_title) {
                TextView tv = (TextView) view;
                tv.setText(cursor.getString(columnIndex));
                // The read flag is looked up by name because columnIndex here is the title column;
                // any nonzero value counts as read.
                boolean read = cursor.getInt(cursor.getColumnIndex("read")) != 0;
                if (read) {
                    tv.setTextAppearance(MessagesActivity.this, R.style.TextView_Message);
                } else {
                    tv.setTextAppearance(MessagesActivity.this, R.style.TextView_Message_Unread);
                }
                match = true;
            } else if (id == R.id.message_image) {
                ImageView iv = (ImageView) view;
                boolean read = cursor.getInt(cursor.getColumnIndex("read")) != 0;
                TextMessage.MessageType type = TextMessage.MessageType.valueOf(cursor.getInt(cursor.getColumnIndex("type")));

                // A thanks row whose message matches the pattern gets a POI icon. Every other row,
                // including a thanks message that does not match, gets the read or unread messages
                // icon.
                if (type == TextMessage.MessageType.THANKS) {
                    String message = cursor.getString(cursor.getColumnIndex("message"));
                    // the second '#'-separated field of a thanks message holds the POI type
                    Matcher matcher = pattern.matcher(message);
                    if (matcher.find()) {
                        // On this anchored pattern, find must match the whole message. Group 2 is
                        // the first digit field, and PoiType.valueOf turns it into the icon.
                        int classType = Integer.parseInt(matcher.group(2));

                        // 24 dp converted to pixels for the screen density and truncated to int;
                        // for example, 48 px at density 2.0. The values are written into the
                        // view's existing layout params.
                        iv.getLayoutParams().width = (int) TypedValue
                                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
                        iv.getLayoutParams().height = (int) TypedValue
                                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
                        iv.setAdjustViewBounds(true);
                        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        iv.setImageResource(PoiType.valueOf(classType).getIconResource());
                    } else if (read) {
                        iv.setImageResource(R.drawable.ic_menu_messages_read);
                    } else {
                        iv.setImageResource(R.drawable.ic_menu_messages);
                    }
                } else {
                    if (read) {
                        iv.setImageResource(R.drawable.ic_menu_messages_read);
                    } else {
                        iv.setImageResource(R.drawable.ic_menu_messages);
                    }
                }

                match = true;
            }
            return match;
        }
    }

}
