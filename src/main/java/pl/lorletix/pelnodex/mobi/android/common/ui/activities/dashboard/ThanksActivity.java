/*
 * Shows a list of thank-you messages that are read from the message database. onCreate walks the
 * whole messages cursor, builds a TextMessage for each row and keeps only those of type THANKS. It
 * then closes the cursor and the database and hands the kept list to the inner adapter. If nothing
 * was kept, the list is hidden and a "nothing found" text is shown instead. For each row, the
 * adapter parses the message text with a regex to get a user name and an icon type id, and it
 * formats the stored timestamp as a date and a time.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.messages.MessageDatabase;
import app.prefs.PoiType;
import pl.lorletix.libraries.network.model.TextMessage;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class ThanksActivity extends BaseSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.thanks_title);

        final MessageDatabase messageDatabase = MessageDatabase.getInstance(AppContext.getAppContext());

        List<TextMessage> thanksList = new ArrayList<>();

        Cursor cursor = messageDatabase.getMessagesCursor();

        // A null cursor or an empty result (moveToFirst returns false) skips the loop, which
        // leaves thanksList empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                TextMessage message = new TextMessage("");
                message.setTimestamp(cursor.getLong(cursor.getColumnIndex("insert_time")));
                message.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                message.setText(cursor.getString(cursor.getColumnIndex("message")));
                message.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                // The type column holds an int code that is mapped back to the enum; every row is
                // fully built before being filtered, so rows of other types are read and dropped.
                message.setType(TextMessage.Type.valueOf(cursor.getInt(cursor.getColumnIndex("type"))));

                if (message.getType() == TextMessage.Type.THANKS) {
                    thanksList.add(message);
                }
            }

            while (cursor.moveToNext());
        }

        // All rows are copied into thanksList before closing, so from here on the adapter depends
        // only on that list and not on the cursor or the database.
        if (cursor != null) {
            cursor.close();
        }
        messageDatabase.close();

        final TextView textNothingFound = (TextView) findViewById(R.id.no_thanks_text);

        final RecyclerView thanksRecyclerList = (RecyclerView) findViewById(R.id.thanks_list);
        thanksRecyclerList.setAdapter(new ThanksAdapter(this, thanksList));
        thanksRecyclerList.setLayoutManager(new LinearLayoutManager(this));

        // An empty list still gets an adapter, but the empty-state text replaces the RecyclerView.
        if (thanksList.isEmpty()) {
            thanksRecyclerList.setVisibility(View.GONE);
            textNothingFound.setVisibility(View.VISIBLE);
        }
    }

    class ThanksAdapter extends RecyclerView.Adapter<ThanksAdapter.ThanksViewHolder> {

        private LayoutInflater inflater;

        private List<TextMessage> messages;

        public ThanksAdapter(Context context, List<TextMessage> messages) {
            this.inflater = LayoutInflater.from(context);

            this.messages = messages;
        }

        public ThanksViewHolder inflateItemView(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself when it
            // places the holder.
            final View itemViewThanks = inflater.inflate(R.layout.list_widget_thanks, parent, false);

            return new ThanksViewHolder(itemViewThanks);
        }

        public void bindItem(ThanksViewHolder itemViewThanks, int position) {
            TextMessage textMessage = messages.get(position);
            // The regex needs four '#'-separated parts, where the second and fourth are digits;
            // for "Thanks Anna#3#x#17", group 1 is "Thanks Anna" and group 2 is "3". The greedy
            // first group takes the last match it can, so "a#1#b#2#c#3" gives group 1 "a#1#b".
            final Pattern pattern = Pattern.compile("^(.*)#(\\d+)#(.*)#(\\d+)$");
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

            Matcher m = pattern.matcher(textMessage.getText());

            // Texts that don't match the pattern clear the row's views.
            if (m.find()) {
                final int messageTypeId = Integer.parseInt(m.group(2));
                // This is the second space-separated word of group 1, so "Thanks Anna" gives
                // "Anna".
                final String userName = m.group(1).split(" ")[1];
                itemViewThanks.icon.setImageResource(PoiType.valueOf(messageTypeId).getIconResId());
                itemViewThanks.userName.setText(userName);
                // The timestamp is stored in seconds; the long multiplier turns, for example, 90
                // into 90000 ms without int overflow.
                final Date datetime = new Date(textMessage.getTimestamp() * 1000L);
                itemViewThanks.date.setText(dateFormat.format(datetime));
                itemViewThanks.time.setText(timeFormat.format(datetime));
            } else {
                // Recycled holders still show the previous row's values, so each field has to be
                // reset here.
                itemViewThanks.icon.setImageDrawable(null);
                itemViewThanks.userName.setText("");
                itemViewThanks.date.setText("");
                itemViewThanks.time.setText("");
            }
        }

        @Override
        public ThanksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.inflateItemView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ThanksViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * Looks up the four row views once per inflated item so that bindItem only sets their
         * contents.
         */
        public class ThanksViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;

            private TextView userName;

            private TextView date;

            private TextView time;


            public ThanksViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.thanks_icon);
                userName = (TextView) itemView.findViewById(R.id.thanks_user);
                date = (TextView) itemView.findViewById(R.id.thanks_date);
                time = (TextView) itemView.findViewById(R.id.thanks_time);
            }
        }
    }
}
