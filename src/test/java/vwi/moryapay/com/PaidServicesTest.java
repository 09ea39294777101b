package vwi.moryapay.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInHost;
import vwi.moryapay.com.activity.CashDepositLogin;
import vwi.moryapay.com.activity.MpossServicePurchase;
import vwi.moryapay.com.activity.PanCardctivity;
import vwi.moryapay.com.activity.PancardServicePurchase;
import vwi.moryapay.com.activity.Vm30ServicePurchase;
import vwi.moryapay.com.fragment.Swipe;
import vwi.moryapay.com.fragment.VmDevicestsFragment;
import vwi.moryapay.com.fragment.VmstatuscheckFragment;

public class PaidServicesTest extends Dashboard {


    private String tap(int tile) throws Exception {
        Dashboard.tap(activity, R.id.gridview1, tile);
        return Dashboard.started().getComponent().getClassName();
    }

    /** The toast the tile's task shows, once its progress dialog is gone. */
    private String taskMessage(int tile) throws Exception {
        Dashboard.tap(activity, R.id.gridview1, tile);
        String message = Dashboard.toast();
        // The progress dialog is the latest dialog, so it must be closed by the time the toast is
        // read.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return message;
    }

    private Class<?> shown() {
        // Fragment transactions are posted, so the looper is idled before the container is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.action_fram).getClass();
    }

    @Test
    public void mposOpensPurchaseUntilPaidThenActivatesOnce() throws Exception {
        assertEquals(MpossServicePurchase.class.getName(), tap(0));
        api.markPaid("MPOSH");
        assertEquals("MPOS activated", taskMessage(0));
        // A second tap on a paid service gives a different message from the first, so activation
        // is reported only once.
        assertEquals("MPOS is already active", taskMessage(0));
    }

    @Test
    public void vm30OpensPurchaseUntilPaidThenActivatesTheDeviceAndShowsItsStatus() throws Exception {
        assertEquals(Vm30ServicePurchase.class.getName(), tap(1));
        api.markPaid("VM30");
        assertEquals("VM30 device VM30-88120457 activated", taskMessage(1));
        // Activation stores the device serial in the static Swipe.devicesr.
        assertEquals("VM30-88120457", Swipe.devicesr);
        Dashboard.tap(activity, R.id.gridview1, 1);
        // The container swap completes later; the wait ends once something other than Swipe is
        // there.
        StandInHost.waitFor(() -> shown() != Swipe.class);
        assertEquals(VmstatuscheckFragment.class, shown());
    }

    @Test
    public void vm30StatusRoutesEachReply() throws Exception {
        api.markPaid("VM30");
        JsonObject vm30 = api.account().getAsJsonObject("vm30");
        // For each of these status values, the tile shows an alert with the reply's msg text.
        String[][] replies = {{"Failed", "Device blocked"}, {"Lost", "Unknown device state"}, {"REGISTER", "Device registration is pending"}};
        for (String[] reply : replies) {
            vm30.addProperty("status", reply[0]);
            vm30.addProperty("msg", reply[1]);
            Dashboard.tap(activity, R.id.gridview1, 1);
            assertEquals(reply[1], Dashboard.alert());
        }
        // Once registered is true, the same tap opens the status check screen instead of an alert.
        vm30.addProperty("registered", true);
        Dashboard.tap(activity, R.id.gridview1, 1);
        StandInHost.waitFor(() -> shown() != Swipe.class);
        assertEquals(VmstatuscheckFragment.class, shown());
        vm30.addProperty("status", "Device");
        // A fresh dashboard clears the status check fragment left in the container, so the old
        // screen cannot meet the wait below at once. With status Device, the devices fragment is
        // shown.
        activity = Dashboard.start();
        Dashboard.tap(activity, R.id.gridview1, 1);
        StandInHost.waitFor(() -> shown() != Swipe.class);
        assertEquals(VmDevicestsFragment.class, shown());
    }

    @Test
    public void panCardOpensPurchaseUntilPaidThenItsScreen() throws Exception {
        assertEquals(PancardServicePurchase.class.getName(), tap(3));
        api.markPaid("PANCARD");
        assertEquals(PanCardctivity.class.getName(), tap(3));
    }

    @Test
    public void impsShowsTheMoneyTransferStatus() throws Exception {
        assertEquals("Money transfer is active for this outlet", taskMessage(4));
    }

    @Test
    public void cashDepositOpensLoginOnlyWhenEnabled() throws Exception {
        Dashboard.tap(activity, R.id.gridview1, 5);
        assertEquals("Cash deposit is not enabled for this outlet", Dashboard.alert());
        // Status is the string true, not a boolean. Setting it makes the same tile open the login
        // screen instead of the alert.
        api.account().getAsJsonObject("cashDeposit").addProperty("Status", "true");
        assertEquals(CashDepositLogin.class.getName(), tap(5));
    }

    @Test
    public void aFailedCallShowsNetworkProblem() throws Exception {
        StandInHost.down();
        Dashboard.tap(activity, R.id.gridview1, 0);
        assertEquals("Network Problem!!\nPlease Try Again!!", Dashboard.alert());
    }
}
