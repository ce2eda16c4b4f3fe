/*
 * Paged notification response holding the alarms on one page plus the total row and page counts.
 * Both totals are read as sent and are never computed from alarmList.
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.data.model.NotificationModel;

import java.util.ArrayList;

public class NotificationResultBody {

        /**
         * Count of all matching alarms. For example, 45 rows at 20 per page would arrive with
         * totalPage 3 while alarmList holds up to 20.
         */
        @SerializedName("TotalRow")
        public int totalRow;

        @SerializedName("AlarmList")
        public ArrayList<NotificationModel> alarmList;

        @SerializedName("TotalPage")
        public int totalPage;

        public int getTotalRow() {
                return totalRow;
        }

        public void setTotalRow(int totalRow) {
                this.totalRow = totalRow;
        }

        public ArrayList<NotificationModel> getAlarmList() {
                return alarmList;
        }

        public void setAlarmList(ArrayList<NotificationModel> alarmList) {
                this.alarmList = alarmList;
        }

        public int getTotalPage() {
                return totalPage;
        }

        public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
        }
}
