/*
 * Checks the dashboard's notification list against rows written straight into the Notification
 * table of MainActivity's database. list stores the given messages unread and builds a fresh
 * MainActivity, so the badge count comes from the table. It then opens the list through its top
 * tile and returns the ListView. row reads one row's message view after pending work runs. Tests
 * cover display, read marking, deletion from the row icon and from the detail dialog, and the
 * empty state, checking the adapter, badge, table and restart intent.
 */
package vwi.moryapay.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import vwi.moryapay.com.activity.MainActivity;

public class NotificationsTest extends Dashboard {


    /**
     * Builds a 35-character id whose character at index 17 is the digit i, so ids 0 to 9 differ.
     * The cut to 35 never drops that digit; an index of 10 or more puts two digits there and still
     * fits.
     */
    static String id(int i) {
        return ("0:170281123456789" + i + "%f9a1b2c3d4e5f6a7b8c9").substring(0, 35);
    }

    /** Stores the messages as push messages would, then opens the list from the dashboard's tile. */
    private ListView list(String... messages) {
        for (int i = 0; i < messages.length; i++) {
            // Rows go in with read set to 0, so each starts unread. The insert uses the static
            // database handle on MainActivity, which must already be open before the activity
            // below is built.
            db().execSQL("INSERT INTO Notification (id, message, read) VALUES (?, ?, 0)", new Object[]{id(i), messages[i]});
        }
        // The activity is built after the inserts so its badge reflects them. With no messages the
        // badge must read 0.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(String.valueOf(messages.length), MainActivity.notification_count.getText().toString());
        activity.findViewById(R.id.nottop).performClick();
        // Idling lets the list lay out its rows so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.notification_list);
    }

    private static SupportSQLiteDatabase db() {
        return MainActivity.myNotificationDataBase.getOpenHelper().getWritableDatabase();
    }

    private static TextView row(ListView list, int position) {
        // Idles first so a click's redraw, such as the colour change after reading, is applied
        // before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position).findViewById(R.id.Message_n11);
    }

    @Test
    public void listShowsEveryStoredNotification() {
        ListView list = list("Recharge of 199 done", "KYC approved");
        assertEquals(2, list.getAdapter().getCount());
        // Rows keep insertion order: position 1 holds the second message, shown under the app
        // title with a Message: prefix.
        assertEquals("Acme Wallet\nMessage:KYC approved\n", row(list, 1).getText().toString());
        assertEquals(Color.BLACK, row(list, 0).getCurrentTextColor());
        assertEquals(View.GONE, activity.findViewById(R.id.error_view).getVisibility());
    }

    @Test
    public void openingMarksReadAndKeepsTheMessage() {
        ListView list = list("Recharge of 199 done", "KYC approved");
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Acme Wallet\nMessage:KYC approved\n", ((TextView) dialog.findViewById(R.id.noti_full_view)).getText().toString());
        try (Cursor cursor = db().query("SELECT message, read FROM Notification WHERE id = ?", new Object[]{id(1)})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("KYC approved", cursor.getString(0));
            // Opening sets read to 1 in the table while the message text stays as stored.
            assertEquals(1, cursor.getInt(1));
        }
        // Only the opened row turns grey; the unread row stays black.
        assertEquals(Color.parseColor("#7c7c7c"), row(list, 1).getCurrentTextColor());
        assertEquals(Color.BLACK, row(list, 0).getCurrentTextColor());
        dialog.findViewById(R.id.imagerd).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deletingWithRowsLeftReloadsTheList() {
        ListView list = list("Recharge of 199 done", "KYC approved", "Offer: 2% cashback");
        list.getChildAt(0).findViewById(R.id.Message_delete).performClick();
        assertEquals("2", MainActivity.notification_count.getText().toString());
        // Deleting with rows left restarts MainActivity with notification set to n_fragment.
        // Building from that intent opens the list without tapping the tile, and the former second
        // row is now first.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("n_fragment", restart.getStringExtra("notification"));
        activity = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        list = activity.findViewById(R.id.notification_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Acme Wallet\nMessage:KYC approved\n", row(list, 0).getText().toString());
    }

    @Test
    public void deletingFromTheDialogWithRowsLeftClosesIt() {
        ListView list = list("Recharge of 199 done", "KYC approved");
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.delete_notification).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("n_fragment", shadowOf(activity).getNextStartedActivity().getStringExtra("notification"));
    }

    @Test
    public void deletingTheLastOneFromItsIconEmptiesTheList() {
        ListView list = list("KYC approved");
        list.getChildAt(0).findViewById(R.id.Message_delete).performClick();
        // When the last row goes, the adapter empties in place and the empty view shows; no
        // restart is followed here.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
    }

    @Test
    public void deletingTheLastOneShowsTheEmptyView() {
        ListView list = list("KYC approved");
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.delete_notification).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("0", MainActivity.notification_count.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        // The DAO read confirms the row is gone from the table, not only from the adapter.
        assertEquals(0, MainActivity.myNotificationDataBase.myDataBaseObject().getNotification().size());
    }

    @Test
    public void anEmptyStoreShowsTheEmptyView() {
        // With no arguments the insert loop does nothing, so the badge must read 0 and the list
        // shows its empty view.
        ListView list = list();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
    }
}
