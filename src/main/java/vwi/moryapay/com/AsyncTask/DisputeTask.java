package vwi.moryapay.com.AsyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import vwi.moryapay.com.utils.ServerUtils;

/**
 * Raises a dispute on a transaction with the typed reason and shows the reply's Message.
 */
public class DisputeTask extends ActivationTask {

    public DisputeTask(Context context, String transactionId, String reason) {
        super(context, new ProgressDialog(context), ServerUtils.DisputeUrl + "TransId=" + Uri.encode(transactionId)
                + "&Reason=" + Uri.encode(reason));
    }
}
