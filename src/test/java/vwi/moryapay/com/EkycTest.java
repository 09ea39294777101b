package vwi.moryapay.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInHost;
import vwi.moryapay.com.activity.EkycScanActivity;

public class EkycTest extends Dashboard {

    /**
     * OTP entry boxes in typing order. type puts character i into box i, so any OTP passed to it
     * needs at least seven characters or substring throws.
     */
    static final int[] BOXES = {R.id.otpser1, R.id.otp11, R.id.otp21, R.id.otp31, R.id.otp41, R.id.otp51, R.id.otp52};

    /** AePS tapped while the account needs an OTP: the prompt, whose OK asks for the OTP. */
    private Dialog otpDialog() throws Exception {
        Dashboard.tap(activity, R.id.gridview1, 2);
        // The prompt appears some time after the tap, so the OK button is looked up only once it
        // exists.
        StandInHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.okbtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.okbtn).performClick();
        assertTrue(StandInHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.otpser1) != null));
        return ShadowDialog.getLatestDialog();
    }

    private void type(Dialog dialog, String otp) {
        for (int i = 0; i < BOXES.length; i++) {
            ((EditText) dialog.findViewById(BOXES[i])).setText(otp.substring(i, i + 1));
        }
        // The one-second idle runs the work queued by the text changes. The first test shows this
        // alone submits a full entry: the dialog closes without submit being pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void otpFromTheServerVerifiesAndOpensTheScan() throws Exception {
        Dialog dialog = otpDialog();
        String otp = api.otp();
        EditText first = dialog.findViewById(R.id.otpser1), second = dialog.findViewById(R.id.otp11);
        // One character in the first box moves focus to the second box, and clearing the second
        // moves it back.
        first.setText(otp.substring(0, 1));
        assertTrue(second.isFocused());
        second.setText("");
        assertTrue(first.isFocused());
        type(dialog, otp);
        assertFalse(dialog.isShowing());
        assertEquals(EkycScanActivity.class.getName(), Dashboard.started().getComponent().getClassName());
        assertEquals("scan", api.account().get("ekycStage").getAsString());
    }

    @Test
    public void aWrongOtpShowsTheServerMessage() throws Exception {
        Dialog dialog = otpDialog();
        String otp = api.otp();
        // Only the first digit changes, so the code is surely wrong. A leading 9 becomes 0 and any
        // other character is raised by one, so 482913 would be sent as 582913.
        type(dialog, otp.charAt(0) == '9' ? "0" + otp.substring(1) : (char) (otp.charAt(0) + 1) + otp.substring(1));
        assertEquals("Invalid OTP, please try again", Dashboard.alert());
        // A rejected OTP leaves the server stage at otp.
        assertEquals("otp", api.account().get("ekycStage").getAsString());
    }

    @Test
    public void anEmptyEntryIsRefusedAndResendAndCancelWork() throws Exception {
        Dialog dialog = otpDialog();
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Your OTP...", ((TextView) dialog.findViewById(R.id.messageStatus)).getError().toString());
        assertTrue(dialog.isShowing());
        String first = api.otp();
        dialog.findViewById(R.id.resend).performClick();
        // Resend completes later; the wait ends once the server's OTP differs from the one read
        // before the click.
        StandInHost.waitFor(() -> !first.equals(api.otp()));
        assertNotEquals(first, api.otp());
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        Dashboard.tap(activity, R.id.gridview1, 2);
        // The first condition stops the cancelled OTP dialog from meeting the wait; the new prompt
        // is the one with a close button.
        StandInHost.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.close).performClick();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void theCheckRoutesDoneScanAndOtherStages() throws Exception {
        // addProperty replaces the stage each time, so one account covers all three routes. done
        // gives a toast, scan starts the scan activity, and this other value is shown verbatim as
        // an alert.
        api.account().addProperty("ekycStage", "done");
        Dashboard.tap(activity, R.id.gridview1, 2);
        assertEquals("AePS activated", Dashboard.toast());
        api.account().addProperty("ekycStage", "scan");
        Dashboard.tap(activity, R.id.gridview1, 2);
        assertEquals(EkycScanActivity.class.getName(), Dashboard.started().getComponent().getClassName());
        api.account().addProperty("ekycStage", "e-KYC rejected, contact support");
        Dashboard.tap(activity, R.id.gridview1, 2);
        assertEquals("e-KYC rejected, contact support", Dashboard.alert());
    }
}
