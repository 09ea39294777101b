package vwi.moryapay.com.AsyncTask;

import android.app.Activity;
import android.app.ProgressDialog;

import vwi.moryapay.com.utils.ServerUtils;

/**
 * Activates AePS once the e-KYC check says true.
 */
public class AepsActivationTask extends ActivationTask {

    public AepsActivationTask(Activity activity, ProgressDialog progressDialog) {
        super(activity, progressDialog, ServerUtils.AepsActivationUrl);
    }
}
