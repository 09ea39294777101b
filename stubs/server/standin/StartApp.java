package standin;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Path;
import java.util.List;

import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import vwi.moryapay.com.R;
import vwi.moryapay.com.activity.MainActivity;

/**
 * Starts the app under Robolectric, its host here, against the payment API stand-in: MainActivity
 * launched as Android's launcher does it, then prints what the dashboard shows, with each slider
 * slot and whether the image loaded from its path is shown.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Payment API stand-in on " + StandInHost.up().url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TextView balance = activity.findViewById(R.id.tvBalance1), credit = activity.findViewById(R.id.total_credit);
        TextView news = activity.findViewById(R.id.tvNews);
        assertTrue(StandInHost.waitFor(() -> balance.length() > 0 && credit.length() > 0 && news.length() > 0
                && ShadowLog.getLogsForTag("path").size() == 3));
        System.out.println("Notifications: " + MainActivity.notification_count.getText());
        System.out.println("News: " + news.getText());
        System.out.println("Balance: " + balance.getText());
        System.out.println("Total credit: " + credit.getText());
        List<ShadowLog.LogItem> images = ShadowLog.getLogsForTag("path");
        int[] slots = {R.id.slide1, R.id.slide2, R.id.slide3};
        for (int i = 0; i < slots.length; i++) {
            ImageView slot = activity.findViewById(slots[i]);
            String name = activity.getResources().getResourceEntryName(slots[i]);
            if (i >= images.size()) {
                System.out.println(name + ": no path, keeps its layout image");
                continue;
            }
            Path file = StandInHost.imageFile(HttpUrl.get(images.get(i).msg));
            boolean shown = StandInHost.waitFor(() -> slot.getDrawable() instanceof BitmapDrawable)
                    && ((BitmapDrawable) slot.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(file.toString()));
            System.out.println(name + ": " + images.get(i).msg + " -> " + file + (shown ? ", shown" : ", not shown"));
        }
        for (int id : new int[]{R.id.gridView, R.id.gridview1, R.id.gridview2, R.id.gridview3, R.id.gridView5}) {
            GridView grid = activity.findViewById(id);
            StringBuilder tiles = new StringBuilder(activity.getResources().getResourceEntryName(id) + ":");
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                tiles.append(' ').append(grid.getAdapter().getItem(i)).append(i < grid.getAdapter().getCount() - 1 ? "," : "");
            }
            System.out.println(tiles);
        }
    }
}
