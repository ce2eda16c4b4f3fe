/*
 * Shows the detail of one notification and marks it as seen through the activity-scoped
 * NotificationListViewModel. onCreate reads the notification from the arguments and sets the
 * playback and live-view flags held by BaseNotificationInfor. onCreateView then inflates the
 * data-bound layout, passes those flags and the error messages into it, and calls initData to fill
 * in the category label, the colour, the time and the images. For category 3, the register image
 * is not loaded from a URL. It is drawn as a 2x2 grid of drawable icons, named in a JSON
 * people-feature string, on a bitmap the size of the register card.
 */
package com.qualevan.viguard.ui.notification;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.qualevan.viguard.R;
import com.qualevan.viguard.certificate.GlideApp;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.model.PeopleFeatureModel;
import com.qualevan.viguard.data.model.respone.PermissionResponse;
import com.qualevan.viguard.databinding.FragmentDetailNotificationBinding;
import com.qualevan.viguard.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailNotificationFragment extends BaseNotificationInfor {
    protected FragmentDetailNotificationBinding mBinding;
    private NotificationListViewModel mViewModel;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so this is the same instance the list and
        // pager screens use, and a seen update made here reaches their item list.
        mViewModel = ViewModelProviders.of(getActivity()).get(NotificationListViewModel.class);
        //Lay notification trong list da load
        Bundle bundle = getArguments();
        if (bundle != null) {
            notificationModel = (NotificationModel) bundle.getSerializable("notification_item_key_bundle");
            LogUtils.d("Notification: " + notificationModel.getCameraId());
        }

        // Permission
        if (isAdmin) {
            // Admins get both permissions without the per-camera list being consulted.
            isHasPlayBack = true;
            isHasViewLive = true;
        } else if (list != null) {
            // Any entry whose camera ID string parses to this notification's camera ID can grant
            // playback, viewing or both. The flags are only ever set to true here, so one matching
            // entry is enough. A non-numeric camera ID string makes Long.parseLong throw
            // NumberFormatException.
            for (PermissionResponse permission : list) {
                if (permission.getCameraID() != null &&
                    Long.parseLong(permission.getCameraID()) == notificationModel.getCameraId() &&
                    permission.isAllowPlayback()) {
                    isHasPlayBack = true;
                }
                if (permission.getCameraID() != null &&
                    Long.parseLong(permission.getCameraID()) == notificationModel.getCameraId() &&
                    permission.isAllowViewing()) {
                    isHasViewLive = true;
                }
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_notification, container, false);
        mBinding.setFragment(this);
        // The flags come from onCreate, which runs before onCreateView, so the binding gets their
        // final values.
        mBinding.setIsHasPlayBackPermission(isHasPlayBack);
        mBinding.setIsHasViewLivePermission(isHasViewLive);
        mBinding.setMessageErrorPlayBack(getString(R.string.msg_error_do_not_have_permission_view_playback));
        mBinding.setMessageErrorView(getString(R.string.msg_error_do_not_have_permission_view_live));

        updateSizeImageCard(mBinding.detectCardview, mBinding.detectImg);
        updateSizeImageCard(mBinding.registerCardview, mBinding.registerImg);

        mBinding.detailNotificationContainer.setVisibility(View.VISIBLE);

        //Bind data and mark notification as seen
        if (notificationModel != null) {
            initData();
            // The server update is keyed by the alarm ID. The view model's callback later flags
            // the list item with that alarm ID as seen.
            if (notificationModel.isNeedUpdateSeen()) {
                mViewModel.updateStatusNotification(getContext(), notificationModel.getAlarmID());
            }
        }
        return mBinding.getRoot();
    }

    /**
     * Get category string by model
     *
     * @param model - object model notification from list
     * @return - text to binding.title
     */
    private String bindTextCategory(NotificationModel model) {
        // Maps category codes to fixed labels: 1 to 3 are message types, 51 to 55 are audio events
        // and 61 to 64 are video analytics. Any other code yields "", which leaves the title
        // blank. For example, 62 gives "Loitering".
        switch (model.getCategory()) {
            case 1:
                return "Admin message";
            case 2:
                return "Face";
            case 3:
                return "People";
            case 61:
                return "Intruder";
            case 62:
                return "Loitering";
            case 63:
                return "Direction";
            case 64:
                return "Cross Line";
            case 51:
                return "Gunshot";
            case 52:
                return "Glass Break";
            case 53:
                return "Vehicle Horn";
            case 54:
                return "Yell";
            case 55:
                return "Audio Detection";
            default:
                return "";
        }
    }

    /**
     * Binding image paint follow category
     *
     * @param model - Notification model from list
     * @return Id Resource image paint (color category)
     */
    private int bindColorCategory(NotificationModel model) {
        final int category = model.getCategory();
        // Uses the same code groups as bindTextCategory: 61 to 64 share yellow, 51 to 55 share
        // orange, and unknown codes fall back to white.
        switch (category) {
            case 1:
                return R.color.colorBlue;
            case 2:
                return R.color.colorGreen;
            case 3:
                return R.color.colorGreen2;
            case 61:
            case 62:
            case 63:
            case 64:
                return R.color.colorYellow;
            case 55:
            case 51:
            case 52:
            case 53:
            case 54:
                return R.color.colorOrange;
            default:
                return R.color.colorWhite;
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Binding data notification
     */
    private void initData() {
        mBinding.setNotificationModel(notificationModel);
        mBinding.colorLabel.setImageResource(bindColorCategory(notificationModel));
        mBinding.tvTitle.setText(bindTextCategory(notificationModel));

        mBinding.tvTime.setText(notificationModel.getDateString(getActivity()));
        // An image URL carried by the notification itself wins. The detect URL is used only when
        // that one is null or empty, since TextUtils.isEmpty treats null as empty.
        final String urlDetect = TextUtils.isEmpty(notificationModel.getImageFromNotification()) ?
            notificationModel.getImageDetectUrl() : notificationModel.getImageFromNotification();
        loadImage(mBinding.detectImg, urlDetect);
        // Admin messages hide the register frame with INVISIBLE, so the frame still takes its
        // space. Category 3 draws a composite of icons, and every other category loads the
        // register URL.
        if (notificationModel.getCategory() == 1) {
            mBinding.frameImageRegister.setVisibility(View.INVISIBLE);
        } else if (notificationModel.getCategory() == 3) {
            setImagePeopleRegister(mBinding.registerImg, notificationModel);
        } else {
            final String urlRegister = notificationModel.getImageRegisterUrl();
            loadImageRegister(mBinding.registerImg, urlRegister);
        }
    }

    private void loadImageRegister(ImageView img, String url) {
        // An empty URL leaves the register image untouched, whereas loadImage would show the
        // no-image placeholder.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getActivity()).load(url).into(img);
        }
    }

    private void loadImage(ImageView img, String url) {
        // A null or empty URL shows the placeholder at once, and a URL that fails to load falls
        // back to the same drawable through the error option.
        if (TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(R.drawable.ic_no_image).into(img);
        } else {
            RequestOptions options = new RequestOptions();
            options.error(R.drawable.ic_no_image);
            GlideApp.with(getActivity()).load(url).apply(options).into(img);
        }
    }

    private void setImagePeopleRegister(ImageView imageView, NotificationModel model) {
        String peopleFeatureStr = model.getPeopleFeature();
        // Without a feature string, the registered image URL is loaded instead. If that URL is
        // empty too, nothing is loaded.
        if (peopleFeatureStr == null || "".equals(peopleFeatureStr.trim())) {
            String mRegisterUrl = model.getImageRegisterUrl();
            if (mRegisterUrl != null && !mRegisterUrl.isEmpty()) {
                loadImage(mBinding.registerImg, mRegisterUrl);
            }
            return;
        }
        // Each feature field holds a drawable resource name, which getIdentifier resolves to an
        // ID. An unknown name resolves to 0. Any icon that fails to decode is skipped by the null
        // checks below.
        final PeopleFeatureModel peopleFeatureModel = new Gson().fromJson(peopleFeatureStr, PeopleFeatureModel.class);
        final Resources mResources = getContext().getResources();
        final int headId = mResources.getIdentifier(peopleFeatureModel.getHead(), "drawable", getContext().getPackageName());
        final int shirtId = mResources.getIdentifier(peopleFeatureModel.getShirt(), "drawable", getContext().getPackageName());
        final int trouserId = mResources.getIdentifier(peopleFeatureModel.getTrousers(), "drawable", getContext().getPackageName());
        final int genderId = mResources.getIdentifier(peopleFeatureModel.getGender(), "drawable", getContext().getPackageName());

        // The 100 ms delay gives the card time to be laid out, because a card whose width or
        // height is still 0 draws nothing. The getContext check stops the work if the fragment was
        // detached during the delay.
        imageView.postDelayed(new Runnable() {
            @Override public void run() {
                if (getContext() == null) {
                    return;
                }
                int cardWidth = mBinding.registerCardview.getWidth();
                int cardHeight = mBinding.registerCardview.getHeight();
                // Each icon fills one quadrant of the card. For example, a 400x300 card gives
                // 200x150 icons.
                int picWidth = cardWidth / 2;
                int picHeight = cardHeight / 2;

                Paint mPaint = new Paint();
                mPaint.setColor(Color.RED);
                mPaint.setAntiAlias(true);
                // The red 10 px stroke is used only by the strike-through line that drawExclude
                // draws.
                mPaint.setStrokeWidth(10);

                if (cardWidth > 0 && cardHeight > 0) {
                    // RGB_565 has no alpha channel, so the composite is opaque.
                    Bitmap bitmapResult = Bitmap.createBitmap(cardWidth, cardHeight, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmapResult);

                    List<Bitmap> bitmapList = new ArrayList<>();
                    //Add gender icon
                    Bitmap bitmap = decodeSampledBitmapFromResource(getContext().getResources(), genderId, picWidth, picHeight);
                    if (bitmap != null) {
                        // The sampled decode only lands near the requested size, because it
                        // divides by powers of two. Scaling gives every icon the exact quadrant
                        // size.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, picWidth, picHeight, false);
                        bitmap.recycle();
                        bitmapList.add(scaledBitmap);
                    }
                    //Add head icon
                    bitmap = decodeSampledBitmapFromResource(getContext().getResources(), headId, picWidth, picHeight);
                    if (bitmap != null) {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, picWidth, picHeight, false);
                        bitmap.recycle();
                        // The head, shirt and trouser icons get a strike-through when their
                        // exclude flag is "yes". The gender icon never does.
                        bitmapList.add(drawExclude(scaledBitmap, peopleFeatureModel.getExclude_hair_color_select(), picWidth, picHeight, mPaint));
                    }
                    //Add shirt icon
                    bitmap = decodeSampledBitmapFromResource(getContext().getResources(), shirtId, picWidth, picHeight);
                    if (bitmap != null) {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, picWidth, picHeight, false);
                        bitmap.recycle();
                        bitmapList.add(drawExclude(scaledBitmap, peopleFeatureModel.getExclude_upper_color_select(), picWidth, picHeight, mPaint));
                    }
                    //Add trouser icon
                    bitmap = decodeSampledBitmapFromResource(getContext().getResources(), trouserId, picWidth, picHeight);
                    if (bitmap != null) {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, picWidth, picHeight, false);
                        bitmap.recycle();
                        bitmapList.add(drawExclude(scaledBitmap, peopleFeatureModel.getExclude_lower_color_select(), picWidth, picHeight, mPaint));
                    }

                    // Quadrants are chosen by position in the list, not by feature, so a skipped
                    // icon shifts the later ones. For example, if the gender icon fails to decode,
                    // the head icon lands top-left and the trouser icon top-right is replaced by
                    // bottom-left for the shirt.
                    for (int i = 0; i < bitmapList.size(); i++) {
                        bitmap = bitmapList.get(i);
                        if (i == 0) {
                            canvas.drawBitmap(bitmap, 0, 0, null);
                        } else if (i == 1) {
                            canvas.drawBitmap(bitmap, picWidth, 0, null);
                        } else if (i == 2) {
                            canvas.drawBitmap(bitmap, 0, picHeight, null);
                        } else {
                            canvas.drawBitmap(bitmap, picWidth, picHeight, null);
                        }
                    }
                    imageView.setImageBitmap(bitmapResult);
                }
            }
        }, 100);
    }

    /**
     * Draws a diagonal from the top-right corner to the bottom-left corner directly onto the given
     * bitmap and returns that same instance.
     */
    private Bitmap drawExclude(final Bitmap bitmap, final String exclude, final int picWidth, final int picHeight, final Paint paint) {
        Canvas canvas = new Canvas(bitmap);
        if ("yes".equals(exclude)) {
            canvas.drawLine(picWidth, 0, 0, picHeight, paint);
        }
        return bitmap;
    }

    /**
     * This is a two-pass decode. The bounds-only pass fills outWidth and outHeight without
     * allocating pixels, and the second pass decodes with the computed sample size.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request.
     * For example, an 800x600 icon with a 200x150 request gives halves of 400x300: the check
     * passes at 1, passes at 2 (200x150), then fails at 4 (100x75), so the result is 4 and the
     * decode is 200x150. An image already within the request gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
