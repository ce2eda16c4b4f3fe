package com.qualevan.viguard.mjpeglibrary;

import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Opens an MJPEG stream over HTTP. The connection is made on an io thread and the open stream is
 * delivered on the main thread.
 */
public class Mjpeg {

    public static Mjpeg newInstance() {
        return new Mjpeg();
    }

    /**
     * The timeout, in seconds, applies to connecting and to each read, so a stream that stops
     * sending frames fails after that long.
     */
    public Observable<MjpegInputStream> open(String url, int timeoutSeconds) {
        // fromCallable connects only on subscription, so nothing touches the network until
        // something subscribes. An IOException from connecting or from reading the response
        // headers reaches onError.
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts take milliseconds, so 5 seconds becomes 5000.
            connection.setConnectTimeout(timeoutSeconds * 1000);
            connection.setReadTimeout(timeoutSeconds * 1000);
            return new MjpegInputStream(connection.getInputStream());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
