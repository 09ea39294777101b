package vwi.moryapay.com.activity;

/**
 * Location of the device, sent with the e-KYC requests.
 */
public class SplashScreen {
    public static double lat, lng;
}
