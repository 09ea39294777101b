package vwi.moryapay.com.AsyncTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import vwi.moryapay.com.helper.ServiceGenerator;
import vwi.moryapay.com.utils.ServerUtils;

/**
 * Activates MPOS once its paid check says Success. Shows the shared dialog, calls the endpoint
 * with the logged-in token, dismisses the dialog and shows the reply's Message. The other
 * activation, status and dispute tasks run the same way on their own endpoint.
 */
public class ActivationTask extends AsyncTask<Void, Void, String> {

    Context context;
    ProgressDialog progressDialog;
    String path;

    public ActivationTask(Activity activity, ProgressDialog progressDialog) {
        this(activity, progressDialog, ServerUtils.MpossActivationUrl);
    }

    ActivationTask(Context context, ProgressDialog progressDialog, String path) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Through the Retrofit client, so the call goes to ServerUtils.AXY0012 with its
        // Authorization header.
        Retrofit retrofit = ServiceGenerator.getClient();
        Request request = new Request.Builder().url(retrofit.baseUrl().resolve(path)).build();
        try (Response response = retrofit.callFactory().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getString("Message");
        } catch (Exception e) {
            e.printStackTrace();
            return "Network Problem!!\nPlease Try Again!!";
        }
    }

    @Override
    protected void onPostExecute(String message) {
        progressDialog.dismiss();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
