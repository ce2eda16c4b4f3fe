/*
 * Names the two watchlist bus events and lets each one carry a payload round-tripped through Gson
 * JSON.
 */
package com.qualevan.viguard.ui.playback;

import com.google.gson.Gson;

public enum EventDetectFace {
    REGISTRATION_WATCHLIST("FaceEventRegistration"),
    UPDATE_WATCHLIST("FaceEventUpdate");

    public String value;
    private String extraData;

     EventDetectFace(String value) {
        this.value = value;
    }
    /**
     * Each enum constant is one shared instance, so this JSON stays visible to every reader of the
     * constant until the next setData.
     */
    public EventDetectFace setData(Object object ){
        extraData = new Gson().toJson(object);
        return this;
    }
    public <T> T getData(Class<T> clazz){
      return new Gson().fromJson(extraData,clazz);
    }

    @Override
    public String toString() {
        return value;
    }
}
