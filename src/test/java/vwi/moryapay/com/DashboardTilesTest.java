/*
 * Robolectric tests that drive the dashboard of a started MainActivity by tapping grid tiles,
 * header views and tabs, then check which screen, fragment or view state follows. Each test goes
 * through the Dashboard helpers, which clear earlier toasts and dialogs before a tap and wait for
 * a started activity, then reads the next started Intent or the fragment in action_fram. The
 * assertions fix the currentPosition, title and GridName extras each tile must send.
 */
package vwi.moryapay.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vwi.moryapay.com.activity.AcceseriesActivity;
import vwi.moryapay.com.activity.Action_Bar_Activity;
import vwi.moryapay.com.activity.BusBookingActivity;
import vwi.moryapay.com.activity.ErrorActivity;
import vwi.moryapay.com.activity.FlightActivity;
import vwi.moryapay.com.activity.HotelActivity;
import vwi.moryapay.com.activity.MainActivity;
import vwi.moryapay.com.fragment.Grossbusnisstop;
import vwi.moryapay.com.fragment.NotificationFragment;
import vwi.moryapay.com.fragment.Recenttrrtop;
import vwi.moryapay.com.fragment.Swipe;
import vwi.moryapay.com.fragment.bnkholidaytop;
import vwi.moryapay.com.fragment.offerstop;
import vwi.moryapay.com.fragment.securitypage;

public class DashboardTilesTest extends Dashboard {


    /**
     * Checks the next started activity's class and its three extras; getIntExtra falls back to -1,
     * and a missing extra reads as null, so tiles that send no GridName pass with null.
     */
    private Intent assertOpens(Class<?> screen, int position, String title, String gridName) throws Exception {
        Intent intent = Dashboard.started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("currentPosition", -1));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(gridName, intent.getStringExtra("GridName"));
        return intent;
    }

    private Fragment shown() {
        // Runs pending main-looper work so a just-committed fragment transaction has taken effect
        // before action_fram is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.action_fram);
    }

    @Test
    public void mainGridOpensRechargeScreensAndMoreTogglesBillPay() throws Exception {
        Dashboard.tap(activity, R.id.gridView, 0);
        assertOpens(Action_Bar_Activity.class, 0, "Mobile Recharge", "Bill Pay");
        Dashboard.tap(activity, R.id.gridView, 1);
        Intent dth = assertOpens(Action_Bar_Activity.class, 1, "Select Operator", null);
        // Building the DTH screen from its intent checks that Action_Bar_Activity turns the title
        // extra into its window title.
        assertEquals("Select Operator", Robolectric.buildActivity(Action_Bar_Activity.class, dth).setup().get().getTitle());
        Dashboard.tap(activity, R.id.gridView, 2);
        assertOpens(Action_Bar_Activity.class, 2, "Select Operator", null);
        View billPay = activity.findViewById(R.id.gridView5);
        Dashboard.tap(activity, R.id.gridView, 3);
        assertEquals(View.VISIBLE, billPay.getVisibility());
        Dashboard.tap(activity, R.id.gridView, 3);
        assertEquals(View.GONE, billPay.getVisibility());
    }

    @Test
    public void billPayGridOpensItsScreenNumbers() throws Exception {
        // Tile i sends screens[i] and titles[i], so positions and screen numbers differ: tile 0
        // sends currentPosition 4, and tile 4 sends 8 titled LOAN EMI.
        int[] screens = {4, 5, 6, 3, 8, 7, 9};
        String[] titles = {"Select Operator", "Gas Booking", "Water Bill", "Select Operator", "LOAN EMI", "BroadBand Bill", "Fastag"};
        for (int i = 0; i < screens.length; i++) {
            Dashboard.tap(activity, R.id.gridView5, i);
            assertOpens(Action_Bar_Activity.class, screens[i], titles[i], null);
        }
    }

    @Test
    public void travelGridOpensBookingScreens() throws Exception {
        Class<?>[] screens = {FlightActivity.class, BusBookingActivity.class, HotelActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Dashboard.tap(activity, R.id.gridview2, i);
            assertEquals(screens[i].getName(), Dashboard.started().getComponent().getClassName());
        }
        // Position 3 of the travel grid starts nothing, so getNextStartedActivity stays null.
        Dashboard.tap(activity, R.id.gridview2, 3);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void giftGridOpensGiftCardScreens() throws Exception {
        // Each gift tile i sends currentPosition i and GridName E_Gift; tiles 8 and 9 start no
        // screen.
        String[] titles = {"accessories", "Electronic Gift Card", "Restaurant Gift Card", "Travels Gift Card",
                "Health&Beauty Gift Card", "Apparel Gift Card", "Entertainment Gift Card", "Sports Gift Card"};
        Intent gift = null;
        for (int i = 0; i < titles.length; i++) {
            Dashboard.tap(activity, R.id.gridview3, i);
            gift = assertOpens(AcceseriesActivity.class, i, titles[i], "E_Gift");
        }
        Dashboard.tap(activity, R.id.gridview3, 8);
        Dashboard.tap(activity, R.id.gridview3, 9);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Opening the last gift intent shows its title extra as the activity title.
        assertEquals("Sports Gift Card", Robolectric.buildActivity(AcceseriesActivity.class, gift).setup().get().getTitle());
    }

    @Test
    public void headerTilesShowTheirFragmentsAndBackReturnsFromNotifications() {
        // The notification header swaps NotificationFragment in, and back must return to Swipe, so
        // that swap has to go onto the back stack.
        activity.findViewById(R.id.nottop).performClick();
        assertTrue(shown() instanceof NotificationFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown() instanceof Swipe);
        int[] tiles = {R.id.recenttr, R.id.offerr, R.id.bnkholi, R.id.bussiness};
        Class<?>[] fragments = {Recenttrrtop.class, offerstop.class, bnkholidaytop.class, Grossbusnisstop.class};
        for (int i = 0; i < tiles.length; i++) {
            // A fresh activity per tile keeps each check from depending on the fragment the
            // previous tile left in action_fram.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(tiles[i]).performClick();
            assertEquals(fragments[i], shown().getClass());
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View security = activity.findViewById(R.id.securityy);
        security.performClick();
        // Besides showing its fragment, tapping security must set new_fin as that view's
        // background.
        assertEquals(R.drawable.new_fin, shadowOf(security.getBackground()).getCreatedFromResId());
        assertTrue(shown() instanceof securitypage);
    }

    @Test
    public void tabsSwitchGridsAndArrowTogglesNews() {
        View finance = activity.findViewById(R.id.gridview1), travel = activity.findViewById(R.id.gridview2);
        activity.findViewById(R.id.hotltab).performClick();
        assertEquals(View.GONE, finance.getVisibility());
        assertEquals(View.VISIBLE, travel.getVisibility());
        activity.findViewById(R.id.fintab).performClick();
        assertEquals(View.VISIBLE, finance.getVisibility());
        assertEquals(View.GONE, travel.getVisibility());
        View news = activity.findViewById(R.id.tvvNewss);
        int[] shown = {View.GONE, View.VISIBLE};
        // Each arrow tap turns it a further 180 degrees and flips the news strip; after one second
        // of animation time, turn 1 leaves the strip GONE at 180 and turn 2 VISIBLE at 360.
        for (int turn = 1; turn <= 2; turn++) {
            MainActivity.imageView1.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals(shown[turn - 1], news.getVisibility());
            assertEquals(180f * turn, MainActivity.imageView1.getRotation(), 0f);
        }
    }

    @Test
    public void withoutNetworkTilesOpenErrorActivityOrNothing() throws Exception {
        // Clearing the active network makes the tiles' network check fail.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // These tiles must open ErrorActivity without network; the first tiles of the other grids
        // must start nothing.
        int[][] checking = {{R.id.gridView, 0}, {R.id.gridView, 3}, {R.id.gridview3, 0}};
        for (int[] tile : checking) {
            Dashboard.tap(activity, tile[0], tile[1]);
            assertEquals(ErrorActivity.class.getName(), Dashboard.started().getComponent().getClassName());
        }
        for (int grid : new int[]{R.id.gridView5, R.id.gridview1, R.id.gridview2}) {
            Dashboard.tap(activity, grid, 0);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Tile 3 opened ErrorActivity above, so without network it did not also turn the bill-pay
        // grid visible.
        assertFalse(activity.findViewById(R.id.gridView5).getVisibility() == View.VISIBLE);
    }
}
