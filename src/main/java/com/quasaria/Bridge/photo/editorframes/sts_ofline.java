/*
 * Feeds a RecyclerView laid out by a StaggeredGridLayoutManager with a list of items and mixes
 * native ads into it. Every 13th adapter position, starting at 0, is a full-width ad, and the
 * twelve positions after it are items. getItemCount, getItemViewType and the index mapping in
 * onBindViewHolder all read AD_DISPLAY_FREQUENCY, so they stay in step. Ads come from a pool the
 * caller passes in and are cached per ad slot in mAdItems on the first bind of that slot. Item
 * views load their picture with Glide, and their clicks reach the OnRecyclerViewItemClickListener
 * with the tagged image value and the item id.
 */
package com.quasaria.Bridge.photo.editorframes;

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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The adapter is also the click listener that onCreateViewHolder sets on every item view.
 */
public class sts_ofline extends RecyclerView.Adapter<sts_ofline.ViewHolder> implements View.OnClickListener {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    /**
     * Pool of ads passed in by the caller. The reference is kept, so ads the caller adds to this
     * list later are seen by later binds.
     */
    private final List<NativeAd> aditems;
    /**
     * Shared across binds. It holds the last ad chosen and is reused when a slot finds neither a
     * cached nor a pooled ad.
     */
    NativeAd nativeAd;
    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;
    /**
     * Starts at -1 and is overwritten with the position of each bind.
     */
    private int lastItemPosition = -1;
    private List<Object> movies;
    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Entry k holds the ad shown in ad slot k, which is position 13 times k. Each entry is
     * appended the first time its slot is bound without a cached ad.
     */
    private List<NativeAd> mAdItems;
    private int i = 0;
    /**
     * One ad position followed by twelve item positions makes up each period of 13.
     */
    private int AD_DISPLAY_FREQUENCY = 13;

    private static final int POST_TYPE = 0;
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

    public sts_ofline(Context context ,List<Object> movies,List<NativeAd> aditems) {
        this.context = context;

        this.aditems=aditems;

        this.movies = movies;
        mAdItems = new ArrayList<NativeAd>();

    }


    @Override
    public int getItemCount() {
        // Every slot getItemViewType makes an ad slot is counted, one before each 12 items, so
        // 30 items take 33 positions.
        return movies.size() + (movies.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);

    }

    @Override
    public int getItemViewType(int position) {

        // For example, positions 0, 13 and 26 give 0 as the remainder and become ads, while
        // positions 1 and 14 are items.
        return (position % AD_DISPLAY_FREQUENCY == 0) ? NATIVE_APP_INSTALL_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // Each view type is paired with its holder class here, and onBindViewHolder relies on that
        // pairing when it casts an ad holder back.
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            viewHolder = new UnifiedNativeAdViewHoldersts(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery1, parent, false);
            viewHolder = new ViewHolder(view);
            // Only item views get this listener, and ad views get none.
            view.setOnClickListener(this);
        }

        return viewHolder;
    }
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    public void setOnTopReachedListener(OnTopReachedListener onTopReachedListener){

        this.onTopReachedListener = onTopReachedListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        int position1 = position;
        int viewType = getItemViewType(position1);

        lastItemPosition = position;
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {

            // The ad slot index is position / 13, so position 26 is slot 2 and reuses its ad once
            // mAdItems has at least three entries.
            if(mAdItems.size() > (position1/ AD_DISPLAY_FREQUENCY)){
                nativeAd = mAdItems.get(position1 / AD_DISPLAY_FREQUENCY);
            } else{
                if(aditems.size()!=0) {

                    // When the slot has nothing cached, the pooled ads are taken in turn. If the
                    // pool is empty, the ad in the nativeAd field is kept from the previous bind.
                    nativeAd = aditems.get(position1 / AD_DISPLAY_FREQUENCY % aditems.size());
                    Log.d("bgnativeAd: ,"+nativeAd,"bgposition: "+position1/AD_DISPLAY_FREQUENCY);
                }

                if (nativeAd != null) {
                    mAdItems.add(nativeAd);
                }

            }


            // The cast requires a StaggeredGridLayoutManager. setFullSpan then makes the ad
            // stretch across every column.
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);


            // With no ad chosen yet, the holder keeps whatever its views showed before.
            if(nativeAd!=null) {

                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHoldersts) viewHolder).getAdView());
            }
        }

        else {

            // Map the adapter position to the list index, skipping the ad slots before it
            final int rem = position1/AD_DISPLAY_FREQUENCY;
            // Example: position 27 is in period 2, so it maps to index 27 - 2 - 1 = 24, and
            // position 1 maps to index 0.
            position1 = position1 - rem-1;
            Log.d("image is: " + viewType, "image is: " + position1);
            // Every entry in movies must be a newMovie1, or this cast throws.
            final newMovie1 menuItem = (newMovie1) movies.get(position1);
            // The context field is overwritten with the holder's view context, which Glide.with
            // uses just below.
            context = viewHolder.imageView.getContext();
            // The tag and id that onClick reads are set at bind, so a click before the image has
            // loaded, or on a recycled view, reports the item shown.
            viewHolder.itemView.setTag(Integer.valueOf(menuItem.getImageLink()));
            viewHolder.itemView.setId(menuItem.getId());

            // The loaded value is converted to an Integer in the same way as the tag, so the click
            // reports the same value that was loaded.
            Glide.with(context).load(Integer.valueOf(menuItem.getImageLink()))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewHolder.imageView.setVisibility(View.VISIBLE);
                            viewHolder.progress.setVisibility(View.INVISIBLE);
                            // Returning false lets Glide still set the drawable into imageView
                            // itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the progress bar stays visible. Returning false leaves
                            // Glide's normal error handling in place.
                            return false;
                        }
                    }).into(viewHolder.imageView);


        }
    }
    /**
     * Fills the ad layout's text views and icon from the ad, then hands the ad to the view.
     * setNativeAd comes last, after every asset view is set.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        NativeAd.Image icon = nativeAd.getIcon();
        MediaContent mediaContent = nativeAd.getMediaContent();
        VideoController vc = mediaContent.getVideoController();

        // The callback only calls the default behaviour when a video ends.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        if (icon == null) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the other assets
            // do not shift.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }
    public ColorDrawable getRandomDrawbleColor() {
        // A new Random is built on each call. The method returns one of the eight shared drawables
        // itself, not a copy.
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag holds the image resource id set on bind, and the view id holds the item id.
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag(), view.getId());
        }
    }

    /**
     * Looks up the image and progress views once, when the holder is created, so each bind can use
     * them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ImageView imageView;

        ProgressBar progress;


        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_sticker);
            progress = view.findViewById(R.id.progress);


        }
    }

    /**
     * Passing null stops click reports, because onClick checks for null.
     */
    public void setOnItemClickListener(final OnRecyclerViewItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * onClick passes the view's tag as position and the view's id as Id.
         */
        void onItemClick(View view, int position, int Id);
    }
}
