/*
 * Failure listener; BaseRetrofitResponseCallback calls only onFail, never onSuccess.
 */
package com.qualevan.viguard.data.network;

public interface IDataNetworkCallback {
    void onSuccess(Object object);

    void onFail();

}
