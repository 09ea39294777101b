package vwi.moryapay.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

import standin.StandInHost;
import vwi.moryapay.com.activity.ErrorActivity;
import vwi.moryapay.com.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void up() throws Exception {
        StandInHost.up();
    }

    @Test
    public void dashboardShowsTheAccountFromTheServer() throws Exception {
        MainActivity activity = Dashboard.start();
        assertEquals("Bank holiday on Monday: IMPS settlements move to Tuesday.",
                ((TextView) activity.findViewById(R.id.tvNews)).getText().toString());
        assertEquals(Arrays.asList("https://www.paymentapp.example/Images//Slider//Offer%201.jpg",
                "https://www.paymentapp.example/Images//Slider//Offer%202.jpg",
                "https://www.paymentapp.example/Images//Slider//Recharge%20Cashback.jpg"),
                ShadowLog.getLogsForTag("path").stream().map(log -> log.msg).collect(Collectors.toList()));
        String[] files = {"Offer 1.jpg", "Offer 2.jpg", "Recharge Cashback.jpg"};
        int[] slots = {R.id.slide1, R.id.slide2, R.id.slide3};
        for (int i = 0; i < slots.length; i++) {
            ImageView slot = activity.findViewById(slots[i]);
            assertTrue(StandInHost.waitFor(() -> slot.getDrawable() instanceof BitmapDrawable));
            assertTrue(((BitmapDrawable) slot.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile("stubs/Images/Slider/" + files[i])));
        }
        assertEquals("12450.75", ((TextView) activity.findViewById(R.id.tvBalance1)).getText().toString());
        // 1500.50 + 250.00 (admin) + 249.50 (dealer) dated 2018-08-09; the entries of other days are left out.
        assertEquals("2000.0", ((TextView) activity.findViewById(R.id.total_credit)).getText().toString());
        int[] grids = {R.id.gridView, R.id.gridview1, R.id.gridview2, R.id.gridview3, R.id.gridView5};
        int[] tiles = {4, 6, 4, 10, 7};
        for (int i = 0; i < grids.length; i++) {
            assertEquals(tiles[i], ((GridView) activity.findViewById(grids[i])).getAdapter().getCount());
        }
    }

    @Test
    public void sliderSlotWithoutAPathKeepsItsLayoutImage() throws Exception {
        StandInHost.up().account().getAsJsonArray("sliderImages").remove(2);
        MainActivity activity = Dashboard.start();
        ImageView second = activity.findViewById(R.id.slide2);
        assertTrue(StandInHost.waitFor(() -> second.getDrawable() instanceof BitmapDrawable));
        Drawable third = ((ImageView) activity.findViewById(R.id.slide3)).getDrawable();
        assertEquals(R.drawable.slide_placeholder, shadowOf(third).getCreatedFromResId());
    }

    @Test
    public void refusedCallsStillCloseTheWaitDialog() throws Exception {
        StandInHost.up().account().addProperty("token", "expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(StandInHost.waitFor(() -> !wait.isShowing()));
    }

    @Test
    public void balanceOfAnotherRetailerIsNotShown() throws Exception {
        vwi.moryapay.com.utils.CommonUtils.POUND3047A2 = "RT99999";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView credit = activity.findViewById(R.id.total_credit);
        assertTrue(StandInHost.waitFor(() -> credit.length() > 0));
        assertEquals("", ((TextView) activity.findViewById(R.id.tvBalance1)).getText().toString());
    }

    @Test
    public void withoutNetworkTheStartOpensErrorActivity() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent error = Dashboard.started();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        assertEquals("No network connection", ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
