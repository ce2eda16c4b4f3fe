/*
 * Shows a single full-size image taken from one of three argument entries and lets the user drag
 * it with one finger or pinch-zoom it with two. Two entries hold Base64 images that are decoded
 * locally, and one holds a URL loaded with Glide. onTouch switches the ImageView to matrix scaling
 * and tracks the gesture in mode. Each move starts again from savedMatrix and applies the
 * translation or scale measured since the gesture began, so changes do not pile up from one event
 * to the next.
 */
package com.qualevan.viguard.ui.search;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qualevan.viguard.R;
import com.qualevan.viguard.certificate.GlideApp;
import com.qualevan.viguard.databinding.FragmentViewThumbnailBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.CommonUtils;

public class ViewThumbnailFragment extends BaseFragment implements View.OnTouchListener {

    private FragmentViewThumbnailBinding mBinding;
    public String searchThumbnailImage;
    public String notificationDetectedImageUrl;
    public String notificationRegisteredThumbnailImage;
    /**
     * matrix is the transform applied to the view; savedMatrix is a copy taken when a gesture
     * begins and is copied back into matrix on every move.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * The current gesture state, one of NONE, DRAG or ZOOM.
     */
    int mode = NONE;

    // Remember some things for zooming
    PointF start = new PointF();
    /**
     * The pinch centre in view coordinates, fixed when the second finger lands.
     */
    PointF mid = new PointF();
    /**
     * The finger distance when the second finger landed, used as the divisor of the zoom ratio.
     */
    float oldDist = 1f;
    private static final String TAG = "Touch";
    private static final float MAX_ZOOM = 1f;
    private static final float MIN_ZOOM = 1f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle b = getArguments();
        if (b == null)
            return;
        // Each key is optional; any entry that is absent stays null and is skipped in
        // onCreateView.
        searchThumbnailImage = (String) b.getSerializable("item_search_detected_key_bundle");
        notificationDetectedImageUrl = (String) b.getSerializable("item_notification_detected_key_bundle");
        notificationRegisteredThumbnailImage = (String) b.getSerializable("item_notification_registered_key_bundle");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_thumbnail, container, false);
        mBinding.setFragment(this);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The three sources are applied in this order to the same ImageView.
        if (searchThumbnailImage != null) {
            mBinding.viewThumbnailImg.setImageBitmap(CommonUtils.convertBase64ToBitmap(searchThumbnailImage));
        }

        if (notificationDetectedImageUrl != null) {
            loadImage(mBinding.viewThumbnailImg, notificationDetectedImageUrl);
        }

        if (notificationRegisteredThumbnailImage != null) {
            mBinding.viewThumbnailImg.setImageBitmap(CommonUtils.convertBase64ToBitmap(notificationRegisteredThumbnailImage));
        }

        mBinding.viewThumbnailImg.setOnTouchListener(this);

        return mBinding.getRoot();
    }

    private void loadImage(ImageView imageView, String notificationDetectedImageUrl) {
        // A null or empty URL shows the no-image drawable without making a network request.
        if (TextUtils.isEmpty(notificationDetectedImageUrl)) {
            Glide.with(getContext()).load(R.drawable.ic_no_image).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            options.error(R.drawable.ic_no_image);
            GlideApp.with(getActivity())
                    .load(notificationDetectedImageUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // Matrix scaling is needed for setImageMatrix to take effect; from the first touch on, the
        // image keeps whatever transform the gestures leave.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        float scale;
        // Masking strips the pointer index from the action, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Starting from the view's current matrix lets a new drag continue from where the
                // image was left, including the fit-to-view transform before the first touch.
                matrix.set(view.getImageMatrix());
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers closer than 5 pixels are ignored, which avoids a near-zero divisor in
                // the scale ratio; the mode then stays DRAG.
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, and a finger still down does not resume
            // dragging until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // The translation is the total offset from the touch-down point, applied to
                    // the saved matrix. For example, moving from (100,200) to (130,180) shifts the
                    // image by (30,-20).
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 5f) {
                        matrix.set(savedMatrix);
                        // The scale is the ratio to the starting distance, so fingers spreading
                        // from 100 to 150 pixels give 1.5x around the midpoint; no upper or lower
                        // limit is applied.
                        scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
            default:
                break;
        }
        // The matrix is applied on every event, including ACTION_DOWN, where it equals the view's
        // own matrix.
        view.setImageMatrix(matrix);
        // Returning true claims the whole gesture, so the later move and up events arrive here.
        return true;
    }

    @SuppressLint("FloatMath")
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        // The average of the first two pointers' coordinates.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
}
