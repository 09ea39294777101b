/*
 * Lists every stored notification through NotificationAdapter and shows the ErrorView when none
 * are stored. It reads MainActivity.myNotificationDataBase, so MainActivity.onCreate must have
 * built that database before this view is created.
 */
package vwi.moryapay.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.List;

import tr.xip.errorview.ErrorView;
import vwi.moryapay.com.R;
import vwi.moryapay.com.activity.MainActivity;
import vwi.moryapay.com.activity.Notification;
import vwi.moryapay.com.adapter.NotificationAdapter;

/**
 * Lists the stored notifications; the ErrorView shows when there are none.
 */
public class NotificationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        ListView listView = view.findViewById(R.id.notification_list);
        ErrorView errorView = view.findViewById(R.id.error_view);
        // The query runs on the main thread, which works because MainActivity built the database
        // with allowMainThreadQueries.
        List<Notification> notifications = MainActivity.myNotificationDataBase.myDataBaseObject().getNotification();
        // Only the empty case turns the ErrorView visible; otherwise the layout's own setting
        // stands.
        if (notifications.isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
        }
        listView.setAdapter(new NotificationAdapter(getActivity(), notifications, listView, errorView, null));
        return view;
    }
}
