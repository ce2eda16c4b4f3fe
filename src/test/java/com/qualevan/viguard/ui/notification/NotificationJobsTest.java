/*
 * Robolectric tests that log in and drive the notification list, the paging detail view and the
 * notification filter settings. They check row contents, loading of further pages, pull to
 * refresh, the seen mark, where each detail button goes, permission alerts, filtering and sorting.
 * The static helpers work by alarm ID: model looks an alarm up in the list's view model, row
 * scrolls the list to it, open taps that row and waits for the pager, and current and page read
 * the pager's shown alarm and its view. Data arrives asynchronously, so most steps wait with
 * Host.idleUntil and a limit in milliseconds.
 */
package com.qualevan.viguard.ui.notification;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.BaseListAdapter;
import com.qualevan.viguard.adapter.ViewPagerAdapter;
import com.qualevan.viguard.customview.TriStatesCheckBox;
import com.qualevan.viguard.data.model.NotificationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification list, its detail pager and its filter settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationJobsTest {

    /** Rows show the alarm, scrolling loads page 2 and then the end toast, a pull reloads page 1. */
    @Test
    public void notificationList() throws Exception {
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        // row waits until alarm 20 has loaded, then scrolls the list to it and returns its bound
        // view.
        View row = row(a, 20);
        assertEquals("Face", text(row, R.id.tv_name));
        assertEquals("Face matched: Anna Berg", text(row, R.id.tv_message));
        assertEquals("Camera: Lobby", text(row, R.id.tv_camera_name));
        // The expected date text comes from the model's own formatting, so the check does not fix
        // a format.
        assertEquals(model(a, 20).getDateString(a), text(row, R.id.tv_date));
        assertEquals(a.getColor(R.color.colorGreen), ((ColorDrawable) ((ImageView) row.findViewById(R.id.color_label)).getDrawable()).getColor());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_new).getVisibility());
        // assertImage waits, since the picture is fetched after the row is bound.
        assertImage(row.findViewById(R.id.avatar), 0xc06030); // the alarm's picture from the server, in Lobby's colour

        RecyclerView list = a.findViewById(R.id.recyle_view);
        // Scrolling near the end of the first 15 rows makes the list ask for page 2, and the wait
        // ends once more than 15 items are loaded.
        list.smoothScrollToPosition(14);
        Host.idleUntil(() -> list.getAdapter().getItemCount() > 15, 10000);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the last item once every page is loaded ends in the no-more toast.
        Host.idleUntil(() -> a.getString(R.string.no_more_notifications).equals(ShadowToast.getTextOfLatestToast()), 10000);

        // The list must be at its top first, or the pull scrolls the list instead of starting a
        // refresh.
        list.scrollToPosition(0);
        Host.idle();
        pull(a.findViewById(R.id.swipe_container));
        // A refresh reloads only page 1, so the count drops back to 15 items.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 15, 10000);
    }

    /** A row opens the pager on its alarm, marks it seen, shows it, pages on; each button reaches its screen. */
    @Test
    public void notificationDetail() throws Exception {
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        // Opening alarm 16 also marks it seen on the server side, waited for below with isSeen.
        open(a, 16);
        View page = page(a);
        assertEquals("People", text(page, R.id.tvTitle));
        assertEquals(a.getColor(R.color.colorGreen2), ((ColorDrawable) ((ImageView) page.findViewById(R.id.color_label)).getDrawable()).getColor());
        assertEquals("Person matched", text(page, R.id.tvName));
        assertEquals("Entrance", text(page, R.id.tvNameCamera));
        assertEquals("Site server", text(page, R.id.tvNameServer));
        assertEquals(model(a, 16).getDateString(a), text(page, R.id.tv_time));
        assertImage(page.findViewById(R.id.detectImg), 0x3060c0);
        ImageView feature = page.findViewById(R.id.registerImg);
        // The feature image counts as ready once its bitmap is as wide as its card, which means it
        // has been built for that width.
        Host.idleUntil(() -> feature.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) feature.getDrawable()).getBitmap().getWidth() == page.findViewById(R.id.register_cardview).getWidth(), 5000);
        Bitmap features = ((BitmapDrawable) feature.getDrawable()).getBitmap();
        assertTrue(near(features.getPixel(features.getWidth() / 4, features.getHeight() * 3 / 4), 0x2e8b2e)); // tops tile: green short sleeves
        // The seen flag is set asynchronously after the page is shown, so the test waits for it.
        Host.idleUntil(() -> model(a, 16).isSeen(), 5000);

        // The two arrays are paired by index: button i must lead to screen i. Both images lead to
        // the thumbnail screen.
        int[] buttons = {R.id.imbMap, R.id.imbSearch, R.id.detectImg, R.id.registerImg, R.id.imbLiveStream, R.id.imbPlayback};
        int[] screens = {R.id.map_detail_fragment, R.id.search_detail_notification_fragment, R.id.view_thumbnail_fragment,
                R.id.view_thumbnail_fragment, R.id.live_stream_fragment, R.id.playback_fragment};
        for (int i = 0; i < buttons.length; i++) {
            page(a).findViewById(buttons[i]).performClick();
            // The destination is read right after the click, so each button navigates at once,
            // with no wait.
            assertEquals(screens[i], Navigation.findNavController(a, R.id.nav_host_fragment).getCurrentDestination().getId());
            Navigation.findNavController(a, R.id.nav_host_fragment).popBackStack();
            // Popping back rebuilds the detail, so the next button is looked up only once the
            // pager again shows alarm 16.
            Host.idleUntil(() -> page(a) != null && current(a).getAlarmID() == 16, 10000);
        }

        ViewPager pager = a.findViewById(R.id.viewpager);
        // The next page holds alarm 15, which is marked seen once it has been paged to.
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        Host.idleUntil(() -> model(a, 15).isSeen(), 5000);
        // Jumping to position 14, the last of the first 15, makes the pager load more alarms.
        pager.setCurrentItem(14, false);
        Host.idleUntil(() -> pager.getAdapter().getCount() > 15, 10000);

        a.onBackPressed();
        Host.idleUntil(() -> "Notifications".equals(Host.destination(a)), 5000);
        // Alarm 16 was opened and its badge is gone, while 17 was never shown and keeps it.
        assertEquals(View.GONE, row(a, 16).findViewById(R.id.tv_new).getVisibility()); // the list reloaded from the server
        assertEquals(View.VISIBLE, row(a, 17).findViewById(R.id.tv_new).getVisibility());
    }

    /** Without the camera's playback or view permission, the detail's button shows its alert and stays. */
    @Test
    public void cameraPermissionGates() throws Exception {
        MainActivity a = Host.launchLoggedIn("guard", "guard123").get();
        // The guard may view camera 102 but not play it back.
        open(a, 20); // camera 102: view only
        page(a).findViewById(R.id.imbPlayback).performClick();
        // alert returns null when no dialog is showing, so this also checks that an alert
        // appeared.
        assertEquals(a.getString(R.string.msg_error_do_not_have_permission_view_playback), alert());
        assertEquals("Notification", Host.destination(a));
        // Dismissing it lets the next alert be read as the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();
        ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false); // alarm 19, camera 103: playback only
        // After the page change the test waits for both the alarm and its view, since the new
        // page's fragment may not have a view yet.
        Host.idleUntil(() -> current(a).getAlarmID() == 19 && page(a) != null, 5000);
        page(a).findViewById(R.id.imbLiveStream).performClick();
        assertEquals(a.getString(R.string.msg_error_do_not_have_permission_view_live), alert());
        assertEquals("Notification", Host.destination(a));
    }

    /** The server's filter shows as a tree; Back saves it and the list reloads with it, sorted as chosen. */
    @Test
    public void filterSettings() throws Exception {
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        shadowOf(a).clickMenuItem(R.id.setting_item);
        Host.idleUntil(() -> "Notification settings".equals(Host.destination(a)), 5000);
        // The first group's checkbox; the filter is loaded from the server, so the wait below is
        // for its checked state.
        TriStatesCheckBox face = group(a, 0);
        Host.idleUntil(() -> face.getState() == TriStatesCheckBox.State.CHECKED, 5000);
        // Sorting by alarm date is the stored default.
        assertTrue(((RadioButton) a.findViewById(R.id.alarm_date)).isChecked());
        // Unchecking the first group and choosing receive date are saved by Back, after which the
        // list reloads with both.
        face.performClick();
        a.findViewById(R.id.receive_date).performClick();
        a.onBackPressed();
        Host.idleUntil(() -> "Notifications".equals(Host.destination(a)), 5000);
        Host.idleUntil(() -> list(a).getItemCount() > 0, 5000);
        assertTrue(list(a).getList().indexOf(model(a, 8)) < list(a).getList().indexOf(model(a, 19))); // received later, happened earlier
        // Every row left after the reload has a category other than 2.
        for (Object o : list(a).getList()) {
            assertTrue(((NotificationModel) o).getCategory() != 2);
        }
    }

    /** The list menu's Sort item turns the stored sort type over, and the list reloads in that order. */
    @Test
    public void sortMenu() throws Exception {
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        // The default order is by alarm date, with 19 before 8.
        Host.idleUntil(() -> model(a, 8) != null && model(a, 19) != null, 5000);
        assertTrue(list(a).getList().indexOf(model(a, 19)) < list(a).getList().indexOf(model(a, 8))); // by alarm date
        // Each click of the Sort item swaps the stored sort type, so the order of alarms 8 and 19
        // flips and flips back; the conditions also wait for the reload.
        shadowOf(a).clickMenuItem(R.id.filter_item);
        Host.idleUntil(() -> model(a, 8) != null && list(a).getList().indexOf(model(a, 8)) < list(a).getList().indexOf(model(a, 19)), 5000);
        shadowOf(a).clickMenuItem(R.id.filter_item);
        Host.idleUntil(() -> model(a, 8) != null && list(a).getList().indexOf(model(a, 19)) < list(a).getList().indexOf(model(a, 8)), 5000);
    }

    /** The filter settings: saving with nothing chosen alerts and stays; a filter nothing matches leaves the empty frame. */
    @Test
    public void filterSettingsRules() throws Exception {
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        shadowOf(a).clickMenuItem(R.id.setting_item);
        Host.idleUntil(() -> "Notification settings".equals(Host.destination(a)), 5000);
        Host.idleUntil(() -> group(a, 0).getState() == TriStatesCheckBox.State.CHECKED, 5000);
        ExpandableListView tree = a.findViewById(R.id.lvCategory);
        // Each group starts checked, so one click on each leaves nothing chosen.
        for (int g = 0; g < tree.getExpandableListAdapter().getGroupCount(); g++) {
            group(a, g).performClick();
        }
        a.onBackPressed();
        Host.idle();
        // With nothing chosen, Back raises an alert and stays on the settings.
        assertEquals(a.getString(R.string.you_choosed_filter_notifcation_yet), alert());
        assertEquals("Notification settings", Host.destination(a));
        ShadowDialog.getLatestDialog().dismiss();

        // Group 2 is expanded so its child rows exist; child 2 is then picked by its packed
        // position.
        tree.expandGroup(2); // Sound: Vehicle horn, of which there is no alarm
        treeRow(a, ExpandableListView.getPackedPositionForChild(2, 2)).findViewById(R.id.cbSubCategory).performClick();
        a.onBackPressed();
        Host.idleUntil(() -> "Notifications".equals(Host.destination(a)), 5000);
        // No alarm matches that filter, so the empty frame is shown instead of the list.
        Host.idleUntil(() -> a.findViewById(R.id.no_data_frame).isShown(), 5000);
        assertFalse(a.findViewById(R.id.recyle_view).isShown());
    }

    /** The row of the filter tree at a packed position, scrolled into view. */
    static View treeRow(MainActivity a, long packed) {
        ExpandableListView tree = a.findViewById(R.id.lvCategory);
        // An ExpandableListView addresses rows by flat position, so the packed group or child
        // position is converted first.
        int flat = tree.getFlatListPosition(packed);
        // setSelection scrolls the row into view and the idle lets layout happen; the row is then
        // found among the visible children by its offset from the first visible position.
        tree.setSelection(flat);
        Host.idle();
        return tree.getChildAt(flat - tree.getFirstVisiblePosition());
    }

    static TriStatesCheckBox group(MainActivity a, int group) {
        return treeRow(a, ExpandableListView.getPackedPositionForGroup(group)).findViewById(R.id.cbMainCategory);
    }

    static BaseListAdapter list(MainActivity a) {
        return (BaseListAdapter) ((RecyclerView) a.findViewById(R.id.recyle_view)).getAdapter();
    }

    static NotificationModel model(MainActivity a, int alarmId) {
        // Entries may be null and are skipped. null is returned when the alarm is not loaded, so
        // callers wait on model(...) != null.
        for (Object o : ViewModelProviders.of(a).get(NotificationListViewModel.class).getItemList()) {
            if (o != null && ((NotificationModel) o).getAlarmID() == alarmId) {
                return (NotificationModel) o;
            }
        }
        return null;
    }

    /** The list row of an alarm, scrolled into view. */
    public static View row(MainActivity a, int alarmId) {
        RecyclerView rv = a.findViewById(R.id.recyle_view);
        Host.idleUntil(() -> model(a, alarmId) != null, 10000);
        // The adapter's list and the view model are searched separately: the position comes from
        // the adapter so the scroll and view holder match what is shown.
        int position = list(a).getList().indexOf(model(a, alarmId));
        rv.scrollToPosition(position);
        // The view holder exists only after the scroll has been laid out, hence the wait.
        Host.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps an alarm's row and waits for its page in the detail pager. */
    static void open(MainActivity a, int alarmId) {
        row(a, alarmId).performClick();
        // Three conditions together: the screen, a page view, and the alarm shown on it, since the
        // pager may first show another position.
        Host.idleUntil(() -> "Notification".equals(Host.destination(a)) && page(a) != null && current(a).getAlarmID() == alarmId, 10000);
    }

    static NotificationModel current(MainActivity a) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The pager's current position is looked up in its adapter, so this is the alarm now on
        // screen.
        return (NotificationModel) ((ViewPagerAdapter) pager.getAdapter()).getPositionItem(pager.getCurrentItem());
    }

    /** The view of the pager's current page, or null. */
    static View page(MainActivity a) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // An empty or missing pager, or a root with alpha 0, counts as nothing shown yet.
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0 || pager.getRootView().getAlpha() == 0) {
            return null;
        }
        // The fragment at the current position gives the page's view, which is null until that
        // fragment has created it.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the alert showing, or null. */
    public static String alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts; a dismissed latest dialog gives null.
        return d != null && d.isShowing() ? ((TextView) d.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /** Waits until the image view shows a picture whose corner has about the given colour. */
    static void assertImage(ImageView view, int rgb) {
        Host.idleUntil(() -> {
            Drawable d = view.getDrawable();
            if (!(d instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            // The pixel 3 pixels in from the bottom-right corner is compared, so a placeholder
            // drawable or a picture of another colour keeps the wait going.
            return near(b.getPixel(b.getWidth() - 3, b.getHeight() - 3), rgb);
        }, 10000);
    }

    static boolean near(int p, int rgb) {
        // Each of red, green and blue must differ by less than 24; alpha is ignored. Channels of
        // 200, 106 and 48 against 192, 96 and 48 differ by 8, 10 and 0, so they count as near.
        return Math.abs((p >> 16 & 255) - (rgb >> 16 & 255)) < 24 && Math.abs((p >> 8 & 255) - (rgb >> 8 & 255)) < 24
                && Math.abs((p & 255) - (rgb & 255)) < 24;
    }

    /** A finger pulling the view down from its top. */
    static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The finger goes down at y 10 and moves 30 pixels a step to 600, with event times growing
        // along with y, then lifts at 700 ms: a slow, long drag down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        View root = view.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) { // the spinner's animation, which ends in the refresh, runs as frames are drawn
            // The refresh spinner's animation advances with the window's drawing time, so each
            // frame first sets that time through reflection, then draws the whole window into a
            // throwaway bitmap and idles 100 ms; five such frames let it reach the refresh.
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
