/*
 * Request body carrying a list of alert-type codes for filtering notifications.
 */
package com.qualevan.viguard.data.model.request;

public class FilterSearchNotificationRequest {
    /**
     * Has no annotation, so a field-name-based serializer emits the key exactly as
     * "AlertTypeList".
     */
    public int[] AlertTypeList;

    public FilterSearchNotificationRequest(int[] alertTypeList) {
        AlertTypeList = alertTypeList;
    }
}
