/*
 * Shows a grid of face images plus an add tile, and lets the user pick one image as the
 * representative and delete the others. An entry equal to "Add Image" is rendered as the add tile;
 * any other entry is an image loaded from a URL, from a Base64 string, or as a value handed to
 * Glide directly. Long-pressing an image opens a popup whose two actions set the representative or
 * delete the image, and each change is reported through CallBack. imagePresentative tracks the
 * current representative so that it can't be deleted.
 */
package com.qualevan.viguard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualevan.viguard.R;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FaceImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> images = new ArrayList<>();
    private String imagePresentative = "";
    /**
     * When true, non-URL entries are decoded from Base64 before loading; when false, they go to
     * Glide as-is.
     */
    private boolean isBase64;
    private CallBack callBack;
    private static final int VIEW_TYPE_ADD = 1;
    private static final int VIEW_TYPE_IMAGE = 2;

    public interface CallBack {
        void onSetRepresentative(String image);
        void addImage();

        void deleteItem(int size, int pos);
    }

    public FaceImageAdapter(Context context, List<String> images, boolean isBase64, String imageRep, CallBack callBack) {
        this.context = context;
        this.images = images;
        this.isBase64 = isBase64;
        this.imagePresentative = imageRep;
        this.callBack = callBack;
    }
    public void setImages(List<String> images){
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_IMAGE) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.face_detected_item, parent, false));

        } else {

            return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_image, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == VIEW_TYPE_IMAGE) {
            // Any string containing "http" is treated as a URL and handed to Glide unchanged.
            if (images.get(position).contains("http")) {
                try {
                    Glide.with(context).load(images.get(position)).into(((ViewHolder) holder).imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Glide.with(context).load(isBase64 ? CommonUtils.convertBase64ToBitmap(images.get(position)) : images.get(position)).into(((ViewHolder) holder).imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.itemView.setOnLongClickListener(v -> {
                ViewUtils.createPopup(R.layout.layout_popup_window, holder.itemView, true, (view, window) -> {
                    view.findViewById(R.id.tv1).setOnClickListener(v1 -> {
                        // The local imagePresentative is updated before the callback, so later
                        // delete checks in this adapter see the new choice.
                        imagePresentative = images.get(position);
                        callBack.onSetRepresentative(images.get(position));
                        window.dismiss();
                    });
                    view.findViewById(R.id.tv2).setOnClickListener(v1 -> {
                        // Deletion is refused, each time with a short toast, for the current
                        // representative and when only one entry remains in the list.
                        if (imagePresentative.equals(images.get(position))) {
                            Toast.makeText(context, "Cant delete image representative", Toast.LENGTH_SHORT).show();
                        } else {
                            if (images.size() > 1) {
                                deleteItem(position);
                            } else
                                Toast.makeText(context, "Cant delete last image", Toast.LENGTH_SHORT).show();

                        }
                        window.dismiss();
                    });

                    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    int windowHeight = metrics.heightPixels;
                    int[] location = new int[2];
                    holder.itemView.getLocationOnScreen(location);
                    int viewY = location[1];
                    // Places the popup by where the row sits on screen, with y being half the
                    // screen height minus the row's top. Example: on a 2000-pixel screen, a row at
                    // 600 gives y 400, so the popup drops 20 pixels below the row; a row at 1400
                    // gives -400, so the offset is -380 and the popup shifts upward.
                    int y = (windowHeight / 2) - viewY;
                    window.showAsDropDown(holder.itemView, 0, y > 0 ? 20 : y + 20);
                });

                // Returning false leaves the long press unconsumed.
                return false;
            });
        } else {
            // The add tile is hidden once the list holds more than 10 entries, with every entry
            // counted.
            if (images.size() > 10) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);

            }
            ((AddViewHolder) holder).btnAddImage.setOnClickListener(view -> {
                callBack.addImage();
            });
        }


    }

    public void setImagePresentative(String imagePresentative) {
        this.imagePresentative = imagePresentative;
    }

    public void deleteItem(int position) {
        images.remove(position);
        // The callback gets the size after removal and the removed index; a full refresh follows
        // because every later row's position shifts.
        callBack.deleteItem(images.size(), position);
        notifyDataSetChanged();
    }

    public List<String> getImages() {
        return images;
    }

    public void addImage(String image, int position) {
        // Empty or null strings are not inserted, but the refresh runs either way; position must
        // be between 0 and the current size.
        if (!TextUtils.isEmpty(image)) {
            images.add(position, image);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    public String getImagePresentative() {
        return imagePresentative;
    }

    @Override
    public int getItemViewType(int position) {
        // The literal "Add Image" entry marks the add tile; every other string is treated as an
        // image.
        if ("Add Image".equals(images.get(position))) {
            return VIEW_TYPE_ADD;
        } else {
            return VIEW_TYPE_IMAGE;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.face_image);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView btnAddImage;

        public AddViewHolder(View itemView) {
            super(itemView);
            btnAddImage = itemView.findViewById(R.id.btn_add_image);
        }
    }
}
