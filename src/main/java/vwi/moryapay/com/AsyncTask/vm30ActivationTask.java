package vwi.moryapay.com.AsyncTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;

import vwi.moryapay.com.fragment.Swipe;
import vwi.moryapay.com.utils.ServerUtils;

/**
 * Activates the VM30 device whose serial the status reply gave (Swipe.devicesr).
 */
public class vm30ActivationTask extends ActivationTask {

    public vm30ActivationTask(Activity activity, ProgressDialog progressDialog) {
        super(activity, progressDialog, ServerUtils.Vm30ActivationUrl + "devicesr=" + Uri.encode(Swipe.devicesr));
    }
}
