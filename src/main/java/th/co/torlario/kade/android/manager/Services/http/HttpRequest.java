/*
 * Wraps each back-end REST call in a method that builds the request with Ion, sends it
 * asynchronously and parses the JSON reply with Gson into a model class. Every request URL is
 * ENDPOINT followed by a path, and calls that need a session pass it in a usertoken header. Each
 * reply carries a result code, and the callback maps it onto one method of a listener interface.
 * That listener is held in a field of this instance, one field per operation, and the mapping of
 * codes differs between operations. Register the listener with its setter before the reply
 * arrives, because the callback reads the field only at that moment.
 */
package th.co.torlario.kade.android.manager.Services.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import java.util.ArrayList;
import java.util.List;

import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.model.About.AboutModel;
import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieProfileData;
import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieProfileModel;
import th.co.torlario.kade.android.model.CaddieRank.CaddieRankModel;
import th.co.torlario.kade.android.model.Chat.GetChatModel;
import th.co.torlario.kade.android.model.CheckOTP.CheckOTP;
import th.co.torlario.kade.android.model.CheckOTP.CheckOTPData;
import th.co.torlario.kade.android.model.CheckOTP.CheckOTPModel;
import th.co.torlario.kade.android.model.DeleteAlbum;
import th.co.torlario.kade.android.model.GetBookingCaddieUsed.GetBookingModel;
import th.co.torlario.kade.android.model.GetChat.GetChatAllModel;
import th.co.torlario.kade.android.model.GetScoreCard;
import th.co.torlario.kade.android.model.LoginGoogle.LoginGoogleModel;
import th.co.torlario.kade.android.model.QRCode.GetQRCodeModel;
import th.co.torlario.kade.android.model.SendOTP.SendOTPModel;
import th.co.torlario.kade.android.model.SetScoreCard;
import th.co.torlario.kade.android.model.UpdateModel;
import th.co.torlario.kade.android.model.Verify.VerifyModel;
import th.co.torlario.kade.android.model.badge.GetBadgeModel;
import th.co.torlario.kade.android.model.bookingUpdate.GetBookingUpdateModel;
import th.co.torlario.kade.android.model.caddieBookingRequest.GetBookingRequestModel;
import th.co.torlario.kade.android.model.deleteChat.DeleteChatModel;
import th.co.torlario.kade.android.model.deleteHistory.DeleteHistoryModel;
import th.co.torlario.kade.android.model.getAlert.GetAlertModel;
import th.co.torlario.kade.android.model.getMessage.GetMessageModel;
import th.co.torlario.kade.android.model.getMyHistory.GetMyHistoryModel;
import th.co.torlario.kade.android.model.getRateDetail.GetRateDetailModel;
import th.co.torlario.kade.android.model.getVenue.getVenueData;
import th.co.torlario.kade.android.model.getVenue.getVenueModel;
import th.co.torlario.kade.android.model.golfer.GetGolferModel;
import th.co.torlario.kade.android.model.login.LoginData;
import th.co.torlario.kade.android.model.login.LoginModel;
import th.co.torlario.kade.android.model.loginFacebook.LoginFacebookData;
import th.co.torlario.kade.android.model.loginFacebook.LoginFacebookModel;
import th.co.torlario.kade.android.model.mainCaddie.GetCaddieData;
import th.co.torlario.kade.android.model.mainCaddie.GetCaddieModel;
import th.co.torlario.kade.android.model.profileCaddie.GetProfileCaddieModel;
import th.co.torlario.kade.android.model.profileGolfer.getProfileGolferModel;
import th.co.torlario.kade.android.model.rating.GetRatingModel;
import th.co.torlario.kade.android.model.register.getRegisterModel;

/**
 * An instance is the dispatch point for every call made through it. Two overlapping requests of
 * the same operation both report to whichever listener is set when each reply lands. rateGolfer
 * and report share ratingListener, and GetScoreCard and setScoreCard share scoreCardListener, so
 * their callbacks cannot tell those requests apart.
 */
public class HttpRequest {

    /**
     * Base address of the server: the system property kade.server when it is set. ENDPOINT is
     * built from this value once, when the class is initialised. Assigning a new value here at runtime changes SERVERPATH for other readers but
     * leaves every request URL in this class on the old base.
     */
    public static String SERVERPATH = System.getProperty("kade.server", "https://api.example/");
    /**
     * Static fields initialise in textual order, so this reads SERVERPATH after it has its value.
     * The base needs a trailing slash because the suffix is appended directly: a base of X/ yields
     * X/api/v1/, and every path below is appended to that.
     */
    private static String ENDPOINT = SERVERPATH + "api/v1/";
    /**
     * Only updateProfileGolfer and updateProfile use this. They read the stored user token through
     * it, while every other request takes the token as a parameter.
     */
    DataSource dataSource = new DataSource();

    /**
     * Receives the outcome of SendOTP. It is null until setSendOTPListener is called.
     */
    private SendOTPListener sendOTPListener;

    /**
     * Replaces any earlier listener. The new one also receives replies to requests already in
     * flight, because the callback reads the field when the reply arrives.
     */
    public void setSendOTPListener(SendOTPListener Listener) {
        sendOTPListener = Listener;
    }

    /**
     * SendOTP calls only onSuccess, for result code 1, and onException, for a transport failure.
     * The other callbacks give this interface the same shape as the other listeners.
     */
    public interface SendOTPListener {
        void onSuccess(String resultDesc);

        void onError();

        void onWarning();

        void onUserRepeat();

        void onException(String message);
    }

    /**
     * Posts the phone number as a form field named to, with the token in the usertoken header. The
     * reply text is parsed as SendOTPModel.
     */
    public void SendOTP(Context context, String token, String tel) {

        Ion.with(context)
                .load("POST", ENDPOINT + "send_otp")
                .setHeader("usertoken", token)
                .setBodyParameter("to", tel)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // e is non-null when the request or the reading of the body failed, and
                        // result is then left unread.
                        if (e == null) {

                            Gson gson = new GsonBuilder().serializeNulls().create();
                            // Gson returns null for an empty body, so the model may be null when
                            // the server sends nothing.
                            SendOTPModel sendOTPModel = gson.fromJson(result, SendOTPModel.class);
                            if (sendOTPListener != null) {
                                // Result code 1 is the only value forwarded to the listener. Any
                                // other code reaches no callback.
                                if (sendOTPModel.getResultCode() == 1) {
                                    sendOTPListener.onSuccess(sendOTPModel.getResultDesc());
                                } else if (sendOTPModel.getResultCode() > 1) {

                                } else {

                                }

                            } else {
                                if (sendOTPModel.getResultCode() > -2) {

                                } else {

                                }
                            }
                        } else {
                            // Passes only the exception text, which may be null. This branch calls
                            // the listener without a null check, so set it before calling.
                            sendOTPListener.onException(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Receives the outcome of CheckOTPPhone.
     */
    private OTPPhoneListener otpPhoneListener;

    public void setOtpPhoneListener(OTPPhoneListener Listener) {
        otpPhoneListener = Listener;
    }

    /**
     * CheckOTPPhone maps result codes this way: 1 to onSuccess, above 1 to onWarning, 0 and -1 to
     * onUserRepeat, and -2 or below to onError.
     */
    public interface OTPPhoneListener {


        void onSuccess(CheckOTP checkOTP, CheckOTPData checkOTPData);

        void onError();

        void onWarning();

        void onUserRepeat();

        void onException(String message);
    }

    /**
     * Posts the entered code as a form field with the token header. Both the reply branch and the
     * failure branch skip the callback when no listener is set.
     */
    public void CheckOTPPhone(Context context, String userToken, String code) {

        Ion.with(context)
                .load("POST", ENDPOINT + "check_otp")
                .setHeader("usertoken", userToken)
                .setBodyParameter("code", code)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {

                            Gson gson = new GsonBuilder().serializeNulls().create();
                            // The model holds the result code, the description and the result data
                            // that the branches below read.
                            CheckOTPModel checkOTPModel = gson.fromJson(result, CheckOTPModel.class);
                            if (otpPhoneListener != null) {
                                if (checkOTPModel.getResultCode() == 1) {
                                    // getResultDesc of this model yields a CheckOTP object, which
                                    // goes into the first argument together with the result data.
                                    otpPhoneListener.onSuccess(checkOTPModel.getResultDesc(), checkOTPModel.getResultData());
                                } else if (checkOTPModel.getResultCode() > 1) {
                                    otpPhoneListener.onWarning();
                                } else if (checkOTPModel.getResultCode() > -2) {
                                    otpPhoneListener.onUserRepeat();
                                } else {
                                    otpPhoneListener.onError();
                                }
                            }
                        } else if (otpPhoneListener != null) {
                            // Only the exception message is handed on. Its stack trace is not
                            // passed to the listener.
                            otpPhoneListener.onException(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Receives the outcome of Verify.
     */
    private VerifyCode verifyCodeListener;

    public void setVerifyCode(VerifyCode Listener) {
        verifyCodeListener = Listener;
    }

    /**
     * Verify maps codes this way: 1 to onSuccess with the whole model; above 1 to onWarning and 0
     * or -1 to onUserRepeat, both only when the result data is null; -2 or below to onError.
     */
    public interface VerifyCode {

        void onSuccess(String result, VerifyModel verifyModel);

        void onError(String message);

        void onWarning(String message);

        void onUserRepeat(String message);

        void onException(String message);


    }

    /**
     * Sends the invite code as form field user_invite in a PUT to user/referrer, with the token
     * header.
     */
    public void Verify(final Context context, String token, String invite_code) {

        Ion.with(context)
                .load("PUT", ENDPOINT + "user/referrer")
                .setHeader("usertoken", token)
                .setBodyParameter("user_invite", invite_code)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {

                            Gson gson = new GsonBuilder().serializeNulls().create();
                            // The parsed model is passed whole to onSuccess, so the listener can
                            // read any of its fields.
                            VerifyModel verifyModel = gson.fromJson(result, VerifyModel.class);
                            if (verifyCodeListener != null) {
                                if (verifyModel.getResultCode() == 1) {
                                    verifyCodeListener.onSuccess(verifyModel.getResultDesc(), verifyModel);
                                } else if (verifyModel.getResultCode() > 1) {
                                    // With a warning code and non-null result data, no listener
                                    // method is called.
                                    if (verifyModel.getResultData() == null)
                                        verifyCodeListener.onWarning(verifyModel.getResultDesc());
                                } else if (verifyModel.getResultCode() > -2) {
                                    // The same null-data condition holds for codes 0 and -1. With
                                    // data present, these codes produce no callback either.
                                    if (verifyModel.getResultData() == null)
                                        verifyCodeListener.onUserRepeat(verifyModel.getResultDesc());
                                } else {
                                    verifyCodeListener.onError(verifyModel.getResultDesc());
                                }
                            }
                        } else {
                            // This branch calls verifyCodeListener directly, so it must be set
                            // before a failure can arrive.
                            verifyCodeListener.onException(e.getMessage());
                        }
                    }
                });

    }


    //------------------------LoginFacebook-----------------
    public interface GetLoginFacebookListener {

        /**
         * Listener for loginFacebook. Code 1 reaches onSuccess with the parsed data, codes above 1
         * reach onWarning only when the data is null, and every other code, -2 included, reaches
         * onError.
         */
        void onSuccess(String resultDesc, LoginFacebookData loginFacebookData);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onException(String message);
    }

    /**
     * Holds the loginFacebook listener. It is read when the reply arrives, not when the request is
     * sent.
     */
    private GetLoginFacebookListener getLoginFacebookListener;

    public void setGetLoginFacebookListener(GetLoginFacebookListener getLoginFacebookListener) {
        this.getLoginFacebookListener = getLoginFacebookListener;
    }


    /**
     * Builds a JSON body from the Facebook identity and the device details and sends it to
     * login_facebook. first_name, last_name, nickName and image must be non-null, because equals
     * is called on each of them.
     */
    public void loginFacebook(String device_token, String user_type, Context context, String facebook_id, String email, String first_name, String last_name, String nickName, String image) {

        // Both push values are fixed, so every Facebook login reports production as the push
        // server type and android as the notice type.
        String push_server_type = "production";
        String push_notice_type = "android";
        JsonObject loginFaceBookData = new JsonObject();

        loginFaceBookData.addProperty("facebook_id", facebook_id);
        loginFaceBookData.addProperty("email", email);
        loginFaceBookData.addProperty("user_type", user_type);
        loginFaceBookData.addProperty("notice_type", push_notice_type);
        // device_type carries the same literal as notice_type, but it is written directly rather
        // than through the local.
        loginFaceBookData.addProperty("device_type", "android");
        loginFaceBookData.addProperty("push_server_type", push_server_type);
        // device_token is sent as given. A null value becomes a JSON null property rather than a
        // missing key.
        loginFaceBookData.addProperty("device_token", device_token);


        // An empty string means the field is absent. For example, first_name equal to an empty
        // string leaves the firstname key out of the body entirely, rather than sending it empty.
        if (!first_name.equals(""))
            loginFaceBookData.addProperty("firstname", first_name);
        if (!last_name.equals(""))
            loginFaceBookData.addProperty("lastname", last_name);
        if (!nickName.equals(""))
            loginFaceBookData.addProperty("nickname", nickName);
        if (!image.equals(""))
            loginFaceBookData.addProperty("image", image);
        // The JsonObject becomes the request body, and the reply is read as a string so it can be
        // parsed below.
        Ion.with(context)
                .load(ENDPOINT + "login_facebook")
                .setJsonObjectBody(loginFaceBookData)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {

                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            LoginFacebookModel LoginFacebookModel = gson.fromJson(result, LoginFacebookModel.class);
                            // The reply branch checks the listener for null, but the failure
                            // branch below calls it directly.
                            if (getLoginFacebookListener != null) {
                                if (LoginFacebookModel.getResultCode() == 1) {
                                    // pass
                                    getLoginFacebookListener.onSuccess(LoginFacebookModel.getResultDesc(), LoginFacebookModel.getResultData());
                                } else if (LoginFacebookModel.getResultCode() > 1) {
                                    // A warning code with non-null result data reaches no
                                    // callback.
                                    if (LoginFacebookModel.getResultData() == null)
                                        getLoginFacebookListener.onWarning(LoginFacebookModel.getResultDesc());
                                } else {
                                    // error
                                    getLoginFacebookListener.onError(LoginFacebookModel.getResultDesc());
                                }
                            }

                        } else {
                            // Requires getLoginFacebookListener to be set, because this call has
                            // no null check.
                            getLoginFacebookListener.onException(e.getMessage());
                        }

                    }
                });

    }

    //------------------------LoginGoogle-----------------
    public interface LoginGoogleListener {
        /**
         * Listener for LoginGoogle. onSuccess receives the whole model, not just its data, and
         * only code -2 reaches onUserRepeat.
         */
        void onSuccess(String resultDesc, LoginGoogleModel loginGoogleModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the LoginGoogle listener, read when the reply arrives.
     */
    private LoginGoogleListener loginGoogleListener;

    public void setLoginGoogleListener(LoginGoogleListener loginGoogleListener) {
        this.loginGoogleListener = loginGoogleListener;
    }

    /**
     * Sends the same body as loginFacebook, with google_id in place of facebook_id. image may be
     * null here because it is checked before equals, but the three name fields must still be
     * non-null.
     */
    public void LoginGoogle(String device_token, String user_type, Context context, String google_id, String email, String first_name, String last_name, String nickName, String image) {
        String push_server_type = "production";
        String push_notice_type = "android";

        JsonObject loginGoogleData = new JsonObject();

        loginGoogleData.addProperty("google_id", google_id);
        loginGoogleData.addProperty("email", email);
        loginGoogleData.addProperty("user_type", user_type);
        loginGoogleData.addProperty("notice_type", push_notice_type);
        // Here push_server_type is added before device_type. JSON key order does not change which
        // values are sent.
        loginGoogleData.addProperty("push_server_type", push_server_type);
        loginGoogleData.addProperty("device_type", "android");
        loginGoogleData.addProperty("device_token", device_token);

        if (!first_name.equals(""))
            loginGoogleData.addProperty("firstname", first_name);
        if (!last_name.equals(""))
            loginGoogleData.addProperty("lastname", last_name);
        if (!nickName.equals(""))
            loginGoogleData.addProperty("nickname", nickName);
        // A null or empty image leaves the key out. For example, a sign-in without a profile photo
        // sends no image property.
        if (image != null && !image.equals(""))
            loginGoogleData.addProperty("image", image);


        Ion.with(context)
                .load(ENDPOINT + "login_google")
                .setJsonObjectBody(loginGoogleData)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {

                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            LoginGoogleModel loginGoogleModel = gson.fromJson(result, LoginGoogleModel.class);
                            if (loginGoogleListener != null) {
                                // Code mapping: 1 to onSuccess; above 1 to onWarning when the data
                                // is null; exactly -2 to onUserRepeat; any other value, such as 0,
                                // -1 or -3, to onError.
                                if (loginGoogleModel.getResultCode() == 1) {
                                    // pass
                                    loginGoogleListener.onSuccess(loginGoogleModel.getResultDesc(), loginGoogleModel);
                                } else if (loginGoogleModel.getResultCode() > 1) {
                                    if (loginGoogleModel.getResultData() == null) {
                                        loginGoogleListener.onWarning(loginGoogleModel.getResultDesc());

                                    }
                                } else if (loginGoogleModel.getResultCode() == -2) {
                                    loginGoogleListener.onUserRepeat(loginGoogleModel.getResultDesc());
                                } else {
                                    // error
                                    loginGoogleListener.onError(loginGoogleModel.getResultDesc());
                                }
                            }

                        } else {
                            // The listener is called without a null check in this branch.
                            loginGoogleListener.onException(e.getMessage());
                        }
                    }
                });

    }


    //------------------------Caddie-----------------
    public interface GetLoginListener {

        /**
         * Listener for loginCaddie. It has no onUserRepeat, so code -2 is reported through
         * onError.
         */
        void onSuccess(String resultDesc, LoginData loginData);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onException(String message);
    }

    /**
     * Holds the loginCaddie listener.
     */
    private GetLoginListener getLoginListener;

    public void setGetLoginListener(GetLoginListener getLoginListener) {
        this.getLoginListener = getLoginListener;
    }


    /**
     * Posts the email, password and user type as a JSON body to login, together with the device
     * token and the fixed production push server type.
     */
    public void loginCaddie(String device_token, Context context, String email, String password, String user_type) {

        String push_server_type = "production";


        JsonObject loginData = new JsonObject();

        loginData.addProperty("email", email);
        loginData.addProperty("password", password);
        loginData.addProperty("user_type", user_type);
        loginData.addProperty("push_server_type", push_server_type);
        loginData.addProperty("device_type", "android");
        loginData.addProperty("device_token", device_token);
        Ion.with(context)
                .load(ENDPOINT + "login")
                .setJsonObjectBody(loginData)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            // The reply is parsed as LoginModel, and only its data part reaches
                            // onSuccess.
                            LoginModel caddieModel = gson.fromJson(result, LoginModel.class);
                            if (getLoginListener != null) {
                                // 1 means success and anything above 1 means warning. Everything
                                // else, 0 and all negatives, goes to error.
                                if (caddieModel.getResultCode() == 1) {
                                    // pass
                                    getLoginListener.onSuccess(caddieModel.getResultDesc(), caddieModel.getResultData());
                                } else if (caddieModel.getResultCode() > 1) {
                                    getLoginListener.onWarning(caddieModel.getResultDesc());
                                } else {
                                    // error
                                    getLoginListener.onError(caddieModel.getResultDesc());
                                }
                            }
                        } else {
                            // getLoginListener must be set, because this branch calls it directly.
                            getLoginListener.onException(e.getMessage());
                        }
                    }
                });
    }

    //------------------------MainCaddie-----------------
    public interface GetCaddieListener {
        /**
         * Listener for mainCaddie. onSuccess receives only the caddie data part of the reply.
         */
        void onSuccess(String resultDesc, GetCaddieData getCaddieData);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);
    }

    /**
     * Holds the mainCaddie listener.
     */
    private GetCaddieListener getCaddieListener;

    public void setGetCaddieListener(GetCaddieListener getCaddieListener) {
        this.getCaddieListener = getCaddieListener;
    }

    /**
     * Fetches caddie/main with only the token header and no body.
     */
    public void mainCaddie(Context context, String userToken) {

        Ion.with(context)
                .load(ENDPOINT + "caddie/main")
                .setHeader("usertoken", userToken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {

                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetCaddieModel getCaddieModel = gson.fromJson(result, GetCaddieModel.class);
                            if (getCaddieListener != null) {
                                // This is the mapping most requests here use: 1 is success,
                                // exactly -2 is user repeat, above 1 is warning, and any remaining
                                // value such as 0 or -1 is error. The -2 and above-1 ranges do not
                                // overlap, so the order of those tests does not change the
                                // outcome.
                                if (getCaddieModel.getResultCode() == 1) {
                                    //pass
                                    getCaddieListener.onSuccess(getCaddieModel.getResultDesc(), getCaddieModel.getCaddieData());
                                } else if (getCaddieModel.getResultCode() == -2) {
                                    getCaddieListener.onUserRepeat(getCaddieModel.getResultDesc());
                                } else if (getCaddieModel.getResultCode() > 1) {
                                    getCaddieListener.onWarning(getCaddieModel.getResultDesc());
                                } else {
                                    //error
                                    getCaddieListener.onError(getCaddieModel.getResultDesc());
                                }

                            }
                        } else {
                            // getCaddieListener is called here without the null check the reply
                            // branch uses.
                            getCaddieListener.onException(e.getMessage());
                        }

                    }
                });

    }

    //------------------------CaddieProfile-----------------
    public interface GetCaddieProfileListener {
        /**
         * Listener for caddieProfile. onSuccess receives the result data part.
         */
        void onSuccess(String resultDesc, GetCaddieProfileData getCaddieProfileData);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);
    }

    /**
     * Holds the caddieProfile listener.
     */
    private GetCaddieProfileListener getCaddieProfileListener;

    public void setGetCaddieProfileListener(GetCaddieProfileListener getCaddieProfileListener) {
        this.getCaddieProfileListener = getCaddieProfileListener;
    }

    public void caddieProfile(Context context, String userToken, String caddie_id) {
        // The path is built by concatenation: caddie_id 42 yields ENDPOINT followed by
        // caddies/42/profile. The id is not encoded, so it must already be valid in a path.
        String link = ENDPOINT + "caddies/" + caddie_id + "/profile";

        Ion.with(context)
                .load(link)
                .setHeader("usertoken", userToken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {

                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetCaddieProfileModel getCaddieProfileModel = gson.fromJson(result, GetCaddieProfileModel.class);
                            if (getCaddieProfileListener != null) {
                                // Uses the same code mapping as mainCaddie. The model is not
                                // checked for null before use.
                                if (getCaddieProfileModel.getResultCode() == 1) {
                                    //pass
                                    getCaddieProfileListener.onSuccess(getCaddieProfileModel.getResultDesc(), getCaddieProfileModel.getResultData());
                                } else if (getCaddieProfileModel.getResultCode() == -2) {
                                    getCaddieProfileListener.onUserRepeat(getCaddieProfileModel.getResultDesc());
                                } else if (getCaddieProfileModel.getResultCode() > 1) {
                                    getCaddieProfileListener.onWarning(getCaddieProfileModel.getResultDesc());
                                } else {
                                    //error
                                    getCaddieProfileListener.onError(getCaddieProfileModel.getResultDesc());
                                }

                            }
                        } else {
                            // Requires the listener to be set before a failure arrives.
                            getCaddieProfileListener.onException(e.getMessage());
                        }

                    }
                });

    }

    //------------------------Register-----------------
    public interface registerListener {
        /**
         * Listener for register. It has no onUserRepeat, so -2 goes to onError.
         */
        void onSuccess(String resultDesc);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onException(String message);
    }

    /**
     * The field has the same name as its interface type. Where both could apply, Java reads the
     * simple name as the field, so registerListener.onSuccess below calls the field.
     */
    private registerListener registerListener;

    public void setRegisterListener(registerListener registerListener) {
        this.registerListener = registerListener;
    }


    /**
     * Sends a JSON body with the user type, email, password and caddie_invite, which is always
     * included even when empty. firstname and lastname are left out when empty and must be
     * non-null.
     */
    public void register(Context context, String user_type, String email, String password, String caddie_invite, String firstname, String lastname) {
        JsonObject registerData = new JsonObject();
        registerData.addProperty("user_type", user_type);
        registerData.addProperty("email", email);
        registerData.addProperty("password", password);
        registerData.addProperty("caddie_invite", caddie_invite);
        if (!firstname.equals(""))
            registerData.addProperty("firstname", firstname);
        if (!lastname.equals(""))
            registerData.addProperty("lastname", lastname);

        Ion.with(context)
                .load(ENDPOINT + "register")
                .setJsonObjectBody(registerData)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {

                            Gson gson = new GsonBuilder().serializeNulls().create();
                            getRegisterModel registerModel = gson.fromJson(result, getRegisterModel.class);

                            // Neither the model nor the listener is null-checked. 1 means success,
                            // above 1 means warning, and anything else means error.
                            if (registerModel.getResultCode() == 1) {
                                //pass
                                registerListener.onSuccess(registerModel.getResultDesc());
                            } else if (registerModel.getResultCode() > 1) {

                                registerListener.onWarning(registerModel.getResultDesc());
                            } else {
                                //error
                                registerListener.onError(registerModel.getResultDesc());
                            }

                        } else {
                            // The failure path also calls registerListener directly.
                            registerListener.onException(e.getMessage());
                        }
                    }
                });
    }

    //------------------------UpdateProfileGolfer-----------------
    public interface UpdateProfileGolferListener {

        /**
         * Listener for updateProfileGolfer. Success passes only the description.
         */
        void onSuccess(String resultDesc);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onException(String message);
    }

    /**
     * Holds the updateProfileGolfer listener. It is called in every branch without a null check.
     */
    private UpdateProfileGolferListener updateProfileGolferListener;

    public void setUpdateProfileGolferListener(UpdateProfileGolferListener UpdateProfileGolferListener) {
        this.updateProfileGolferListener = UpdateProfileGolferListener;
    }

    /**
     * Sends the golfer's profile as one JSON body to golfers, using the token stored in
     * DataSource. Every field is added whatever its value; a null string becomes a JSON null.
     */
    public void updateProfileGolfer(Context context, String image, String golfer_firstname, String golfer_lastname, String golfer_nickname, String golfer_phone, String golfer_gender, String golfer_birthday, String golfer_occupation, String golfer_handicap, String golfer_frequency, String golfer_bio, List<String> album, int venue_id) {

        // This Gson instance only turns the album list into text for the albums field.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        JsonObject updateProfileData = new JsonObject();

        updateProfileData.addProperty("image", image);
        updateProfileData.addProperty("golfer_firstname", golfer_firstname);
        updateProfileData.addProperty("golfer_lastname", golfer_lastname);
        updateProfileData.addProperty("golfer_nickname", golfer_nickname);
        updateProfileData.addProperty("golfer_phone", golfer_phone);
        updateProfileData.addProperty("golfer_gender", golfer_gender);
        updateProfileData.addProperty("golfer_birthday", golfer_birthday);
        updateProfileData.addProperty("golfer_occupation", golfer_occupation);
        updateProfileData.addProperty("golfer_handicap", golfer_handicap);
        updateProfileData.addProperty("golfer_frequency", golfer_frequency);
        updateProfileData.addProperty("golfer_bio", golfer_bio);
        // albums is a string property holding JSON text, not a JSON array. With pretty printing, a
        // list of two entries becomes a multi-line string that starts with [ and holds each entry
        // in quotes, and an empty list becomes [].
        updateProfileData.addProperty("albums", gson.toJson(album));
        // venue_id is sent as a JSON number.
        updateProfileData.addProperty("venue_id", venue_id);



        // The token is read from DataSource when the call is made, because this method has no
        // token parameter.
        String usertoken = dataSource.getUserToken(context);


        Ion.with(context)
                .load(ENDPOINT + "golfers")
                .setHeader("usertoken", usertoken)
                .setJsonObjectBody(updateProfileData)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {

                            Gson gson = new GsonBuilder().serializeNulls().create();
                            // Only the result code and description of the parsed golfer model
                            // reach the listener.
                            getProfileGolferModel getProfileGolferModel = gson.fromJson(result, th.co.torlario.kade.android.model.profileGolfer.getProfileGolferModel.class);

                            // There is no -2 branch: 1 means success, above 1 means warning, and
                            // all else means error.
                            if (getProfileGolferModel.getResultCode() == 1)
                                updateProfileGolferListener.onSuccess(getProfileGolferModel.getResultDesc());
                            else if (getProfileGolferModel.getResultCode() > 1) {
                                updateProfileGolferListener.onWarning(getProfileGolferModel.getResultDesc());
                            } else {
                                updateProfileGolferListener.onError(getProfileGolferModel.getResultDesc());
                            }
                        } else updateProfileGolferListener.onException(e.getMessage());

                    }
                });
    }

    //--------------------------UpdateImageAlbum----------------------------
    public interface GetUpdateImageAlbumListener {

        /**
         * Listener for updateImageAlbum.
         */
        void onSuccess(String resultDesc);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onException(String message);
    }

    /**
     * Holds the updateImageAlbum listener. It is used without a null check.
     */
    private GetUpdateImageAlbumListener getUpdateImageAlbumListener;

    public void setGetUpdateImageAlbumListener(GetUpdateImageAlbumListener GetUpdateImageAlbumListener) {
        this.getUpdateImageAlbumListener = GetUpdateImageAlbumListener;
    }


    /**
     * Posts one image reference to albums with the token header.
     */
    public void updateImageAlbum(final Context context, String userToken, String img) {

        List<String> album = new ArrayList<>();
        album.add(img);

        //create a json array of the album images (not sent)
        JsonArray albumJson = new JsonArray();
        for (String person : album) {
            JsonPrimitive personDetail = new JsonPrimitive(person);
            albumJson.add(personDetail);
        }

        //create a parent json for all of body
        JsonObject body = new JsonObject();
        // The body has exactly one property: img abc gives {"album":"abc"}.
        body.addProperty("album", img);

        Ion.with(context)
                .load("POST", ENDPOINT + "albums")
                .setHeader("usertoken", userToken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {

                            Gson gson = new GsonBuilder().serializeNulls().create();
                            // The reply is parsed with the caddie profile model, which supplies
                            // its result code and description.
                            GetProfileCaddieModel getProfileCaddieModel = gson.fromJson(result, GetProfileCaddieModel.class);

                            // 1 means success, above 1 means warning, and every other code, -2
                            // included, means error.
                            if (getProfileCaddieModel.getResultCode() == 1) {
                                //pass
                                getUpdateImageAlbumListener.onSuccess(getProfileCaddieModel.getResultDesc());
                            } else if (getProfileCaddieModel.getResultCode() > 1) {

                                getUpdateImageAlbumListener.onWarning(getProfileCaddieModel.getResultDesc());
                            } else {
                                //error
                                getUpdateImageAlbumListener.onError(getProfileCaddieModel.getResultDesc());
                            }

                        } else {
                            // The failure branch also calls the listener directly.
                            getUpdateImageAlbumListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //--------------------------------UPDateProfile----------------------------------
    public interface GetUpdateProfileListener {
        /**
         * Listener for updateProfile. onSuccess receives the reply parsed a second time as
         * UpdateModel.
         */
        void onSuccess(String resultDesc, UpdateModel updateModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);
    }

    /**
     * Holds the updateProfile listener, read when the reply arrives.
     */
    private GetUpdateProfileListener getUpdateProfileListener;

    public void setGetUpdateProfileListener(GetUpdateProfileListener getUpdateProfileListener) {
        this.getUpdateProfileListener = getUpdateProfileListener;
    }

    /**
     * Sends a PUT to caddies with caddie profile changes, using the stored token. The body takes
     * one of two forms depending on image_cover.
     */
    public void updateProfile(Context context, String image, String image_cover, String caddie_firstname, String caddie_lastname, String caddie_nickname, String caddie_phone, String caddie_gender, String caddie_birthday, String caddie_nationality, int caddie_weight, int caddie_tall, String caddie_bio, int venue_id, int caddie_number, String caddie_price_rate, String caddie_experience, String date_available_text) {

        JsonObject updateProfileData = new JsonObject();
        Gson gson = new Gson();
        // A non-empty image_cover sends a cover-only body; for example, image_cover and image both
        // set yield only {"image_cover": …}, and every other argument is ignored. image_cover must
        // be non-null because equals is called on it.
        if (!image_cover.equals("")) {
            updateProfileData.addProperty("image_cover", image_cover);
        } else {
            updateProfileData.addProperty("caddie_firstname", caddie_firstname);
            updateProfileData.addProperty("caddie_lastname", caddie_lastname);
            updateProfileData.addProperty("caddie_nickname", caddie_nickname);
            updateProfileData.addProperty("caddie_phone", caddie_phone);
            updateProfileData.addProperty("caddie_gender", caddie_gender);
            updateProfileData.addProperty("caddie_birthday", caddie_birthday);
            // Weight and height are ints and go out as JSON numbers. The text fields go out as
            // strings, or as JSON null when null.
            updateProfileData.addProperty("caddie_weight", caddie_weight);
            updateProfileData.addProperty("caddie_tall", caddie_tall);
            updateProfileData.addProperty("caddie_bio", caddie_bio);
            updateProfileData.addProperty("caddie_nationality", caddie_nationality);
            updateProfileData.addProperty("caddie_price_rate", caddie_price_rate);
            updateProfileData.addProperty("caddie_experience", caddie_experience);
            updateProfileData.addProperty("venue_id", venue_id);
            updateProfileData.addProperty("caddie_number", caddie_number);
            updateProfileData.addProperty("date_available_text", date_available_text);
            // image must be non-null here. An empty string leaves the image key out of the
            // full-profile body.
            if (!image.equals(""))
                updateProfileData.addProperty("image", image);
        }

        String json = gson.toJson(updateProfileData);
        // The token comes from DataSource rather than from a parameter.
        String usertoken = dataSource.getUserToken(context);

        Ion.with(context)
                .load("PUT", ENDPOINT + "caddies")
                .setHeader("usertoken", usertoken)
                .setJsonObjectBody(updateProfileData)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {

                            Gson gson = new GsonBuilder().serializeNulls().create();
                            // The same reply text is parsed twice: once here for the code and
                            // description, and once as UpdateModel for the listener.
                            GetProfileCaddieModel getProfileCaddieModel = gson.fromJson(result, GetProfileCaddieModel.class);
                            UpdateModel updateModel = gson.fromJson(result, UpdateModel.class);
                            // The above-1 test comes before -2, but the ranges do not overlap. 1
                            // means success, above 1 means warning, -2 means user repeat, and any
                            // other value means error.
                            if (getProfileCaddieModel.getResultCode() == 1) {
                                //pass
                                getUpdateProfileListener.onSuccess(getProfileCaddieModel.getResultDesc(), updateModel);
                            } else if (getProfileCaddieModel.getResultCode() > 1) {

                                getUpdateProfileListener.onWarning(getProfileCaddieModel.getResultDesc());
                            } else if (getProfileCaddieModel.getResultCode() == -2) {
                                getUpdateProfileListener.onUserRepeat(getProfileCaddieModel.getResultDesc());
                            } else {
                                //error
                                getUpdateProfileListener.onError(getProfileCaddieModel.getResultDesc());
                            }

                        } else {
                            // The listener must be set, because it is called without a check.
                            getUpdateProfileListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //------------------------GET VENUE-----------------
    public interface GetVenueListener {

        /**
         * Listener for getVenue. onSuccess receives the venue data part.
         */
        void onSuccess(String resultDesc, getVenueData getVenueData);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onException(String message);
    }

    /**
     * Holds the getVenue listener.
     */
    private GetVenueListener getVenueListener;

    public void setGetVenueListener(GetVenueListener getVenueListener) {
        this.getVenueListener = getVenueListener;
    }

    /**
     * Fetches venues with the supplied token. The parsed model and the listener are both used
     * without null checks.
     */
    public void getVenue(Context context, String token) {

        Ion.with(context)
                .load(ENDPOINT + "venues")
                .setHeader("usertoken", token)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {

                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            getVenueModel getVenueModel = gson.fromJson(result, getVenueModel.class);
                            // There is no user-repeat path: 1 means success, above 1 means
                            // warning, and every other value, -2 included, means error.
                            if (getVenueModel.getResultCode() == 1) {
                                getVenueListener.onSuccess(getVenueModel.getResultDesc(), getVenueModel.getResultData());
                            } else if (getVenueModel.getResultCode() > 1) {
                                getVenueListener.onWarning(getVenueModel.getResultDesc());
                            } else {
                                getVenueListener.onError(getVenueModel.getResultDesc());
                            }
                        } else getVenueListener.onException(e.getMessage());

                    }
                });

    }

    //------------------------GetCaddieBooking-----------------
    public interface GetCaddieBookingListener {
        /**
         * Listener for caddieBooking. onSuccess receives the whole booking model.
         */
        void onSuccess(String resultDesc, GetBookingModel getCaddieBookingModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the caddieBooking listener.
     */
    private GetCaddieBookingListener getCaddieBookingListener;

    public void setGetCaddieBookingListener(GetCaddieBookingListener getCaddieBookingListener) {
        this.getCaddieBookingListener = getCaddieBookingListener;
    }

    public void caddieBooking(Context context, String userToken) {

        // Sends a GET to bookings with the token header and no body.
        Ion.with(context)
                .load("GET", ENDPOINT + "bookings")
                .setHeader("usertoken", userToken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetBookingModel getBookingModel = gson.fromJson(result, GetBookingModel.class);
                            // Gson yields null for an empty reply body, and then no listener
                            // method runs.
                            if (getBookingModel != null) {
                                if (getBookingModel.getResultCode() == 1) {
                                    //pass
                                    getCaddieBookingListener.onSuccess(getBookingModel.getResultDesc(), getBookingModel);
                                } else if (getBookingModel.getResultCode() == -2) {
                                    getCaddieBookingListener.onUserRepeat(getBookingModel.getResultDesc());
                                } else if (getBookingModel.getResultCode() > 1) {
                                    getCaddieBookingListener.onWarning(getBookingModel.getResultDesc());
                                } else {
                                    //error
                                    getCaddieBookingListener.onError(getBookingModel.getResultDesc());
                                }
                            }
                        } else {
                            // The failure branch calls the listener without a null check.
                            getCaddieBookingListener.onException(e.getMessage());
                        }
                    }

                });

    }

    //------------------------bookingUpdate-----------------
    public interface BookingUpdateListener {
        /**
         * Listener for bookingUpdate. onSuccess receives the whole update model.
         */
        void onSuccess(String resultDesc, GetBookingUpdateModel bookingUpdateModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);


    }

    /**
     * Holds the bookingUpdate listener.
     */
    private BookingUpdateListener bookingUpdateListener;

    public void setBookingUpdateListener(BookingUpdateListener bookingUpdateListener) {
        this.bookingUpdateListener = bookingUpdateListener;
    }

    /**
     * Sends a PUT to bookings with the booking id and the new status as JSON numbers. For example,
     * booking 15 with status 2 sends {"booking_id":15,"booking_status":2}.
     */
    public void bookingUpdate(Context context, int booking_id, int booking_status, String usertoken) {
        JsonObject bookingUpdate = new JsonObject();
        bookingUpdate.addProperty("booking_id", booking_id);
        bookingUpdate.addProperty("booking_status", booking_status);

        Ion.with(context)
                .load("PUT", ENDPOINT + "bookings")
                .setHeader("usertoken", usertoken)
                .setJsonObjectBody(bookingUpdate)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetBookingUpdateModel getBookingUpdateModel = gson.fromJson(result, GetBookingUpdateModel.class);
                            // An empty reply gives a null model and no callback. Otherwise the
                            // standard mapping applies, with -2 tested before above-1.
                            if (getBookingUpdateModel != null) {
                                if (getBookingUpdateModel.getResultCode() == 1) {
                                    //pass
                                    bookingUpdateListener.onSuccess(getBookingUpdateModel.getResultDesc(), getBookingUpdateModel);
                                } else if (getBookingUpdateModel.getResultCode() == -2) {
                                    bookingUpdateListener.onUserRepeat(getBookingUpdateModel.getResultDesc());
                                } else if (getBookingUpdateModel.getResultCode() > 1) {
                                    bookingUpdateListener.onWarning(getBookingUpdateModel.getResultDesc());
                                } else {
                                    //error
                                    bookingUpdateListener.onError(getBookingUpdateModel.getResultDesc());
                                }
                            }
                        } else {
                            bookingUpdateListener.onException(e.getMessage());
                        }
                    }
                });

    }


    //------------------------Booking request-----------------
    public interface GetCaddieBookingRequestListener {
        /**
         * Listener for caddieBookingRequest. onSuccess receives the whole request model.
         */
        void onSuccess(String resultDesc, GetBookingRequestModel getBookingRequestModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);


    }

    /**
     * Holds the caddieBookingRequest listener.
     */
    private GetCaddieBookingRequestListener getCaddieBookingRequestListener;

    public void setGetCaddieBookingRequestListener(GetCaddieBookingRequestListener getCaddieBookingRequestListener) {
        this.getCaddieBookingRequestListener = getCaddieBookingRequestListener;
    }

    /**
     * Requests one page of booking requests. The page size is fixed at 20 and the page number
     * comes from the caller: page 2 sends {"page":2,"count_page":20}.
     */
    public void caddieBookingRequest(Context context, int page, String userToken) {
        int count_page = 20;
        JsonObject body = new JsonObject();
        body.addProperty("page", page);
        body.addProperty("count_page", count_page);


        // The paging values travel in a JSON body on a GET rather than in the query string.
        Ion.with(context)
                .load("GET", ENDPOINT + "booking/request")
                .setHeader("usertoken", userToken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetBookingRequestModel getBookingRequestModel = gson.fromJson(result, GetBookingRequestModel.class);
                            // A null model, from an empty body, produces no callback.
                            if (getBookingRequestModel != null) {
                                if (getBookingRequestModel.getResultCode() == 1) {
                                    //pass
                                    getCaddieBookingRequestListener.onSuccess(getBookingRequestModel.getResultDesc(), getBookingRequestModel);
                                } else if (getBookingRequestModel.getResultCode() == -2) {
                                    getCaddieBookingRequestListener.onUserRepeat(getBookingRequestModel.getResultDesc());
                                } else if (getBookingRequestModel.getResultCode() > 1) {
                                    getCaddieBookingRequestListener.onWarning(getBookingRequestModel.getResultDesc());
                                } else {
                                    //error
                                    getCaddieBookingRequestListener.onError(getBookingRequestModel.getResultDesc());
                                }
                            }
                        } else {
                            getCaddieBookingRequestListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //--------------------BookingHistory-----------------
    public interface GetCaddieBookingHistoryListener {
        /**
         * Listener for BookingHistory. Its third onSuccess argument receives the raw reply text
         * alongside the parsed model.
         */
        void onSuccess(String resultDesc, GetMyHistoryModel getMyHistoryModel, String later);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);


    }

    /**
     * Holds the BookingHistory listener.
     */
    private GetCaddieBookingHistoryListener getCaddieBookingHistoryListener;

    public void setGetCaddieBookingHistoryListener(GetCaddieBookingHistoryListener getCaddieBookingHistoryListener) {
        this.getCaddieBookingHistoryListener = getCaddieBookingHistoryListener;
    }

    /**
     * Builds the same paging body as caddieBookingRequest, 20 entries per page, and sends it to
     * booking/history.
     */
    public void BookingHistory(Context context, int page, String userToken) {
        int count_page = 20;
        JsonObject body = new JsonObject();
        body.addProperty("page", page);
        body.addProperty("count_page", count_page);


        Ion.with(context)
                .load("GET", ENDPOINT + "booking/history")
                .setHeader("usertoken", userToken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetMyHistoryModel getMyHistoryModel = gson.fromJson(result, GetMyHistoryModel.class);
                            if (getMyHistoryModel != null) {
                                if (getMyHistoryModel.getResultCode() == 1) {
                                    //pass
                                    getCaddieBookingHistoryListener.onSuccess(getMyHistoryModel.getResultDesc(), getMyHistoryModel, result);
                                } else if (getMyHistoryModel.getResultCode() == -2) {
                                    getCaddieBookingHistoryListener.onUserRepeat(getMyHistoryModel.getResultDesc());
                                } else if (getMyHistoryModel.getResultCode() > 1) {
                                    getCaddieBookingHistoryListener.onWarning(getMyHistoryModel.getResultDesc());
                                } else {
                                    //error
                                    getCaddieBookingHistoryListener.onError(getMyHistoryModel.getResultDesc());
                                }
                            }
                        } else {
                            getCaddieBookingHistoryListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //------------------------Alert-----------------
    public interface GetAlertListener {
        /**
         * Listener for alert. onSuccess receives the whole alert model.
         */
        void onSuccess(String resultDesc, GetAlertModel getAlertModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the alert listener.
     */
    private GetAlertListener getAlertListener;

    public void setGetAlertListener(GetAlertListener getAlertListener) {
        this.getAlertListener = getAlertListener;
    }

    /**
     * Pages through alerts 20 at a time, using the same body shape as the other paged requests.
     */
    public void alert(Context context, int page, String userToken) {
        int count_page = 20;
        JsonObject body = new JsonObject();
        body.addProperty("page", page);
        body.addProperty("count_page", count_page);


        Ion.with(context)
                .load("GET", ENDPOINT + "alerts")
                .setHeader("usertoken", userToken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetAlertModel getAlertModel = gson.fromJson(result, GetAlertModel.class);
                            // A null model produces no callback. Otherwise 1 means success, -2
                            // means user repeat, above 1 means warning, and the rest means error.
                            if (getAlertModel != null) {
                                if (getAlertModel.getResultCode() == 1) {
                                    //pass
                                    getAlertListener.onSuccess(getAlertModel.getResultDesc(), getAlertModel);
                                } else if (getAlertModel.getResultCode() == -2) {
                                    getAlertListener.onUserRepeat(getAlertModel.getResultDesc());
                                } else if (getAlertModel.getResultCode() > 1) {
                                    getAlertListener.onWarning(getAlertModel.getResultDesc());
                                } else {
                                    //error
                                    getAlertListener.onError(getAlertModel.getResultDesc());
                                }
                            }
                        } else {
                            getAlertListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //------------------------GetMessage-----------------
    public interface GetMessageListener {
        /**
         * Listener for message. onSuccess receives the whole message model.
         */
        void onSuccess(String resultDesc, GetMessageModel getMessageModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the message listener.
     */
    private GetMessageListener getMessageListener;

    public void setGetMessageListener(GetMessageListener getMessageListener) {
        this.getMessageListener = getMessageListener;
    }

    /**
     * Fetches chat/last with the token header and no body.
     */
    public void message(Context context, int page, String userToken) {

        Ion.with(context)
                .load("GET", ENDPOINT + "chat/last")
                .setHeader("usertoken", userToken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetMessageModel GetMessageModel = gson.fromJson(result, GetMessageModel.class);
                            // The local variable shares the model's type name. Within this block,
                            // GetMessageModel refers to the parsed object.
                            if (GetMessageModel != null) {
                                if (GetMessageModel.getResultCode() == 1) {
                                    //pass
                                    getMessageListener.onSuccess(GetMessageModel.getResultDesc(), GetMessageModel);
                                } else if (GetMessageModel.getResultCode() == -2) {
                                    getMessageListener.onUserRepeat(GetMessageModel.getResultDesc());
                                } else if (GetMessageModel.getResultCode() > 1) {
                                    getMessageListener.onWarning(GetMessageModel.getResultDesc());
                                } else {
                                    //error
                                    getMessageListener.onError(GetMessageModel.getResultDesc());
                                }
                            }
                        } else {
                            getMessageListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //-----------------------golferProfile-----------------
    public interface GolferProfileListener {
        /**
         * Listener for getGolferProfile. onSuccess receives the whole golfer model.
         */
        void onSuccess(String resultDesc, GetGolferModel getGolferModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the golfer profile listener.
     */
    private GolferProfileListener golferProfileListener;

    public void setGolferProfileListener(GolferProfileListener golferProfileListener) {
        this.golferProfileListener = golferProfileListener;
    }

    /**
     * Loads golfers/{id}, with id appended as given. For example, id 7 requests golfers/7.
     */
    public void getGolferProfile(Context context, String userToken, String id) {
        Ion.with(context)
                .load("GET", ENDPOINT + "golfers/" + id)
                .setHeader("usertoken", userToken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetGolferModel getGolferModel = gson.fromJson(result, GetGolferModel.class);
                            if (getGolferModel != null) {
                                if (getGolferModel.getResultCode() == 1) {
                                    //pass
                                    golferProfileListener.onSuccess(getGolferModel.getResultDesc(), getGolferModel);
                                } else if (getGolferModel.getResultCode() == -2) {
                                    golferProfileListener.onUserRepeat(getGolferModel.getResultDesc());
                                } else if (getGolferModel.getResultCode() > 1) {
                                    golferProfileListener.onWarning(getGolferModel.getResultDesc());
                                } else {
                                    //error
                                    golferProfileListener.onError(getGolferModel.getResultDesc());
                                }
                            }
                        } else {
                            golferProfileListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //------------------------Caddie Rank-----------------
    public interface CaddieRankListener {
        /**
         * Listener for CaddieRank. onSuccess receives the whole rank model.
         */
        void onSuccess(String resultDesc, CaddieRankModel caddieRankModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the CaddieRank listener.
     */
    private CaddieRankListener caddieRankListener;

    public void setCaddieRankListener(CaddieRankListener caddieRankListener) {
        this.caddieRankListener = caddieRankListener;
    }

    /**
     * Pages caddie/rank 20 entries at a time, with the page number from the caller sent in a JSON
     * body.
     */
    public void CaddieRank(Context context, int page, String usertoken) {

        int count_page = 20;

        JsonObject body = new JsonObject();
        body.addProperty("page", page);
        body.addProperty("count_page", count_page);


        Ion.with(context)
                .load("GET", ENDPOINT + "caddie/rank")
                .setHeader("usertoken", usertoken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            CaddieRankModel caddieRankModel = gson.fromJson(result, CaddieRankModel.class);
                            if (caddieRankModel != null) {
                                if (caddieRankModel.getResultCode() == 1) {
                                    //pass
                                    caddieRankListener.onSuccess(caddieRankModel.getResultDesc(), caddieRankModel);
                                } else if (caddieRankModel.getResultCode() == -2) {
                                    caddieRankListener.onUserRepeat(caddieRankModel.getResultDesc());
                                } else if (caddieRankModel.getResultCode() > 1) {
                                    caddieRankListener.onWarning(caddieRankModel.getResultDesc());
                                } else {
                                    //error
                                    caddieRankListener.onError(caddieRankModel.getResultDesc());
                                }
                            }
                        } else {
                            caddieRankListener.onException(e.getMessage());
                        }
                    }
                });
    }


    //-----------------------CaddieBadge-----------------
    public interface BadgeListener {
        /**
         * Listener for badge. onSuccess receives the whole badge model.
         */
        void onSuccess(String resultDesc, GetBadgeModel badgeModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the badge listener.
     */
    private BadgeListener badgeListener;

    public void setBadgeListener(BadgeListener badgeListener) {
        this.badgeListener = badgeListener;
    }

    /**
     * Fetches badges with the token header and no body.
     */
    public void badge(Context context, String usertoken) {

        Ion.with(context)
                .load("GET", ENDPOINT + "badges")
                .setHeader("usertoken", usertoken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetBadgeModel badgeModel = gson.fromJson(result, GetBadgeModel.class);
                            if (badgeModel != null) {
                                if (badgeModel.getResultCode() == 1) {
                                    //pass
                                    badgeListener.onSuccess(badgeModel.getResultDesc(), badgeModel);
                                } else if (badgeModel.getResultCode() == -2) {
                                    badgeListener.onUserRepeat(badgeModel.getResultDesc());
                                } else if (badgeModel.getResultCode() > 1) {
                                    badgeListener.onWarning(badgeModel.getResultDesc());
                                } else {
                                    //error
                                    badgeListener.onError(badgeModel.getResultDesc());
                                }
                            }

                        } else {
                            badgeListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //-----------------------deleteAlbum-----------------
    public interface DeleteAlbumListener {
        /**
         * Listener for DeleteAlbum. Success passes only the description.
         */
        void onSuccess(String resultDesc);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the DeleteAlbum listener.
     */
    private DeleteAlbumListener deleteAlbumListener;

    public void setDeleteAlbumListener(DeleteAlbumListener deleteAlbumListener) {
        this.deleteAlbumListener = deleteAlbumListener;
    }

    /**
     * Sends a DELETE to albums with albums_id_text as a single form field, passing the caller's
     * text through unchanged.
     */
    public void DeleteAlbum(Context context, String albumIdText, String userToken) {
        Ion.with(context)
                .load("DELETE", ENDPOINT + "albums")
                .setHeader("usertoken", userToken)
                .setBodyParameter("albums_id_text", albumIdText)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            DeleteAlbum deleteAlbum = gson.fromJson(result, DeleteAlbum.class);
                            // An empty reply gives no callback. The standard mapping applies
                            // otherwise.
                            if (deleteAlbum != null) {
                                if (deleteAlbum.getResultCode() == 1) {
                                    //pass
                                    deleteAlbumListener.onSuccess(deleteAlbum.getResultDesc());
                                } else if (deleteAlbum.getResultCode() == -2) {
                                    deleteAlbumListener.onUserRepeat(deleteAlbum.getResultDesc());
                                } else if (deleteAlbum.getResultCode() > 1) {
                                    deleteAlbumListener.onWarning(deleteAlbum.getResultDesc());
                                } else {
                                    //error
                                    deleteAlbumListener.onError(deleteAlbum.getResultDesc());
                                }
                            }

                        } else {
                            deleteAlbumListener.onException(e.getMessage());

                        }
                    }
                });

    }

    //-----------------------RateDetail-----------------
    public interface RateDetailListener {
        /**
         * Listener for RateDetail. onSuccess receives the whole rate detail model.
         */
        void onSuccess(String resultDesc, GetRateDetailModel rateDetailModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the RateDetail listener.
     */
    private RateDetailListener rateDetailListener;

    public void setRateDetailListener(RateDetailListener rateDetailListener) {
        this.rateDetailListener = rateDetailListener;
    }

    /**
     * Fetches rate_detail with the token header and no body.
     */
    public void RateDetail(Context context, String userToken) {

        Ion.with(context)
                .load("GET", ENDPOINT + "rate_detail")
                .setHeader("usertoken", userToken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetRateDetailModel rateDetailModel = gson.fromJson(result, GetRateDetailModel.class);
                            if (rateDetailModel != null) {
                                if (rateDetailModel.getResultCode() == 1) {
                                    //pass
                                    rateDetailListener.onSuccess(rateDetailModel.getResultDesc(), rateDetailModel);
                                } else if (rateDetailModel.getResultCode() == -2) {
                                    rateDetailListener.onUserRepeat(rateDetailModel.getResultDesc());
                                } else if (rateDetailModel.getResultCode() > 1) {
                                    rateDetailListener.onWarning(rateDetailModel.getResultDesc());
                                } else {
                                    //error
                                    rateDetailListener.onError(rateDetailModel.getResultDesc());
                                }
                            }
                        } else {
                            rateDetailListener.onException(e.getMessage());
                        }
                    }
                });

    }


    //-----------------------Rating-----------------
    public interface RatingListener {
        /**
         * Listener shared by rateGolfer and report. A callback does not say which request produced
         * it.
         */
        void onSuccess(String resultDesc);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the rating listener, used by both rateGolfer and report.
     */
    private RatingListener ratingListener;

    public void setRatingListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    /**
     * Posts a rating as JSON, with coordinates as JSON numbers. For example:
     * {"booking_id":5,"user_to":"9","ratedetail_id":3,"rating_lat":13.75,"rating_lon":100.5}.
     */
    public void rateGolfer(Context context, String userToken, int booking_id, String user_to, int ratendetail_id, double rating_lat, double rating_lon) {
        JsonObject body = new JsonObject();
        body.addProperty("booking_id", booking_id);
        body.addProperty("user_to", user_to);
        // The key is spelled differently from the parameter name, so the server receives
        // ratedetail_id.
        body.addProperty("ratedetail_id", ratendetail_id);
        body.addProperty("rating_lat", rating_lat);
        body.addProperty("rating_lon", rating_lon);

        Ion.with(context)
                .load("POST", ENDPOINT + "rating")
                .setHeader("usertoken", userToken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetRatingModel getRatingModel = gson.fromJson(result, GetRatingModel.class);
                            if (getRatingModel != null) {
                                if (getRatingModel.getResultCode() == 1) {
                                    //pass
                                    ratingListener.onSuccess(getRatingModel.getResultDesc());
                                } else if (getRatingModel.getResultCode() == -2) {
                                    ratingListener.onUserRepeat(getRatingModel.getResultDesc());
                                } else if (getRatingModel.getResultCode() > 1) {
                                    ratingListener.onWarning(getRatingModel.getResultDesc());
                                } else {
                                    //error
                                    ratingListener.onError(getRatingModel.getResultDesc());
                                }
                            }

                        } else {
                            ratingListener.onException(e.getMessage());
                        }
                    }
                });

    }

    /**
     * Posts a text report about user_to for a booking to reports. The reply is parsed as a rating
     * model and delivered to ratingListener, so set that listener before calling.
     */
    public void report(Context context, String userToken
            , String report, int booking_id,String user_to) {

        JsonObject body = new JsonObject();
        body.addProperty("user_to", user_to);
        body.addProperty("booking_id", booking_id);
        body.addProperty("report", report);

        Ion.with(context)
                .load("POST", ENDPOINT + "reports")
                .setHeader("usertoken", userToken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetRatingModel getRatingModel = gson.fromJson(result, GetRatingModel.class);
                            // A null model produces no callback. Otherwise the result goes through
                            // the same mapping rateGolfer uses.
                            if (getRatingModel != null) {
                                if (getRatingModel.getResultCode() == 1) {
                                    //pass
                                    ratingListener.onSuccess(getRatingModel.getResultDesc());
                                } else if (getRatingModel.getResultCode() == -2) {
                                    ratingListener.onUserRepeat(getRatingModel.getResultDesc());
                                } else if (getRatingModel.getResultCode() > 1) {
                                    ratingListener.onWarning(getRatingModel.getResultDesc());
                                } else {
                                    //error
                                    ratingListener.onError(getRatingModel.getResultDesc());
                                }
                            }

                        } else {
                            ratingListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //-----------------------Delete chat-----------------
    public interface DeleteChatListener {
        /**
         * Listener for DeleteChat. Success passes only the description.
         */
        void onSuccess(String resultDesc);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the DeleteChat listener.
     */
    private DeleteChatListener deleteChatListener;

    public void setDeleteChatListener(DeleteChatListener deleteChatListener) {
        this.deleteChatListener = deleteChatListener;
    }

    /**
     * Sends a DELETE to chat/last with chat_id and user_to in a JSON body. The same path serves
     * the GET in message.
     */
    public void DeleteChat(Context context, String userToken, int chat_id, String user_to) {
        JsonObject body = new JsonObject();
        body.addProperty("chat_id", chat_id);
        body.addProperty("user_to", user_to);


        Ion.with(context)
                .load("DELETE", ENDPOINT + "chat/last")
                .setHeader("usertoken", userToken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            DeleteChatModel deleteChatModel = gson.fromJson(result, DeleteChatModel.class);
                            if (deleteChatModel != null) {
                                if (deleteChatModel.getResultCode() == 1) {
                                    //pass
                                    deleteChatListener.onSuccess(deleteChatModel.getResultDesc());
                                } else if (deleteChatModel.getResultCode() == -2) {
                                    deleteChatListener.onUserRepeat(deleteChatModel.getResultDesc());
                                } else if (deleteChatModel.getResultCode() > 1) {
                                    deleteChatListener.onWarning(deleteChatModel.getResultDesc());
                                } else {
                                    //error
                                    deleteChatListener.onError(deleteChatModel.getResultDesc());
                                }
                            }

                        } else {
                            deleteChatListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //-----------------------Delete history-----------------
    public interface DeleteHistoryListener {
        /**
         * Listener for DeleteHistory. Success passes only the description.
         */
        void onSuccess(String resultDesc);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the DeleteHistory listener.
     */
    private DeleteHistoryListener deleteHistoryListener;

    public void setDeleteHistoryListener(DeleteHistoryListener deleteHistoryListener) {
        this.deleteHistoryListener = deleteHistoryListener;
    }

    /**
     * Sends a DELETE to booking/history with one booking_id as a JSON number in the body.
     */
    public void DeleteHistory(Context context, String userToken, int booking_id) {
        JsonObject body = new JsonObject();
        body.addProperty("booking_id", booking_id);


        Ion.with(context)
                .load("DELETE", ENDPOINT + "booking/history")
                .setHeader("usertoken", userToken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            DeleteHistoryModel deleteHistoryModel = gson.fromJson(result, DeleteHistoryModel.class);
                            if (deleteHistoryModel != null) {
                                if (deleteHistoryModel.getResultCode() == 1) {
                                    //pass
                                    deleteHistoryListener.onSuccess(deleteHistoryModel.getResultDesc());
                                } else if (deleteHistoryModel.getResultCode() == -2) {
                                    deleteHistoryListener.onUserRepeat(deleteHistoryModel.getResultDesc());
                                } else if (deleteHistoryModel.getResultCode() > 1) {
                                    deleteHistoryListener.onWarning(deleteHistoryModel.getResultDesc());
                                } else {
                                    //error
                                    deleteHistoryListener.onError(deleteHistoryModel.getResultDesc());
                                }
                            }

                        } else {
                            deleteHistoryListener.onException(e.getMessage());
                        }
                    }
                });

    }


    //------------------------GetQRCode-----------------
    public interface GetQrCodeListener {
        /**
         * Listener for GetQRCode. onSuccess receives the whole QR model.
         */
        void onSuccess(String resultDesc, GetQRCodeModel getQRCodeModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the GetQRCode listener.
     */
    private GetQrCodeListener getQrCodeListener;

    public void setGetQrCodeListener(GetQrCodeListener getQrCodeListener) {
        this.getQrCodeListener = getQrCodeListener;
    }

    /**
     * Fetches user/qr with the token header and no body.
     */
    public void GetQRCode(Context context, String userToken) {
        Ion.with(context)
                .load("GET", ENDPOINT + "user/qr")
                .setHeader("usertoken", userToken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetQRCodeModel getQRCodeModel = gson.fromJson(result, GetQRCodeModel.class);

                            if (getQRCodeModel != null) {
                                if (getQRCodeModel.getResultCode() == 1) {
                                    //pass
                                    getQrCodeListener.onSuccess(getQRCodeModel.getResultDesc(), getQRCodeModel);
                                } else if (getQRCodeModel.getResultCode() == -2) {
                                    getQrCodeListener.onUserRepeat(getQRCodeModel.getResultDesc());
                                } else if (getQRCodeModel.getResultCode() > 1) {
                                    getQrCodeListener.onWarning(getQRCodeModel.getResultDesc());
                                } else {
                                    //error
                                    getQrCodeListener.onError(getQRCodeModel.getResultDesc());
                                }
                            }
                        } else {
                            getQrCodeListener.onException(e.getMessage());
                        }
                    }
                });

    }


    //------------------------GetAbout-----------------
    public interface AboutsListener {
        /**
         * Listener for about. onSuccess receives the whole about model.
         */
        void onSuccess(String resultDesc, AboutModel aboutModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }

    /**
     * Holds the about listener.
     */
    private AboutsListener aboutsListener;

    public void setAboutsListener(AboutsListener aboutsListener) {
        this.aboutsListener = aboutsListener;
    }

    /**
     * Fetches abouts with the token header and no body.
     */
    public void about(Context context, String userToken) {
        Ion.with(context)
                .load("GET", ENDPOINT + "abouts")
                .setHeader("usertoken", userToken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            AboutModel aboutModel = gson.fromJson(result, AboutModel.class);

                            if (aboutModel != null) {
                                if (aboutModel.getResultCode() == 1) {
                                    //pass
                                    aboutsListener.onSuccess(aboutModel.getResultDesc(), aboutModel);
                                } else if (aboutModel.getResultCode() == -2) {
                                    aboutsListener.onUserRepeat(aboutModel.getResultDesc());
                                } else if (aboutModel.getResultCode() > 1) {
                                    aboutsListener.onWarning(aboutModel.getResultDesc());
                                } else {
                                    //error
                                    aboutsListener.onError(aboutModel.getResultDesc());
                                }
                            }
                        } else {
                            aboutsListener.onException(e.getMessage());
                        }
                    }
                });

    }
    //------------------------GetChat-----------------
    public interface GetChatListener {
        /**
         * Listener for GetChat. onSuccess receives the whole conversation model.
         */
        void onSuccess(String resultDesc, GetChatAllModel getChatAllModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }
    /**
     * Receives the outcome of GetChat. Its setter is spelled setGetchatListener.
     */
    private GetChatListener getchatListener;

    public void setGetchatListener(GetChatListener getchatListener) {
        this.getchatListener = getchatListener;
    }

    /**
     * Loads a conversation with GET chats/{userTo}/{userId}. Both values are inserted into the
     * path as given.
     */
    public void GetChat(Context context, String userToken, String userTo, int userId) {
        // For example, userTo 12 and userId 34 load chats/12/34.
        Ion.with(context)
                .load("GET", ENDPOINT + "chats/" + userTo + "/"+userId)
                .setHeader("usertoken", userToken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetChatAllModel getChatAllModel = gson.fromJson(result, GetChatAllModel.class);

                            if (getChatAllModel != null) {
                                if (getChatAllModel.getResultCode() == 1) {
                                    //pass
                                    getchatListener.onSuccess(getChatAllModel.getResultDesc(), getChatAllModel);
                                } else if (getChatAllModel.getResultCode() == -2) {
                                    getchatListener.onUserRepeat(getChatAllModel.getResultDesc());
                                } else if (getChatAllModel.getResultCode() > 1) {
                                    getchatListener.onWarning(getChatAllModel.getResultDesc());
                                } else {
                                    //error
                                    getchatListener.onError(getChatAllModel.getResultDesc());
                                }
                            }
                        } else {
                            getchatListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //------------------------Chat-----------------
    public interface ChatListener {
        /**
         * Listener for Chat. onSuccess receives the parsed reply to the sent message.
         */
        void onSuccess(String resultDesc, GetChatModel getChatModel);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }
    /**
     * Holds the Chat listener.
     */
    private ChatListener chatListener;

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    /**
     * Posts one message to chats as a JSON object. The Message argument fills the body key, next
     * to body_type and user_to.
     */
    public void Chat(Context context, String userToken,String Message,String body_type,String user_to) {
        JsonObject body = new JsonObject();
        body.addProperty("body", Message);
        body.addProperty("body_type", body_type);
        body.addProperty("user_to", user_to);
        Ion.with(context)
                .load("POST", ENDPOINT + "chats")
                .setHeader("usertoken", userToken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetChatModel getChatModel = gson.fromJson(result, GetChatModel.class);

                            if (getChatModel != null) {
                                if (getChatModel.getResultCode() == 1) {
                                    //pass
                                    chatListener.onSuccess(getChatModel.getResultDesc(), getChatModel);
                                } else if (getChatModel.getResultCode() == -2) {
                                    chatListener.onUserRepeat(getChatModel.getResultDesc());
                                } else if (getChatModel.getResultCode() > 1) {
                                    chatListener.onWarning(getChatModel.getResultDesc());
                                } else {
                                    //error
                                    chatListener.onError(getChatModel.getResultDesc());
                                }
                            }
                        } else {
                            chatListener.onException(e.getMessage());
                        }
                    }
                });

    }

    //------------------------ScoreCard-----------------
    public interface ScoreCardListener {
        /**
         * Listener shared by GetScoreCard and setScoreCard. setScoreCard passes null as the model,
         * so onSuccess must accept a null second argument.
         */
        void onSuccess(String resultDesc, GetScoreCard getScoreCard);

        void onError(String resultDesc);

        void onWarning(String resultDesc);

        void onUserRepeat(String resultDesc);

        void onException(String message);

    }
    /**
     * Holds the score card listener for both score card requests.
     */
    private ScoreCardListener scoreCardListener;

    public void setScoreCardListener(ScoreCardListener scoreCardListener) {
        this.scoreCardListener = scoreCardListener;
    }

    //################Get Data Score Card
    public void GetScoreCard(Context context, String userToken,String bookingId) {
        // Loads golf_course_score/{bookingId}, with bookingId appended as given. The reply model
        // uses result_code and result_desc accessors.
        Ion.with(context)
                .load(ENDPOINT + "golf_course_score/" + bookingId)
                .setHeader("usertoken", userToken)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {

                            Gson gson = new GsonBuilder().serializeNulls().create();
                            GetScoreCard ScoreCard = gson.fromJson(result, GetScoreCard.class);

                            // Neither the model nor the listener is null-checked. 1 means success,
                            // -2 means user repeat, above 1 means warning, and anything else means
                            // error.
                            if (ScoreCard.getResult_code() == 1) {
                                //pass
                                scoreCardListener.onSuccess(ScoreCard.getResult_desc(), ScoreCard);
                            } else if (ScoreCard.getResult_code() == -2) {
                                scoreCardListener.onUserRepeat(ScoreCard.getResult_desc());
                            } else if (ScoreCard.getResult_code() > 1) {
                                scoreCardListener.onWarning(ScoreCard.getResult_desc());
                            } else {
                                //error
                                scoreCardListener.onError(ScoreCard.getResult_desc());
                            }

                        } else {
                            scoreCardListener.onException(e.getMessage());
                        }
                    }
                });

    }
    //###############Set Score Card
    public void setScoreCard(Context context, String userToken,String bookingId,ArrayList<Integer> hole_no) {


        // Copies the hole numbers into a JSON array in list order, so [1, 2, 18] becomes [1,2,18].
        // Each Integer is unboxed, so the list must hold no null.
        JsonArray hole = new JsonArray();
        for (int id : hole_no) {
            JsonPrimitive holeNo = new JsonPrimitive(id);
            hole.add(holeNo);
        }

        JsonObject body = new JsonObject();
        // booking_id is sent as a JSON string here, because bookingId is a String. Other requests
        // send booking ids as numbers.
        body.addProperty("booking_id", bookingId);
        body.add("hole_no", hole);

        // Sends the body to score_card with the token header. The reply is read as SetScoreCard,
        // and only its code and description reach the listener.
        Ion.with(context)
                .load(ENDPOINT+"score_card")
                .setHeader("usertoken", userToken)
                .setJsonObjectBody(body)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            SetScoreCard ScoreCard = gson.fromJson(result, SetScoreCard.class);

                            if (ScoreCard.getResult_code() == 1) {
                                //pass
                                scoreCardListener.onSuccess(ScoreCard.getResult_desc(), null);
                            } else if (ScoreCard.getResult_code() == -2) {
                                scoreCardListener.onUserRepeat(ScoreCard.getResult_desc());
                            } else if (ScoreCard.getResult_code() > 1) {
                                scoreCardListener.onWarning(ScoreCard.getResult_desc());
                            } else {
                                //error
                                scoreCardListener.onError(ScoreCard.getResult_desc());
                            }

                        } else {
                            // The failure branch shares scoreCardListener with GetScoreCard, so an
                            // exception here looks the same as one from that request.
                            scoreCardListener.onException(e.getMessage());
                        }
                    }
                });

    }
}
