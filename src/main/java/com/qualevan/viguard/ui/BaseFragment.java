/*
 * Base fragment for screens hosted in MainActivity. On creation it hides the activity's progress
 * bar and locks portrait. On resume it shows or hides the action bar according to showActionBar(),
 * hides the bottom navigation and refreshes the title. The share menu item starts a chain gated by
 * storage permission: onOptionsItemSelected checks write-storage permission and requests it with
 * code 1 if missing, and onRequestPermissionsResult resumes the chain by calling the
 * grantPermissionSucess hook. Subclasses override that hook and saveFileDone to connect
 * saveBitmapToStorage to the FileProvider share helpers.
 */
package com.qualevan.viguard.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.bus.BaseConstant;
import com.qualevan.viguard.ui.playback.PlaybackViewModel;
import com.qualevan.viguard.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

public class BaseFragment extends Fragment implements BaseConstant {



    private String sharePath = "no";
    private PlaybackViewModel mPlaybackViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forces portrait once the activity exists; a subclass that allows rotation must call
        // super first and then unlock, since this call runs inside super.
        lockScreenRotation(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creating the fragment and tearing down its view both hide the host's progress bar; the
        // cast throws ClassCastException if the host is not MainActivity.
        super.onCreate(savedInstanceState);
        ((MainActivity)getActivity()).handleProgressBar(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // showActionBar() is the hook, checked on every resume, so coming back from a screen that
        // hid the bar restores it.
        if (showActionBar()) {
            ((MainActivity) getActivity()).getSupportActionBar().show();
        } else {
            ((MainActivity) getActivity()).getSupportActionBar().hide();
        }
        visibleNavBottom(View.GONE);
        ((MainActivity) getActivity()).updateTitleActionBar();
    }

    protected boolean showActionBar() {
        return true;
    }

    protected void visibleNavBottom(int visibility) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Unlike the other host calls here, this one does nothing for a host that is not
        // MainActivity, including a null activity.
        if (!(activity instanceof MainActivity)) {
            return;
        }
        ((MainActivity) activity).visibleNavBottom(visibility);
    }

    protected void lockScreenRotation(boolean isLock) {
        if (isLock) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }


    /**
     * Returns true when writing external storage is already allowed, which is always the case
     * below API 23 where permissions are granted at install. Otherwise it starts a request with
     * code 1 and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    protected boolean isGrantPermissionStorage() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        int permissionCheck = PermissionChecker.checkSelfPermission(
                getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    protected void shareScreenshot(File bitmapPath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The authority must match the FileProvider declared for the app and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.qualevan.viguard.provider", bitmapPath);

        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app picked in the chooser read the content URI without holding storage
        // permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
    }

    protected void shareImageFile(File imageFile) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");

        Uri contentUri = FileProvider.getUriForFile(getContext(), "com.qualevan.viguard.provider", imageFile);

        share.putExtra(Intent.EXTRA_STREAM, contentUri);
        Intent sendIntent = Intent.createChooser(share, getResources().getString(R.string.send_to));
        PackageManager pm = getActivity().getPackageManager();
        // Each package the query returns gets read and write access to the URI through an explicit
        // grant rather than a flag on the intent.
        List<ResolveInfo> resolvedInfoActivities = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolvedInfoActivities) {
            String packageName = ri.activityInfo.packageName;
            getActivity().grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(sendIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item acts, yet every item is reported as consumed; when permission is
        // missing, the hook waits for onRequestPermissionsResult.
        if(item.getItemId() == R.id.share_item) {
            if (!isGrantPermissionStorage()) return true;
            grantPermissionSucess();
        }
        return true;
    }

    private void takeScreenshotPlayBack() {
        Date now = new Date();
        DateFormat.format("MMM dd, yyyy - hh:mm:ss aa", now);

        try {
            // create bitmap screen capture
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpeg";
            View v1 = getActivity().getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Throwable e) {
            // File handling may fail
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the one used by isGrantPermissionStorage.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale flag usually means the system will not ask
                // again, so a dialog with the need-storage message is shown instead.
                if (!this.shouldShowRequestPermissionRationale(permissions[0])) {
                    CommonUtils.permissionDialog(getActivity(), getContext().getResources().getString(R.string.need_grant_storage_permission));
                }
            } else if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, continue the pending task
                grantPermissionSucess();
            }
        }
    }

    /**
     * Runs once storage permission is confirmed, either from the menu or from the permission
     * callback; empty here, so fragments without sharing do nothing.
     */
    protected void grantPermissionSucess() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity)getActivity()).handleProgressBar(View.GONE);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the folder named by
     * CAPTURE_IMAGE_FOLDER_NAME under the app's internal files directory, creating that folder if
     * it is missing, then hands the file to saveFileDone. An existing file with the same name is
     * overwritten, and any failure is printed without calling the hook.
     */
    protected void saveBitmapToStorage(Bitmap bitmap, String fileName) {
        try {
            File file = new File(getContext().getFilesDir(), CAPTURE_IMAGE_FOLDER_NAME);
            if (!file.exists()) {
                file.mkdir();
            }
            File newFile = new File(file, fileName);
            FileOutputStream outStream = new FileOutputStream(newFile);
            if (bitmap == null) {
                Toast.makeText(getActivity(), getContext().getString(R.string.dont_have_bitmap_to_share), Toast.LENGTH_SHORT).show();
            }
            // The copy is compressed and recycled, not the caller's bitmap, so the caller keeps
            // ownership of the original.
            Bitmap compressedBitmap = bitmap.copy(bitmap.getConfig(), false);
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            compressedBitmap.recycle();
            saveFileDone(newFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the written file; empty by default.
     */
    protected void saveFileDone(File file) {

    }

    protected static final String CAPTURE_IMAGE_FOLDER_NAME = "viguard";

    public boolean onBackPressed(){
        return true;
    }
}
