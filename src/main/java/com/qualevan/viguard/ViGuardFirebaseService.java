/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is saved to shared
 * preferences and sent to the server, and each incoming message is turned into a NotificationModel
 * and shown as a high-priority system notification. Tapping that notification launches
 * MainActivity with the model as a JSON extra, plus the open-notification flag and the user name,
 * which MainActivity.onNewIntent reads to open the detail screen. The key constants name fields of
 * the message data map, and MainActivity also uses them when a launch intent carries those fields
 * as extras.
 */
package com.qualevan.viguard;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.utils.LogUtils;

import java.util.Map;

public class ViGuardFirebaseService extends FirebaseMessagingService {
  /**
   * Title, Message and Icon are read from the data map only when the message has no notification
   * part.
   */
  public static final String KEY_TITLE = "Title";
  public static final String KEY_MESSAGE = "Message";
  public static final String KEY_ICON = "Icon";
  // Parameters
  public static final String USER_NAME_KEY = "UserName";
  public static final String IP_SERVER_ID_KEY = "IPServerID";
  /**
   * MainActivity treats an intent whose extras contain this key as a notification launch.
   */
  public static final String ALARM_ID_KEY = "AlarmId";
  public static final String MAP_ID_KEY = "MapID";
  public static final String SERVER_NAME_KEY = "ServerName";
  public static final String CAMERA_NAME_KEY = "CameraName";
  public static final String AREA_KEY = "Area";
  public static final String ALERT_NAME_KEY = "AlertName";
  public static final String EVENT_TIME_KEY = "EventTime";
  public static final String CATEGORY_KEY = "Category";
  public static final String ALERT_TYPE_KEY = "AlertType";
  public static final String IMAGE_1_NAME_KEY = "Image1Name";
  public static final String IMAGE_1_THUMBNAIL_KEY = "Image1Thumbnail";
  public static final String IMAGE_1_URL_KEY = "Image1URL";
  public static final String IMAGE_2_NAME_KEY = "Image2Name";
  public static final String IMAGE_2_THUMBNAIL_KEY = "Image2Thumbnail";
  public static final String IMAGE_2_URL_KEY = "Image2URL";
  public static final String PEOPLE_FUTURE_KEY = "PeopleFeature";
  public static final String CAMERA_ID_KEY = "CameraID";

  @Override
  public void onNewToken(String token) {
    LogUtils.d("OnNewToken : " + token);
    super.onNewToken(token);

    // The token is saved locally, then handed to DataNetwork to send to the server.
    SharedPrefsHelper.put(getBaseContext(), "fcm_token_key_pref", token);
    DataNetwork dataNetwork = new DataNetwork(getBaseContext());
    dataNetwork.sendTokenFCM(getBaseContext(), token);
  }

  @Override
  public void onMessageReceived(RemoteMessage message) {
    LogUtils.d("onMessageReceived: " + message.toString());

    // A data-only message has no notification part, so its text is read from the data payload.
    RemoteMessage.Notification notification = message.getNotification();
    // Any of these may be null when neither source has the field; for example, a data-only message
    // with no Title key gives a null title.
    String title = notification != null ? notification.getTitle() : message.getData().get(KEY_TITLE);
    String messageContent = notification != null ? notification.getBody() : message.getData().get(KEY_MESSAGE);
    String icon = notification != null ? notification.getIcon() : message.getData().get(KEY_ICON);
    String sound = notification != null ? notification.getSound() : null;

    Map<String, String> data = message.getData();
    // The whole data map, not only the fields read above, is turned into the model that a tap on
    // the notification will open.
    NotificationModel notificationModel = NotificationModel.newNotificationModel(data, getBaseContext());
    String userName = data.get(USER_NAME_KEY);
    LogUtils.d("Message: " + data.toString());

    sendNotifyToUserOnSearchMode(title, messageContent, getApplicationContext().getResources()
        .getIdentifier(TextUtils.isEmpty(icon) ? "ic_notification" : icon, "drawable",
            getApplicationContext().getPackageName()), notificationModel, userName);
    super.onMessageReceived(message);
  }

  /**
   * Builds and posts one notification whose tap reopens MainActivity with the given model and user
   * name.
   */
  private void sendNotifyToUserOnSearchMode(String title, String message, int resId, NotificationModel notificationModel,
                                            String userName) {
    String channelId = getString(R.string.default_notification_channel_id);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), channelId);
    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The channel is created only once, so its name is the title of the message that first
      // created it, and later titles do not rename it; before O, the same urgency comes from the
      // builder priority instead.
      if (manager.getNotificationChannel(channelId) == null) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableVibration(true);
        // Vibration pattern in milliseconds, alternating wait and vibrate and starting with a
        // wait; the builder gets the same array for versions that read it from there.
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        manager.createNotificationChannel(notificationChannel);
      }
    } else {
      builder.setPriority(NotificationCompat.PRIORITY_HIGH);
    }

    Intent mainIntent = new Intent(getBaseContext(), MainActivity.class);
    // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and delivers this intent to its
    // onNewIntent instead of stacking a new instance.
    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // These three extras are the ones MainActivity.onNewIntent reads; the model travels as a Gson
    // JSON string under the key ending in _2.
    mainIntent.putExtra("notification_item_key_bundle_2", new Gson().toJson(notificationModel));
    mainIntent.putExtra(MainActivity.OPEN_NOTIFICATION, true);
    mainIntent.putExtra(MainActivity.USER_NAME_KEY_BUNDLE, userName);

    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its extras
    // with each new message's.
    PendingIntent mainPendingIntent = PendingIntent.getActivity(getBaseContext(), 0, mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);

    // Auto-cancel removes the notification once it is tapped; the default notification sound and
    // the vibration pattern are set on the builder as well as on the channel.
    builder.setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_notification)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(mainPendingIntent)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

    builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);

    // The notification id is fixed at 0, so each new message replaces the one already shown rather
    // than adding another.
    manager.notify(0, builder.build());
  }

  @Override
  public void onDeletedMessages() {
    super.onDeletedMessages();
  }

  // Sound for notification come form url
  public Uri getSoundNotification(String uriStr) {
    // Sound for default notification
    if (uriStr.equals("default"))
      return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    // Sound for custom notification
    else
      return Uri.parse(uriStr);
  }

  public Uri getCustomSoundNotification(int resId) {
    String path = "android.resource://" + getPackageName() + "/" + resId;
    return Uri.parse(path);
  }
}
