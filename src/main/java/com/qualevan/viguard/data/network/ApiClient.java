/*
 * Builds and caches two Retrofit instances: one for the main server at BASE_URL and one for the
 * insight server at BASE_URL_INSIGHT_SERVER. Each getter creates its instance lazily under the
 * class lock. Both go through newRetrofit, which adds Gson conversion, RxJava3 call adaptation and
 * a fresh OkHttp client with the connectivity interceptor, 30-second timeouts and no cache.
 * updateBaseUrl and updateInsightUrl store a slash-terminated URL and clear the matching cached
 * instance, so the next getter call rebuilds it. resetRetrofit clears both. A null or rejected
 * base URL yields a null Retrofit instead of an exception.
 */
package com.qualevan.viguard.data.network;

import android.content.Context;

import com.qualevan.viguard.R;
import com.qualevan.viguard.utils.CommonUtils;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String BASE_URL_DEFAULT = "http://demo.example:8000/api/v1/";


    /**
     * Current main-server base URL. updateBaseUrl replaces it, and getClient rebuilds from it
     * after the cache is cleared.
     */
    public static String BASE_URL = "http://demo.example:8000/api/v1/";
    /**
     * Starts null, so getClientInsight returns null and shows an alert until updateInsightUrl has
     * set a non-empty value.
     */
    public static String BASE_URL_INSIGHT_SERVER;
    public static String ID_OF_MAP = "id_of_map";
    /**
     * Concatenated once at class initialisation into the literal "maps/id_of_map/image".
     * Reassigning ID_OF_MAP later does not change this string.
     */
    public static String URL_MAP_IMAGE_INSIGHT_SERVER = "maps/" + ID_OF_MAP + "/image";
    private static Retrofit sRetrofit = null;
    private static Retrofit sRetrofitInsight = null;
    /**
     * Seconds, applied to both the connect and the read timeout.
     */
    private static final int TIME_OUT = 30;

    public ApiClient() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance. The result is null when newRetrofit rejects BASE_URL.
     */
    public static Retrofit getClient(Context context) {
        if (sRetrofit == null) {
            synchronized (ApiClient.class) {
                if (sRetrofit == null) {
                    sRetrofit = newRetrofit(context, BASE_URL);
                }
            }

        }
        return sRetrofit;
    }

    /**
     * Same lazy pattern for the insight server. Because a null result is never cached, every call
     * made while the URL is unset or invalid retries the build and shows the no_data alert again
     * through the given context.
     */
    public static Retrofit getClientInsight(Context context) {
        if (sRetrofitInsight == null) {
            synchronized (ApiClient.class) {
                if (sRetrofitInsight == null) {
                    sRetrofitInsight = newRetrofit(context, BASE_URL_INSIGHT_SERVER);
                    if (sRetrofitInsight == null) {
                        CommonUtils.alertDialogShow(context, context.getString(R.string.no_data));
                    }
                }
            }
        }
        return sRetrofitInsight;
    }

    /**
     * Returns null for a null URL. Retrofit.Builder.baseUrl throws IllegalArgumentException for a
     * malformed URL or one whose path does not end in "/", and that exception is caught here and
     * also turned into null. Any RuntimeException from building the OkHttp client is handled the
     * same way.
     */
    private static Retrofit newRetrofit(Context context, String baseUrl) {
        if (baseUrl == null) {
            return null;
        }
        try {
            return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(getUnsafeOkHttpClient(context).build()).build();
        } catch (Exception e) {
            return null;
        }

    }

    private static OkHttpClient.Builder getUnsafeOkHttpClient(Context context) {
        try {
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
            // Application interceptors run in the order they are added, so the connectivity check
            // runs before the logging interceptor sees the request.
            builder.addInterceptor(new NetworkConnectionInterceptor(context));
            builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
            builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
            // Setting the cache to null means responses are never stored, so every call goes to
            // the server.
            builder.cache(null);
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Requests carry tokens and passwords, so nothing is logged
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(logging);
            return builder;
        } catch (Exception e) {
            // Any failure while setting up TLS surfaces as a RuntimeException, which newRetrofit
            // catches and returns as null.
            throw new RuntimeException(e);
        }
    }

    public static synchronized void updateBaseUrl(String baseUrl) {
        String checkedUrl = baseUrl;
        if (!"/".equals(baseUrl.substring(baseUrl.length() - 1))) {
            checkedUrl = baseUrl + "/";
        }
        BASE_URL = checkedUrl;
        sRetrofit = null;
    }

    /**
     * An empty string is ignored and keeps the previous URL and cached instance. Any other value
     * is slash-terminated like updateBaseUrl and drops the cached insight client.
     */
    public static synchronized void updateInsightUrl(String baseUrl) {
        if (baseUrl.isEmpty()) {
            return;
        }
        String checkedUrl = baseUrl;
        if (!"/".equals(baseUrl.substring(baseUrl.length() - 1))) {
            checkedUrl = baseUrl + "/";
        }
        BASE_URL_INSIGHT_SERVER = checkedUrl;
        sRetrofitInsight = null;
    }

    /**
     * Builds a separate instance for an arbitrary URL. It is not cached and does not change
     * BASE_URL or BASE_URL_INSIGHT_SERVER, and it returns null on the same inputs that newRetrofit
     * rejects.
     */
    public static Retrofit newInstanceTestApi(Context context, String baseUrl) {
        return newRetrofit(context, baseUrl);
    }

    /**
     * Unlike the update methods this is not synchronized. It only clears both caches, so the next
     * getter calls rebuild from the current URLs.
     */
    public static void resetRetrofit() {
        sRetrofit = null;
        sRetrofitInsight = null;
    }

}
