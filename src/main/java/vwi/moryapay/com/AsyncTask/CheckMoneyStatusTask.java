package vwi.moryapay.com.AsyncTask;

import android.app.ProgressDialog;
import android.content.Context;

import vwi.moryapay.com.utils.ServerUtils;

/**
 * Asks the money-transfer (IMPS) status and shows the reply's Message.
 */
public class CheckMoneyStatusTask extends ActivationTask {

    public CheckMoneyStatusTask(Context context, ProgressDialog progressDialog) {
        super(context, progressDialog, ServerUtils.CheckMoneyTransferStatus);
    }
}
