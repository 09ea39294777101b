package vwi.moryapay.com.fragment;

import androidx.fragment.app.Fragment;

/**
 * Screen put into MainActivity's action_fram by the dashboard; its content lies outside this code.
 */
public class VmDevicestsFragment extends Fragment {
}
