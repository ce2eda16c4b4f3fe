/*
 * Backs a login screen by validating the typed user id and password, authenticating through
 * DataNetwork, and then storing in SharedPrefsHelper the tokens, server list, user id, encrypted
 * password and permissions the server returns. It also runs fingerprint login: initFingerprint
 * creates an AndroidKeyStore AES key that needs user authentication, binds a cipher to it, and
 * passes it as a CryptoObject to FingerprintHandler, whose system callbacks are forwarded to
 * LoginCallback. initViewModel must run before any other method, because it sets the context,
 * callback and FingerprintManager they all use.
 */
package com.qualevan.viguard.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.respone.AuthenticationRespone;
import com.qualevan.viguard.data.model.respone.PermissionResponse;
import com.qualevan.viguard.data.network.ApiClient;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Keeps the login form values and fingerprint session for the screen; every result goes back
 * through the LoginCallback given to initViewModel.
 */
public class LoginViewModel extends ViewModel {
    /**
     * Codes passed to invalidateInformation: 1 means a blank user id and 2 means a blank password.
     */
    public static final int ID_INVALIDATE = 1;
    /**
     * Alias shared by generateKey and cipherInit, so the cipher loads exactly the key that was
     * just generated.
     */
    private static final String LOGIN_BY_FINGERPRINT_KEY_NAME = "login_by_fingerprint_key_name";
    public static final int PASSWORD_INVALIDATE = 2;

    /**
     * Null until initViewModel runs; every network and preference call below reads it.
     */
    private Context mContext;
    private String mUserName;
    private String mPassword;
    private FingerprintManager mFingerprintManager;
    private FingerprintHandler mFingerHelper;
    private KeyStore mKeyStore;
    private Cipher mCipher;
    private LoginCallback mLoginCallback;
    /**
     * Starts true and changes only through setShowFingerDialog; nothing in this class reads it
     * except its getter.
     */
    private boolean isShowFingerDialog = true;

    public String getUserName() {
        return mUserName;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setUserName(String username) {
        this.mUserName = username;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getVersionName() {
        return mContext.getResources().getString(R.string.version_prefix) + "1.3.0.19";
    }

    /**
     * Fills in only fields that are still null, so a name or password set before a re-init is
     * kept; otherwise the user name falls back to the stored user id, or to an empty string.
     */
    public void initViewModel(Context context, LoginCallback loginCallback) {
        mContext = context;
        mLoginCallback = loginCallback;
        // The platform returns null here when the device has no fingerprint service, which is why
        // hasSupportFinger and hasLeastOneFinger both check for null first.
        mFingerprintManager = context.getSystemService(FingerprintManager.class);

        if (mUserName == null)
            mUserName = (String) SharedPrefsHelper.get(mContext, "user_id_key_pref", "");
        if (mPassword == null)
            mPassword = "";
    }

    public boolean hasSupportFinger() {
        return mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
    }

    public boolean hasLeastOneFinger() {
        return mFingerprintManager != null && mFingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Generates the key under the fixed alias on every call. If cipherInit returns false because
     * the key was invalidated, no scan starts and no fingerprintCallback fires.
     */
    public void initFingerprint() {
        generateKey();
        if (cipherInit()) {
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(mCipher);
            mFingerHelper = new FingerprintHandler();
            mFingerHelper.startAuth(mContext, mFingerprintManager, cryptoObject);
        }
    }

    /**
     * Both arguments must be non-null. Whitespace-only input counts as blank, so "  " for the user
     * id reports code 1 before the password is checked.
     */
    public void login(String userName, String password) {
        if (userName.trim().isEmpty()) {
            mLoginCallback.invalidateInformation(ID_INVALIDATE);
            return;
        }

        if (password.trim().isEmpty()) {
            mLoginCallback.invalidateInformation(PASSWORD_INVALIDATE);
            return;
        }

        authentication(userName, password);
    }

    private void authentication(final String userName, final String pass) {
        // Sends the stored FCM token, or an empty string if none has been saved yet.
        String token = (String) SharedPrefsHelper.get(mContext, "fcm_token_key_pref", "");
        DataNetwork.authentication(mContext, userName, pass, token, new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object data) {
                AuthenticationRespone res = (AuthenticationRespone) data;

                //update insight service url
                ApiClient.updateInsightUrl(res.getInsightService());

                String mobileToken = res.getMobileToken();
                // Logs only whether a token arrived, never its value.
                LogUtils.d("mobileToken received = " + (mobileToken != null));
                String insightToken = res.getInsightToken();
                if(mobileToken != null) SharedPrefsHelper.put(mContext, "mobile_token_key_pref", mobileToken);
                if(insightToken != null) SharedPrefsHelper.put(mContext, "insight_token_key_pref", insightToken);

                Gson gson = new Gson();
                String insightServicesJSON = gson.toJson(res.getServerList());
                if(insightServicesJSON != null) SharedPrefsHelper.put(mContext, "insight_server_list_key_pref", insightServicesJSON);

                // Reads the previously saved id before it is overwritten, so a change of user can
                // be detected.
                String currentUser = (String) SharedPrefsHelper.get(mContext, "user_id_key_pref", "");

                // reset cameras applied if current user and previous user is different
                if (!userName.equals(currentUser)) {
                    // reset fcm token sended status
                    SharedPrefsHelper.put(mContext, "sended_token_key_pref", false);
                    // set user id to pref valued
                    SharedPrefsHelper.put(mContext, "user_id_key_pref", userName);
                    // remove search condition
                    SharedPrefsHelper.remove(mContext, "list_camera_search_key_pref");
                    SharedPrefsHelper.remove(mContext, "size_camera_search_key_pref");
                    SharedPrefsHelper.remove(mContext, "state_camera_face_search_key_pref");
                    SharedPrefsHelper.remove(mContext, "state_camera_people_search_key_pref");
                    SharedPrefsHelper.remove(mContext, "state_camera_vehicle_search_key_pref");
                    SharedPrefsHelper.remove(mContext, "size_camera_search_face_pref");
                    SharedPrefsHelper.remove(mContext, "size_camera_search_people_pref");
                    SharedPrefsHelper.remove(mContext, "size_camera_search_vehicle_pref");
                    SharedPrefsHelper.remove(mContext, "total_camera_search_face");
                    SharedPrefsHelper.remove(mContext, "total_camera_search_people");
                    SharedPrefsHelper.remove(mContext, "total_camera_search_vehicle");
                    SharedPrefsHelper.remove(mContext, "state_check_all");
                }
                // encrypt pass and save to pref
                String encryptionPass = SharedPrefsHelper.encrypt(SharedPrefsHelper.ALIAS_PASS_KEY, pass);
                SharedPrefsHelper.put(mContext, "password_key_pref", encryptionPass);
                //get user permissions
                getUserPermissions(res.getServerList().get(0).getUserID());

                mLoginCallback.resultLogin(true);
                // resend fcm token
                sendTokenFCM();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Reads the stored fcm token and sends it to the server
     */
    private void sendTokenFCM() {
        // Falls back to an empty string when no FCM token has been stored.
        String fcmToken = (String) SharedPrefsHelper.get(mContext, "fcm_token_key_pref", "");
        new DataNetwork(mContext).sendTokenFCM(mContext, fcmToken);
    }


    /**
     * Stores the permission list as a string, then derives an admin flag from it. For example,
     * with camera ids "12" and "*", the loop sets the flag on the second entry and stops.
     */
    public void getUserPermissions(long userId){

        DataNetwork.getUserPermission(mContext, userId, new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object data) {
                List<PermissionResponse> res = (List<PermissionResponse>) data;

                String permissionJSON = CommonUtils.convertListPermissionToString((List<PermissionResponse>) res);
                SharedPrefsHelper.put(mContext, "user_permission_key_pref", permissionJSON);
                boolean isAdmin = false;
                for (PermissionResponse permission: res) {
                    //checking list of cameras contains * permission
                    if (permission.getCameraID() != null && permission.getCameraID().equals("*")) {
                        isAdmin = true;
                        break;
                    }
                }
                //save whether the user is admin
                SharedPrefsHelper.put(mContext, "user_is_admin_key_pref", isAdmin);
            }
            @Override
            public void onFail() {

            }
        });
    }


    /**
     * The key can only be used after the user authenticates, and it is limited to CBC with PKCS7
     * padding, so cipherInit must request that same transformation. Provider and spec errors are
     * rethrown as RuntimeException.
     */
    private void generateKey() {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }

        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException |
                NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }


        try {
            // Passing null loads the AndroidKeyStore, which has no backing stream or password.
            mKeyStore.load(null);

            keyGenerator.init(new
                    KeyGenParameterSpec.Builder(LOGIN_BY_FINGERPRINT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());

            keyGenerator.generateKey();

        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }

    }


    /**
     * Returns false only when the platform reports the key as permanently invalidated, for example
     * after a new fingerprint is enrolled. Every other failure is rethrown.
     */
    private boolean cipherInit() {
        try {
            mCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            mKeyStore.load(null);
            // AndroidKeyStore entries take no password, hence the null.
            SecretKey key = (SecretKey) mKeyStore.getKey(LOGIN_BY_FINGERPRINT_KEY_NAME, null);
            // Encrypt mode is chosen only so the cipher can be wrapped in a CryptoObject; no data
            // is encrypted here.
            mCipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException |
                InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Does nothing if initFingerprint never created a handler.
     */
    protected void stopListeningFinger() {
        if (mFingerHelper != null)
            mFingerHelper.stopListeningFinger();
    }

    public boolean isShowFingerDialog() {
        return isShowFingerDialog;
    }

    public void setShowFingerDialog(boolean isShowFingerDialog) {
        this.isShowFingerDialog = isShowFingerDialog;
    }

    /**
     * Receives the login outcome, validation codes and every fingerprint event from the view
     * model.
     */
    public interface LoginCallback {
        void resultLogin(boolean isSuccess);

        void invalidateInformation(int code);

        /**
         * helpId carries the system error id only for errors; success, non-match and help messages
         * all pass 0.
         */
        void fingerprintCallback(boolean isSuccess, String message, int helpId);
    }

    /**
     * Translates FingerprintManager callbacks into fingerprintCallback calls, using a result
     * string for success and non-match and the system text otherwise.
     */
    public class FingerprintHandler extends
            FingerprintManager.AuthenticationCallback {
        private CancellationSignal mCancellationSignal;

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            mLoginCallback.fingerprintCallback(true, mContext.getString(R.string.fingerprint_success), 0);
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            mLoginCallback.fingerprintCallback(false, errString.toString(), errMsgId);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // Called when a finger was read but not matched; the platform keeps scanning
            // afterward.
            mLoginCallback.fingerprintCallback(false, mContext.getString(R.string.fingerprint_not_recognized), 0);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
            // The help id is passed as 0 rather than helpMsgId, so the UI sees help the same way
            // as a non-match.
            mLoginCallback.fingerprintCallback(false, helpString.toString(), 0);
        }

        public void startAuth(@NonNull Context context, @NonNull FingerprintManager mFingerprintManager,
                              FingerprintManager.CryptoObject cryptoObject) {
            // The signal is created before the permission check. Without the permission, the
            // method returns silently and no callback is ever made.
            mCancellationSignal = new CancellationSignal();
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Flags are 0, and a null handler makes the platform deliver callbacks on the main
            // looper.
            mFingerprintManager
                    .authenticate(cryptoObject, mCancellationSignal, 0, this, null);
        }

        /**
         * Cancels the scan and clears the signal, so a second call is a no-op.
         */
        public void stopListeningFinger() {
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
                mCancellationSignal = null;
            }
        }
    }
}
