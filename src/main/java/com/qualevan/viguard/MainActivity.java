/*
 * Hosts the app's navigation graph and acts as the hub that fragments call back into for
 * navigation, the progress bar, titles and logout. onCreate sets up the API base URL, action bar,
 * wake lock, bottom navigation and key store, then passes its launch intent to onNewIntent.
 * onNewIntent opens a notification detail, the login screen or the notification list, depending on
 * the extras. Notification launch state (mNotificationModel, mUserName and two flags) is kept in
 * fields and exposed through isOpenDetailNotification, getNotificationModel and getUserName, and
 * resetStatusOpenByNotification clears it. Navigation requested from here goes through
 * startFragment, which drops requests for the screen already shown.
 */
package com.qualevan.viguard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.network.ApiClient;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.ui.login.LoginViewModel;
import com.qualevan.viguard.ui.notification.NotificationListViewModel;
import com.qualevan.viguard.ui.search.ThumnailListViewModel;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity {

  public static final String USER_NAME_KEY_BUNDLE = "user_name_key_bundle";
  public static final String ID_ALARM_KEY_BUNDLE = "id_alarm_key_bundle";
  public static final String OPEN_NOTIFICATION = "open_notification";
  public static final int REQUEST_CODE_STORAGE_PERMISSION = 1;
  /**
   * Window in milliseconds within which a second back press on a top-level tab closes the
   * activity.
   */
  public static final int EXIST_DURATION = 500;

  private NavController mNavController;
  private BottomNavigationView mNavView;
  /**
   * Set by the first back press on a top-level tab and reset EXIST_DURATION ms later by a posted
   * runnable.
   */
  private boolean mDoubleBackToExitPressedOnce = false;
  private ProgressBar mProgressBar;
  private TextView mSiteName;
  /**
   * True when a notification should be shown after login: set when a Firebase launch arrives with
   * no stored mobile token, or when a token expires after a notification launch.
   */
  private boolean mIsOpenDetailAfterLogin;
  /**
   * Notification parsed from the latest launch intent; cleared by resetStatusOpenByNotification.
   */
  private NotificationModel mNotificationModel;
  /**
   * True when the activity was opened from a notification; expireToken reads it to decide whether
   * to mark the detail for reopening after the forced logout.
   */
  private boolean mIsOpenByNotification;
  private PowerManager.WakeLock wakeLock;
  /**
   * User name carried by the notification extras; null when the launch intent had none.
   */
  private String mUserName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FirebaseApp.initializeApp(this);
    // The registration token is only fetched and logged here; on failure the exception is logged
    // and nothing else happens.
    FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(new OnCompleteListener<String>() {
              @Override
              public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                  LogUtils.d("Fetching FCM registration token failed: " + task.getException());
                  return;
                }

                // Get new FCM registration token
                String token = task.getResult();

                LogUtils.d("Token: "+token);
              }
            });

    CommonUtils.initListSearchFilter(getBaseContext());

    // requestFeature has to run before setContentView, which is why it comes ahead of the layout
    // call.
    this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
    this.getSupportActionBar().setElevation(0);
    // The stored server URL, or a built-in default when none has been saved, is applied before the
    // layout and its fragments are inflated.
    ApiClient.updateBaseUrl((String)SharedPrefsHelper.get(getBaseContext(), "base_url_key_pref",
            "http://demo-server.example:8000/api/v1/"));
    setContentView(R.layout.activity_main);

    mNavView = findViewById(R.id.nav_view);
    mProgressBar = findViewById(R.id.progress_bar);

    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
    // A screen-dim wake lock keeps the display on while this activity is visible; it is released
    // in onStop and taken again in onStart.
    wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "ViGuard");

    // Acquired with no timeout, so the lock stays held until onStop runs.
    wakeLock.acquire();

    // Passing each menu ID as a set of Ids because each
    // menu should be considered as top level destinations.
    AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
            R.id.navigation_notification_list, R.id.navigation_search, R.id.navigation_map,
            R.id.navigation_setting)
            .build();
    mNavController = Navigation.findNavController(this, R.id.nav_host_fragment);
    NavigationUI.setupActionBarWithNavController(this, mNavController, appBarConfiguration);
    NavigationUI.setupWithNavController(mNavView, mNavController);

    // Replaces the listener installed by setupWithNavController so each tab goes through
    // startFragment, which ignores a tap on the tab already shown; returning false for an unknown
    // id leaves that item unselected.
    mNavView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
          case R.id.navigation_notification_list:
            Bundle bundle = new Bundle();
            // Flag to check if we need refresh data or not
            bundle.putBoolean("shouldRefreshData", true);
            startFragment(R.id.navigation_notification_list, bundle);
            return true;

          case R.id.navigation_search:
            startFragment(R.id.navigation_search);
            return true;

          case R.id.navigation_map:
            startFragment(R.id.navigation_map);
            return true;

          case R.id.navigation_setting:
            startFragment(R.id.navigation_setting);
            return true;
        }
        return false;
      }
    });
    this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    this.getSupportActionBar().setCustomView(R.layout.custom_action_bar);
    mSiteName = (TextView) this.getSupportActionBar().getCustomView().findViewById(R.id.label);
    // The action bar is hidden when the graph opens on the login screen.
    if (mNavController.getCurrentDestination().getId() == R.id.login_fragment) {
      this.getSupportActionBar().hide();
    }

    // Key creation failures are only printed, so startup continues even if the key under this
    // alias could not be made.
    try {
      SharedPrefsHelper.createKeys(getBaseContext(), "vi_guard_key");
    } catch (NoSuchProviderException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (InvalidAlgorithmParameterException e) {
      e.printStackTrace();
    }
    // The launch intent goes through the same path as later intents, so a cold start from a
    // notification opens its detail directly.
    onNewIntent(getIntent());
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Clearing after super discards everything the superclass just saved, so nothing is restored
    // from this bundle when the activity is recreated.
    outState.clear();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Get notification item
    String item = intent.getStringExtra("notification_item_key_bundle_2");
    // Three cases, checked in order: a JSON notification placed in the intent by
    // ViGuardFirebaseService opens its detail at once; any other extras are treated as a Firebase
    // data payload; with no extras, a stored mobile token leads to the notification list.
    if (item != null) {
      LogUtils.d();
      // Flag to show that this is current action
      mIsOpenByNotification = intent.getBooleanExtra(OPEN_NOTIFICATION, false);
      mUserName = intent.getStringExtra(USER_NAME_KEY_BUNDLE);

      // The JSON string is turned back into a model with Gson, mirroring the toJson call that
      // built the extra.
      mNotificationModel = new Gson().fromJson(item, NotificationModel.class);
      startDetailNotificationFragment(mNotificationModel);
    } else if (intent.getExtras() != null)
      handleIntentFirebase(intent);
    else if (!((String)SharedPrefsHelper.get(getBaseContext(), "mobile_token_key_pref", "")).isEmpty())
      startFragment(R.id.navigation_notification_list);
  }

  /**
   * Only intents whose extras contain ALARM_ID_KEY are handled; others cause no navigation. Each
   * extra is stored as its toString form, giving the same Map<String, String> input that
   * onMessageReceived passes to newNotificationModel. Without a stored mobile token the detail is
   * deferred: mIsOpenDetailAfterLogin is set and the login screen opens instead.
   */
  private void handleIntentFirebase(Intent intent) {
    if (intent.getExtras() != null) {
      if (intent.getExtras().keySet().contains(ViGuardFirebaseService.ALARM_ID_KEY)) {

        Map<String, String> data = new HashMap<>();
        for (String key: intent.getExtras().keySet()) {
          data.put(key, intent.getExtras().get(key).toString());
        }
        // Flag to show that this is current action
        mIsOpenByNotification = true;
        mNotificationModel = NotificationModel.newNotificationModel(data, this);
        mUserName = data.get(ViGuardFirebaseService.USER_NAME_KEY);
        String mobileToken = (String) SharedPrefsHelper.get(getBaseContext(), "mobile_token_key_pref", "");
        if (mobileToken == null || mobileToken.isEmpty()) {
          mIsOpenDetailAfterLogin = true;
          startFragment(R.id.login_fragment);
        } else {
          startDetailNotificationFragment(mNotificationModel);
        }
      }
    }
  }

  public void startFragment(int fragment) {
    startFragment(fragment, null);
  }

  /**
   * Navigating only when the target differs from the current destination keeps repeated requests
   * from stacking copies of one screen; for example, tapping the search tab while on search does
   * nothing. bundle may be null, as the one-argument overload passes.
   */
  public void startFragment(int fragment, Bundle bundle) {
    // Not allow to display same screen
    if (fragment == this.mNavController.getCurrentDestination().getId()) {
      return;
    }
    this.mNavController.navigate(fragment, bundle);
  }

  /**
   * The model is marked as needing a seen update before it is bundled, so the detail screen
   * receives it with that flag set; the bundle key differs from the intent extra key used by the
   * Firebase service.
   */
  public void startDetailNotificationFragment(NotificationModel model){
    model.setNeedUpdateSeen(true);
    Bundle bundle = new Bundle();
    bundle.putSerializable("notification_item_key_bundle", model);
    startFragment(R.id.detail_notification, bundle);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onBackPressed() {
    // On the four top-level tabs back needs a double press to exit, on the detail screen it
    // returns to the notification list instead of popping the stack, and on login it closes the
    // activity.
    switch (mNavController.getCurrentDestination().getId()) {
      // Handle system back action on Home screen
      case R.id.navigation_notification_list:
      case R.id.navigation_search:
      case R.id.navigation_map:
      case R.id.navigation_setting:
        handleDoubleClickToExit();
        break;
      case R.id.detail_notification:
        startFragment(R.id.navigation_notification_list);
        break;
      case R.id.login_fragment:
        finish();
        break;
      default:
        // Other screens get first say: if the nav host's first child fragment is a BaseFragment,
        // default back handling runs only when its onBackPressed returns true; any other fragment
        // gets the default behaviour.
        Fragment navHostFragment = (getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                                    .getChildFragmentManager().getFragments().get(0);
        if (navHostFragment instanceof BaseFragment) {
          if (((BaseFragment) navHostFragment).onBackPressed()) {
            super.onBackPressed();
          }
          break;
        }
        super.onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      // The Up arrow is routed to onBackPressed so it follows the same per-screen rules as the
      // system back key.
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  public void visibleNavBottom(int visible) {
    this.mNavView.setVisibility(visible);
  }

  /**
   * With EXIST_DURATION at 500, a press at 0 ms sets the flag and shows a toast, and a second
   * press at 300 ms finishes the activity; a second press at 700 ms instead finds the flag already
   * reset and starts the cycle again.
   */
  private void handleDoubleClickToExit() {
    if (mDoubleBackToExitPressedOnce) {
      finish();
      return;
    } else {
      mDoubleBackToExitPressedOnce = true;
      Toast.makeText(this, getBaseContext().getString(R.string.back_again_to_exit),
          Toast.LENGTH_SHORT).show();
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

        @Override public void run() {
          mDoubleBackToExitPressedOnce = false;
        }
      }, EXIST_DURATION);
    }
  }

  /**
   * Touch locking follows only the value passed, even when mProgressBar is null; any value other
   * than View.VISIBLE, such as GONE or INVISIBLE, unlocks.
   */
  public void handleProgressBar(int visible) {
    if (mProgressBar != null)
      mProgressBar.setVisibility(visible);

    if(visible == View.VISIBLE){
      lockTouchScreen(true);
    } else{
      lockTouchScreen(false);
    }
  }

  public boolean isVisibleProgressBar(){
    if (mProgressBar == null)
      return false;
    return (mProgressBar.getVisibility() == View.VISIBLE);
  }

  /**
   * FLAG_NOT_TOUCHABLE makes the whole window ignore touches until lockTouchScreen(false) clears
   * it.
   */
  public void lockTouchScreen(boolean lock){
    if (lock) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  /**
   * Uses the current destination's label; when that label is null the title is left as it was.
   */
  public void updateTitleActionBar() {
    CharSequence label = mNavController.getCurrentDestination().getLabel();
    if (label != null) {
      String title = label.toString();
      mSiteName.setText(title);
    }
  }

  public void setTitleActionBar(String title){
    mSiteName.setText(title);
  }

  /**
   * Removes the stored tokens and user flags, empties the lists held by the activity-scoped view
   * models and blanks the saved password, then opens login; the notification launch fields are not
   * touched here.
   */
  public void logout() {
    SharedPrefsHelper.remove(getBaseContext(), "mobile_token_key_pref");
    SharedPrefsHelper.remove(getBaseContext(), "insight_token_key_pref");
    SharedPrefsHelper.remove(getBaseContext(), "user_permission_key_pref");
    SharedPrefsHelper.remove(getBaseContext(), "user_is_admin_key_pref");
    ViewModelProviders.of(this).get(NotificationListViewModel.class).clearDataList();
    ViewModelProviders.of(this).get(ThumnailListViewModel.class).clearDataList();
    ViewModelProviders.of(this).get(LoginViewModel.class).setPassword("");
    // Back to Login screen
    startFragment(R.id.login_fragment);
  }

  /**
   * The dialog cannot be closed by touching outside it, and however it is dismissed the listener
   * logs the user out. Before that, it marks the notification detail for reopening after login
   * when the activity was opened by a notification.
   */
  public void expireToken(String message) {
    final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
    alertDialog.setMessage(message);
    alertDialog.setTitle(MainActivity.this.getBaseContext().getString(R.string.error_title));
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getBaseContext().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        alertDialog.dismiss();
      }
    });
    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        if (mIsOpenByNotification) {
          mIsOpenDetailAfterLogin = true;
        }
        MainActivity.this.logout();
      }
    });
    alertDialog.show();
  }

  public boolean isOpenDetailNotification() {
    return mIsOpenDetailAfterLogin;
  }

  public NotificationModel getNotificationModel() {
    return mNotificationModel;
  }

  /**
   * Clears all notification launch state together, so isOpenDetailNotification returns false and
   * getNotificationModel returns null afterwards.
   */
  public void resetStatusOpenByNotification() {
    mIsOpenByNotification = false;
    mIsOpenDetailAfterLogin = false;
    mNotificationModel = null;
  }

  public String getUserName() {
    return mUserName;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // onCreate already acquires the lock and onStart follows it, so the isHeld check keeps the
    // reference-counted lock from being acquired twice.
    if (wakeLock != null && !wakeLock.isHeld()) {
      wakeLock.acquire();
    }
  }

  @Override
  protected void onStop() {
    // Checking isHeld avoids releasing a lock that is not held, which throws.
    if (wakeLock != null && wakeLock.isHeld()) {
      wakeLock.release();
    }
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // Releases the lock if the activity is destroyed while still holding it.
    if(wakeLock != null && wakeLock.isHeld()) {
      wakeLock.release();
    }
    super.onDestroy();
  }
}
