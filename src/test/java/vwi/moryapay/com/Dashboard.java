package vwi.moryapay.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PaymentApiStandIn;
import standin.StandInHost;
import vwi.moryapay.com.activity.MainActivity;

/** The app started as Android starts it, against the stand-in, and what a user sees of it. */
@RunWith(RobolectricTestRunner.class)
abstract class Dashboard {

    PaymentApiStandIn api;
    MainActivity activity;

    @Before
    public void up() throws Exception {
        api = StandInHost.up();
        activity = start();
    }

    static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tvBalance1), credit = activity.findViewById(R.id.total_credit);
        assertTrue(StandInHost.waitFor(() -> balance.length() > 0 && credit.length() > 0));
        return activity;
    }

    /** Taps a tile; the toasts and alerts shown before it are forgotten. */
    static void tap(MainActivity activity, int grid, int position) {
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        ((GridView) activity.findViewById(grid)).performItemClick(null, position, position);
    }

    /** The next screen started, waiting for it if a server reply decides it. */
    static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        StandInHost.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String toast() throws Exception {
        StandInHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the newest alert, the failure dialog or a task's progress dialog. */
    static String alert() throws Exception {
        StandInHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
