/*
 * Feeds a staggered RecyclerView grid with a fixed 27 slots. Every seventh slot, counting from
 * zero, is a full-width native ad card; the rest show images that Glide loads from the supplied
 * item list. An ad is taken from an adapter-owned cache or picked in turn from the supplied ad
 * list. Picked ads enter the cache only while a connection is reported. Clicks on image cells
 * reach the registered item listener with the tag and id set on the view during binding.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class frm_ofline extends RecyclerView.Adapter<frm_ofline.ViewHolder> implements View.OnClickListener {

    /**
     * Holds the position of the most recent bind, ad or item; -1 until the first bind.
     */
    private int lastItemPosition = -1;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int counter = 0;
    /**
     * With 7, positions 0, 7, 14 and 21 of the 27 slots are ads, leaving 23 image slots.
     */
    private int AD_DISPLAY_FREQUENCY = 7;
    /**
     * Ads this adapter has already shown, appended in first-bind order and read back by slot
     * number (position / 7).
     */
    private List<NativeAd> mAdItems;
    /**
     * Ads supplied by the caller, picked from in rotation when the cache has no entry for a slot.
     */
    private final List<NativeAd> aditems;
    /**
     * Replaced during each item bind with the image view's context, which Glide and the connection
     * check then use.
     */
    private Context context;
    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;
    NativeAd nativeAd;
    private List<Object> movies;


    /**
     * Eight light tints for getRandomDrawbleColor.
     */
    private ColorDrawable[] vibrantLightColorList = {
            new ColorDrawable(Color.parseColor("#9ACCCD")),
            new ColorDrawable(Color.parseColor("#8FD8A0")),
            new ColorDrawable(Color.parseColor("#CBD890")),
            new ColorDrawable(Color.parseColor("#DACC8F")),
            new ColorDrawable(Color.parseColor("#D9A790")),
            new ColorDrawable(Color.parseColor("#D18FD9")),
            new ColorDrawable(Color.parseColor("#FF6772")),
            new ColorDrawable(Color.parseColor("#DDFB5C")),

    };


    public frm_ofline(Context context,List<Object> movies,  List<NativeAd> aditems) {
        this.context = context;
        this.aditems = aditems;
        this.movies = movies;
        mAdItems = new ArrayList<>();

    }

    //Here MENU_ITEM_VIEW_TYPE and NATIVE_APP_INSTALL_AD_VIEW_TYPE and NATIVE_CONTENT_AD_VIEW_TYPE are constants defined in the class.
    @Override
    public int getItemViewType(int position) {
        // Zero counts as a multiple, so the grid always opens with an ad slot.
        if (position % AD_DISPLAY_FREQUENCY == 0) {
            return NATIVE_APP_INSTALL_AD_VIEW_TYPE;
        } else {
            return MENU_ITEM_VIEW_TYPE;
        }

    }

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int POST_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        @SuppressLint("ResourceType")
        View view;
        final ViewHolder result;

        // The ad branch returns its own holder at once, so result is only assigned and returned
        // for image cells.
        if (i == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            return new UnifiedNativeAdViewHolderF(view);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery, parent, false);
            result = new ViewHolder(view);
            // The adapter is the listener for every image cell, and onClick reads the tag and id
            // that the bind step sets on that view.
            view.setOnClickListener(this);
        }
        return result;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;
    }

    public void setOnTopReachedListener(OnTopReachedListener onTopReachedListener) {

        this.onTopReachedListener = onTopReachedListener;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);

        lastItemPosition = position;
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {
            // Slot number is position / 7, e.g. position 14 is slot 2, so the cache must already
            // hold at least three ads to serve it.
            if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY) {
                nativeAd = mAdItems.get(position / AD_DISPLAY_FREQUENCY);
            } else {

                // When no cached ad exists for this slot, the supplied ads are taken in turn; with an
                // empty list, nativeAd keeps whatever ad the previous bind left in the field.
                if (aditems.size() != 0) {
                    // Rotates through the supplied ads: for position 21 with two ads, slot 3 % 2 =
                    // 1 picks the second ad.
                    nativeAd = aditems.get(position / AD_DISPLAY_FREQUENCY % aditems.size());
                    Log.d("bgnativeAd: ," + nativeAd, "bgposition: " + position / AD_DISPLAY_FREQUENCY);
                }

                // Caching only while a connection is reported means an offline bind reuses the ad
                // without storing it. The same slot is then picked again on its next bind.
                if (ColorsView.InternetConnection.checkConnection(context) == true) {
                    if (nativeAd != null) {
                        mAdItems.add(nativeAd);
                    }
                }
            }


            ((StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).setFullSpan(true);

            // If no ad has ever been assigned to the field, the card is left unfilled but still
            // spans all columns.
            if (nativeAd != null) {
                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolderF) viewHolder).getAdView());
            }

        } else {

            // ads take every AD_DISPLAY_FREQUENCY-th slot, so shift the index into the item list
            int i = position - position / AD_DISPLAY_FREQUENCY - 1;

            Log.d("image is: " + viewType, "image is: " + i);

            // Example: position 8 gives 8 - 1 - 1 = 6, following position 6's index 5. The last
            // slot, 26, gives 22, so the list needs at least 23 entries.
            newMovie menuItem = (newMovie) movies.get(i);

            // Uses the context that hosts this cell for the Glide request below.
            context = viewHolder.imageView.getContext();

            // Tag and id are set at bind, so a click before the image loads, or on a recycled
            // view, reports the item shown.
            viewHolder.itemView.setTag(menuItem.getImageLink());
            viewHolder.itemView.setId(menuItem.getId());

            // The listener only switches visibility; the image itself is still set by into(),
            // because both callbacks return false.
            Glide.with(context)
                    .load(menuItem.getImageLink())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false keeps Glide's default failure handling, and the
                            // progress bar stays visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            // Reveals the image and hides the spinner once a resource arrives,
                            // whether from cache or network.
                            viewHolder.imageView.setVisibility(View.VISIBLE);
                            viewHolder.progress.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(viewHolder.imageView);

        }




    }

    /**
     * Copies headline, body and call-to-action text into the ad view's asset views. It shows or
     * hides the icon and attaches a video lifecycle callback. setNativeAd is called last, after
     * the assets are filled.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        TextView headline = (TextView) adView.getHeadlineView();
        headline.setText(nativeAd.getHeadline());
        TextView body = (TextView) adView.getBodyView();
        body.setText(nativeAd.getBody());
        Button mbutton = (Button) adView.getCallToActionView();
        mbutton.setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();



        // Taken from the ad's media content; the callback below only forwards the end-of-video
        // event to the base class.
        VideoController mVideoController = nativeAd.getMediaContent().getVideoController();

        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });


        // INVISIBLE rather than GONE keeps the icon's space in the layout when the ad has no icon.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Builds a new Random on each call and returns one of the eight shared drawables, not a copy.
     */
    public ColorDrawable getRandomDrawbleColor() {
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the item's drawable id, set when the item was bound.
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), v.getId());

        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {

        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 27 whatever the sizes of the item and ad lists, which ties the
        // required list sizes to this number.
        return 9 * 3;
    }

    /**
     * Looks up the image and its loading spinner once per inflated cell so binds can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.item_sticker);
            progress = itemView.findViewById(R.id.progress);
        }
    }


    /**
     * Receives the clicked view together with the tag and id that were set on it during binding.
     */
    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int tag, int id);
    }
}
