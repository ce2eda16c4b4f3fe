/*
 * Stores app settings in one private SharedPreferences file and keeps an RSA key pair in the
 * Android Keystore to encrypt and decrypt short strings. The put, get, contains, remove, clear and
 * getAll methods all open the same file by VI_GUARD_PREFS and pick the typed accessor from the
 * runtime type of the value or default. The public key constants are the names under which values
 * are stored. createKeys creates a key pair under an alias only if that alias is absent, and it
 * must run before encrypt or decrypt. Both of those find the pair through getPrivateKeyEntry and
 * use the cipher from getCipher; if no entry exists under the alias, the call ends in a
 * RuntimeException.
 */
package com.qualevan.viguard.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.qualevan.viguard.utils.LogUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Every member is static and the class holds no instance state, so callers pass a Context on each
 * call and all of them share one preferences file and one keystore.
 */
public class SharedPrefsHelper {

    /**
     * Name of the preferences file that all six preference methods open; changing it points every
     * read at a different, initially empty file.
     */
    private static final String VI_GUARD_PREFS = "vi_guard_prefs";

    /**
     * The string values, not the constant names, are what get persisted; changing a value makes
     * data saved under the old string unreachable through the new constant.
     */
    public static final String INSIGHT_TOKEN_KEY_PREF = "insight_token_key_pref";
    public static final String FCM_TOKEN_KEY_PREF = "fcm_token_key_pref";
    /**
     * The stored string here differs from the constant name, so data written through this constant
     * lives under "sended_token_key_pref".
     */
    public static final String SENT_TOKEN_KEY_PREF = "sended_token_key_pref";
    public static final String USER_PERMISSION_KEY_PREF = "user_permission_key_pref";
    public static final String USER_IS_ADMIN_KEY_PREF = "user_is_admin_key_pref";
    public static final String USER_ID_KEY_PREF = "user_id_key_pref";
    public static final String BASE_URl_KEY_PREF = "base_url_key_pref";
    public static final String PASSWORD_KEY_PREF = "password_key_pref";

    public static final String USER_ID_LOGIN_KEY_PREF = "user_id_login_key_pref";
    public static final String THUMBNAIL_SEARCH_KEY_PREF = "thumbnail_search_key_pref";
    public static final String KIND_TIME_SEARCH_KEY_PREF = "kind_time_search_key_pref";

    public static final String START_DATE_SEARCH_KEY_PREF = "start_date_search_key_pref";
    public static final String END_DATE_SEARCH_KEY_PREF = "end_date_search_key_pref";
    public static final String TOTAL_CAMERA_SEARCH_VEHICLE = "total_camera_search_vehicle";
    public static final String LIST_CAMERA_SEARCH_KEY_PREF = "list_camera_search_key_pref";
    public static final String MOBILE_TOKEN_KEY_PREF = "mobile_token_key_pref";


    public static final String STATE_CAMERA_VEHICLE_SEARCH_KEY_PREF = "state_camera_vehicle_search_key_pref";
    public static final String SIZE_CAMERA_SEARCH_KEY_PREF = "size_camera_search_key_pref";
    public static final String SIZE_CAMERA_SEARCH_VEHICLE_PREF = "size_camera_search_vehicle_pref";

    public static final String URI_IMAGE_SEARCH_KEY_PREF = "uri_image_search_key_pref";
    public static final String IS_COLOR_IMAGE_SEARCH_KEY_PREF = "is_color_image_search_key_pref";
    public static final String TOTAL_CAMERA_SEARCH_PEOPLE = "total_camera_search_people";
    public static final String STATE_CAMERA_PEOPLE_SEARCH_KEY_PREF = "state_camera_people_search_key_pref";
    public static final String SIZE_CAMERA_SEARCH_PEOPLE_PREF = "size_camera_search_people_pref";

    public static final String INSIGHT_SERVER_LIST_KEY_PREF = "insight_server_list_key_pref";

    /**
     * Direction keys come in pairs, one general and one for vehicle search; each constant in a
     * pair has its own string, so the two values are stored apart.
     */
    public static final String IS_LEFT_DIRECTION_SEARCH_KEY_PREF = "is_left_search_key_pref";
    public static final String IS_LEFT_DIRECTION_VEHICLE_SEARCH_KEY_PREF = "is_left_vehicle_search_key_pref";
    public static final String IS_RIGHT_DIRECTION_SEARCH_KEY_PREF = "is_right_search_key_pref";
    public static final String IS_RIGHT_DIRECTION_VEHICLE_SEARCH_KEY_PREF = "is_right_vehicle_search_key_pref";
    public static final String IS_UP_DIRECTION_SEARCH_KEY_PREF = "is_up_search_key_pref";
    public static final String IS_UP_DIRECTION_VEHICLE_SEARCH_KEY_PREF = "is_up_vehicle_search_key_pref";
    public static final String IS_UP_LEFT_DIRECTION_SEARCH_KEY_PREF = "is_up_left_search_key_pref";
    public static final String IS_UP_LEFT_DIRECTION_VEHICLE_SEARCH_KEY_PREF = "is_up_left_vehicle_search_key_pref";
    public static final String IS_UP_RIGHT_DIRECTION_SEARCH_KEY_PREF = "is_up_right_search_key_pref";
    public static final String IS_UP_RIGHT_DIRECTION_VEHICLE_SEARCH_KEY_PREF = "is_up_vehicle_right_search_key_pref";
    public static final String IS_DOWN_DIRECTION_SEARCH_KEY_PREF = "is_down_search_key_pref";
    public static final String IS_DOWN_DIRECTION_VEHICLE_SEARCH_KEY_PREF = "is_down_vehicle_search_key_pref";
    public static final String IS_DOWN_LEFT_DIRECTION_SEARCH_KEY_PREF = "is_down_left_search_key_pref";
    public static final String IS_DOWN_LEFT_DIRECTION_VEHICLE_SEARCH_KEY_PREF = "is_down_left_vehicle_search_key_pref";
    public static final String IS_DOWN_RIGHT_DIRECTION_SEARCH_KEY_PREF = "is_down_right_search_key_pref";
    public static final String IS_DOWN_RIGHT_DIRECTION_VEHICLE_SEARCH_KEY_PREF = "is_down_right_vehicle_search_key_pref";

    public static final String IS_OLDEST_SEARCH_KEY_PREF = "is_oldest_search_key_pref";
    public static final String IS_HIGH_OLD_SEARCH_KEY_PREF = "is_high_old_search_key_pref";
    public static final String IS_MEDIUM_OLD_SEARCH_KEY_PREF = "is_medium_old_search_key_pref";
    public static final String IS_HIGHEST_OLD_SEARCH_KEY_PREF = "is_highest_old_search_key_pref";
    public static final String IS_FEMALE_SEARCH_KEY_PREF = "is_female_search_key_pref";
    public static final String IS_MALE_SEARCH_KEY_PREF = "is_male_search_key_pref";
    public static final String IS_HAIR_SHORT_SEARCH_KEY_PREF = "is_hair_short_search_key_pref";
    public static final String IS_HAIR_LONG_SEARCH_KEY_PREF = "is_hair_long_search_key_pref";
    public static final String IS_TOP_SHORT_SEARCH_KEY_PREF = "is_top_short_search_key_pref";
    public static final String IS_TOP_LONG_SEARCH_KEY_PREF = "is_top_long_search_key_pref";
    public static final String IS_BOTTOM_SHORT_SEARCH_KEY_PREF = "is_bottom_short_search_key_pref";
    public static final String IS_BOTTOM_LONG_SEARCH_KEY_PREF = "is_bottom_long_search_key_pref";
    public static final String IS_TOP_BLACK_SEARCH_KEY_PREF = "is_top_black_search_key_pref";
    public static final String IS_TOP_WHITE_SEARCH_KEY_PREF = "is_top_white_search_key_pref";
    public static final String IS_TOP_RED_SEARCH_KEY_PREF = "is_top_red_search_key_pref";
    public static final String IS_TOP_BLUE_SEARCH_KEY_PREF = "is_top_blue_search_key_pref";
    public static final String IS_TOP_BROWN_SEARCH_KEY_PREF = "is_top_brown_search_key_pref";
    public static final String IS_TOP_GREEN_SEARCH_KEY_PREF = "is_top_green_search_key_pref";
    public static final String IS_TOP_YELLOW_SEARCH_KEY_PREF = "is_top_yellow_search_key_pref";
    public static final String IS_TOP_ORANGE_SEARCH_KEY_PREF = "is_top_orange_search_key_pref";
    public static final String IS_TOP_GRAY_SEARCH_KEY_PREF = "is_top_gray_search_key_pref";
    public static final String IS_TOP_PURPLE_SEARCH_KEY_PREF = "is_top_purple_search_key_pref";
    public static final String IS_TOP_PINK_SEARCH_KEY_PREF = "is_top_pink_search_key_pref";
    public static final String IS_BOTTOM_BLACK_SEARCH_KEY_PREF = "is_bottom_black_search_key_pref";
    public static final String IS_BOTTOM_WHITE_SEARCH_KEY_PREF = "is_bottom_white_search_key_pref";
    public static final String IS_BOTTOM_RED_SEARCH_KEY_PREF = "is_bottom_red_search_key_pref";
    public static final String IS_BOTTOM_BLUE_SEARCH_KEY_PREF = "is_bottom_blue_search_key_pref";
    public static final String IS_BOTTOM_BROWN_SEARCH_KEY_PREF = "is_bottom_brown_search_key_pref";
    public static final String IS_BOTTOM_GREEN_SEARCH_KEY_PREF = "is_bottom_green_search_key_pref";
    public static final String IS_BOTTOM_YELLOW_SEARCH_KEY_PREF = "is_bottom_yellow_search_key_pref";
    public static final String IS_BOTTOM_ORANGE_SEARCH_KEY_PREF = "is_bottom_orange_search_key_pref";
    public static final String IS_BOTTOM_GRAY_SEARCH_KEY_PREF = "is_bottom_gray_search_key_pref";
    public static final String IS_BOTTOM_PURPLE_SEARCH_KEY_PREF = "is_bottom_purple_search_key_pref";
    public static final String IS_BOTTOM_PINK_SEARCH_KEY_PREF = "is_bottom_pink_search_key_pref";
    public static final String IS_HAIR_BLACK_SEARCH_KEY_PREF = "is_hair_black_search_key_pref";
    public static final String IS_HAIR_GOLD_SEARCH_KEY_PREF = "is_hair_gold_search_key_pref";
    public static final String IS_HAIR_WHITE_SEARCH_KEY_PREF = "is_hair_white_search_key_pref";
    public static final String IS_HAIR_BROWN_SEARCH_KEY_PREF = "is_hair_brown_search_key_pref";
    public static final String IS_HAIR_GRAY_SEARCH_KEY_PREF = "is_hair_gray_search_key_pref";
    public static final String IS_HAIR_HAT_SEARCH_KEY_PREF = "is_hair_hat_search_key_pref";
    public static final String IS_MASK_SEARCH_KEY_PREF = "is_mask_search_key_pref";
    public static final String IS_SUNGGLASS_SEARCH_KEY_PREF = "is_sungglass_search_key_pref";
    public static final String IS_BEARD_SEARCH_KEY_PREF = "is_beard_search_key_pref";
    public static final String IS_NOBEARD_SEARCH_KEY_PREF = "is_nobeard_search_key_pref";
    public static final String IS_NOMASK_SEARCH_KEY_PREF = "is_nomask_search_key_pref";
    public static final String IS_NOGLASS_SEARCH_KEY_PREF = "is_noglass_search_key_pref";

    public static final String IS_VEHICLE_BLACK_SEARCH_KEY_PREF = "is_vehicle_black_search_key_pref";
    public static final String IS_VEHICLE_WHITE_SEARCH_KEY_PREF = "is_vehicle_white_search_key_pref";
    public static final String IS_VEHICLE_RED_SEARCH_KEY_PREF = "is_vehicle_red_search_key_pref";
    public static final String IS_VEHICLE_BLUE_SEARCH_KEY_PREF = "is_vehicle_blue_search_key_pref";
    public static final String IS_VEHICLE_BROWN_SEARCH_KEY_PREF = "is_vehicle_brown_search_key_pref";
    public static final String IS_VEHICLE_GREEN_SEARCH_KEY_PREF = "is_vehicle_green_search_key_pref";
    public static final String IS_VEHICLE_YELLOW_SEARCH_KEY_PREF = "is_vehicle_yellow_search_key_pref";
    public static final String IS_VEHICLE_PINK_SEARCH_KEY_PREF = "is_vehicle_pink_search_key_pref";
    public static final String IS_VEHICLE_PURPLE_SEARCH_KEY_PREF = "is_vehicle_purple_search_key_pref";
    public static final String IS_VEHICLE_GRAY_SEARCH_KEY_PREF = "is_vehicle_gray_search_key_pref";
    public static final String IS_VEHICLE_BUS_SEARCH_KEY_PREF = "is_vehicle_bus_search_key_pref";
    public static final String IS_VEHICLE_VAN_SEARCH_KEY_PREF = "is_vehicle_van_search_key_pref";
    public static final String IS_VEHICLE_SEDAN_SEARCH_KEY_PREF = "is_vehicle_sedan_search_key_pref";
    public static final String IS_VEHICLE_SUV_SEARCH_KEY_PREF = "is_vehicle_suv_search_key_pref";
    public static final String IS_VEHICLE_TRUCK1_SEARCH_KEY_PREF = "is_vehicle_truck1_search_key_pref";
    public static final String IS_VEHICLE_TWOWHEELS_SEARCH_KEY_PREF = "is_vehicle_twowheels_search_key_pref";
    public static final String IS_VEHICLE_PICKUP_SEARCH_KEY_PREF = "is_vehicle_pickup_search_key_pref";
    public static final String STATE_CHECK_ALL = "state_check_all";

    public static final String IS_SHOW_DIALOG_FINGER_KEY_PREF = "is_show_dialog_finger_key_pref";
    public static final String HAVE_BEEN_LOGIN_SUCCESS_KEY_PREF = "have_been_login_success_key_pref";
    public static final String IS_FACE_SEARCH_KEY_PREF = "is_face_search_key_pref";
    public static final String IS_PEOPLE_SEARCH_KEY_PREF = "is_people_search_key_pref";
    public static final String IS_VEHICLE_SEARCH_KEY_PREF = "is_vehicle_search_key_pref";
    public static final String IS_RECOG_FACE_SEARCH_KEY_PREF = "is_recog_face_search_key_pref";
    public static final String IS_MOVING_DIRECTION_SEARCH_KEY_PREF = "is_moving_direction_search_key_pref";
    public static final String SORT_TYPE_ALARM_KEY_PREF = "sort_type_alarm_key_pref";
    public static final String TOTAL_CAMERA_SEARCH_FACE = "total_camera_search_face";
    public static final String STATE_CAMERA_FACE_SEARCH_KEY_PREF = "state_camera_face_search_key_pref";
    public static final String SIZE_CAMERA_SEARCH_FACE_PREF = "size_camera_search_face_pref";

    public static final String IS_VEHICLE_COLOR_IMAGE_SEARCH_KEY_PREF = "is_vehicle_color_image_search_key_pref";



    /**
     * Unlike the constants above, this string is not a preferences key; its value reads as a
     * Keystore alias of the kind createKeys, encrypt and decrypt take.
     */
    public static final String ALIAS_PASS_KEY = "vi_guard_key";


    /**
     * put method for put data in sharedPreferences
     */
    public static synchronized void put(Context context, String key, Object data) {
        // Works out which typed editor call to make from the runtime type of data; for example, an
        // Integer 5 is stored as an int, while a Double 2.5 falls through to the last branch and
        // is stored as the String "2.5". A null data matches no instanceof test and reaches
        // data.toString(), which throws a NullPointerException.
        SharedPreferences prefs = context.getSharedPreferences(VI_GUARD_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, data.toString());
        }

        // apply() updates the in-memory copy at once, so a following get in the same process sees
        // the value, while the disk write finishes in the background after this method returns.
        editor.apply();
    }

    /**
     * get data in sharedPreferences with same key
     */
    public static synchronized Object get(Context context, String key, Object defaultObject) {
        // Unlike the other preference methods, a null context gives null here instead of throwing.
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(VI_GUARD_PREFS, Context.MODE_PRIVATE);

            // The type of the default chooses the getter, so a value must be read back with a
            // default of the type it was stored as. For example, an int stored by put and read
            // with a String default makes SharedPreferences throw ClassCastException.
            if (defaultObject instanceof String) {
                return prefs.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return prefs.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return prefs.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return prefs.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return prefs.getLong(key, (Long) defaultObject);
            } else {
                // A null default, or one of any other type such as Double, returns null without
                // reading the file, even if the key exists.
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * check value with same key is existed or not
     */
    public static synchronized boolean contains(Context context, String key) {
        // True for a key holding a value of any type, so it does not show which default type get
        // needs.
        SharedPreferences prefs = context.getSharedPreferences(VI_GUARD_PREFS, Context.MODE_PRIVATE);
        return prefs.contains(key);
    }

    /**
     * remove key in sharedPreferences
     */
    public static synchronized void remove(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(VI_GUARD_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Removing a key that is absent changes nothing; later reads of it return the caller's
        // default.
        editor.remove(key);
        editor.apply();
    }

    /**
     * clear all stored variable on data by (using) editor.clear() and editor.apply()
     */
    public static synchronized void clear(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(VI_GUARD_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Empties the whole file, so tokens, login values and every search filter are dropped
        // together; the keystore pair is not touched.
        editor.clear();
        editor.apply();
    }

    /**
     * get All value in data
     */
    public static synchronized Map<String, ?> getAll(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(VI_GUARD_PREFS, Context.MODE_PRIVATE);
        // The map reflects the file at the time of the call, and SharedPreferences callers must
        // not modify the map it returns.
        return prefs.getAll();
    }

    // security

    public interface SecurityConstants {
        /**
         * getCipher joins TYPE_RSA, BLOCKING_MODE and PADDING_TYPE into the transformation, and
         * the keystore provider name is the one both key lookups load.
         */
        String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
        String TYPE_RSA = "RSA";
        String SIGNATURE_SHA256withRSA = "SHA256withRSA";
        String SIGNATURE_SHA512withRSA = "SHA512withRSA";
        String PADDING_TYPE = "PKCS1Padding";
        String BLOCKING_MODE = "NONE";
    }

    /**
     * An existing alias is kept as is, so repeat calls reuse the first key pair. Below API 23
     * nothing is generated, and encrypt or decrypt for that alias will then fail.
     */
    public static void createKeys(Context context, String keyAlias)
            throws NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException {
        if (!SharedPrefsHelper.isSigningKey(keyAlias)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // With false, the key can be used without the user first authenticating to the
                // device.
                boolean needAuth = false;
                SharedPrefsHelper.createKeysM(keyAlias, needAuth);
            }
        }
    }

    /**
     * Generates the pair inside the AndroidKeyStore provider under alias, limited to encrypt and
     * decrypt, with a 1024-bit modulus and public exponent F4 (65537). The PKCS1 encryption
     * padding set here matches the padding named in getCipher; the keystore rejects a cipher whose
     * padding was not authorised for the key.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    static void createKeysM(String alias, boolean needAuth) {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(SecurityConstants.TYPE_RSA, SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(1024, RSAKeyGenParameterSpec.F4))
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_SHA256,
                            KeyProperties.DIGEST_SHA384,
                            KeyProperties.DIGEST_SHA512)
                    .setUserAuthenticationRequired(needAuth)
                    .build());
            // The returned pair is not kept, because the provider stores it under alias and later
            // lookups find it by that alias.
            keyPairGenerator.generateKeyPair();
        } catch (NoSuchProviderException ex) {
            // Each checked failure is rethrown unchecked, so createKeys never throws the checked
            // exceptions it declares; it only throws RuntimeException.
            throw new RuntimeException(ex);
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        } catch (InvalidAlgorithmParameterException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns true whenever any entry exists under alias, whatever its kind. It returns false
     * below API 18, where AndroidKeyStore is unavailable, and false after any exception, which is
     * only logged.
     */
    public static boolean isSigningKey(String alias) {
        boolean isSigningKey = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                KeyStore keystore = KeyStore.getInstance(SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                // A KeyStore must be loaded before it can be queried; AndroidKeyStore takes null
                // because it needs no input stream or password.
                keystore.load(null);
                isSigningKey = keystore.containsAlias(alias);
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
            }
        }
        return isSigningKey;
    }

    /**
     * Encrypts with the public key from the certificate of the stored entry, so only the matching
     * private key in decrypt can recover the text. PKCS1 padding on a 1024-bit key allows at most
     * 128 - 11 = 117 plaintext bytes; longer input makes doFinal throw, which comes back as a
     * RuntimeException. A missing alias gives a null entry, so getCertificate throws, and that is
     * wrapped the same way.
     */
    public static String encrypt(String alias, String textToEncrypt) {
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = getPrivateKeyEntry(alias);

            PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();

            Cipher inCipher = getCipher();
            inCipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // US-ASCII encoding turns any non-ASCII character into '?' before encryption. The
            // 128-byte ciphertext becomes 172 Base64 characters (43 groups of 4) on one line,
            // because NO_WRAP adds no line breaks.
            return Base64.encodeToString(inCipher.doFinal(textToEncrypt.getBytes("US-ASCII")), Base64.NO_WRAP);

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reverses encrypt: it Base64-decodes with NO_WRAP, decrypts with the private key, then builds
     * a String. Input not produced by encrypt under the same alias fails in decode or doFinal and
     * surfaces as a RuntimeException.
     */
    public static String decrypt(String alias, String encryptedText) {
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = getPrivateKeyEntry(alias);

            PrivateKey privateKey = privateKeyEntry.getPrivateKey();

            Cipher output = getCipher();
            output.init(Cipher.DECRYPT_MODE, privateKey);

            // new String uses the platform default charset, UTF-8 on Android, and this gives back
            // the same text for the ASCII bytes encrypt produces.
            return new String(output.doFinal(Base64.decode(encryptedText, Base64.NO_WRAP)));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Yields the "RSA/NONE/PKCS1Padding" transformation. Each call returns a new Cipher, so the
     * encrypt and decrypt states never share one instance.
     */
    private static Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance(String.format("%s/%s/%s", SharedPrefsHelper.SecurityConstants.TYPE_RSA, SharedPrefsHelper.SecurityConstants.BLOCKING_MODE, SharedPrefsHelper.SecurityConstants.PADDING_TYPE));
    }

    /**
     * Returns null when the alias is absent, when the entry is not a private key entry, or when
     * any exception occurs; encrypt and decrypt dereference the result at once, so each of these
     * cases ends in their RuntimeException.
     */
    private static KeyStore.PrivateKeyEntry getPrivateKeyEntry(String alias) {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            // A null protection parameter is passed because entries in AndroidKeyStore are not
            // password-protected through this call.
            KeyStore.Entry entry = ks.getEntry(alias, null);

            if (entry == null) {
                LogUtils.d("No key found under alias: " + alias);
                LogUtils.d("Exiting signData()...");
                return null;
            }

            // An entry of another kind, such as a secret key stored under the same alias, is
            // refused here, even though isSigningKey counts it as present.
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                LogUtils.d("Not an instance of a PrivateKeyEntry");
                LogUtils.d("Exiting signData()...");
                return null;
            }
            return (KeyStore.PrivateKeyEntry) entry;
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            return null;
        }

    }

}
