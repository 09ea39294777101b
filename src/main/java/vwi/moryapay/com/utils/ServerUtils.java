/*
 * Holds server addresses as public static strings, so any code can read them by class name without
 * creating an instance. A few are complete URLs on the webapi host. One is a root on a separate
 * host, and one uses the www host. Most of the rest are relative paths with no scheme or host.
 * Many end in '?', so query parameters can follow directly. None of the fields is final, so any
 * code can reassign one at run time, and every later reader then sees the new value.
 */
package vwi.moryapay.com.utils;

public class ServerUtils
{
	public static String ATNIVYAPOUND2 = "https://webapi.paysite.example/api/Money/fate?";
	public static String AXY0012 = "https://webapi.paysite.example/";
	/**
	 * Root on a different host from the two webapi roots. Relative paths such as EkycVerifyFinger
	 * carry no host themselves, so the root they are joined to is decided wherever they are used.
	 */
	public static String EkycBaseUrl = "https://webapi.paymentapp.example/";
	public static String AdminProfileUrl = "api/data/admin_profile?";
	/**
	 * Read once, while the class initialises, to build RetailerProfileUrl. Reassigning this field
	 * later does not change that already-built string.
	 */
	public static String AppVersion = "v1.1";
	public static String ChangePasswordUrl = "api/Account/ChangePassword";
	public static String ComplaintReportUrl = "api/data/ComplainRequestReport?";
	/**
	 * Same text as SendComplainRequestUrl, but the two are separate fields, so reassigning one
	 * leaves the other unchanged.
	 */
	public static String ComplaintUrl = "api/data/ComplainRequest?";
	public static String CreateRetailerUrl = "api/data/Retailer_create";
	public static String CreditReportUrl = "api/master/CreditorReportMaster?";
	public static String DTHConnectionVIewUrl = "api/Data/DTHBooking?";
	public static String DealerBalanceReceiveReportUrl = "api/data/dealerbalrecive?";
	public static String DealerBalanceUrl = "api/data/remaindealer?";
	public static String DealerRetaikerSlabListUrl = "api/data/Dealer_retailer_slab_list?";
	public static String DistListUrl = "api/data/districtList?";
	public static String EkycVerifyFinger = "api/data/EkycVerifyFinger";
	public static String ForgotPassUrl = "api/Account/Forgotpassword";
	public static String FundTransreportUrl = "api/data/dealer_fund_trans_history?";
	public static String GSTReportUrl = "api/Data/GST_Report?";
	public static String Gatwayresponse = "api/data/Gatewayresponse";
	/**
	 * Many IMPS addresses have a twin whose endpoint name ends in '1', such as AddNewRecipient and
	 * AddNewRecipient1. Each pair means two distinct server paths held in two distinct fields, so
	 * editing one member does not affect the other.
	 */
	public static String IMPSAddRecipient = "https://webapi.paysite.example/api/Money/AddNewRecipient?";
	public static String IMPSAddRecipient1 = "https://webapi.paysite.example/api/Money/AddNewRecipient1?";
	public static String IMPSAgainVerifyAccountUrl = "https://webapi.paysite.example/api/Money/mmmn2Again?";
	public static String IMPSDeleteRecipient = "https://webapi.paysite.example/api/Money/DeleteReceipent?";
	public static String IMPSDeleteRecipient1 = "https://webapi.paysite.example/api/Money/DeleteReceipent1?";
	public static String IMPSLoginURL = "https://webapi.paysite.example/api/Money/GetBeneficiaryList?";
	public static String IMPSLoginURL1 = "https://webapi.paysite.example/api/Money/GetBeneficiaryList1?";
	public static String IMPSRegistrationURL = "https://webapi.paysite.example/api/Money/RegisterMobileForIMPS?";
	public static String IMPSRegistrationURL1 = "https://webapi.paysite.example/api/Money/RegisterMobileForIMPS1?";
	public static String IMPSRequestReinitialize = "https://webapi.paysite.example/api/Money/RequestForReInitiate?";
	public static String IMPSSendOTPURL = "https://webapi.paysite.example/api/Money/VerifiyOTP_ToAddNewMobile?";
	public static String IMPSSendOTPURL1 = "https://webapi.paysite.example/api/Money/VerifiyOTP_ToAddNewMobile1?";
	public static String IMPSVerifyAccountUrl = "https://webapi.paysite.example/api/Money/mmmn2?";
	public static String IMPSVerifyAccountUrl1 = "https://webapi.paysite.example/api/Money/mmmn21?";
	public static String IMPSVerifyBenifeciaryURL = "https://webapi.paysite.example/api/Money/ValidateBeneficiaryList1?";
	public static String MasterBalanceUrl = "api/master/RemainAmount?";
	public static String MasterDealerSlabDetailsUrl = "api/master/Dealer_slab?";
	/**
	 * Same path as MasterDealerSlabDetailsUrl on the line above; both name the Dealer_slab
	 * endpoint.
	 */
	public static String MasterDealerSlabListUrl = "api/master/Dealer_slab?";
	public static String MasterDelaerListUrl = "api/master/distibutorlist?";
	public static String MasterFundTransferUrl = "api/master/FundTransfer";
	public static String MasterFundTransreportUrl = "api/master/Fund_transfer_history?";
	public static String MasterProfileUrl = "api/master/Profile?";
	public static String MasterSlabAssignUrl = "api/master/AssignSlab?";
	public static String OperatorActiveDeactiveStatusUrl = "https://webapi.paysite.example/api/data/SetRetailerOptCodeStatus?";
	public static String Otp_Enable_Disable_Url = "api/Account/TwoFactorAuthentication?";
	public static String Otp_Status_Url = "api/data/TwoFactorStatus?";
	public static String ProfileUpdateAPIUrl = "api/data/UpdateAPIProfile?";
	public static String ProfileUpdateDealerUrl = "api/data/UpdateDealerProfile?";
	public static String ProfileUpdateMasterUrl = "api/data/UpdateMasterProfile?";
	public static String ResetPasswordUrl = "api/Account/ResetPassword";
	public static String RetailerActivrDeactiveStatusUrl = "api/data/SetRetailerStatus?";
	public static String RetailerBalanceUrl = "api/data/Retailer_remain?";
	public static String SendComplainRequestUrl = "api/data/ComplainRequest?";
	/**
	 * Full URL ending in '?', like its '1' twin below. Neither needs a host prefix before
	 * parameters are added.
	 */
	public static String SendMoneyUrl = "https://webapi.paysite.example/api/Money/yyyy2?";
	public static String SendMoneyUrl1 = "https://webapi.paysite.example/api/Money/yyyy21?";
	/**
	 * Has no trailing '?', unlike most entries, so query parameters need a separator before they
	 * can be appended.
	 */
	public static String StasteListUrl = "api/data/statelist";
	public static String TELATPOUNDCTM2 = "api/data/cv?";
	public static String VerifyOTPUrl = "api/data/otpVerify?";
	/**
	 * Same host root as AXY0012, kept as a separate field.
	 */
	public static String WGEEEXXXOOOTFFFTPPP = "https://webapi.paysite.example/";
	public static String authorize = "https://webapi.paysite.example/api/data/authenticate?";
	/**
	 * Built by concatenation during class initialisation. AppVersion is declared earlier, so it is
	 * already set and the result is "api/v1.1/data/Rem_profile?". If this line moved above
	 * AppVersion, the qualified reference would read the default null and yield
	 * "api/null/data/Rem_profile?".
	 */
	public static String RetailerProfileUrl = "api/" + ServerUtils.AppVersion + "/data/Rem_profile?";
	
	public static String AdminProfileInfoUrl = "api/Data/AdminInfo";
	public static String masterdealerProfileInfoUrl = "api/Data/MasterInfo";
	public static String dealerProfileInfoUrl = "api/Data/DealerInfo";
	/**
	 * Same path as dealerProfileInfoUrl on the line above.
	 */
	public static String ApplogoUrl = "api/Data/DealerInfo";
	public static String ProfileUpdateUrl = "api/data/UpdateRetailerProfile";
	public static String ImageSliderUrl = "api/Data/sliderImages";
	
	public static String ChangePINUrl = "api/data/changepin?";
	public static String DealerChangePINUrl = "api/data/Transectionpinchange?";
	public static String IncomeUrl = "api/data/ShowIncome?";
	
	public static String SearchMobileUrl = "api/data/MobSearch?";
	
	/**
	 * Uses the www host rather than the webapi host that the other complete URLs use.
	 */
	public static String uploadimage = "https://www.paysite.example/user/UploadUserImages?";
	
	public static String UpdateRetailerBank = "api/data/UpdateRetailerBank";
	
	public static String RtoRFundTransferUrl = "api/data/rem_rem_fund_transfer?";
	public static String RtoRreportListUrl = "api/data/rem_rem_fund_transfer_report?";
	public static String DisputeUrl = "api/data/dispute?";
	public static String DisputeListUrl = "api/data/disputelist?";
	public static String LedgerReportUrl = "api/data/LedgerReport?";
	public static String JoinUsUrl = "api/data/JoinUsRequest?";
	/**
	 * A complete URL, although the entries around it are relative paths.
	 */
	public static String ViewBillURL = "https://webapi.paysite.example/api/data/viewbill?";
	public static String BalanceReceiveReportUrl = "api/data/BalReceive?";
	public static String BeneficiaryRegistrationResendOTPTask = "api/Money/BeneficiaryRegistrationResendOTP?";
	public static String RetailerListUrl = "api/data/retailer_list?";
	public static String AlldistibutorlistForSignUpUrl = "api/master/AlldistibutorlistForSignUp";
	public static String AcountRagisterSignUp = "api/Account/Register";
	public static String KKXXPOUNDZPOUND2 = "api/data/hkhk2?";
	public static String POUNDZGZXPOUND902 = "api/data/jlklkj";
	public static String DealerProfileUrl = "api/data/dealer_profile?";
	public static String PurchaseOrderUrl = "api/Data/PurchaseOrder";
	public static String ImpsTransferReportUrl = "api/Money/GetBeneIMPSReport?";
	public static String ImpsTransferReportUrl1 = "api/Money/GetBeneIMPSReport1?";
	public static String LoginInfoUrl = "api/data/LoginDetails?";
	public static String RetailerLoginInfo = "api/data/LoginDetailsRetailer?";
	public static String PurchaseOrderReportUrl = "api/Data/PurchaseOrderReport?";
	public static String DealerOperatorStatusUrl = "api/data/OptWithCommissionAndStatus?";
	public static String RetailerCreditReportUrl = "api/data/CreditorReportRetailer?";
	/**
	 * Same path as the relative BeneficiaryRegistrationResendOTPTask, but already prefixed with
	 * the webapi host. The '1' variant on the next line is a different endpoint.
	 */
	public static String IMPSVerifyBeneficiaryResendOtp = "https://webapi.paysite.example/api/Money/BeneficiaryRegistrationResendOTP?";
	public static String IMPSVerifyBeneficiaryResendOtp1 = "https://webapi.paysite.example/api/Money/BeneficiaryRegistrationResendOTP1?";
	public static String MasterIfscUrl = "api/Money/MasterIfsc?";
	public static String MasterIfscUrl1 = "api/Money/MasterIfsc1?";
	/**
	 * Complete URL, whereas the neighbouring MasterIfsc paths are relative.
	 */
	public static String BankResponseUrl = "https://webapi.paysite.example/api/Money/GetBankDown?";
	public static String BankResponseUrl1 = "https://webapi.paysite.example/api/Money/GetBankDown1?";
	/**
	 * Relative form of the path inside OperatorActiveDeactiveStatusUrl, which holds the same
	 * endpoint with the webapi host already attached.
	 */
	public static String SetRetailerOptCodeStatus = "api/data/SetRetailerOptCodeStatus?";
	public static String MpossActivationUrl = "api/mPos/Check";
	public static String Vm30ActivationUrl = "api/data/Vm30Activation?";
	public static String AepsActivationUrl = "api/data/AepsActivation";
	public static String MpossMachineMessageUrl = "api/mPos/mPosInfo";
	public static String MpossMachineReportUrl = "api/mPos/History?";
	/**
	 * This entry and the three plan addresses after it are complete URLs on the webapi host.
	 */
	public static String CircleCheckUrl = "https://webapi.paysite.example/api/Data/Checkcircle?";
	public static String BestOfferPlanUrl = "https://webapi.paysite.example/api/Data/BestOfferPlan?";
	public static String PlanCheckUrl = "https://webapi.paysite.example/api/Data/PlanCheck?";
	public static String PlanDetailUrl = "https://webapi.paysite.example/api/Data/Plandetails?";
	///////////////MASTER/////////////
	public static String MasterCommissionDetailsUrl = "api/data/MasterOpertorByCommission?";
	/**
	 * Uses the api/master segment, while MasterCommissionDetailsUrl above it sits under api/data.
	 */
	public static String MasterBalanceReceiveReportUrl = "api/master/BalanceReceive?";
	public static String MasterCreateDealerUrl = "api/master/createDealer";
	public static String MasterRechHistUrl = "";
	
	/**
	 * The AEPS entries up to getAepsPinUrl carry no trailing '?', so each ends at its path.
	 */
	public static String AepsBallInquiryurl = "api/app/AEPS/balanceEnquiry";
	public static String Aeps_With_Draw_url = "api/app/Aeps/cashWithdrawal";
	public static String Aadhar_Pay = "api/app/Aeps/Aadharpay";
	public static String BankListUrl ="api/Aeps/banklist";
	public static String Aepsministatement="api/app/AEPS/MiniStatement";
	public static String CheckAepsUrl = "api/data/AepsStatusCheck";
	public static String CheckMoneyTransferStatus = "api/data/DMTStatusCheck";
	public static String CheckPancardStatus = "api/data/PancardStatusCheck";
	
	public static String getAepsPinUrl = "api/Aeps/getPin";
	public static String Aeps_History_Url = "api/data/Retailer_Aeps_Report?";
	/**
	 * Ends without '?', while the distributor outstanding path on the next line ends with one.
	 */
	public static String MasterOutstandingUrl = "api/master/Show_Dealer_outstandingreport";
    public static String DistributorOutstandingUrl = "api/Dealer/Show_Retailer_outstandingreport?";
    /**
     * This path and DealerTotalTransferUrl use the api/Dealer segment and end without '?'.
     */
    public static String DealerTotalOutstandingUrl = "api/Dealer/ChkbalanceRetailerOutstandingAndMyCredit";
    public static String DealerTotalTransferUrl = "api/Dealer/Totalbaltransfer";
    
    //flight booking history
    public static String FlightBookingHistoryUrl = "api/app/Air/TicketReport?";
    
    //outlet url
    public static String VerifyOutletUrl 	= "api/Outlet/VerifyOutlet?";
	/**
	 * VerifyOutletUrl above is relative, while this address and the three after it are complete
	 * URLs on the webapi host, so the outlet group mixes both forms.
	 */
	public static String RagisterOutlateUrl = "https://webapi.paysite.example/api/Outlet/RegisterOutlet?";
	public static String UpdatePanCardUrl 	= "https://webapi.paysite.example/api/Outlet/UpdatePancard?";
	public static String Upload_kyc_url   	= "https://webapi.paysite.example/api/Outlet/Upload_KYC_Doc?";
	/**
	 * Like the other complete outlet URLs, ends in '?', so parameters go straight after it with no
	 * host prefix added.
	 */
	public static String Kyc_Screening_url  = "https://webapi.paysite.example/api/Outlet/GetKYC?";
	
	//Rtopup report
	public static String RechargeReportUrl = "api/data/rem_rch_report?";
	
}
