/*
 * Feeds a RecyclerView laid out by a StaggeredGridLayoutManager with a list of items and places a
 * full-width native ad at every 13th adapter position, starting at 0. getItemCount,
 * getItemViewType and the index mapping in onBindViewHolder all read AD_DISPLAY_FREQUENCY, so they
 * agree on which positions are ads. Ads come from a pool the caller passes in. They are cached per
 * slot in mAdItems only while ColorsView.InternetConnection reports a connection. Item views load
 * their picture with Glide, and one item position at a time is highlighted. A click reports the
 * item through OnRecyclerViewItemClickListener, then moves the highlight and redraws the list.
 * onBackPressed resets the sticker icon and label held in ColorsView's static views.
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
 * The adapter implements OnClickListener and sets itself on new item views, but each bind replaces
 * that listener with its own.
 */
public class sts_ofline1 extends RecyclerView.Adapter<sts_ofline1.ViewHolder> implements View.OnClickListener {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    /**
     * Pool of ads passed in by the caller. The reference is kept, so later additions to the list
     * are seen by later binds.
     */
    private final List<NativeAd> aditems;
    /**
     * Shared across binds: it holds the last ad chosen and is shown when a slot finds neither a
     * cached nor a pooled ad.
     */
    NativeAd nativeAd;
    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;
    /**
     * Starts at -1 and is overwritten with the position of every bind.
     */
    private int lastItemPosition = -1;
    private int lastClickedPosition = 1;
    private List<Object> movies;
    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Entry k holds the ad for slot k, which is position 13 times k. Entries are appended only on
     * a connected bind of a slot with no cached ad.
     */
    private List<NativeAd> mAdItems;
    private int i = 0;
    /**
     * One ad position plus twelve item positions make up each period.
     */
    private int AD_DISPLAY_FREQUENCY = 13;
    /**
     * Adapter position of the highlighted item. Its start value of 1 is the first item, because
     * position 0 is an ad.
     */
    private int selectedPosition = 1;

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

    public sts_ofline1(Context context ,List<Object> movies,List<NativeAd> aditems) {
        this.context = context;

        this.aditems=aditems;

        this.movies = movies;
        mAdItems = new ArrayList<NativeAd>();

    }
    /**
     * ColorsView.sStickersIv and sStickersTv must already be assigned, because this writes to them
     * directly.
     */
    public void onBackPressed(){
        ColorsView.sStickersIv.setImageResource(R.drawable.stickersng);
        ColorsView.sStickersTv.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public int getItemCount() {
        // Every slot getItemViewType makes an ad slot is counted, one before each 12 items, so
        // 30 items take 33 positions.
        return movies.size() + (movies.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);

    }

    @Override
    public int getItemViewType(int position) {

        // Example: 13 % 13 == 0 makes position 13 an ad, and position 14 is an item.
        return (position % AD_DISPLAY_FREQUENCY == 0) ? NATIVE_APP_INSTALL_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // Each view type is paired with its holder class here, and the ad branch of
        // onBindViewHolder casts on that pairing.
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            viewHolder = new UnifiedNativeAdViewHoldersts1(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery1, parent, false);
            viewHolder = new ViewHolder(view);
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

        final int viewType = getItemViewType(position);

        lastItemPosition = position;
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {
            // Slot index is position / 13. Position 26 is slot 2 and is served from the cache once
            // mAdItems holds at least three ads.
            if(mAdItems.size() > (position/ AD_DISPLAY_FREQUENCY)){
                nativeAd = mAdItems.get(position / AD_DISPLAY_FREQUENCY);
            } else{
                if (aditems.size()!=0){

                    // The pooled ads are taken in turn. With an empty pool, the ad from the
                    // previous bind stays in nativeAd.
                    nativeAd = aditems.get(position / AD_DISPLAY_FREQUENCY % aditems.size());
                    Log.d("bgnativeAd: ,"+nativeAd,"bgposition: "+position/AD_DISPLAY_FREQUENCY);
                }

                // The ad is cached only while connected. Without a connection the slot looks its
                // ad up again on each bind, and the ad may still be shown below.
                if (ColorsView.InternetConnection.checkConnection(context)) {

                    if (nativeAd != null){
                        mAdItems.add(nativeAd);
                    }
                }

            }

            // The cast requires a StaggeredGridLayoutManager. setFullSpan stretches the ad over
            // all columns.
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);


            // With no ad chosen, the holder's views keep their previous or layout content.
            if(nativeAd!=null) {

                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHoldersts1) viewHolder).getAdView());
            }
        }

        else {

            // Map the adapter position to the list index, skipping the ad slots before it
            final int rem = position/AD_DISPLAY_FREQUENCY;

            // Example: position 27 gives rem 2 and index 24, and position 1 gives index 0.
            final int itemIndex = position - rem-1;
            Log.d("image is: " + viewType, "image is: " + itemIndex);
            // Every entry in movies must be a newMovie1, or the cast throws.
            final newMovie1 menuItem = (newMovie1) movies.get(itemIndex);
            // The context field is replaced by the holder's view context, which Glide.with uses
            // below.
            context = viewHolder.imageView.getContext();
            // The tag and id used by the click listener are set at bind, so a click before the
            // image loads, or on a recycled view, reports the item shown.
            viewHolder.itemView.setTag(Integer.valueOf(menuItem.getImageLink()));
            viewHolder.itemView.setId(menuItem.getId());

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
                            // On failure the progress bar stays visible. Returning false keeps
                            // Glide's default error handling.
                            return false;
                        }
                    }).into(viewHolder.imageView);

            // The background is set on every bind because a recycled view keeps the colour from
            // its previous item.
            if (selectedPosition==position){

                viewHolder.itemView.setBackgroundColor(Color.parseColor("#00CCFF"));

            }else {

                viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            // This listener replaces the adapter's own, which was set in onCreateViewHolder, so it
            // captures this bind's position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, (Integer) view.getTag(), view.getId());
                    }

                    // The listener is told first, then the highlight moves. notifyDataSetChanged
                    // rebinds every view, which clears the old highlight and paints the new one.
                    selectedPosition=position;
                    notifyDataSetChanged();

                }
            });
        }

    }
    /**
     * Fills the ad layout's text views and icon from the ad and then hands the ad to the view.
     * setNativeAd stays last, after every asset view is set.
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

        // The callback only calls the default behaviour at the end of a video.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        if (icon == null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
            // between ads with and without icons.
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
        // A new Random is built on each call. The result is one of the eight shared drawables, not
        // a copy.
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    @Override
    public void onClick(View view) {
        // Reached only by views whose bind listener has not yet replaced this one. The tag holds
        // the image value and the id holds the item id.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag(), view.getId());
        }
    }

    /**
     * Looks up the image and progress views once, at creation, so each bind uses them directly.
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
     * Passing null stops click reports, because both click paths check for null.
     */
    public void setOnItemClickListener(final OnRecyclerViewItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * Both click paths pass the view's tag as position and the view's id as Id.
         */
        void onItemClick(View view, int position, int Id);
    }
}
