package vwi.moryapay.com.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import vwi.moryapay.com.R;
import vwi.moryapay.com.fragment.NotificationFragment;
import vwi.moryapay.com.fragment.Swipe;

/**
 * The launcher. Shows the dashboard (Swipe) in action_fram, or the notification list when started
 * with the extra "notification" = "n_fragment".
 */
public class MainActivity extends FragmentActivity {

    public static MyNotificationDataBase myNotificationDataBase;
    /**
     * The arrow that Swipe turns to show and hide its news strip.
     */
    public static ImageView imageView1;
    public static TextView notification_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        myNotificationDataBase = Room.databaseBuilder(getApplicationContext(), MyNotificationDataBase.class, "notification")
                .allowMainThreadQueries().build();
        imageView1 = findViewById(R.id.imageView1);
        notification_count = findViewById(R.id.notification_count);
        notification_count.setText(String.valueOf(myNotificationDataBase.myDataBaseObject().getNotification().size()));

        if (savedInstanceState == null) {
            Fragment fragment = "n_fragment".equals(getIntent().getStringExtra("notification"))
                    ? new NotificationFragment() : new Swipe();
            getSupportFragmentManager().beginTransaction().replace(R.id.action_fram, fragment).commit();
        }
    }
}
