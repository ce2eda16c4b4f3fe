/*
 * Displays a map image fetched over HTTP with Glide, draws a rotated camera icon on it for each
 * camera from getListCamera, and opens a live stream when a drawn icon is tapped. onCreate reads
 * the saved permission list and admin flag from shared preferences, collecting camera and resource
 * ids for non-admin users, and points the insight API at the first saved server. onCreatView
 * builds the binding, the view model and the Glide target. loadMap then sizes the request from the
 * frame and the map's stored dimensions. The target's callback draws the cameras, recording each
 * icon's rectangle on its CameraModel for the tap handler to hit-test. Subclasses set mMapShowing
 * and may override getListCamera, updateInforItemModel and setBitmapToImageView.
 */
package com.qualevan.viguard.ui.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.CameraModel;
import com.qualevan.viguard.data.model.ItemListModel;
import com.qualevan.viguard.data.model.MapModel;
import com.qualevan.viguard.data.model.respone.AuthenticationRespone;
import com.qualevan.viguard.data.model.respone.PermissionResponse;
import com.qualevan.viguard.data.network.ApiClient;
import com.qualevan.viguard.databinding.FragmentMapBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseMapFragment extends BaseFragment {

    /**
     * Divisor of the loaded bitmap's width that gives the camera icon's side in pixels; a 560 px
     * wide bitmap gets 20 px icons.
     */
    private static final int RADIO_SCALE_MAP_TO_CAMERA_ICON = 28;

    protected FragmentMapBinding mBinding;

    /**
     * Filled in onCreate from each permission's resource id, but only for non-admin users.
     */
    protected List<Long> mapIds = new ArrayList<>();

    /**
     * Camera ids parsed from permission entries for non-admin users; getListCamera keeps only
     * cameras whose link id appears here.
     */
    protected List<Long> cameraIds = new ArrayList<>();
    /**
     * Read in onCreate. Admins skip id collection, see every camera with link type 0, and go
     * straight to the live stream on tap.
     */
    protected boolean isAdMin = false;

    protected MapViewModel mMapViewModel;

    /**
     * Parsed permission list; when it is null, a non-admin tap on an icon opens nothing and shows
     * no message.
     */
    protected List<PermissionResponse> list;

    /**
     * Created in onCreatView, reused by every loadMap call and cleared in onDestroyView.
     */
    private SimpleTarget<Bitmap> mGlideSimpleTarget;

    private RequestListener mGlideRequestListener;

    /**
     * Must be set before loadMap, because sizing and drawing read its image dimensions and camera
     * list.
     */
    protected MapModel mMapShowing;

    /**
     * Cameras drawn on the current bitmap, each carrying the rectangle of its icon; the tap
     * handler tests touches against these.
     */
    protected ArrayList<CameraModel> mCameraModels;

    /**
     * Corner radius in pixels that RoundedCorners applies when the map loads.
     */
    private int mRadius;

    /**
     * Latest map bitmap with the cameras drawn on it, as shown in the image view.
     */
    protected Bitmap mImageMapBmp;

    /**
     * Decode width and height passed to Glide's override, computed by updateSizeLoadBitmap; both
     * stay zero until a successful sizing.
     */
    private int mWithBitmap;

    private int mHeightBitmap;

    private float mRatioBitmap;

    /**
     * Bundled under item_list_key_bundle and passed to the live stream fragment when a camera icon
     * is tapped.
     */
    protected ItemListModel mItemListModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to an empty string when nothing is saved; CommonUtils.convertToList may then
        // return null, which the null check below allows for.
        String json = (String) SharedPrefsHelper.get(getContext(), "user_permission_key_pref", "");
        LogUtils.d("JSON: " + json);
        list = CommonUtils.convertToList(json);
        isAdMin = (boolean) SharedPrefsHelper.get(getContext(), "user_is_admin_key_pref", false);
        if (list != null) {
            for (PermissionResponse permissionResponse : list) {
                if (!isAdMin) {
                    if (permissionResponse.getResourceID() != null) {
                        mapIds.add(permissionResponse.getResourceID());
                    }
                    if (permissionResponse.getCameraID() != null) {
                        // Camera ids are stored as strings; a non-numeric value makes
                        // Long.parseLong throw NumberFormatException out of onCreate.
                        cameraIds.add(Long.parseLong(permissionResponse.getCameraID()));
                    }
                }
            }
            LogUtils.d("MapSize: " + mapIds.size());
        }

        mRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.radius);

        // When no server list is saved, onCreate returns here and ApiClient keeps whatever insight
        // URL it already had.
        String jsonOfServer = (String) SharedPrefsHelper.get(getContext(), "insight_server_list_key_pref", "");
        if (jsonOfServer.isEmpty()) {
            return;
        }
        ArrayList<AuthenticationRespone.ServerInforModel> listServer = new Gson().fromJson(jsonOfServer,
                new TypeToken<ArrayList<AuthenticationRespone.ServerInforModel>>() {
                }.getType());

        if (listServer != null && !listServer.isEmpty()) {
            // Only the first saved server is used here; MapDetailFragment later picks a server by
            // its id.
            ApiClient.updateInsightUrl(listServer.get(0).getInsightService());
        }
    }

    /**
     * Must run before any other use of mBinding or mGlideSimpleTarget; subclasses call it first
     * from onCreateView.
     */
    public void onCreatView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its data outlive configuration changes of
        // the fragment.
        mMapViewModel = ViewModelProviders.of(this).get(MapViewModel.class);
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_map, container, false);

        // The double-tap listener also receives confirmed single taps, which is where camera hits
        // are handled.
        mBinding.imageMap.setOnDoubleTapListener(mImageTouchTapCallback);
        mBinding.imageMap.setScaleType(ImageView.ScaleType.FIT_START);
        mBinding.imageMap.setIsScaleTopLeft(true);

        mGlideSimpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Shows a no-data dialog and hides the progress bar that loadMap made visible.
                CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.no_data));
                ((MainActivity) getActivity()).handleProgressBar(View.GONE);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Cameras are drawn before switching to the UI thread, and the drawn result
                // replaces mImageMapBmp, so later sharing uses the version with icons.
                mImageMapBmp = drawCameraToImageMap(bitmap);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setBitmapToImageView(mImageMapBmp);
                        // set progressbar is GONE
                        ((MainActivity) getActivity()).handleProgressBar(View.GONE);
                    }
                });
            }
        };
    }

    /**
     * Called with the tapped camera just before mItemListModel is bundled; the base version leaves
     * mItemListModel unchanged.
     */
    protected void updateInforItemModel(CameraModel cameraModel) {

    }

    protected GestureDetector.OnDoubleTapListener mImageTouchTapCallback = new GestureDetector.OnDoubleTapListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // With no drawn cameras, the tap is consumed and ignored.
            if (mCameraModels == null || mCameraModels.size() == 0) {
                return true;
            }

            // Converts the touch into bitmap pixels so it can be compared with the rectangles
            // stored by drawCameraToImageMap.
            float[] coords = getPointOfTouchedCordinate(mBinding.imageMap, e);

            int xTouch = (int) coords[0];
            int yTouch = (int) coords[1];

            for (CameraModel cameraModel : mCameraModels) {
                Rect mCameraRect = cameraModel.getRectPosition();

                // Bounds are inclusive on all four sides; when icons overlap, the first camera in
                // list order wins.
                if (mCameraRect.left <= xTouch && xTouch <= mCameraRect.right
                        && mCameraRect.top <= yTouch && yTouch <= mCameraRect.bottom) {
                    Bundle bundle = new Bundle();

                    updateInforItemModel(cameraModel);
                    bundle.putSerializable("item_list_key_bundle", mItemListModel);
                    // Admins skip the per-camera viewing check.
                    if(isAdMin){
                        ((MainActivity) getActivity()).
                                startFragment(R.id.live_stream_fragment, bundle);
                        return true;
                    }
                    boolean isShowing = false;
                    if (list != null) {
                        for (PermissionResponse permission : list) {
                            if (permission.getCameraID() == null) {
                                continue;
                            }
                            // Matches the permission's camera id against the camera's link id; the
                            // first entry that matches and allows viewing opens the stream.
                            boolean isHasIdCamera = cameraModel.getLinkId() == Long.parseLong(permission.getCameraID());
                            if (isHasIdCamera && permission.isAllowViewing()) {
                                ((MainActivity) getActivity()).
                                        startFragment(R.id.live_stream_fragment, bundle);
                                isShowing = true;
                                break;
                            }
                        }

                        // The toast appears only when no permission entry both matches this camera
                        // and allows viewing.
                        if (!isShowing) {
                            Toast.makeText(getContext(), getString(R.string.msg_error_do_not_have_permission_view_live),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
            }
            // Taps outside every icon are still reported as consumed.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    };

    /**
     * Builds the image URL by replacing the map-id placeholder in the template with mapId and
     * prefixing the insight base URL. It then shows the progress bar and defers the Glide request
     * to the image view's message queue.
     */
    protected void loadMap(String mapId) {
        String imageUrl = ApiClient.URL_MAP_IMAGE_INSIGHT_SERVER
                .replace(ApiClient.ID_OF_MAP, mapId);

        String finalURL = ApiClient.BASE_URL_INSIGHT_SERVER + imageUrl;

        // set progressbar is VISIBLE
        ((MainActivity) getActivity()).handleProgressBar(View.VISIBLE);
        // load image from url
        mBinding.imageMap.post(new Runnable() {
            @Override
            public void run() {
                // If the frame or the map size is still zero, updateSizeLoadBitmap returns early
                // and the previous override size, initially zero, is used.
                updateSizeLoadBitmap();
                // Apply CenterCrop and RoundedCorners to the image
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(mRadius));

                // Uses the application context and decodes at the computed size; the result or
                // failure arrives in mGlideSimpleTarget.
                Glide.with(getActivity().getApplicationContext()).asBitmap()
                        .load(finalURL).apply(options)
                        .override(mWithBitmap, mHeightBitmap)
                        .into(mGlideSimpleTarget);
            }
        });
    }

    /**
     * MapDetailFragment overrides this to zoom in after the bitmap is shown.
     */
    protected void setBitmapToImageView(Bitmap bmpAfterDrawCameras) {
        mBinding.imageMap.setImageBitmap(bmpAfterDrawCameras);
    }

    /**
     * Draw icon camera to map
     *
     * @param mapBitmap
     * @return
     */
    protected Bitmap drawCameraToImageMap(Bitmap mapBitmap) {
        // Refreshed on every draw, so the tap handler always tests against the cameras of the most
        // recent load.
        mCameraModels = getListCamera();

        if (mCameraModels == null || mCameraModels.size() == 0) {
            // The original bitmap is returned unchanged, and the empty list makes later taps do
            // nothing.
            return mapBitmap;
        }

        float degrees;
        Rect rect;

        // Draws on a mutable ARGB_8888 copy, so the bitmap Glide delivered is not drawn on.
        Bitmap mutableMapBitmap = mapBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableMapBitmap);
        Drawable cameraDrawable = getContext().getResources().getDrawable(R.drawable.ic_camera_map);
        Bitmap bitmapCamera = CommonUtils.convertDrawableToBitmap(cameraDrawable);
        // The icon side scales with bitmap width: an 840 px wide map gives 30 px icons.
        int radio = mapBitmap.getWidth() / RADIO_SCALE_MAP_TO_CAMERA_ICON;
        Bitmap scaledCamera = Bitmap.createScaledBitmap(bitmapCamera, radio, radio, false);
        // The unscaled icon is recycled once the scaled copy exists.
        bitmapCamera.recycle();

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        int imgWidth = mapBitmap.getWidth();
        int imgHeight = mapBitmap.getHeight();

        // Camera coordinates are in stored-image pixels, so they are divided by these ratios. A
        // stored width of 2000 with a loaded width of 1000 gives 2.0.
        float ratioX = ((float) (mMapShowing.getImageWidth())) / imgWidth;
        float ratioY = ((float) mMapShowing.getImageHeight()) / imgHeight;

        for (CameraModel camera : mCameraModels) {

            int xPosition = camera.getxPos();
            // Scales to bitmap pixels and shifts left by half an icon to centre it; a ratio of
            // zero or less uses the raw coordinate. For x 600, ratio 2 and a 30 px icon: 300 − 15
            // = 285.
            xPosition = ratioX > 0 ? (int) (xPosition / ratioX) - radio / 2 : camera.getxPos() - radio / 2;
            // Negative positions clamp to 0, and positions past the edge move to size minus icon.
            // A position between those two limits is kept, so an icon can extend past the right or
            // bottom edge.
            if (xPosition < 0) {
                xPosition = 0;
            } else if (xPosition > imgWidth) {
                xPosition = imgWidth - radio;
            }
            int yPosition = camera.getyPos();
            yPosition = ratioY > 0 ? (int) (yPosition / ratioY) - radio / 2 : camera.getyPos() - radio / 2;
            if (yPosition < 0) {
                yPosition = 0;
            } else if (yPosition > imgHeight) {
                yPosition = imgHeight - radio;
            }
            // save, rotate and restore turn only this icon about its own centre by the camera's
            // direction in degrees; later icons draw unrotated.
            canvas.save();
            degrees = camera.getDirection();
            int pivotX = xPosition + (radio / 2);
            int pivotY = yPosition + (radio / 2);
            canvas.rotate(degrees, pivotX, pivotY);
            canvas.drawBitmap(scaledCamera, xPosition, yPosition, paint);
            canvas.restore();
            // The hit rectangle is the unrotated icon square, so taps are tested against an
            // axis-aligned box whatever the direction.
            rect = new Rect();
            rect.left = xPosition;
            rect.top = yPosition;
            rect.right = xPosition + radio;
            rect.bottom = yPosition + radio;
            camera.setRectPosition(rect);
        }
        return mutableMapBitmap;
    }

    /**
     * Returns {x, y} in bitmap pixels for the pointer at the event's action index, using the
     * inverse of the view's current image matrix, which includes any zoom and pan.
     */
    private float[] getPointOfTouchedCordinate(ImageView imgView, MotionEvent event) {
        int maskedIndex = event.getActionIndex();
        float[] point = new float[]{
                event.getX(maskedIndex),
                event.getY(maskedIndex)
        };
        // Invert the ImageView's image matrix to map view coordinates back to the image
        Matrix invertMatrix = new Matrix();

        // If the matrix cannot be inverted, invert returns false and leaves invertMatrix as the
        // identity, so view coordinates pass through unchanged.
        imgView.getImageMatrix().invert(invertMatrix);

        // Re-translate the touched point again by moving it out of the hierarchy of ImageViews on the screen.
        // i.e. Add its canvas position to the touched point in the ImageView.
        invertMatrix.postTranslate(imgView.getScrollX(), imgView.getScrollY());

        // Calculate the location of the originally tapped point on the image.
        // The result is written back into the array and returned.
        invertMatrix.mapPoints(point);
        return point;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the request bound to the shared target, so a load that finishes later does not
        // call back into a destroyed view.
        Glide.with(getActivity().getApplicationContext()).clear(mGlideSimpleTarget);
    }

    /**
     * Admins get every camera with link type 0. Other users get cameras with link type 0 whose
     * link id is in cameraIds; a duplicated id adds the same camera more than once. mMapShowing
     * must be non-null.
     */
    protected ArrayList<CameraModel> getListCamera() {
        ArrayList<CameraModel> arrayList = new ArrayList<>();
        for (CameraModel camera : mMapShowing.getCameraList()) {
            if (isAdMin) {
                if (camera.getLinkType() != 0L) {
                    continue;
                }
                arrayList.add(camera);
            } else {
                for (int i = 0; i < cameraIds.size(); i++) {
                    if (camera.getLinkType() == 0L && camera.getLinkId() == cameraIds.get(i)) {
                        arrayList.add(camera);
                    }
                }
            }
        }
        return arrayList;
    }


    /**
     * BITMAP loading
     */
    private void updateSizeLoadBitmap() {
        // Get width and height default for bitmap
        int wFrame = 2 * mBinding.frameMap.getWidth();
        int hFrame = 2 * mBinding.frameMap.getHeight();
        int wImage = mMapShowing.getImageWidth();
        int hImage = mMapShowing.getImageHeight();

        // Starts from twice the frame size and caps each axis at the map's own size, so small maps
        // are not requested larger than they are.
        if (wImage < 2 * mBinding.frameMap.getWidth()) {
            wFrame = wImage;
        }

        if (hImage < 2 * mBinding.frameMap.getHeight()) {
            hFrame = hImage;
        }

        // A zero frame or map size leaves the previous size fields in place. This also avoids
        // dividing by zero below.
        if (hFrame <= 0 || wFrame <= 0) {
            return;
        }

        // One side is then shrunk to keep the map's aspect ratio. For a 500x800 frame and a
        // 2000x1000 map, the target is 1000x1000. Since 1.0 ≤ 2.0, the height becomes 1000/2 =
        // 500.
        mRatioBitmap = (float) wImage / hImage;
        float ratioFrame = (float) wFrame / hFrame;

        mWithBitmap = wFrame;
        mHeightBitmap = hFrame;

        // A frame relatively wider than the map keeps the height and derives the width; otherwise
        // it keeps the width and derives the height.
        if (ratioFrame > mRatioBitmap) {
            //set width from the height already set for bitmap
            mWithBitmap = (int) (mHeightBitmap * mRatioBitmap);
        } else {
            //set height from the width already set for bitmap
            mHeightBitmap = (int) (mWithBitmap / mRatioBitmap);
        }
    }
}
