/*
 * Shows the stored notifications as a list in which read entries are grey and unread ones black.
 * Tapping an entry opens a full-screen dialog with the message, writes the read state through
 * MainActivity's notification database, marks the in-memory entry read and redraws. Deletion, from
 * the dialog or from the row's trash icon, goes through deleteNotification, which removes the row
 * from the database, updates MainActivity's static counter text and then either empties this list
 * or restarts MainActivity to rebuild it. The adapter depends on static state in MainActivity (the
 * database and notification_count) and, on each tap, sets ChangColorFragment.colorPreferences.
 */
package vwi.moryapay.com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import tr.xip.errorview.ErrorView;

import vwi.moryapay.com.R;
import vwi.moryapay.com.activity.MainActivity;
import vwi.moryapay.com.activity.MyNotificationDataBase;
import vwi.moryapay.com.activity.Notification;
import vwi.moryapay.com.fragment.ChangColorFragment;

public class NotificationAdapter extends BaseAdapter {

    Context context;
    List<Notification> notifications;
    public static MyNotificationDataBase myNotificationDataBase;
    ListView listView;
    NotificationAdapter notificationAdapter;
    /**
     * Empty-state view; this adapter only ever makes it visible, never hides it again.
     */
    ErrorView errorView;

    /**
     * The activity is kept only as a Context for inflating, dialogs, preferences and starting
     * MainActivity.
     */
    public NotificationAdapter(FragmentActivity activity, List<Notification> notifications, ListView listView, ErrorView errorView, NotificationAdapter notificationAdapter) {
        this.context = activity;
        this.notifications = notifications;
        this.listView = listView;
        this.errorView = errorView;
        this.notificationAdapter = notificationAdapter;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Turns the empty view on when the list is empty; nothing here turns it off again.
        if (notifications.size() == 0) {

            errorView.setVisibility(View.VISIBLE);
        }
        if (convertView == null) {

            // Inflates a row only when no recycled view is given; passing the parent with
            // attachToRoot false lets the root's layout params apply without adding the view
            // twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.all_notification_list, parent, false);
        }


        TextView Message_id_text = convertView.findViewById(R.id.Message_id);
        final TextView Message_1 = convertView.findViewById(R.id.Message_n11);
        ImageView Message_delete = convertView.findViewById(R.id.Message_delete);
        // Both lists are rebuilt from the whole notification list on every bind and follow its
        // order, so index position matches in all three. For id "abc" and message "hi", myid holds
        // "Message_id: abc\nMessage:hi\n" and mylist holds the app name line followed by
        // "Message:hi\n".
        List<String> mylist = new ArrayList<>();
        List<String> myid = new ArrayList<>();
        for (Notification notification : notifications) {
            String id = notification.getId();
            String message = notification.getMessage();

            String Message_id = "Message_id: " + id + "\nMessage:" + message + "\n";
            String Message_name = "Acme Wallet\nMessage:" + message + "\n";

            mylist.add(Message_name);
            myid.add(Message_id);

        }
        Message_1.setText(mylist.get(position));

        // The colour is set in both branches because a recycled row may still carry the colour of
        // the entry it showed before.
        if (notifications.get(position).isRead()) {
            Message_1.setTextColor(Color.parseColor("#7c7c7c"));
        } else {
            Message_1.setTextColor(Color.parseColor("#000000"));

        }


        // The listener closes over position, Message_1 and both lists from this bind, so a tap
        // acts on the entry the row showed at bind time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar);

                dialog.setTitle("Recharge Detail");
                // Must run before setContentView, or Android throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.notification_message_full_view);
                LinearLayout hh0 = dialog.findViewById(R.id.hh0);


                // Each tap stores the private "colorPrimary" preferences in ChangColorFragment's
                // static field, where other code can read it.
                ChangColorFragment.colorPreferences = context.getSharedPreferences("colorPrimary", Context.MODE_PRIVATE);


                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);


                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Pushes pixel offsets back into the window; with RIGHT gravity, x moves the
                // window 10 px in from the right edge.
                WindowManager.LayoutParams lytp = dialog.getWindow().getAttributes();
                lytp.x = 10;
                lytp.y = 20;
                dialog.getWindow().setAttributes(lytp);


                ImageView imagerd = dialog.findViewById(R.id.imagerd);
                TextView noti_full_view = dialog.findViewById(R.id.noti_full_view);
                TextView delete_notification = dialog.findViewById(R.id.delete_notification);

                noti_full_view.setText(mylist.get(position));

                // The id follows the 12-character "Message_id: " prefix
                Notification notificationUpdate = new Notification();
                // Keeps characters 12 to 46, 35 in all, as the id handed to updateUser; a myid
                // line shorter than 47 characters makes substring throw.
                notificationUpdate.setId(myid.get(position).substring(12, 47));
                MainActivity.myNotificationDataBase.myDataBaseObject().updateUser(notificationUpdate);
                // Greys the row and marks the in-memory entry read at once, so the redraw from
                // notifyDataSetChanged keeps it grey.
                Message_1.setTextColor(Color.parseColor("#7c7c7c"));
                notifications.get(position).setRead(true);

                MainActivity.myNotificationDataBase.myDataBaseObject().getNotification();
                notifyDataSetChanged();
                // Deletes the entry shown in this dialog, then closes it.
                delete_notification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteNotification(myid.get(position));
                        dialog.dismiss();
                    }
                });
                imagerd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();


            }
        });
        // The trash icon deletes straight from the row, without opening the dialog.
        Message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteNotification(myid.get(position));
            }
        });

        return convertView;
    }

    /**
     * Deletes the notification whose id follows the 12-character "Message_id: " prefix of this
     * line. When the last notification is gone, the list empties and the empty view shows.
     * Otherwise MainActivity is started with the n_fragment extra to reload the list.
     */
    private void deleteNotification(String messageId) {
        Notification notificationDelete = new Notification();
        // Same 35-character slice after the prefix as the read update, so both calls key on the
        // same id.
        notificationDelete.setId(messageId.substring(12, 47));
        MainActivity.myNotificationDataBase.myDataBaseObject().deleteUser(notificationDelete);
        // The list is read again after the delete so the count and the empty check use what the
        // database now holds.
        List<Notification> notificationsLeft = MainActivity.myNotificationDataBase.myDataBaseObject().getNotification();
        int count = notificationsLeft.size();
        // Writes the remaining count into MainActivity's static counter view, which must already
        // exist.
        MainActivity.notification_count.setText(String.valueOf(count));
        if (notificationsLeft.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
            notifications.clear();
            notifyDataSetChanged();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("notification", "n_fragment");
            context.startActivity(intent);
        }
    }

}
