/*
 * Turns a list of sticker items into RecyclerView rows in which position 0 and every 11th position
 * after it hold a native ad. getItemCount and getItemViewType fix where the slots fall, and
 * onCreateViewHolder inflates an ad or item view for each type. onBindViewHolder maps a position
 * back to an item index or to an ad. Ads come from the aditems pool passed in and are cached per
 * slot in mAdItems, while the nativeAd field carries the last chosen ad from one bind to the next.
 * Item taps go through this adapter's onClick to the listener set with setOnItemClickListener.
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

public class sts_oflinecat extends RecyclerView.Adapter<sts_oflinecat.ViewHolder> implements View.OnClickListener {

    NativeAd nativeAd;
    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;
    /**
     * Holds the position of the latest bind, and -1 before the first one.
     */
    private int lastItemPosition = -1;
    /**
     * Ads cached by slot number (position / 11); entries are added only in onBindViewHolder.
     */
    private List<NativeAd> mAdItems;
    private List<Object> movies;
    /**
     * The caller's pool of ads, which slots draw from in turn when the cache has no entry for
     * them.
     */
    private final List<NativeAd> aditems;
    private Context context;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int i = 0;
    private static final int POST_TYPE = 0;
    /**
     * Positions 0, 11, 22 and so on are ad slots, with 10 items between each pair.
     */
    private int AD_DISPLAY_FREQUENCY = 11;
    private ColorDrawable[] vibrantLightColorList = {
            new ColorDrawable(Color.parseColor("#9ACCCD")),
            new ColorDrawable(Color.parseColor("#8FD8A0")),
            new ColorDrawable(Color.parseColor("#CBD890")),
            new ColorDrawable(Color.parseColor("#DACC8F")),
            new ColorDrawable(Color.parseColor("#D9A790")),
            new ColorDrawable(Color.parseColor("#D18FD9")),
            new ColorDrawable(Color.parseColor("#FF6772")),
            new ColorDrawable(Color.parseColor("#DDFB5C"))
    };

    public sts_oflinecat(Context context, List<Object> Movies, List<NativeAd> aditems) {
        this.context = context;
        this.aditems = aditems;
        this.movies = Movies;
        mAdItems = new ArrayList<>();

    }


    @Override
    public int getItemCount() {
        // Every slot getItemViewType makes an ad slot is counted, one before each 10 items, so
        // 12 items take 14 positions.
        return movies.size() + (movies.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);
    }



    @Override
    public int getItemViewType(int position) {
        // For example, 11 and 22 are ad slots, while 12 is an item.
        if (position % AD_DISPLAY_FREQUENCY == 0) {
            return NATIVE_APP_INSTALL_AD_VIEW_TYPE;
        } else {
            return POST_TYPE;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {
            View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
            return new UnifiedNativeAdViewHolderstscat(v1);
        }
        View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stickcatagaries1, viewGroup, false);
        sts_oflinecat.ViewHolder viewHolder = new sts_oflinecat.ViewHolder(v1);
        // Only item views get this adapter as their click listener.
        v1.setOnClickListener(this);

        return viewHolder;
    }


    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;

    }

    public void setOnTopReachedListener(OnTopReachedListener onTopReachedListener) {

        this.onTopReachedListener = onTopReachedListener;

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final int viewItemType = getItemViewType(position);
        lastItemPosition = position;
        if (viewItemType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {
            // Ad slot n (position / 11) reuses the n-th cached ad; if no ad is cached for it yet,
            // the entries of aditems are taken in turn and cached.
            if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY) {
                nativeAd = mAdItems.get(position / AD_DISPLAY_FREQUENCY);
            } else {
                // If the pool is empty, nativeAd keeps the ad left by the previous bind, or null
                // if there was none. With 3 ads in the pool, slot 4 (position 44) takes
                // aditems.get(4 % 3), the second ad.
                if (aditems.size() != 0) {
                    nativeAd = aditems.get(position / AD_DISPLAY_FREQUENCY % aditems.size());
                    Log.d("bgnativeAd: ," + nativeAd, "bgposition: " + position / AD_DISPLAY_FREQUENCY);
                }


                // The chosen ad is cached for its slot only when checkConnection returns true, so
                // later binds of an uncached slot pick from the pool again.
                if (ColorsView.InternetConnection.checkConnection(context)) {
                    if (nativeAd != null) {
                        mAdItems.add(nativeAd);

                    }
                }

            }

            // This cast needs the RecyclerView to use a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            // ads span all columns
            layoutParams.setFullSpan(true);
            // A null ad leaves the ad view as it was inflated or last filled.
            if (nativeAd != null) {
                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolderstscat) viewHolder).getAdView());
            }
        } else {
            // skip the ad slots that come before this position
            final int subImageIndex = (position - (position / AD_DISPLAY_FREQUENCY) - 1);

            Log.d("image is: " + viewItemType, "image is: " + subImageIndex);
            // For example, position 12 gives 12 − 1 − 1 = 10, the eleventh item, because slots 0
            // and 11 come before it.
            final newstickr movie = (newstickr) movies.get(subImageIndex);
            // The context field is swapped for the view's own context before Glide uses it.
            context = viewHolder.imageView.getContext();
            // The tag, id and name are set at bind, so a view whose image is still loading, has
            // failed or is recycled shows and reports its own item.
            viewHolder.itemView.setTag(Integer.valueOf(movie.getImageLink()));
            viewHolder.itemView.setId(movie.getId());
            viewHolder.movieName.setText(movie.getname());

            // Glide gets the link as an Integer and loads it as a resource id. Both listener
            // methods return false, so Glide still puts the result into the target itself.
            Glide.with(context).load(Integer.valueOf(movie.getImageLink()))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Only a successful load swaps the progress bar for the image; after a
                            // failure the progress bar stays visible.
                            viewHolder.imageView.setVisibility(View.VISIBLE);
                            viewHolder.progress.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    }).into(viewHolder.imageView);
        }

    }


    /**
     * Writes the headline, body, call-to-action text and icon into the child views the ad view
     * already holds, then registers the ad with that view.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView nativeAdTitle = ((TextView) adView.getHeadlineView());
        nativeAdTitle.setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        Button cta = (Button) adView.getCallToActionView();
        cta.setText(nativeAd.getCallToAction());
        NativeAd.Image nativead_icon = nativeAd.getIcon();
        MediaContent adMediaContent = nativeAd.getMediaContent();
        VideoController adVidController = adMediaContent.getVideoController();
        // The video end callback does nothing beyond calling the superclass.
        adVidController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        if (nativead_icon == null) {
            // INVISIBLE keeps the icon's space in the layout, so the other assets stay where they
            // are.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativead_icon.getDrawable());



            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The ad is registered only after every asset view has been filled.
        adView.setNativeAd(nativeAd);

    }

    public ColorDrawable getRandomDrawbleColor() {
        // A new Random is made on each call. The result is one of the eight shared instances from
        // the array, not a copy.
        int idx = new Random().nextInt(vibrantLightColorList.length);
        ColorDrawable randomColor = vibrantLightColorList[idx];
        return randomColor;
    }


    @Override
    public void onClick(View v) {
        // Only item views have this listener, so the tag being cast is always one an item bind
        // set. It goes in as the id argument, and the view id goes in as the position argument.
        if (mOnItemClickListener != null) {
            // The tag and id are those of the item bound to this view.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), v.getId());
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int id,int position);
    }

    /**
     * Looks up the name, progress and image views of an item row once, when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
         public TextView movieName;
        ProgressBar progress;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_sticker);
            progress = itemView.findViewById(R.id.progress);
            movieName = itemView.findViewById(R.id.moviename);
        }


    }
}
