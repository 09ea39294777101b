/*
 * Builds a dashboard fragment that loads slider images, the balance, a news line and a credit
 * total through Retrofit calls sharing one progress dialog, and wires five icon grids whose taps
 * open activities or start server checks. Service tiles go through status requests whose reply
 * codes choose between purchase screens, activation tasks and follow-up fragments swapped into
 * R.id.action_fram. The AePS path chains a kyc check, a Volley OTP send, a seven-box OTP dialog
 * and a Volley verify call. Fields carry primaryKeyId, encodeFPTxnId and the typed OTP from one
 * step to the next. Grid taps act only when isNetworkAvailable returns true, and several results
 * are kept in public static fields.
 */
package vwi.moryapay.com.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vwi.moryapay.com.AsyncTask.ActivationTask;
import vwi.moryapay.com.AsyncTask.AepsActivationTask;
import vwi.moryapay.com.AsyncTask.CheckMoneyStatusTask;
import vwi.moryapay.com.AsyncTask.vm30ActivationTask;
import vwi.moryapay.com.R;
import vwi.moryapay.com.activity.AcceseriesActivity;
import vwi.moryapay.com.activity.Action_Bar_Activity;
import vwi.moryapay.com.activity.AppControler;
import vwi.moryapay.com.activity.BusBookingActivity;
import vwi.moryapay.com.activity.CashDepositLogin;
import vwi.moryapay.com.activity.EkycScanActivity;
import vwi.moryapay.com.activity.ErrorActivity;
import vwi.moryapay.com.activity.FlightActivity;
import vwi.moryapay.com.activity.HotelActivity;
import vwi.moryapay.com.activity.MainActivity;
import vwi.moryapay.com.activity.MpossServicePurchase;
import vwi.moryapay.com.activity.PanCardctivity;
import vwi.moryapay.com.activity.PancardServicePurchase;
import vwi.moryapay.com.activity.SplashScreen;
import vwi.moryapay.com.activity.Vm30ServicePurchase;
import vwi.moryapay.com.adapter.CustomGrid;
import vwi.moryapay.com.adapter.CustomGrid1;
import vwi.moryapay.com.adapter.CustomGrid3;
import vwi.moryapay.com.adapter.CustomGrid4;
import vwi.moryapay.com.adapter.DealerExpandableListAdapter;
import vwi.moryapay.com.adapter.VolleySingleton;
import vwi.moryapay.com.helper.ServiceGenerator;
import vwi.moryapay.com.retrofitModel.BalanceModel;
import vwi.moryapay.com.utils.CommonUtils;
import vwi.moryapay.com.utils.ServerUtils;

/**
 * Instance fields carry state from an earlier reply to a later call, such as the kyc keys and the
 * typed OTP; the nested GenericTextWatcher reads the e1..e7 fields directly, so it only works
 * after Otpdialog has assigned them.
 */
public class Swipe extends Fragment {

    /**
     * Public and static, so it holds the balance view of the most recently created instance;
     * GetBlance writes the fetched balance into it.
     */
    public static TextView tvBalance1;
    /**
     * Receives the summed admin and dealer credit computed in RetailerCreditReportTask.
     */
    TextView total_credit;
    /**
     * Reply codes kept in statics: Vm30CheckPaid writes vm30cashpaidstatus, MpossCheckPaid writes
     * mpossstatus and PancardStatus writes panstatus, each before branching on the value.
     */
    public static String vm30cashpaidstatus,giftcardstatus,busstatus,flightstatus,hotelstatus,mpossstatus,panstatus;
    /**
     * Reloaded inside each click handler that uses them, so each tap gets fresh Animation objects.
     */
    public Animation animHide,animShow;
    /**
     * Cleared in onDetach and read, behind a null check, in onButtonPressed.
     */
    private OnFragmentInteractionListener mListener;
    ViewFlipper viewFlipper;
    VolleySingleton volleySingleton;
    RequestQueue requestQueue;
    /**
     * One dialog shared by every request that shows it; built with setCancelable(false), so the
     * user cannot back out of it and it stays up until some callback dismisses it.
     */
    ProgressDialog progressDialog;
    ImageView refresh,slide1,slide2,slide3;
    /**
     * prikey and encotxnd come from a successful kycsendotp reply and OTP from the submit button;
     * kycverifyotp sends all three, so it has to run after both.
     */
    String encotxnd,prikey,OTP;
    LinearLayout linearLayout1,tv_news,linearLayoutn,notifi,recenttr,offerr,business,bnkholi,relativeLayout,security;
    Button completeKyc,moneyTransfer;
    Dialog dialog;
    TextView tvnews;
    DealerExpandableListAdapter adapter1;
    TextInputLayout otplayout;
    Context context;
    /**
     * Set from the vm30status reply just before vm30ActivationTask starts.
     */
    public static String devicesr;
    /**
     * Written with the tapped grid position by several click handlers; the activities get their
     * own currentPosition extra instead.
     */
    int currentPosition;
    /**
     * Loaded near the end of onCreateView; the news-panel toggle on MainActivity.imageView1 and
     * the view flipper use them, and both only run after onCreateView has returned.
     */
    Animation slide_in_right,slide_out_left;

    /**
     * The seven one-digit OTP boxes of the dialog built by Otpdialog; reassigned each time that
     * dialog is built.
     */
    EditText e1,e2,e3,e4,e5,e6,e7;
    /**
     * Length of e7 after its latest edit, recorded by the auto-submit watcher.
     */
    int numLenth;



    /**
     * Parallel icon and label arrays: a grid position indexes the same slot in both, so adding a
     * tile means extending both arrays and the switch in that grid's listener. This pair of four
     * feeds gridView.
     */
    int [] imageId = {R.drawable.smartphones, R.drawable.satellitedish,R.drawable.phone ,R.drawable.rightrrow};
    String [] titleGrid ={"MOBILE","DTH",  "LAND LINE","MORE.."};

    /**
     * Six service tiles for gridView1; positions 0 to 5 lead to MpossCheckPaid, Vm30CheckPaid,
     * Aepscheckekyc, PancardStatus, CheckMoneyStatusTask and CashDepositCheck.
     */
    int [] imageId1 = {R.drawable.poserminal,R.drawable.rminal,R.drawable.fingerpan,R.drawable.idard,R.drawable.rupeeimps,R.drawable.moneypayicon};
    String [] titleGrid1 = {"MPOS","VM30","AePS","PanCard","IMPS","CashDepo."};

    /**
     * Four travel tiles for gridView2; its listener has cases for positions 0 to 2 only, so the
     * fourth tile does nothing when tapped.
     */
    int [] imageId2 = {R.drawable.travelling,R.drawable.busmnk, R.drawable.hotelmnk,R.drawable.deliverman};
    String [] titleGrid2 = {"Flight","Bus","Hotel","Package"};

    /**
     * Ten tiles for gridView3, matched one to one with the ten labels below; its listener handles
     * positions 0 to 7.
     */
    int [] imageId3 = {R.drawable.giftcardclr, R.drawable.ayurvedic,R.drawable.videoamera,R.drawable.ring,R.drawable.onlinehoppingclr,R.drawable.fashiondesigner
            ,R.drawable.mallclr,R.drawable.football,R.drawable.ideaclr,R.drawable.world};

    String [] titleGrid3 = {"All","Health","Entertainment","Jewellery","Eco & Online","Fashion & Life","Gro & Home","Sport & Foot","Electronics","Travel & Res."};

    /**
     * Seven bill tiles for gridView5, the panel that position 3 of gridView shows and hides.
     */
    String [] itemname = {"INSURANCE","GAS","WATER","ELECTRICITY","LOAN EMI","BROADBAND","FASTag"};
    int []    itemimage = {R.drawable.loan,R.drawable.gasnm, R.drawable.wateaucet,R.drawable.lamp,R.drawable.loan,R.drawable.router,R.drawable.tollrdm};



    /**
     * Builds the view, starts the startup requests and attaches every listener; the requests
     * return later through callbacks, so the grids are filled without waiting for them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates through the activity's inflater service rather than the inflater passed in;
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.fragment_swipe, container, false);
        // Applies enter_from_right and exit_to_right to the activity's pending transition.
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
        // Kept because callbacks use context for dialogs and tasks; it is the hosting activity.
        context=getActivity();

        // The shared Volley queue; kycsendotp and kycverifyotp add their requests to it.
        volleySingleton=VolleySingleton.getInstance(getActivity().getApplicationContext());
        requestQueue=volleySingleton.getRequestQueue();

        // A theme argument of 0 selects the default dialog theme.
        progressDialog=new ProgressDialog(getActivity(),0);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);

        viewFlipper = (ViewFlipper) view.findViewById(R.id.flip_view);
        tvBalance1 =  view.findViewById(R.id.tvBalance1);
        total_credit =  view.findViewById(R.id.total_credit);
        linearLayout1= view.findViewById(R.id.cdlay1);
        tv_news=view.findViewById(R.id.tvvNews);
        linearLayoutn= view.findViewById(R.id.tvvNewss);
        notifi= view.findViewById(R.id.nottop);
        recenttr= view.findViewById(R.id.recenttr);
        offerr= view.findViewById(R.id.offerr);
        business= view.findViewById(R.id.bussiness);
        bnkholi= view.findViewById(R.id.bnkholi);
        GridView gridView5=(GridView)view.findViewById(R.id.gridView5);
        TextView tab=view.findViewById(R.id.hotltab);
        TextView ftab=view.findViewById(R.id.fintab);
        completeKyc= view.findViewById(R.id.complete_kyc);
        moneyTransfer= view.findViewById(R.id.money_transfer);
        tvnews=view.findViewById(R.id.tvNews);

        slide1= view.findViewById(R.id.slide1);
        slide2= view.findViewById(R.id.slide2);
        slide3= view.findViewById(R.id.slide3);

        // Runs before the connectivity check, so the slider request goes out even offline, and its
        // onFailure then shows the network-problem dialog.
        ImageSlider(slide1, slide2, slide3);

        // Balance and news load only when a network is reported; otherwise ErrorActivity opens,
        // yet the rest of this method still runs and builds the screen.
        if (isNetworkAvailable()) {
            GetBlance(progressDialog);
            NewsMarquee(tv_news, tvnews, progressDialog);
        } else {
            startActivity(new Intent(getContext(), ErrorActivity.class));
        }


        GridView gridView     = (GridView)view.findViewById(R.id.gridView);
        GridView gridView1     = (GridView)view.findViewById(R.id.gridview1);
        GridView gridView2     = (GridView)view.findViewById(R.id.gridview2);
        GridView gridView3     = (GridView)view.findViewById(R.id.gridview3);
        security=(LinearLayout) view.findViewById(R.id.securityy);


        // Only this shortcut adds its transaction to the back stack, under the tag
        // notificationFragment; the other shortcuts replace action_fram without a back-stack
        // entry.
        notifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationFragment notificationFragment=new NotificationFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.action_fram,notificationFragment,"notificationFragment").addToBackStack(null);
                transaction.commit();
            }
        });

        // Replaces the dashboard inside R.id.action_fram; no back-stack entry is recorded.
        recenttr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Recenttrrtop recenttrrtop=new Recenttrrtop();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.action_fram,recenttrrtop);
                transaction.commit();
            }
        });

        offerr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerstop offerstop=new offerstop();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.action_fram,offerstop);
                transaction.commit();
            }
        });

       bnkholi.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               bnkholidaytop bnkholidaytop=new bnkholidaytop();
               FragmentTransaction transaction = getFragmentManager().beginTransaction();
               transaction.replace(R.id.action_fram,bnkholidaytop);
               transaction.commit();
           }
       });

        business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Grossbusnisstop gross=new Grossbusnisstop();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.action_fram,gross);
                transaction.commit();
            }
        });

        // Attaches to a static view owned by MainActivity, so each new view of this fragment
        // replaces the earlier listener. Each tap turns the icon a further 180 degrees from where
        // it stands, e.g. 0 to 180 then 360, and toggles linearLayoutn.
        MainActivity.imageView1.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){
                float deg = MainActivity.imageView1.getRotation() + 180F;
                MainActivity.imageView1.animate().rotation(deg).setInterpolator(new AccelerateDecelerateInterpolator());

                animShow = AnimationUtils.loadAnimation( getActivity(), R.anim.slide_in_right);
                animHide = AnimationUtils.loadAnimation( getActivity(), R.anim.slide_out_left);

                {
                    // Direction depends on GONE alone: a GONE panel slides in, any other state
                    // slides out and becomes GONE.
                    if(linearLayoutn.getVisibility() == View.GONE){
                        linearLayoutn.startAnimation(slide_in_right);
                        linearLayoutn.setVisibility(View.VISIBLE);
                    }
                    else {
                        linearLayoutn.startAnimation(slide_out_left);
                        linearLayoutn.setVisibility(View.GONE);
                    }
                }
            }
        });


        // Highlights the security tile with new_fin before swapping in securitypage; tab and ftab
        // reset this background to white.
        security.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                security.setBackgroundResource(R.drawable.new_fin);
                  securitypage securitypage=new securitypage();
                  FragmentTransaction transaction=getFragmentManager().beginTransaction();
                  transaction.replace(R.id.action_fram,securitypage);
                  transaction.commit();
            }
        });

        // Shows the travel grid (gridView2) in place of the service grid (gridView1) and moves the
        // highlight to tab; after either this or ftab, one grid of the pair is visible and the
        // other is GONE.
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow = AnimationUtils.loadAnimation( getActivity(), R.anim.slide_in_right);
                animHide = AnimationUtils.loadAnimation( getActivity(), R.anim.slide_out_left);
                gridView1.startAnimation(animHide);
                gridView1.setVisibility(View.GONE);
                gridView2.startAnimation(animShow);
                gridView2.setVisibility(View.VISIBLE);
                ftab.setBackgroundColor(getResources().getColor(R.color.Color_White));
                security.setBackgroundColor(getResources().getColor(R.color.Color_White));
                tab.setBackgroundResource(R.drawable.new_fin);
            }
        });


        // Reverse of tab; here animHide holds enter_from_left and plays on the grid being shown,
        // while animShow holds exit_to_right and plays on the grid being hidden.
        ftab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow = AnimationUtils.loadAnimation( getActivity(), R.anim.exit_to_right);
                animHide = AnimationUtils.loadAnimation( getActivity(), R.anim.enter_from_left);
                gridView1.startAnimation(animHide);
                gridView1.setVisibility(View.VISIBLE);
                gridView2.startAnimation(animShow);
                gridView2.setVisibility(View.GONE);
                tab.setBackgroundColor(getResources().getColor(R.color.Color_White));
                security.setBackgroundColor(getResources().getColor(R.color.Color_White));
                ftab.setBackgroundResource(R.drawable.new_fin);
            }
        });


        // Each adapter gets one icon array and one label array of equal length; gridView5 reuses
        // CustomGrid with the bill arrays.
        gridView.setAdapter(new CustomGrid(getActivity(),imageId,titleGrid));
        gridView1.setAdapter(new CustomGrid1(getActivity(),imageId1,titleGrid1));
        gridView2.setAdapter(new CustomGrid3(getActivity(),imageId2,titleGrid2));
        gridView3.setAdapter(new CustomGrid4(getActivity(),imageId3,titleGrid3));
        gridView5.setAdapter(new CustomGrid(getActivity(),itemimage,itemname));

        // Bill tiles: position indexes itemname, and each case opens Action_Bar_Activity with its
        // own currentPosition code and title. Example: WATER at position 2 sends currentPosition 6
        // with title Water Bill; LOAN EMI at 4 sends 8. With no network the outer check fails and
        // the tap does nothing.
        gridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                if(isNetworkAvailable()) {
                    switch (position) {
                        case 0:

                            if (isNetworkAvailable()) {
                                // currentPosition is recorded only for positions 0 to 3 of this
                                // grid.
                                currentPosition = position;
                                Intent intent1 = new Intent(getActivity(), Action_Bar_Activity.class);
                                intent1.putExtra("currentPosition", 4);
                                intent1.putExtra("title", "Select Operator");
                                getActivity().startActivity(intent1);
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        case 1:

                            if (isNetworkAvailable()) {
                                currentPosition = position;
                                Intent intent3 = new Intent(getActivity(), Action_Bar_Activity.class);
                                intent3.putExtra("currentPosition", 5);
                                intent3.putExtra("title", "Gas Booking");
                                getActivity().startActivity(intent3);
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;


                        case 2:
                            if (isNetworkAvailable()) {
                                currentPosition = position;
                                Intent intent = new Intent(getActivity(), Action_Bar_Activity.class);
                                intent.putExtra("currentPosition", 6);
                                intent.putExtra("title", "Water Bill");
                                getActivity().startActivity(intent);
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        case 3:

                            if (isNetworkAvailable()) {
                                currentPosition = position;
                                Intent intent3 = new Intent(getActivity(), Action_Bar_Activity.class);
                                intent3.putExtra("currentPosition", 3);
                                intent3.putExtra("title", "Select Operator");
                                getActivity().startActivity(intent3);
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        case 4:

                            if (isNetworkAvailable()) {

                                Intent intent8 = new Intent(getActivity(), Action_Bar_Activity.class);
                                intent8.putExtra("currentPosition", 8);
                                intent8.putExtra("title", "LOAN EMI");
                                getActivity().startActivity(intent8);
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        case 5:

                            if (isNetworkAvailable()) {
                                Intent intent7 = new Intent(getActivity(), Action_Bar_Activity.class);
                                intent7.putExtra("currentPosition", 7);
                                intent7.putExtra("title", "BroadBand Bill");
                                getActivity().startActivity(intent7);
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        case 6:

                            if (isNetworkAvailable()) {
                                Intent intent7 = new Intent(getActivity(), Action_Bar_Activity.class);
                                intent7.putExtra("currentPosition", 9);
                                intent7.putExtra("title", "Fastag");
                                getActivity().startActivity(intent7);
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;
                    }
                }
            }
        });

        // The credit total loads only with a network; offline, ErrorActivity is started again
        // after the start near the top of this method.
        if (isNetworkAvailable()) {
            RetailerCreditReportTask(total_credit);
        } else {
            startActivity(new Intent(getContext(), ErrorActivity.class));
        }

        // Assigned after the listeners that use them were attached; those listeners only read them
        // on a click or flip, by which time these are set.
        slide_in_right = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        slide_out_left = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);

        // Every flip of viewFlipper enters from the right and leaves to the left.
        viewFlipper.setInAnimation(slide_in_right);
        viewFlipper.setOutAnimation(slide_out_left);


        // Top grid: positions 0 to 2 open Action_Bar_Activity with their own position as
        // currentPosition; position 3 (MORE..) shows or hides gridView5 in place instead of
        // leaving the screen.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_left, 0);

                switch (position) {

                    case 0:

                        if (isNetworkAvailable()) {
                            //Mobile Recharge
                            currentPosition = position;
                            Intent intent1 = new Intent(getActivity(), Action_Bar_Activity.class);
                            // Only Mobile Recharge also passes GridName Bill Pay.
                            intent1.putExtra("currentPosition", position);
                            intent1.putExtra("GridName", "Bill Pay");
                            intent1.putExtra("title", "Mobile Recharge");
                            getActivity().startActivity(intent1);
                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }
                        break;

                    case 1:

                        if (isNetworkAvailable()) {
                            currentPosition = position;
                            Intent intent3 = new Intent(getActivity(), Action_Bar_Activity.class);
                            intent3.putExtra("currentPosition", position);
                            intent3.putExtra("title", "Select Operator");
                            getActivity().startActivity(intent3);
                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }
                        break;

                    case 2:

                        if (isNetworkAvailable()) {
                            currentPosition = position;
                            Intent intent2 = new Intent(getActivity(), Action_Bar_Activity.class);
                            intent2.putExtra("currentPosition", position);
                            intent2.putExtra("title", "Select Operator");
                            getActivity().startActivity(intent2);
                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }

                        break;

                    case 3:

                        if (isNetworkAvailable()) {
                            currentPosition = position;

                            // A hide plays slide_up and a show plays slide_in_right; the branch is
                            // chosen by whether gridView5 is GONE.
                            animShow = AnimationUtils.loadAnimation( getActivity(), R.anim.slide_in_right);
                            animHide = AnimationUtils.loadAnimation( getActivity(), R.anim.slide_up);

                            if(gridView5.getVisibility() == View.GONE)
                            {
                                gridView5.startAnimation(animShow);
                                gridView5.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                gridView5.startAnimation(animHide);
                                gridView5.setVisibility(View.GONE);
                            }

                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }
                        break;

                        default:
                }
            }
        });

        // Service grid: a tap records the position and hands off to a server check whose reply
        // decides what opens next; IMPS starts CheckMoneyStatusTask directly with context and the
        // shared dialog.
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                if(isNetworkAvailable()) {
                    currentPosition = position;

                    switch (position) {

                        case 0:

                            if (isNetworkAvailable()) {
                                MpossCheckPaid();
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }

                            break;

                        case 1:

                            if (isNetworkAvailable()) {
                                Vm30CheckPaid();
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }

                            break;

                        case 2:
                            if (isNetworkAvailable()) {
                                Aepscheckekyc();
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        case 3:
                            if (isNetworkAvailable()) {
                                PancardStatus();
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        case 4:

                            if (isNetworkAvailable()) {
                                new CheckMoneyStatusTask(context,progressDialog).execute();
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        case 5:

                            if (isNetworkAvailable()) {
                                CashDepositCheck();
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        default:
                    }
                }
            }
        });

        // Travel grid: positions 0 to 2 open the flight, bus and hotel activities with no extras;
        // position 3 has no case.
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                if(isNetworkAvailable()) {

                    currentPosition = position;
                    switch (position) {

                        case 0:
                            if (isNetworkAvailable()) {
                                Intent intent2 = new Intent(getActivity(), FlightActivity.class);
                                startActivity(intent2);
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        case 1:

                            if (isNetworkAvailable()) {
                                Intent intent7 = new Intent(getActivity(), BusBookingActivity.class);
                                startActivity(intent7);
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        case 2:

                            if (isNetworkAvailable()) {
                                Intent intent3 = new Intent(getActivity(), HotelActivity.class);
                                startActivity(intent3);
                            } else {
                                startActivity(new Intent(getContext(), ErrorActivity.class));
                            }
                            break;

                        default:
                    }
                }
            }
        });

        // Gift-card grid: positions 0 to 7 open AcceseriesActivity with the position, a title and
        // GridName E_Gift; positions 8 and 9 reach the empty default.
        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                switch (position) {

                    case 0:

                        if (isNetworkAvailable()) {
                            currentPosition = position;
                            Intent intent1 = new Intent(getActivity(), AcceseriesActivity.class);
                            intent1.putExtra("currentPosition", position);
                            intent1.putExtra("title", "accessories");
                            intent1.putExtra("GridName", "E_Gift");
                            getActivity().startActivity(intent1);
                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }

                        break;

                    case 1:

                        if (isNetworkAvailable()) {
                            currentPosition = position;
                            Intent intent2 = new Intent(getActivity(), AcceseriesActivity.class);
                            intent2.putExtra("currentPosition", position);
                            intent2.putExtra("title", "Electronic Gift Card");
                            intent2.putExtra("GridName", "E_Gift");
                            getActivity().startActivity(intent2);
                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }
                        break;

                    case 2:

                        if (isNetworkAvailable()) {

                            currentPosition = position;
                            Intent intent3 = new Intent(getActivity(), AcceseriesActivity.class);
                            intent3.putExtra("currentPosition", position);
                            intent3.putExtra("title", "Restaurant Gift Card");
                            intent3.putExtra("GridName", "E_Gift");
                            getActivity().startActivity(intent3);
                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }

                        break;

                    case 3:

                        if (isNetworkAvailable()) {
                            currentPosition = position;
                            Intent intent4 = new Intent(getActivity(), AcceseriesActivity.class);
                            intent4.putExtra("currentPosition", position);
                            intent4.putExtra("title", "Travels Gift Card");
                            intent4.putExtra("GridName", "E_Gift");
                            getActivity().startActivity(intent4);
                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }
                        break;

                    case 4:

                        if (isNetworkAvailable()) {

                            currentPosition = position;
                            Intent intent6 = new Intent(getActivity(), AcceseriesActivity.class);
                            intent6.putExtra("currentPosition", position);
                            intent6.putExtra("title", "Health&Beauty Gift Card");
                            intent6.putExtra("GridName", "E_Gift");
                            getActivity().startActivity(intent6);
                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }
                        break;

                    case 5:

                        if (isNetworkAvailable()) {

                            currentPosition = position;
                            Intent intent7 = new Intent(getActivity(), AcceseriesActivity.class);
                            intent7.putExtra("currentPosition", position);
                            intent7.putExtra("title", "Apparel Gift Card");
                            intent7.putExtra("GridName", "E_Gift");
                            getActivity().startActivity(intent7);
                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }
                        break;

                    case 6:

                        if (isNetworkAvailable()) {
                            currentPosition = position;
                            Intent intent8 = new Intent(getActivity(), AcceseriesActivity.class);
                            intent8.putExtra("currentPosition", position);
                            intent8.putExtra("title", "Entertainment Gift Card");
                            intent8.putExtra("GridName", "E_Gift");
                            getActivity().startActivity(intent8);
                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }
                        break;

                    case 7:

                        if (isNetworkAvailable()) {
                            currentPosition = position;
                            Intent intent9 = new Intent(getActivity(), AcceseriesActivity.class);
                            intent9.putExtra("currentPosition", position);
                            intent9.putExtra("title", "Sports Gift Card");
                            intent9.putExtra("GridName", "E_Gift");
                            getActivity().startActivity(intent9);

                        } else {
                            startActivity(new Intent(getContext(), ErrorActivity.class));
                        }

                        break;

                        default:


                }
            }
        });



        // Returned to the fragment manager while the requests started above may still be pending.
        return view;
    }

    /**
     * Second VM30 step, reached from Vm30CheckPaid on Success. status and msg are both read first,
     * so a reply lacking msg throws JSONException before any branch and nothing is shown. Success
     * stores devicesr and starts vm30ActivationTask; StatusCheck and Device swap in their
     * fragments; REGISTER runs regchk; Failed and unknown codes show msg.
     */
    private void Vm30status() {

        ServiceGenerator.getClient().create(AppControler.class)
                .vm30status().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply skips every branch and shows nothing; only transport errors
                // reach onFailure.
                if (response.isSuccessful()) {
                    try {
                        // body().string() reads the whole body in one go, and an OkHttp body can
                        // be consumed only once.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        String status=jsonObject.getString("status");
                        String msg=jsonObject.getString("msg");


                        // Matching ignores case, so SUCCESS and success both take this branch.
                        if (status.equalsIgnoreCase("Success")) {
                            devicesr =jsonObject.getString("devicesr");
                            // devicesr is written before the task starts, so it is already set
                            // when the task runs.
                            new vm30ActivationTask(getActivity(),progressDialog).execute();
                        }
                        else if (status.equalsIgnoreCase("StatusCheck"))
                        {
                            // Replaces this fragment in R.id.action_fram without a back-stack
                            // entry.
                            VmstatuscheckFragment vm=new VmstatuscheckFragment();
                            FragmentTransaction ft=getFragmentManager().beginTransaction();
                            ft.replace(R.id.action_fram,vm);
                            ft.commit();
                        }
                        else if (status.equalsIgnoreCase("Failed"))
                        {
                            CommonUtils.showFaliedDialog(getActivity(),msg);
                        }
                        else if (status.equalsIgnoreCase("REGISTER"))
                        {
                            regchk();
                        }

                        else if (status.equalsIgnoreCase("Device"))
                        {
                            VmDevicestsFragment vm=new VmDevicestsFragment();
                            FragmentTransaction ft=getFragmentManager().beginTransaction();
                            ft.replace(R.id.action_fram,vm);
                            ft.commit();
                        }

                        else
                        {
                            CommonUtils.showFaliedDialog(getActivity(),msg);
                        }

                    } catch (JSONException e) {


                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on transport failure only; the dialog uses the context stored in
                // onCreateView.
                CommonUtils.showFaliedDialog(context, "Network Problem!!\nPlease Try Again!!");
                Log.d("onFailure", t.toString());
            }
        });



    }

    /**
     * Reads the Response code into panstatus: BOTHNOTDONE, NOTOK and ALLNOTDONE open
     * PancardServicePurchase, and any other value, including unexpected ones, opens
     * PanCardctivity.
     */
    private void PancardStatus() {

        ServiceGenerator.getClient().create(AppControler.class)
                .getPanCardStatus().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                            String json = response.body().string();
                            JSONObject jsonObject = new JSONObject(json);
                            panstatus=jsonObject.getString("Response");
                            // The Message value is not kept, but a reply without that key throws
                            // here and no screen opens.
                            jsonObject.getString("Message");

                            if (panstatus.equalsIgnoreCase("BOTHNOTDONE"))
                            {
                                Intent intent=new Intent(getActivity(),PancardServicePurchase.class);
                                startActivity(intent);
                            }
                        else if (panstatus.equalsIgnoreCase("NOTOK"))
                            {
                                Intent intent=new Intent(getActivity(),PancardServicePurchase.class);
                                startActivity(intent);
                            }
                            else if (panstatus.equalsIgnoreCase("ALLNOTDONE"))
                            {
                                Intent intent=new Intent(getActivity(),PancardServicePurchase.class);
                                startActivity(intent);
                            }
                            else {

                                Intent intent=new Intent(getActivity(),PanCardctivity.class);
                                startActivity(intent);
                            }

                    } catch (JSONException e) {


                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonUtils.showFaliedDialog(context, "Network Problem!!\nPlease Try Again!!");
                Log.d("onFailure", t.toString());
            }
        });



    }

    /**
     * Asks about the MPOSH service: Success starts ActivationTask with the shared dialog, the
     * three not-done codes open MpossServicePurchase, and any other status leaves the screen
     * unchanged.
     */
    private void MpossCheckPaid() {

        ServiceGenerator.getClient().create(AppControler.class)
                .Checkpaidservices("MPOSH").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        // Stored in the static mpossstatus before branching.
                        mpossstatus = jsonObject.getString("status");

                        if (mpossstatus.equalsIgnoreCase("Success")) {
                            new ActivationTask(getActivity(), progressDialog).execute();
                        } else if (mpossstatus.equalsIgnoreCase("BOTHNOTDONE")) {
                            Intent intent = new Intent(getActivity(), MpossServicePurchase.class);
                            startActivity(intent);
                        } else if (mpossstatus.equalsIgnoreCase("NOTOK")) {
                            Intent intent = new Intent(getActivity(), MpossServicePurchase.class);
                            startActivity(intent);
                        } else if (mpossstatus.equalsIgnoreCase("ALLNOTDONE")) {
                            Intent intent = new Intent(getActivity(), MpossServicePurchase.class);
                            startActivity(intent);
                        }


                    } catch (JSONException e) {


                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonUtils.showFaliedDialog(context, "Network Problem!!\nPlease Try Again!!");
                Log.d("onFailure", t.toString());
            }
        });



    }

    /**
     * First of two VM30 steps: same code set as the MPOS check, but Success calls Vm30status for
     * the device state instead of activating at once; unknown codes do nothing.
     */
    private void Vm30CheckPaid() {

        ServiceGenerator.getClient().create(AppControler.class)
                .Checkpaidservices("VM30").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {

                          String json = response.body().string();
                          JSONObject jsonObject = new JSONObject(json);
                         vm30cashpaidstatus = jsonObject.getString("status");

                        // Only Success moves on to the device-status request.
                        if (vm30cashpaidstatus.equalsIgnoreCase("Success")) {
                            Vm30status();
                        } else if (vm30cashpaidstatus.equalsIgnoreCase("BOTHNOTDONE")) {

                            Intent intent = new Intent(getActivity(), Vm30ServicePurchase.class);
                            startActivity(intent);
                        } else if (vm30cashpaidstatus.equalsIgnoreCase("NOTOK")) {

                            Intent intent = new Intent(getActivity(), Vm30ServicePurchase.class);
                            startActivity(intent);
                        } else if (vm30cashpaidstatus.equalsIgnoreCase("ALLNOTDONE")) {

                            Intent intent = new Intent(getActivity(), Vm30ServicePurchase.class);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonUtils.showFaliedDialog(context, "Network Problem!!\nPlease Try Again!!");
                Log.d("onFailure", t.toString());
            }
        });



    }

    /**
     * Status true, in any case, opens CashDepositLogin; any other value closes the shared dialog
     * and shows Message. Both keys have to be present, or the reply throws and nothing happens.
     */
    private void CashDepositCheck() {

        ServiceGenerator.getClient().create(AppControler.class)
                .CashDepositCheck().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        // The key names here are capitalised, unlike the status and msg keys of
                        // the VM30 replies.
                        String Status=jsonObject.getString("Status");
                        String Message=jsonObject.getString("Message");

                        if (Status.equalsIgnoreCase("true"))
                        {
                            Intent intent=new Intent(getActivity(),CashDepositLogin.class);
                            startActivity(intent);
                        }
                        else
                        {
                            // Closes the shared progress dialog before the message; dismiss on a
                            // dialog that is not showing does nothing.
                            progressDialog.dismiss();
                            CommonUtils.showFaliedDialog(getActivity(),Message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonUtils.showFaliedDialog(context, "Network Problem!!\nPlease Try Again!!");
                Log.d("onFailure", t.toString());
            }
        });



    }

    /**
     * Opens when the kyc check asks for an OTP. OK calls kycsendotp but leaves this popup open;
     * only Close dismisses it, and since it is not cancelable, Back does not.
     */
    public void ekycdialog()
    {
        // The local dialog hides the field of the same name, so the listeners below close this
        // popup only.
        final Dialog dialog = new Dialog(context, R.style.MyDialogTheme);
        dialog.setContentView(R.layout.ekycpopup);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        // Both buttons come from R.layout.ekycpopup; their listeners are set after show(), before
        // any tap can be handled.
        Button okbtn=dialog.findViewById(R.id.okbtn);
        Button cancel=dialog.findViewById(R.id.close);

        dialog.show();
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                kycsendotp();

            }
        });


        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Start of the AePS flow. Status true starts AepsActivationTask; otherwise Message picks the
     * next step: REQUIREDOTP opens ekycdialog, REQUIREDSCAN opens EkycScanActivity, anything else
     * is shown as an error. Transport failures are only logged here, with no dialog.
     */
    private void Aepscheckekyc() {

        ServiceGenerator.getClient().create(AppControler.class)
                .aepscheckkyc().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        // Both keys are read before branching, so a reply missing Message throws
                        // even when Status is true.
                        String Status=jsonObject.getString("Status");
                        String Message=jsonObject.getString("Message");

                        if (Status.equalsIgnoreCase("true"))
                        {
                            // AepsActivationTask gets the activity and the shared progress dialog.
                            new AepsActivationTask(getActivity(),progressDialog).execute();
                        }

                        else if (Message.equalsIgnoreCase("REQUIREDOTP"))
                        {
                          ekycdialog();
                        }
                        else if (Message.equalsIgnoreCase("REQUIREDSCAN"))
                        {
                           // Opens the scan screen directly, without the OTP dialog.
                           Intent intent=new Intent(getContext(),EkycScanActivity.class);
                           startActivity(intent);
                        }
                        else
                        {
                            CommonUtils.showFaliedDialog(getActivity(),Message);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("onFailure", t.toString());
            }
        });



    }


    /**
     * Requests an OTP for the kyc step, sending the location captured by SplashScreen and
     * CommonUtils.IMEI. On Status true it keeps the two keys and opens Otpdialog; otherwise it
     * shows Message; a Volley error shows the network-problem dialog.
     */
    private void kycsendotp() {

        Volley.newRequestQueue(context);
        // Built on ServerUtils.EkycBaseUrl, a different base from the Retrofit calls that go
        // through ServiceGenerator.
        String url = ServerUtils.EkycBaseUrl + "api/data/Ekycsendotp";
        Map jsonParams = new HashMap();
        jsonParams.put("latitude",SplashScreen.lat);
        jsonParams.put("longitude",SplashScreen.lng);
        jsonParams.put("ImeiNo",CommonUtils.IMEI);
        JSONObject object = new JSONObject(jsonParams);
        // POST with object as the body; Volley hands the listener the reply already parsed as a
        // JSONObject.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url,object,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonobj) {
                        try {

                            // A reply missing Status or Message throws here and the catch only
                            // prints it.
                            String Status=jsonobj.getString("Status");
                            String Message=jsonobj.getString("Message");

                            if (Status.equalsIgnoreCase("true"))
                            {
                                // A "true" reply missing either key throws, and the OTP dialog
                                // stays closed. Both are kept in fields because kycverifyotp sends
                                // them back.
                                prikey=jsonobj.getString("primaryKeyId");
                                encotxnd=jsonobj.getString("encodeFPTxnId");
                                Otpdialog();
                            }
                            else
                            {
                                CommonUtils.showFaliedDialog(getActivity(),Message);
                            }


                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.showFaliedDialog(context, "Network Problem!!\nPlease Try Again!!");
            }
        }) {
            // The Authorization value is CommonUtils.type, a space, then CommonUtils.access_token;
            // with a type of Bearer and a token abc it reads Bearer abc.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", CommonUtils.type + " " + CommonUtils.access_token);
                return headers;
            }

            // Only the declared content type changes; the body bytes are still the JSON text of
            // object.
            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

        };

        // add it to the RequestQueue

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued with the retry policy set just above: an initial timeout of 0 ms, one retry and
        // the default backoff multiplier.
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Runs when vm30status answers REGISTER; Success moves to VmstatuscheckFragment, any other
     * status shows msg.
     */
    private void regchk() {

        ServiceGenerator.getClient().create(AppControler.class)
                .regsts().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        // status and msg are both required; a reply missing either throws and
                        // nothing is shown.
                        String status=jsonObject.getString("status");
                        String msg=jsonObject.getString("msg");
                        if (status.equalsIgnoreCase("Success")) {

                             VmstatuscheckFragment vs=new  VmstatuscheckFragment();
                             FragmentTransaction ft=getFragmentManager().beginTransaction();
                             ft.replace(R.id.action_fram,vs);
                             ft.commit();
                        }
                        else
                        {
                            CommonUtils.showFaliedDialog(getActivity(),msg);
                        }


                    } catch (JSONException e) {


                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonUtils.showFaliedDialog(context, "Network Problem!!\nPlease Try Again!!");
                Log.d("onFailure", t.toString());
            }
        });



    }
    /**
     * Shows the shared dialog, adds the admin and dealer credit amounts from the reply and shows
     * the total in total_credit.
     */
    private void RetailerCreditReportTask(final TextView total_credit) {
        // The shared dialog may already be up from the earlier startup requests; the first reply
        // to arrive dismisses it for all of them.
        progressDialog.show();
        // The three query values passed to getRetailercradit are fixed in code; the reply maps to
        // BalanceModel.
        ServiceGenerator.getClient().create(AppControler.class)
                .getRetailercradit("2018-08-09","2018-08-09","ALL").enqueue(new Callback<BalanceModel>()
                {
                    @Override
                    public void onResponse(Call<BalanceModel> call, Response<BalanceModel> response) {
                        // Dismissed before the success check, so every reply closes the dialog.
                        progressDialog.dismiss();
                        if (response.isSuccessful()){
                            try {


                                String UserCredit = response.body().getAdminCreditAmt();
                                String PaymentCredit = response.body().getDealerCreditAmt();
                                // Both amounts arrive as strings and are summed as floats, e.g.
                                // "100.50" and "20" give 120.5. A null or non-numeric amount
                                // throws, the catch prints it and total_credit keeps its old text.
                                float allcredit = Float.parseFloat(UserCredit) + Float.parseFloat(PaymentCredit);

                                // String.valueOf(float) always shows a decimal part, so 50 appears
                                // as 50.0, and totals of ten million or more switch to exponent
                                // form such as 1.0E7.
                                String finalallCredit = String.valueOf(allcredit);
                                total_credit.setText(finalallCredit);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<BalanceModel> call, Throwable t) {
                        progressDialog.dismiss();
                        CommonUtils.showFaliedDialog(context,"Network Problem!!\nPlease Try Again!!");
                        Log.d("onFailure", t.toString());
                    }
                });



    }

    /**
     * Fills up to three slider images from the ImagePath array: entry 0 goes to slide1, 1 to
     * slide2, 2 to slide3. Further entries are only logged, and with fewer than three the
     * remaining views keep what they showed.
     */
    private void ImageSlider(ImageView slide1, ImageView slide2, ImageView slide3) {
        // First startup request to show the shared dialog.
        progressDialog.show();
        ServiceGenerator.getClient().create(AppControler.class).getimageslider().
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            try {
                                String json = response.body().string();
                                JSONObject jsonObject = new JSONObject(json);
                                JSONArray jsonArray = jsonObject.getJSONArray("ImagePath");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String imagePath = jsonArray.getString(i);
                                    // Each backslash in a server path becomes a double slash and
                                    // each space becomes %20, e.g. img\slide 1.png becomes
                                    // img//slide%201.png, before the path is appended to the fixed
                                    // site address.
                                    imagePath = imagePath.replace("\\", "//");
                                    imagePath= imagePath.replace(" ", "%20");
                                    Log.d("path", "https://www.paymentapp.example/" + imagePath);
                                    // The index picks the target view; Picasso loads the image in
                                    // the background and sets it when done.
                                    if (i == 0) {

                                        Picasso.get().load("https://www.paymentapp.example/" + imagePath).into(slide1);
                                    } else if (i == 1) {
                                        Picasso.get().load("https://www.paymentapp.example/" + imagePath).into(slide2);
                                    } else if (i == 2) {
                                        Picasso.get().load("https://www.paymentapp.example/" + imagePath).into(slide3);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();
                        CommonUtils.showFaliedDialog(context, "Network Problem!!\nPlease Try Again!!");
                        Log.d("onFailure", t.toString());
                    }
                });

    }



    /**
     * Sets the news strip from the reply message: an empty string, a single space or the word null
     * in any case hides Tv_news, and any other text shows as a looping marquee. A null message
     * throws inside the try, leaving the strip as it was.
     */
    private void NewsMarquee(final LinearLayout Tv_news, final TextView tvnews, final ProgressDialog progressDialog) {
        progressDialog.show();
        ServiceGenerator.getClient().create(AppControler.class)
                .getNews().enqueue(new Callback<BalanceModel>() {
            @Override
            public void onResponse(Call<BalanceModel> call, Response<BalanceModel> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {


                    try {
                        String news = response.body().getMessage();
                        // Both inner branches set GONE, so the three blank-like values are handled
                        // alike.
                        if (news.equalsIgnoreCase("") || news.equalsIgnoreCase("null") || news.equalsIgnoreCase(" ")) {

                            if (news.equalsIgnoreCase("null") || news.equalsIgnoreCase("")) {
                                Tv_news.setVisibility(View.GONE);
                            } else {
                                Tv_news.setVisibility(View.GONE);
                            }

                        } else {


                            tvnews.setText(news);
                            tvnews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            tvnews.setSingleLine(true);
                            // -1 repeats the marquee without limit; a marquee scrolls only
                            // single-line text, hence setSingleLine above.
                            tvnews.setMarqueeRepeatLimit(-1);
                            // Selecting the container also selects its child views, tvnews among
                            // them, which a marquee needs before it scrolls.
                            Tv_news.setSelected(true);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<BalanceModel> call, Throwable t) {
                progressDialog.dismiss();
                CommonUtils.showFaliedDialog(context,"Network Problem!!\nPlease Try Again!!");
                Log.d("onFailure", t.toString());
            }
        });

    }

    /**
     * Fetches the balance for CommonUtils.POUND3047A2, shows it in tvBalance1 and writes it to the
     * log, using the shared dialog.
     */
    private void GetBlance(final ProgressDialog progressDialog) {

        // Shown again although ImageSlider already showed it; show on a visible dialog changes
        // nothing.
        progressDialog.show();
        ServiceGenerator.getClient()
                .create(AppControler.class).getBal(CommonUtils.POUND3047A2).enqueue(new Callback<BalanceModel>() {
            @Override
            public void onResponse(Call<BalanceModel> call, Response<BalanceModel> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        String balance = response.body().getBalance();
                        // Writes into the static tvBalance1, the view of the most recently created
                        // instance.
                        tvBalance1.setText(balance);

                        Log.d("BALANCE",balance);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<BalanceModel> call, Throwable t) {
                progressDialog.dismiss();
                CommonUtils.showFaliedDialog(context, "Network Problem!!\nPlease Try Again!!");

                Log.d("onFailure", t.toString());
            }
        });
    }
    /**
     * Builds the seven-box OTP dialog after kycsendotp succeeds. GenericTextWatcher moves focus
     * between boxes, a second watcher on the last box auto-submits one second after it gets a
     * digit, and submit joins the boxes into OTP and calls kycverifyotp. Resend calls resendotp;
     * Cancel only closes.
     */
    public void Otpdialog() {

        final Dialog dialog = new Dialog(context, R.style.MyDialogTheme);
        dialog.setContentView(R.layout.customdialog2);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        final EditText edt_otp = (EditText) dialog.findViewById(R.id.edt_otp);
        final TextView tv_status = (TextView) dialog.findViewById(R.id.messageStatus);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_submit);


        // Assigns the fields GenericTextWatcher reads; they are set before the watchers are added
        // below.
        e1 = (EditText) dialog.findViewById(R.id.otpser1);
        e2 = (EditText) dialog.findViewById(R.id.otp11);
        e3 = (EditText) dialog.findViewById(R.id.otp21);
        e4 = (EditText) dialog.findViewById(R.id.otp31);
        e5 = (EditText) dialog.findViewById(R.id.otp41);
        e6 = (EditText) dialog.findViewById(R.id.otp51);
        e7 = (EditText) dialog.findViewById(R.id.otp52);
        // The seventh box is made visible here, so this dialog takes seven digits.
        e7.setVisibility(View.VISIBLE);


        // Each watcher uses its own box's id to decide where focus moves.
        e1.addTextChangedListener(new GenericTextWatcher(e1));
        e2.addTextChangedListener(new GenericTextWatcher(e2));
        e3.addTextChangedListener(new GenericTextWatcher(e3));
        e4.addTextChangedListener(new GenericTextWatcher(e4));
        e5.addTextChangedListener(new GenericTextWatcher(e5));
        e6.addTextChangedListener(new GenericTextWatcher(e6));
        e7.addTextChangedListener(new GenericTextWatcher(e7));


        LinearLayout otp_dialog = (LinearLayout) dialog.findViewById(R.id.otp_dialog);


        Button resendButton = (Button) dialog.findViewById(R.id.resend);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancle);
        cancelButton.setText("Cancle");
        otplayout = (TextInputLayout) dialog.findViewById(R.id.otpWraper);
        tv_status.setText("OTP");

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        resendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resend leaves this dialog open and the boxes keep what was typed.
                resendotp();

            }
        });

        // Shown before the submit listener is set, but a tap can only reach the button after this
        // method returns.
        dialog.show();


        // auto-submit shortly after the last OTP digit is entered
        e7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recorded after every change to e7, including deletions.
                numLenth = s.length();


                // Only a length of exactly one schedules the submit; clearing the box schedules
                // nothing.
                if (s.length() == 1) {

                    // After 1000 ms the submit button is clicked in code and e7 loses its key
                    // listener, so it can no longer be typed into; the no-argument Handler uses
                    // the looper of the thread running this watcher.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogButton.performClick();
                            e7.setKeyListener(null);
                        }
                    }, 1000);
                }
            }
        });



        dialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins the seven trimmed boxes in order, e.g. 1,2,3,4,5,6,7 give 1234567; an
                // empty box adds nothing, so a partly filled dialog yields a shorter OTP.
                OTP = (e1.getText().toString().trim()) + (e2.getText().toString().trim())
                        + (e3.getText().toString().trim()) + (e4.getText().toString().trim())
                        + (e5.getText().toString().trim()) + (e6.getText().toString().trim())
                        + (e7.getText().toString().trim());


                // Only an entirely empty set of boxes is rejected, with the error on the status
                // label, and the dialog stays open.
                if (OTP.equalsIgnoreCase("")) {

                    tv_status.setError("Please Enter Your OTP...");

                } else {

                    // When otplayout shows an error, this click only clears it and sends nothing;
                    // otherwise kycverifyotp runs. Both paths then close the dialog.
                    if (otplayout.isErrorEnabled()) {
                        otplayout.setErrorEnabled(false);
                    } else {
                        kycverifyotp();
                    }

                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }
        });

    }

    /**
     * Sends OTP together with prikey and encotxnd from the send step, plus location and IMEI.
     * Status true opens EkycScanActivity, otherwise Message is shown; headers, content type and
     * retry policy are the same as in kycsendotp.
     */
    private void kycverifyotp() {

        Volley.newRequestQueue(context);
        String url = ServerUtils.EkycBaseUrl + "api/data/EkycVerifyOtp";

        Map jsonParams = new HashMap();
        jsonParams.put("latitude",SplashScreen.lat);
        jsonParams.put("longitude",SplashScreen.lng);
        jsonParams.put("ImeiNo",CommonUtils.IMEI);
        // Values are read from the fields when this runs; if kycsendotp never succeeded, prikey
        // and encotxnd are still unset.
        jsonParams.put("otp",OTP);
        jsonParams.put("primaryKeyId",prikey);
        jsonParams.put("encodeFPTxnId",encotxnd);
        JSONObject object = new JSONObject(jsonParams);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,url,object , new com.android.volley.Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonobj) {
                try {

                    // A reply missing Status or Message throws and the catch only prints it, so no
                    // screen opens.
                    String Status=jsonobj.getString("Status");
                    String Message=jsonobj.getString("Message");

                    if (Status.equalsIgnoreCase("true"))
                    {
                        Intent intent=new Intent(getContext(),EkycScanActivity.class);
                        startActivity(intent);
                    }
                    else
                    {
                        CommonUtils.showFaliedDialog(getActivity(),Message);
                    }


                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.showFaliedDialog(context, "Network Problem!!\nPlease Try Again!!");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", CommonUtils.type + " " + CommonUtils.access_token);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

        };

        // add it to the RequestQueue

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(jsonObjectRequest);


    }
    /**
     * Asks the server to resend the OTP. Any reply or failure dismisses the shared dialog; the
     * parsed reply changes nothing on screen and failures are only logged.
     */
    private void resendotp() {
        progressDialog.show();

                ServiceGenerator.getClient().create(AppControler.class)
                        .ResendOtp().
                        enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                progressDialog.dismiss();
                                if (response.isSuccessful()) {
                                    try {
                                        String json = response.body().string();
                                        JSONObject jsonObject = new JSONObject(json);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                progressDialog.dismiss();
                                Log.d("onFailure", t.toString());
                            }
                        });


    }



    /**
     * Does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Drops the listener reference once the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * True when the system reports any active network; getActivity() has to be non-null, which
     * holds while the fragment is attached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }



    /**
     * Moves focus across the OTP boxes: one character moves forward, an empty box moves back.
     * Example: typing 4 in otp11 moves to otp21, and deleting it returns focus to otpser1. The
     * first box only moves forward and the last only back.
     */
    public class GenericTextWatcher implements TextWatcher {

        private View view;

        /**
         * Private, so watchers are created only by this fragment, one per box in Otpdialog.
         */
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // Switches on the id of the watched view; an id not listed does nothing.
            switch (view.getId()) {

                case R.id.otpser1:
                    if (text.length() == 1) {
                        e2.requestFocus();
                    }
                    break;
                case R.id.otp11:
                    if (text.length() == 1) {
                        e3.requestFocus();
                    } else if (text.length() == 0) {
                        e1.requestFocus();
                    }
                    break;
                case R.id.otp21:
                    if (text.length() == 1) {
                        e4.requestFocus();
                    } else if (text.length() == 0) {
                        e2.requestFocus();
                    }
                    break;
                case R.id.otp31:
                    if (text.length() == 1) {
                        e5.requestFocus();
                    } else if (text.length() == 0) {
                        e3.requestFocus();
                    }
                    break;

                case R.id.otp41:
                    if (text.length() == 1) {
                        e6.requestFocus();
                    } else if (text.length() == 0) {
                        e4.requestFocus();
                    }
                    break;

                case R.id.otp51:
                    if (text.length() == 1) {
                        e7.requestFocus();
                    } else if (text.length() == 0) {
                        e5.requestFocus();
                    }
                    break;

                case R.id.otp52:
                    if (text.length() == 0)
                        e6.requestFocus();
                    break;
            }
        }


    }
}
