package standin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.google.gson.JsonObject;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.robolectric.RuntimeEnvironment;
import vwi.moryapay.com.activity.SplashScreen;
import vwi.moryapay.com.utils.CommonUtils;
import vwi.moryapay.com.utils.ServerUtils;

/**
 * Stand-in for the device and the login that host the app, under Robolectric. It starts the
 * payment API stand-in once, points ServerUtils' base fields at it, logs in through CommonUtils'
 * fields as the login screen (outside this code) leaves them, and gives Picasso an image loader
 * that stands in for the image host, which lies outside this machine: it answers each image from
 * the file under stubs/ at the request's decoded path, and answers 404 where there is none.
 */
public class StandInHost {

    private static PaymentApiStandIn api;
    private static int port;

    /** The stand-in, with its account fresh from the data file and the app logged in to it. */
    public static synchronized PaymentApiStandIn up() throws IOException {
        if (api == null) {
            api = new PaymentApiStandIn(Path.of("stubs/account.json"), port);
        }
        if (port == 0) {
            port = URI.create(api.url()).getPort();
            ServerUtils.AXY0012 = api.url();
            ServerUtils.EkycBaseUrl = api.url();
            Context context = RuntimeEnvironment.getApplication();
            Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(new Downloader() {
                @Override
                public Response load(Request request) throws IOException {
                    Path file = imageFile(request.url());
                    Response.Builder response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1);
                    if (!Files.isRegularFile(file)) {
                        return response.code(404).message("Not Found").body(ResponseBody.create(null, "")).build();
                    }
                    return response.code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("image/jpeg"), Files.readAllBytes(file))).build();
                }

                @Override
                public void shutdown() {
                }
            }).build());
        }
        api.reset();
        JsonObject account = api.account();
        CommonUtils.type = account.get("tokenType").getAsString();
        CommonUtils.access_token = account.get("token").getAsString();
        CommonUtils.POUND3047A2 = account.get("retailerId").getAsString();
        CommonUtils.IMEI = "356938035643809";
        SplashScreen.lat = 19.0760;
        SplashScreen.lng = 72.8777;
        return api;
    }

    /** The file under stubs/ that the image host's stand-in answers for this image address. */
    public static Path imageFile(HttpUrl url) {
        return Path.of("stubs", url.pathSegments().toArray(new String[0]));
    }

    /** Stops the stand-in, as a lost connection does; the next up() starts it on the same port. */
    public static synchronized void down() {
        api.stop();
        api = null;
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most. Its clock moves on
     * with the time waited, since Picasso hands its images over after a delay.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
