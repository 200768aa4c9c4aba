/*
 * Shows a bitmap handed in through Const.eff_bmp_view, previews sixteen image-filter results of it
 * as tappable thumbnails, and saves the chosen result as a PNG through MediaStore before opening
 * ShareNewActivity. In onCreate the thumbnails are built on a worker thread under a non-cancelable
 * progress dialog, and the dialog is dismissed through a main-thread Handler once the work is
 * posted back. Each tile tap, or the matching efN method, reruns its filter on the full image on
 * the UI thread, highlights that tile, and records the choice in effInt and saveBitmap. A
 * hold-to-compare control shows the unfiltered image while pressed and reapplies the effInt effect
 * on release. Done copies saveBitmap into Const.bmp_view, writes it out, shows an interstitial if
 * one has loaded, and then opens the share screen. Close and Back clear Const.effect_select and
 * finish, and banner and interstitial ads load alongside all this.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quasaria.Bridge.photo.editorframes.activities.ShareNewActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.alhazmy13.imagefilter.ImageFilter;
import net.alhazmy13.imagefilter.ImageFilter.Filter;

/**
 * Most fields are view references looked up once in onCreate. Selection state lives in effInt and
 * saveBitmap, the source image in effbmp, and state shared with other screens in the static Const
 * fields read and written here.
 */
public class EffectActivity extends AppCompatActivity {

	private Bitmap mSavedBitmap;
	public static ImageView img;
	private LinearLayout mDone, mClose;
	/**
	 * The bitmap Done writes out and hands to Const.bmp_view. Every tile click and every efN call
	 * overwrites it with its freshly computed result. ef1, run during loading, sets it to effbmp
	 * itself, so if no other tile is chosen the unfiltered image is what gets saved.
	 */
	Bitmap saveBitmap;
	private HorizontalScrollView efflist;
	private LinearLayout mEffects;
	private ImageView eff1;
	private ImageView eff2;
	private ImageView eff3;
	private ImageView eff4;
	private ImageView eff5;
	private ImageView eff6;
	private ImageView eff7;
	private ImageView eff8;
	private ImageView eff9;
	private ImageView eff10;
	private ImageView eff11;
	private ImageView eff12;
	private ImageView eff13;
	private ImageView eff14;
	private ImageView eff15;
	private ImageView eff16;
	/**
	 * Large preview. It shows effbmp while the compare control is held and the chosen effect's
	 * full-size result otherwise; the thumbnails only ever show the tN results built in
	 * bitMaploader.
	 */
	public ImageView effImg;
	/**
	 * Strip that holds the sixteen tiles. It becomes visible only in the runnable queued after
	 * bitMaploader's updates, so the user never sees empty tiles.
	 */
	private LinearLayout btmEffects;
	private LinearLayout first1;
	
	/**
	 * Non-cancelable, so the user cannot reach the tiles while the worker thread is still
	 * filtering; only the handler below closes it.
	 */
	private ProgressDialog progress;
	/**
	 * Created on the main thread in onCreate with the no-argument constructor, so it is bound to
	 * the main looper and handleMessage runs on the UI thread, which is where the dialog must be
	 * dismissed.
	 */
	private Handler handler;

	
	/**
	 * These bitmaps belong to this screen and go with it.
	 */
	Bitmap effbmp, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16;
	/**
	 * Same object as this. The ad callbacks use it to build intents, because inside an anonymous
	 * callback a bare this would mean the callback, not the activity.
	 */
	private Context context;
	
	/**
	 * Label under thumbnail N. The selected tile gets white text on its highlighted background and
	 * the other fifteen get black text; while the compare control is held, all sixteen are black.
	 */
	private TextView textv1;
	private TextView textv2;
	private TextView textv3;
	private TextView textv4;
	private TextView textv5;
	private TextView textv6;
	private TextView textv7;
	private TextView textv8;
	private TextView textv9;
	private TextView textv10;
	private TextView textv11;
	private TextView textv12;
	private TextView textv13;
	private TextView textv14;
	private TextView textv15;
	private TextView textv16;
	
	/**
	 * Background of tile N: the btntextcolor resource when tile N is selected and white otherwise.
	 * Each selection path writes all sixteen backgrounds, so at most one tile is highlighted at a
	 * time no matter which one was highlighted before.
	 */
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private LinearLayout linear11;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private LinearLayout linear14;
	private LinearLayout linear15;
	private LinearLayout linear16;
	
	/**
	 * Icon of the compare control. ACTION_DOWN swaps it to one drawable and ACTION_UP back to the
	 * other; efN for N from 1 to 4 also sets the released drawable.
	 */
	private ImageView noneBiv;
	private TextView noneTv;

    /**
     * Touch target for hold-to-compare. Its listener returns true for every event, so it receives
     * the whole gesture and no click listener on it would fire.
     */
    private LinearLayout noneFlip;

    private boolean isValid=false;
    /**
     * Number of the selected effect, 1 to 16, or 0 before any selection. The compare control's
     * release reads it to call the matching efN; once bitMaploader's first UI runnable has run
     * ef1, it is 1.
     */
    private int effInt=0;

	AdLoader.Builder builder;
	private Dialog dialog;
	private String interstiaid;
	private AdRequest adRequest;
	private AdView adView;
	/**
	 * Container the banner AdView is added to in onCreate; the layout supplies the space, the
	 * AdView is created in code.
	 */
	private FrameLayout adContainerView;
	/**
	 * Placeholder text in the banner area. The banner listener hides it once an ad has loaded; if
	 * no banner ever loads, it stays visible.
	 */
	private TextView adtextEf1;

	public static class Utility {
		/**
		 * Counts how many 100 dp columns fit across the screen. Pixels are turned into dp by
		 * dividing by density, then divided by 100 and truncated by the int cast. Example: 1080 px
		 * at density 3.0 is 360 dp, and 360 / 100 gives 3 columns; 1440 px at density 3.5 is about
		 * 411 dp, also 3 columns. A screen narrower than 100 dp gives 0.
		 */
		public static int calculateNoOfColumns(Context context) {
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;

			int scalingFactor = 100;
			return (int) (screenWidthDp / scalingFactor);
		}
	}
	public static class InternetConnection {
		/**
		 * True only when there is an active network and its type is Wi-Fi or mobile. No active
		 * network gives false, and so does an active network of any other type, such as Ethernet
		 * or VPN.
		 */
		public static boolean checkConnection(Context context) {
			/** Get the Connectivity Manager */
			final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo describes the default network and is null when nothing is
			// connected, which the check below turns into false.
			final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

			/** Check if we are connected or not */
			if (activeNetwork != null) {
				// Each accepted type returns at once; an active network matching neither branch
				// falls through to the final false.
				if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
					return true;
				} else if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
					return true;
				}
			}
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		setContentView(R.layout.activity_effect);
		adtextEf1 = findViewById(R.id.adtextEf1);

		// Resets the Done guard, so each new visit to this screen can save exactly once.
		Const.save_select=false;
		// Built and configured here but shown only after the handler that closes it exists; the
		// title text is what the user sees during the filter pass.
		progress = new ProgressDialog(context);
		progress.setTitle("Effects Loading!!");
		progress.setCancelable(false);
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		adContainerView = findViewById(R.id.adView_container_eff1);

		// The AdView is created in code, given its unit id, and placed in the container before
		// loadBanner sets its size and loads it.
		adView = new AdView(EffectActivity.this);
		adView.setAdUnitId(getString(R.string.bannerid));

		adContainerView.addView(adView);
		loadBanner();
		adRequest = new AdRequest.Builder().build();
		// Starts the interstitial load early so an ad may be ready by the time Done is tapped;
		// until the SDK's callback arrives, mInterstitialAd stays null.
		loadInterstitialAd();



		// Marks the effects entry in ColorsView's static views as active with a different icon and
		// white label. Those static views are dereferenced directly, so they must already be set
		// when this screen starts.
		ColorsView.sEffectsIv.setImageResource(R.drawable.effectsng);
		ColorsView.sEffectsTv.setTextColor(Color.parseColor("#ffffff"));
		
		// effbmp is the bitmap in Const.eff_bmp_view. Every filter reads from it, so it
		// must be set before this activity starts.
		effbmp = Const.eff_bmp_view;
		mDone=findViewById(R.id.eDone);
		mClose=findViewById(R.id.eClose);
		efflist=findViewById(R.id.efflist);
		mEffects=findViewById(R.id.effects);
		effImg=findViewById(R.id.imgEffView);
		// The unfiltered image appears at once, before any filter has run.
		effImg.setImageBitmap(effbmp);
        noneFlip = findViewById(R.id.noneFlipLV);
		btmEffects=findViewById(R.id.effect);
		
		linear1=findViewById(R.id.lv1);
		linear2=findViewById(R.id.lv2);
		linear3=findViewById(R.id.lv3);
		linear4=findViewById(R.id.lv4);
		linear5=findViewById(R.id.lv5);
		linear6=findViewById(R.id.lv6);
		linear7=findViewById(R.id.lv7);
		linear8=findViewById(R.id.lv8);
		linear9=findViewById(R.id.lv9);
		linear10=findViewById(R.id.lv10);
		linear11=findViewById(R.id.lv11);
		linear12=findViewById(R.id.lv12);
		linear13=findViewById(R.id.lv13);
		linear14=findViewById(R.id.lv14);
		linear15=findViewById(R.id.lv15);
		linear16=findViewById(R.id.lv16);
		
		
		eff1=findViewById(R.id.effect1);
		eff2=findViewById(R.id.effect2);
		eff3=findViewById(R.id.effect3);
		eff4=findViewById(R.id.effect4);
		eff5=findViewById(R.id.effect5);
		eff6=findViewById(R.id.effect6);
		eff7=findViewById(R.id.effect7);
		eff8=findViewById(R.id.effect8);
		eff9=findViewById(R.id.effect9);
		eff10=findViewById(R.id.effect10);
		eff11=findViewById(R.id.effect11);
		eff12=findViewById(R.id.effect12);
		eff13=findViewById(R.id.effect13);
		eff14=findViewById(R.id.effect14);
		eff15=findViewById(R.id.effect15);
		eff16=findViewById(R.id.effect16);
		noneBiv=findViewById(R.id.nonebIV);

		
		textv1=findViewById(R.id.tv1);
		textv2=findViewById(R.id.tv2);
		textv3=findViewById(R.id.tv3);
		textv4=findViewById(R.id.tv4);
		textv5=findViewById(R.id.tv5);
		textv6=findViewById(R.id.tv6);
		textv7=findViewById(R.id.tv7);
		textv8=findViewById(R.id.tv8);
		textv9=findViewById(R.id.tv9);
		textv10=findViewById(R.id.tv10);
		textv11=findViewById(R.id.tv11);
		textv12=findViewById(R.id.tv12);
		textv13=findViewById(R.id.tv13);
		textv14=findViewById(R.id.tv14);
		textv15=findViewById(R.id.tv15);
		textv16=findViewById(R.id.tv16);



        // Hold-to-compare. Pressing shows the original and clears every tile highlight; releasing
        // restores the icon and calls the efN matching effInt, which reruns that filter on the
        // full image and highlights the tile again. The press changes neither effInt nor
        // saveBitmap, so the choice survives the comparison.
        noneFlip.setOnTouchListener(new View.OnTouchListener() {

			@Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN and ACTION_UP change anything. Moves and every other action
                // skip the switch and reach the final return true, which still consumes them.
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    Log.i("TAG", "touched down");
                    noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipnc));
					linear1.setBackgroundColor(getResources().getColor(R.color.white));
					linear2.setBackgroundColor(Color.WHITE);
					linear3.setBackgroundColor(Color.WHITE);
					linear4.setBackgroundColor(Color.WHITE);
					linear5.setBackgroundColor(Color.WHITE);
					linear6.setBackgroundColor(Color.WHITE);
					linear7.setBackgroundColor(Color.WHITE);
					linear8.setBackgroundColor(Color.WHITE);
					linear9.setBackgroundColor(Color.WHITE);
					linear10.setBackgroundColor(Color.WHITE);
					linear11.setBackgroundColor(Color.WHITE);
					linear12.setBackgroundColor(Color.WHITE);
					linear13.setBackgroundColor(Color.WHITE);
					linear14.setBackgroundColor(Color.WHITE);
					linear15.setBackgroundColor(Color.WHITE);
					linear16.setBackgroundColor(Color.WHITE);
					textv1.setTextColor(Color.BLACK);
					textv2.setTextColor(Color.BLACK);
					textv3.setTextColor(Color.BLACK);
					textv4.setTextColor(Color.BLACK);
					textv5.setTextColor(Color.BLACK);
					textv6.setTextColor(Color.BLACK);
					textv7.setTextColor(Color.BLACK);
					textv8.setTextColor(Color.BLACK);
					textv9.setTextColor(Color.BLACK);
					textv10.setTextColor(Color.BLACK);
					textv11.setTextColor(Color.BLACK);
					textv12.setTextColor(Color.BLACK);
					textv13.setTextColor(Color.BLACK);
					textv14.setTextColor(Color.BLACK);
					textv15.setTextColor(Color.BLACK);
					textv16.setTextColor(Color.BLACK);
					// effbmp is shown as is. saveBitmap keeps the last chosen result, so tapping
					// Done during a press would still save the chosen effect, not the original.
					effImg.setImageBitmap(effbmp);
                        return true;
                    }
                case MotionEvent.ACTION_UP: {
					Log.i("TAG", "touched up");
					noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
					// Maps effInt 1 to 16 onto ef1 to ef16. Example: after tapping tile 9, release
					// calls ef9, which applies OLD again on the UI thread. With effInt 0 no branch
					// matches and the original stays on screen.
					if(effInt==1){
						ef1();
					}
					else if(effInt==2){
						ef2();
					}
					else if(effInt==3){
						ef3();
					}
					else if(effInt==4){
						ef4();
					}
					else if(effInt==5){
						ef5();
					}
					else if(effInt==6){
						ef6();
					}
					else if(effInt==7){
						ef7();
					}
					else if(effInt==8){
						ef8();
					}
					else if(effInt==9){
						ef9();
					}
					else if(effInt==10){
						ef10();
					}
					else if(effInt==11){
						ef11();
					}
					else if(effInt==12){
						ef12();
					}
					else if(effInt==13){
						ef13();
					}
					else if(effInt==14){
						ef14();
					}
					else if(effInt==15){
						ef15();
					}
					else if(effInt==16){
						ef16();
					}


					
					
                    return true;
                }
                }
                return true;
            }
    	});
        
        // Any message sent to this screen's handler dismisses its progress dialog, unless the
        // screen was destroyed while loading (its dialog's window is gone with it).
        handler = new Handler() {
			public void handleMessage(Message msg) {
				if (!isDestroyed()) {
					progress.dismiss();
				}
				super.handleMessage(msg);
			}
		};
        // Shown before the worker starts, so the dialog is up for the whole filter pass.
        progress.show();
		// bitMaploader runs its filters on the worker thread while the progress dialog is up and
		// posts its view updates to the UI thread. The message reaches the handler only after
		// that work ends, so the dialog is dismissed once all sixteen thumbnails are set.
		new Thread() {			
			public void run() {				
				// Runs on the worker thread; bitMaploader itself posts the view changes it needs
				// to the UI thread.
				bitMaploader();
				runOnUiThread(new Runnable() {	
					@Override
					public void run() {
						btmEffects.setVisibility(View.VISIBLE);
						handler.sendEmptyMessage(0);
					}
				});				
			};
		}.start();
		
        // Tile 1 is the no-filter choice, and its body matches ef1. It records the selection,
        // highlights its own row and label, resets the other fifteen, and shows and stores effbmp
        // itself.
        eff1.setOnClickListener(new View.OnClickListener() {	
			
			@Override
			public void onClick(View v) {
				effInt=1;
				noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
				linear1.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
				linear2.setBackgroundColor(Color.WHITE);
				linear3.setBackgroundColor(Color.WHITE);
				linear4.setBackgroundColor(Color.WHITE);
				linear5.setBackgroundColor(Color.WHITE);
				linear6.setBackgroundColor(Color.WHITE);
				linear7.setBackgroundColor(Color.WHITE);
				linear8.setBackgroundColor(Color.WHITE);
				linear9.setBackgroundColor(Color.WHITE);
				linear10.setBackgroundColor(Color.WHITE);
				linear11.setBackgroundColor(Color.WHITE);
				linear12.setBackgroundColor(Color.WHITE);
				linear13.setBackgroundColor(Color.WHITE);
				linear14.setBackgroundColor(Color.WHITE);
				linear15.setBackgroundColor(Color.WHITE);
				linear16.setBackgroundColor(Color.WHITE);
				textv1.setTextColor(Color.WHITE);
				textv2.setTextColor(Color.BLACK);
				textv3.setTextColor(Color.BLACK);
				textv4.setTextColor(Color.BLACK);
				textv5.setTextColor(Color.BLACK);
				textv6.setTextColor(Color.BLACK);
				textv7.setTextColor(Color.BLACK);
				textv8.setTextColor(Color.BLACK);
				textv9.setTextColor(Color.BLACK);
				textv10.setTextColor(Color.BLACK);
				textv11.setTextColor(Color.BLACK);
				textv12.setTextColor(Color.BLACK);
				textv13.setTextColor(Color.BLACK);
				textv14.setTextColor(Color.BLACK);
				textv15.setTextColor(Color.BLACK);
				textv16.setTextColor(Color.BLACK);
				// No filter runs here: saveBitmap, the preview and effbmp all refer to the same
				// Bitmap object, so Done writes the source image unchanged.
				Bitmap btmp=effbmp;
				effImg.setImageBitmap(btmp);
				saveBitmap=btmp;
			}
			
		});
        
         // Tile 2 applies HDR, with the same steps as ef2. The filter runs on the UI thread on the
         // full-size effbmp, and the thumbnail bitmap t2 is not reused, so the screen waits until
         // the filter returns.
         eff2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				effInt=2;
				noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
				linear2.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
				linear1.setBackgroundColor(Color.WHITE);
				linear3.setBackgroundColor(Color.WHITE);
				linear4.setBackgroundColor(Color.WHITE);
				linear5.setBackgroundColor(Color.WHITE);
				linear6.setBackgroundColor(Color.WHITE);
				linear7.setBackgroundColor(Color.WHITE);
				linear8.setBackgroundColor(Color.WHITE);
				linear9.setBackgroundColor(Color.WHITE);
				linear10.setBackgroundColor(Color.WHITE);
				linear11.setBackgroundColor(Color.WHITE);
				linear12.setBackgroundColor(Color.WHITE);
				linear13.setBackgroundColor(Color.WHITE);
				linear14.setBackgroundColor(Color.WHITE);
				linear15.setBackgroundColor(Color.WHITE);
				linear16.setBackgroundColor(Color.WHITE);
				textv2.setTextColor(Color.WHITE);
				textv1.setTextColor(Color.BLACK);
				textv3.setTextColor(Color.BLACK);
				textv4.setTextColor(Color.BLACK);
				textv5.setTextColor(Color.BLACK);
				textv6.setTextColor(Color.BLACK);
				textv7.setTextColor(Color.BLACK);
				textv8.setTextColor(Color.BLACK);
				textv9.setTextColor(Color.BLACK);
				textv10.setTextColor(Color.BLACK);
				textv11.setTextColor(Color.BLACK);
				textv12.setTextColor(Color.BLACK);
				textv13.setTextColor(Color.BLACK);
				textv14.setTextColor(Color.BLACK);
				textv15.setTextColor(Color.BLACK);
				textv16.setTextColor(Color.BLACK);
				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.HDR);
				effImg.setImageBitmap(btmp);
				saveBitmap=btmp;
			}
			
		});
         
         // Tile 3 applies SOFT_GLOW, the same call as tiles 5 and 13, so all three give the same
         // image. Setting effInt first means a later hold-and-release on the compare control comes
         // back to this tile.
         eff3.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				effInt=3;
 				noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
 				linear3.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
 				linear2.setBackgroundColor(Color.WHITE);
 				linear1.setBackgroundColor(Color.WHITE);
 				linear4.setBackgroundColor(Color.WHITE);
 				linear5.setBackgroundColor(Color.WHITE);
 				linear6.setBackgroundColor(Color.WHITE);
 				linear7.setBackgroundColor(Color.WHITE);
 				linear8.setBackgroundColor(Color.WHITE);
 				linear9.setBackgroundColor(Color.WHITE);
 				linear10.setBackgroundColor(Color.WHITE);
 				linear11.setBackgroundColor(Color.WHITE);
 				linear12.setBackgroundColor(Color.WHITE);
 				linear13.setBackgroundColor(Color.WHITE);
 				linear14.setBackgroundColor(Color.WHITE);
 				linear15.setBackgroundColor(Color.WHITE);
 				linear16.setBackgroundColor(Color.WHITE);
 				textv3.setTextColor(Color.WHITE);
 				textv2.setTextColor(Color.BLACK);
 				textv1.setTextColor(Color.BLACK);
 				textv4.setTextColor(Color.BLACK);
 				textv5.setTextColor(Color.BLACK);
 				textv6.setTextColor(Color.BLACK);
 				textv7.setTextColor(Color.BLACK);
 				textv8.setTextColor(Color.BLACK);
 				textv9.setTextColor(Color.BLACK);
 				textv10.setTextColor(Color.BLACK);
 				textv11.setTextColor(Color.BLACK);
 				textv12.setTextColor(Color.BLACK);
 				textv13.setTextColor(Color.BLACK);
 				textv14.setTextColor(Color.BLACK);
 				textv15.setTextColor(Color.BLACK);
 				textv16.setTextColor(Color.BLACK);
 				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.SOFT_GLOW);
 				effImg.setImageBitmap(btmp);
 				saveBitmap=btmp;
 			}
 			
 		});
         
         
         // Tile 4 applies LOMO, matching ef4. Like tiles 1 to 3, it also puts the compare icon
         // back to its released drawable before filtering.
         eff4.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				effInt=4;
 				noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
 				linear4.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
 				linear2.setBackgroundColor(Color.WHITE);
 				linear3.setBackgroundColor(Color.WHITE);
 				linear1.setBackgroundColor(Color.WHITE);
 				linear5.setBackgroundColor(Color.WHITE);
 				linear6.setBackgroundColor(Color.WHITE);
 				linear7.setBackgroundColor(Color.WHITE);
 				linear8.setBackgroundColor(Color.WHITE);
 				linear9.setBackgroundColor(Color.WHITE);
 				linear10.setBackgroundColor(Color.WHITE);
 				linear11.setBackgroundColor(Color.WHITE);
 				linear12.setBackgroundColor(Color.WHITE);
 				linear13.setBackgroundColor(Color.WHITE);
 				linear14.setBackgroundColor(Color.WHITE);
 				linear15.setBackgroundColor(Color.WHITE);
 				linear16.setBackgroundColor(Color.WHITE);
 				textv4.setTextColor(Color.WHITE);
 				textv2.setTextColor(Color.BLACK);
 				textv3.setTextColor(Color.BLACK);
 				textv1.setTextColor(Color.BLACK);
 				textv5.setTextColor(Color.BLACK);
 				textv6.setTextColor(Color.BLACK);
 				textv7.setTextColor(Color.BLACK);
 				textv8.setTextColor(Color.BLACK);
 				textv9.setTextColor(Color.BLACK);
 				textv10.setTextColor(Color.BLACK);
 				textv11.setTextColor(Color.BLACK);
 				textv12.setTextColor(Color.BLACK);
 				textv13.setTextColor(Color.BLACK);
 				textv14.setTextColor(Color.BLACK);
 				textv15.setTextColor(Color.BLACK);
 				textv16.setTextColor(Color.BLACK);
 				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.LOMO);
 				effImg.setImageBitmap(btmp);
 				saveBitmap=btmp;
 			}
 			
 		});
         
         
         // Tile 5 applies SOFT_GLOW again, matching ef5. It leaves noneBiv's drawable as it is;
         // the compare control's release sets that drawable before calling ef5.
         eff5.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				effInt=5;
 				linear5.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
 				linear2.setBackgroundColor(Color.WHITE);
 				linear3.setBackgroundColor(Color.WHITE);
 				linear4.setBackgroundColor(Color.WHITE);
 				linear1.setBackgroundColor(Color.WHITE);
 				linear6.setBackgroundColor(Color.WHITE);
 				linear7.setBackgroundColor(Color.WHITE);
 				linear8.setBackgroundColor(Color.WHITE);
 				linear9.setBackgroundColor(Color.WHITE);
 				linear10.setBackgroundColor(Color.WHITE);
 				linear11.setBackgroundColor(Color.WHITE);
 				linear12.setBackgroundColor(Color.WHITE);
 				linear13.setBackgroundColor(Color.WHITE);
 				linear14.setBackgroundColor(Color.WHITE);
 				linear15.setBackgroundColor(Color.WHITE);
 				linear16.setBackgroundColor(Color.WHITE);
 				textv5.setTextColor(Color.WHITE);
 				textv2.setTextColor(Color.BLACK);
 				textv3.setTextColor(Color.BLACK);
 				textv4.setTextColor(Color.BLACK);
 				textv1.setTextColor(Color.BLACK);
 				textv6.setTextColor(Color.BLACK);
 				textv7.setTextColor(Color.BLACK);
 				textv8.setTextColor(Color.BLACK);
 				textv9.setTextColor(Color.BLACK);
 				textv10.setTextColor(Color.BLACK);
 				textv11.setTextColor(Color.BLACK);
 				textv12.setTextColor(Color.BLACK);
 				textv13.setTextColor(Color.BLACK);
 				textv14.setTextColor(Color.BLACK);
 				textv15.setTextColor(Color.BLACK);
 				textv16.setTextColor(Color.BLACK);
 				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.SOFT_GLOW);
 				effImg.setImageBitmap(btmp);
 				saveBitmap=btmp;
 			}
 			
 		});
         
         
         // Tile 6 applies LIGHT, matching ef6. The result replaces saveBitmap, so whatever tile
         // was chosen before is no longer what Done will save.
         eff6.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				effInt=6;
 				linear6.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
 				linear2.setBackgroundColor(Color.WHITE);
 				linear3.setBackgroundColor(Color.WHITE);
 				linear4.setBackgroundColor(Color.WHITE);
 				linear5.setBackgroundColor(Color.WHITE);
 				linear1.setBackgroundColor(Color.WHITE);
 				linear7.setBackgroundColor(Color.WHITE);
 				linear8.setBackgroundColor(Color.WHITE);
 				linear9.setBackgroundColor(Color.WHITE);
 				linear10.setBackgroundColor(Color.WHITE);
 				linear11.setBackgroundColor(Color.WHITE);
 				linear12.setBackgroundColor(Color.WHITE);
 				linear13.setBackgroundColor(Color.WHITE);
 				linear14.setBackgroundColor(Color.WHITE);
 				linear15.setBackgroundColor(Color.WHITE);
 				linear16.setBackgroundColor(Color.WHITE);
 				textv6.setTextColor(Color.WHITE);
 				textv2.setTextColor(Color.BLACK);
 				textv3.setTextColor(Color.BLACK);
 				textv4.setTextColor(Color.BLACK);
 				textv5.setTextColor(Color.BLACK);
 				textv1.setTextColor(Color.BLACK);
 				textv7.setTextColor(Color.BLACK);
 				textv8.setTextColor(Color.BLACK);
 				textv9.setTextColor(Color.BLACK);
 				textv10.setTextColor(Color.BLACK);
 				textv11.setTextColor(Color.BLACK);
 				textv12.setTextColor(Color.BLACK);
 				textv13.setTextColor(Color.BLACK);
 				textv14.setTextColor(Color.BLACK);
 				textv15.setTextColor(Color.BLACK);
 				textv16.setTextColor(Color.BLACK);
 				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.LIGHT);
 				effImg.setImageBitmap(btmp);
 				saveBitmap=btmp;
 			}
 			
 		});
         
         
         // Tile 7 applies TV, matching ef7. As with every tile, the full image is filtered again
         // on each tap, even when tile 7 is already selected.
         eff7.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				effInt=7;
 				linear7.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
 				linear2.setBackgroundColor(Color.WHITE);
 				linear3.setBackgroundColor(Color.WHITE);
 				linear4.setBackgroundColor(Color.WHITE);
 				linear5.setBackgroundColor(Color.WHITE);
 				linear6.setBackgroundColor(Color.WHITE);
 				linear1.setBackgroundColor(Color.WHITE);
 				linear8.setBackgroundColor(Color.WHITE);
 				linear9.setBackgroundColor(Color.WHITE);
 				linear10.setBackgroundColor(Color.WHITE);
 				linear11.setBackgroundColor(Color.WHITE);
 				linear12.setBackgroundColor(Color.WHITE);
 				linear13.setBackgroundColor(Color.WHITE);
 				linear14.setBackgroundColor(Color.WHITE);
 				linear15.setBackgroundColor(Color.WHITE);
 				linear16.setBackgroundColor(Color.WHITE);
 				textv7.setTextColor(Color.WHITE);
 				textv2.setTextColor(Color.BLACK);
 				textv3.setTextColor(Color.BLACK);
 				textv4.setTextColor(Color.BLACK);
 				textv5.setTextColor(Color.BLACK);
 				textv6.setTextColor(Color.BLACK);
 				textv1.setTextColor(Color.BLACK);
 				textv8.setTextColor(Color.BLACK);
 				textv9.setTextColor(Color.BLACK);
 				textv10.setTextColor(Color.BLACK);
 				textv11.setTextColor(Color.BLACK);
 				textv12.setTextColor(Color.BLACK);
 				textv13.setTextColor(Color.BLACK);
 				textv14.setTextColor(Color.BLACK);
 				textv15.setTextColor(Color.BLACK);
 				textv16.setTextColor(Color.BLACK);
 				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.TV);
 				effImg.setImageBitmap(btmp);
 				saveBitmap=btmp;
 			}
 			
 		});
         
         
         // Tile 8 applies GRAY, matching ef8, and highlights row 8 while turning the other fifteen
         // rows white and their labels black.
         eff8.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				effInt=8;
 				linear8.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
 				linear2.setBackgroundColor(Color.WHITE);
 				linear3.setBackgroundColor(Color.WHITE);
 				linear4.setBackgroundColor(Color.WHITE);
 				linear5.setBackgroundColor(Color.WHITE);
 				linear6.setBackgroundColor(Color.WHITE);
 				linear7.setBackgroundColor(Color.WHITE);
 				linear1.setBackgroundColor(Color.WHITE);
 				linear9.setBackgroundColor(Color.WHITE);
 				linear10.setBackgroundColor(Color.WHITE);
 				linear11.setBackgroundColor(Color.WHITE);
 				linear12.setBackgroundColor(Color.WHITE);
 				linear13.setBackgroundColor(Color.WHITE);
 				linear14.setBackgroundColor(Color.WHITE);
 				linear15.setBackgroundColor(Color.WHITE);
 				linear16.setBackgroundColor(Color.WHITE);
 				textv8.setTextColor(Color.WHITE);
 				textv2.setTextColor(Color.BLACK);
 				textv3.setTextColor(Color.BLACK);
 				textv4.setTextColor(Color.BLACK);
 				textv5.setTextColor(Color.BLACK);
 				textv6.setTextColor(Color.BLACK);
 				textv7.setTextColor(Color.BLACK);
 				textv1.setTextColor(Color.BLACK);
 				textv9.setTextColor(Color.BLACK);
 				textv10.setTextColor(Color.BLACK);
 				textv11.setTextColor(Color.BLACK);
 				textv12.setTextColor(Color.BLACK);
 				textv13.setTextColor(Color.BLACK);
 				textv14.setTextColor(Color.BLACK);
 				textv15.setTextColor(Color.BLACK);
 				textv16.setTextColor(Color.BLACK);
 				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.GRAY);
 				effImg.setImageBitmap(btmp);
 				saveBitmap=btmp;
 			}
 			
 		});
         
         
         // Tile 9 applies OLD, matching ef9. The preview and saveBitmap both get the new result,
         // so the screen and the saved file stay in step.
         eff9.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				effInt=9;
 				linear9.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
 				linear2.setBackgroundColor(Color.WHITE);
 				linear3.setBackgroundColor(Color.WHITE);
 				linear4.setBackgroundColor(Color.WHITE);
 				linear5.setBackgroundColor(Color.WHITE);
 				linear6.setBackgroundColor(Color.WHITE);
 				linear7.setBackgroundColor(Color.WHITE);
 				linear8.setBackgroundColor(Color.WHITE);
 				linear1.setBackgroundColor(Color.WHITE);
 				linear10.setBackgroundColor(Color.WHITE);
 				linear11.setBackgroundColor(Color.WHITE);
 				linear12.setBackgroundColor(Color.WHITE);
 				linear13.setBackgroundColor(Color.WHITE);
 				linear14.setBackgroundColor(Color.WHITE);
 				linear15.setBackgroundColor(Color.WHITE);
 				linear16.setBackgroundColor(Color.WHITE);
 				textv9.setTextColor(Color.WHITE);
 				textv2.setTextColor(Color.BLACK);
 				textv3.setTextColor(Color.BLACK);
 				textv4.setTextColor(Color.BLACK);
 				textv5.setTextColor(Color.BLACK);
 				textv6.setTextColor(Color.BLACK);
 				textv7.setTextColor(Color.BLACK);
 				textv8.setTextColor(Color.BLACK);
 				textv1.setTextColor(Color.BLACK);
 				textv10.setTextColor(Color.BLACK);
 				textv11.setTextColor(Color.BLACK);
 				textv12.setTextColor(Color.BLACK);
 				textv13.setTextColor(Color.BLACK);
 				textv14.setTextColor(Color.BLACK);
 				textv15.setTextColor(Color.BLACK);
 				textv16.setTextColor(Color.BLACK);
 				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.OLD);
 				effImg.setImageBitmap(btmp);
 				saveBitmap=btmp;
 			}
 			
 		});
         
         // Tile 10 applies BLOCK, matching ef10. The listener sets effInt to 10, which the compare
         // control's release uses to call ef10.
         eff10.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				effInt=10;
 				linear10.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
 				linear2.setBackgroundColor(Color.WHITE);
 				linear3.setBackgroundColor(Color.WHITE);
 				linear4.setBackgroundColor(Color.WHITE);
 				linear5.setBackgroundColor(Color.WHITE);
 				linear6.setBackgroundColor(Color.WHITE);
 				linear7.setBackgroundColor(Color.WHITE);
 				linear8.setBackgroundColor(Color.WHITE);
 				linear9.setBackgroundColor(Color.WHITE);
 				linear1.setBackgroundColor(Color.WHITE);
 				linear11.setBackgroundColor(Color.WHITE);
 				linear12.setBackgroundColor(Color.WHITE);
 				linear13.setBackgroundColor(Color.WHITE);
 				linear14.setBackgroundColor(Color.WHITE);
 				linear15.setBackgroundColor(Color.WHITE);
 				linear16.setBackgroundColor(Color.WHITE);
 				textv10.setTextColor(Color.WHITE);
 				textv2.setTextColor(Color.BLACK);
 				textv3.setTextColor(Color.BLACK);
 				textv4.setTextColor(Color.BLACK);
 				textv5.setTextColor(Color.BLACK);
 				textv6.setTextColor(Color.BLACK);
 				textv7.setTextColor(Color.BLACK);
 				textv8.setTextColor(Color.BLACK);
 				textv9.setTextColor(Color.BLACK);
 				textv1.setTextColor(Color.BLACK);
 				textv11.setTextColor(Color.BLACK);
 				textv12.setTextColor(Color.BLACK);
 				textv13.setTextColor(Color.BLACK);
 				textv14.setTextColor(Color.BLACK);
 				textv15.setTextColor(Color.BLACK);
 				textv16.setTextColor(Color.BLACK);
 				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.BLOCK);
 				effImg.setImageBitmap(btmp);
 				saveBitmap=btmp;
 			}   
 		});
         
         
         // Tile 11 applies PIXELATE with the extra argument 5, the same call as t11 in
         // bitMaploader and as ef11, so the thumbnail matches what this tap shows.
         eff11.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {
  				effInt=11;
  				linear11.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  				linear2.setBackgroundColor(Color.WHITE);
  				linear3.setBackgroundColor(Color.WHITE);
  				linear4.setBackgroundColor(Color.WHITE);
  				linear5.setBackgroundColor(Color.WHITE);
  				linear6.setBackgroundColor(Color.WHITE);
  				linear7.setBackgroundColor(Color.WHITE);
  				linear8.setBackgroundColor(Color.WHITE);
  				linear9.setBackgroundColor(Color.WHITE);
  				linear10.setBackgroundColor(Color.WHITE);
  				linear1.setBackgroundColor(Color.WHITE);
  				linear12.setBackgroundColor(Color.WHITE);
  				linear13.setBackgroundColor(Color.WHITE);
  				linear14.setBackgroundColor(Color.WHITE);
  				linear15.setBackgroundColor(Color.WHITE);
  				linear16.setBackgroundColor(Color.WHITE);
  				textv11.setTextColor(Color.WHITE);
  				textv2.setTextColor(Color.BLACK);
  				textv3.setTextColor(Color.BLACK);
  				textv4.setTextColor(Color.BLACK);
  				textv5.setTextColor(Color.BLACK);
  				textv6.setTextColor(Color.BLACK);
  				textv7.setTextColor(Color.BLACK);
  				textv8.setTextColor(Color.BLACK);
  				textv9.setTextColor(Color.BLACK);
  				textv10.setTextColor(Color.BLACK);
  				textv1.setTextColor(Color.BLACK);
  				textv12.setTextColor(Color.BLACK);
  				textv13.setTextColor(Color.BLACK);
  				textv14.setTextColor(Color.BLACK);
  				textv15.setTextColor(Color.BLACK);
  				textv16.setTextColor(Color.BLACK);
  				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.PIXELATE,5);
  				effImg.setImageBitmap(btmp);
  				saveBitmap=btmp;
  			}
  			
  		});
         
         
         
         // Tile 12 applies AVERAGE_BLUR with the argument 50, exactly the call tile 16 makes, so
         // tiles 12 and 16 produce the same image.
         eff12.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {
  				effInt=12;
  				linear12.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  				linear2.setBackgroundColor(Color.WHITE);
  				linear3.setBackgroundColor(Color.WHITE);
  				linear4.setBackgroundColor(Color.WHITE);
  				linear5.setBackgroundColor(Color.WHITE);
  				linear6.setBackgroundColor(Color.WHITE);
  				linear7.setBackgroundColor(Color.WHITE);
  				linear8.setBackgroundColor(Color.WHITE);
  				linear9.setBackgroundColor(Color.WHITE);
  				linear10.setBackgroundColor(Color.WHITE);
  				linear11.setBackgroundColor(Color.WHITE);
  				linear1.setBackgroundColor(Color.WHITE);
  				linear13.setBackgroundColor(Color.WHITE);
  				linear14.setBackgroundColor(Color.WHITE);
  				linear15.setBackgroundColor(Color.WHITE);
  				linear16.setBackgroundColor(Color.WHITE);
  				textv12.setTextColor(Color.WHITE);
  				textv2.setTextColor(Color.BLACK);
  				textv3.setTextColor(Color.BLACK);
  				textv4.setTextColor(Color.BLACK);
  				textv5.setTextColor(Color.BLACK);
  				textv6.setTextColor(Color.BLACK);
  				textv7.setTextColor(Color.BLACK);
  				textv8.setTextColor(Color.BLACK);
  				textv9.setTextColor(Color.BLACK);
  				textv10.setTextColor(Color.BLACK);
  				textv11.setTextColor(Color.BLACK);
  				textv1.setTextColor(Color.BLACK);
  				textv13.setTextColor(Color.BLACK);
  				textv14.setTextColor(Color.BLACK);
  				textv15.setTextColor(Color.BLACK);
  				textv16.setTextColor(Color.BLACK);
  				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.AVERAGE_BLUR,50);
  				effImg.setImageBitmap(btmp);
  				saveBitmap=btmp;
  			}
  			
  		});
         
         
         
         
         // Tile 13 applies SOFT_GLOW, the third tile with that call after tiles 3 and 5, and
         // matches ef13.
         eff13.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {
  				effInt=13;
  				linear13.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  				linear2.setBackgroundColor(Color.WHITE);
  				linear3.setBackgroundColor(Color.WHITE);
  				linear4.setBackgroundColor(Color.WHITE);
  				linear5.setBackgroundColor(Color.WHITE);
  				linear6.setBackgroundColor(Color.WHITE);
  				linear7.setBackgroundColor(Color.WHITE);
  				linear8.setBackgroundColor(Color.WHITE);
  				linear9.setBackgroundColor(Color.WHITE);
  				linear10.setBackgroundColor(Color.WHITE);
  				linear11.setBackgroundColor(Color.WHITE);
  				linear12.setBackgroundColor(Color.WHITE);
  				linear1.setBackgroundColor(Color.WHITE);
  				linear14.setBackgroundColor(Color.WHITE);
  				linear15.setBackgroundColor(Color.WHITE);
  				linear16.setBackgroundColor(Color.WHITE);
  				textv13.setTextColor(Color.WHITE);
  				textv2.setTextColor(Color.BLACK);
  				textv3.setTextColor(Color.BLACK);
  				textv4.setTextColor(Color.BLACK);
  				textv5.setTextColor(Color.BLACK);
  				textv6.setTextColor(Color.BLACK);
  				textv7.setTextColor(Color.BLACK);
  				textv8.setTextColor(Color.BLACK);
  				textv9.setTextColor(Color.BLACK);
  				textv10.setTextColor(Color.BLACK);
  				textv11.setTextColor(Color.BLACK);
  				textv12.setTextColor(Color.BLACK);
  				textv1.setTextColor(Color.BLACK);
  				textv14.setTextColor(Color.BLACK);
  				textv15.setTextColor(Color.BLACK);
  				textv16.setTextColor(Color.BLACK);
  				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.SOFT_GLOW);
  				effImg.setImageBitmap(btmp);
  				saveBitmap=btmp;
  			}
  			
  		});
         
         
         // Tile 14 applies MOTION_BLUR with the arguments 3 and 0; tile 15 passes the same two
         // numbers in the other order. The body matches ef14.
         eff14.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {
  				effInt=14;
  				linear14.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  				linear2.setBackgroundColor(Color.WHITE);
  				linear3.setBackgroundColor(Color.WHITE);
  				linear4.setBackgroundColor(Color.WHITE);
  				linear5.setBackgroundColor(Color.WHITE);
  				linear6.setBackgroundColor(Color.WHITE);
  				linear7.setBackgroundColor(Color.WHITE);
  				linear8.setBackgroundColor(Color.WHITE);
  				linear9.setBackgroundColor(Color.WHITE);
  				linear10.setBackgroundColor(Color.WHITE);
  				linear11.setBackgroundColor(Color.WHITE);
  				linear12.setBackgroundColor(Color.WHITE);
  				linear13.setBackgroundColor(Color.WHITE);
  				linear1.setBackgroundColor(Color.WHITE);
  				linear15.setBackgroundColor(Color.WHITE);
  				linear16.setBackgroundColor(Color.WHITE);
  				textv14.setTextColor(Color.WHITE);
  				textv2.setTextColor(Color.BLACK);
  				textv3.setTextColor(Color.BLACK);
  				textv4.setTextColor(Color.BLACK);
  				textv5.setTextColor(Color.BLACK);
  				textv6.setTextColor(Color.BLACK);
  				textv7.setTextColor(Color.BLACK);
  				textv8.setTextColor(Color.BLACK);
  				textv9.setTextColor(Color.BLACK);
  				textv10.setTextColor(Color.BLACK);
  				textv11.setTextColor(Color.BLACK);
  				textv12.setTextColor(Color.BLACK);
  				textv13.setTextColor(Color.BLACK);
  				textv1.setTextColor(Color.BLACK);
  				textv15.setTextColor(Color.BLACK);
  				textv16.setTextColor(Color.BLACK);
  				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.MOTION_BLUR,3,0);
  				effImg.setImageBitmap(btmp);
  				saveBitmap=btmp;
  			}
  			
  		});
         
         // Tile 15 applies MOTION_BLUR with 0 and 3, the mirror of tile 14's arguments, matching
         // ef15 and t15.
         eff15.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {
  				effInt=15;
  				linear15.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  				linear2.setBackgroundColor(Color.WHITE);
  				linear3.setBackgroundColor(Color.WHITE);
  				linear4.setBackgroundColor(Color.WHITE);
  				linear5.setBackgroundColor(Color.WHITE);
  				linear6.setBackgroundColor(Color.WHITE);
  				linear7.setBackgroundColor(Color.WHITE);
  				linear8.setBackgroundColor(Color.WHITE);
  				linear9.setBackgroundColor(Color.WHITE);
  				linear10.setBackgroundColor(Color.WHITE);
  				linear11.setBackgroundColor(Color.WHITE);
  				linear12.setBackgroundColor(Color.WHITE);
  				linear13.setBackgroundColor(Color.WHITE);
  				linear14.setBackgroundColor(Color.WHITE);
  				linear1.setBackgroundColor(Color.WHITE);
  				linear16.setBackgroundColor(Color.WHITE);
  				textv15.setTextColor(Color.WHITE);
  				textv2.setTextColor(Color.BLACK);
  				textv3.setTextColor(Color.BLACK);
  				textv4.setTextColor(Color.BLACK);
  				textv5.setTextColor(Color.BLACK);
  				textv6.setTextColor(Color.BLACK);
  				textv7.setTextColor(Color.BLACK);
  				textv8.setTextColor(Color.BLACK);
  				textv9.setTextColor(Color.BLACK);
  				textv10.setTextColor(Color.BLACK);
  				textv11.setTextColor(Color.BLACK);
  				textv12.setTextColor(Color.BLACK);
  				textv13.setTextColor(Color.BLACK);
  				textv14.setTextColor(Color.BLACK);
  				textv1.setTextColor(Color.BLACK);
  				textv16.setTextColor(Color.BLACK);
  				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.MOTION_BLUR,0,3);
  				effImg.setImageBitmap(btmp);
  				saveBitmap=btmp;
  			}
  			
  		});
         
         
         // Tile 16 applies AVERAGE_BLUR with 50, the same as tile 12, and matches ef16. As the
         // last tile, it sets row 1 white last.
         eff16.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {
  				effInt=16;
  				linear16.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  				linear2.setBackgroundColor(Color.WHITE);
  				linear3.setBackgroundColor(Color.WHITE);
  				linear4.setBackgroundColor(Color.WHITE);
  				linear5.setBackgroundColor(Color.WHITE);
  				linear6.setBackgroundColor(Color.WHITE);
  				linear7.setBackgroundColor(Color.WHITE);
  				linear8.setBackgroundColor(Color.WHITE);
  				linear9.setBackgroundColor(Color.WHITE);
  				linear10.setBackgroundColor(Color.WHITE);
  				linear11.setBackgroundColor(Color.WHITE);
  				linear12.setBackgroundColor(Color.WHITE);
  				linear13.setBackgroundColor(Color.WHITE);
  				linear14.setBackgroundColor(Color.WHITE);
  				linear15.setBackgroundColor(Color.WHITE);
  				linear1.setBackgroundColor(Color.WHITE);
  				textv16.setTextColor(Color.WHITE);
  				textv2.setTextColor(Color.BLACK);
  				textv3.setTextColor(Color.BLACK);
  				textv4.setTextColor(Color.BLACK);
  				textv5.setTextColor(Color.BLACK);
  				textv6.setTextColor(Color.BLACK);
  				textv7.setTextColor(Color.BLACK);
  				textv8.setTextColor(Color.BLACK);
  				textv9.setTextColor(Color.BLACK);
  				textv10.setTextColor(Color.BLACK);
  				textv11.setTextColor(Color.BLACK);
  				textv12.setTextColor(Color.BLACK);
  				textv13.setTextColor(Color.BLACK);
  				textv14.setTextColor(Color.BLACK);
  				textv15.setTextColor(Color.BLACK);
  				textv1.setTextColor(Color.BLACK);
  				Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.AVERAGE_BLUR,50);
  				effImg.setImageBitmap(btmp);
  				saveBitmap=btmp;
  			}
  			
  		});
         
         
         
         
         // Leaves without writing Const.bmp_view or saving anything, so no effect chosen here
         // reaches the shared bitmap. onBackPressed takes the same exit.
         mClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Const.effect_select=false;
				finish();
			}
		});
         
         // Publish, save, then navigate: Const.bmp_view gets the chosen bitmap, the PNG is written
         // on the UI thread, and only then does the ad or the share screen open. This activity
         // never calls finish on this path, so it stays on the back stack.
         mDone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Guard against a second save: the first tap sets save_select, and later taps do
				// nothing until onCreate resets it on a new visit.
				if (!Const.save_select){
				Const.save_select = true;
				Const.effect_select=false;
				Const.bmp_view = saveBitmap;
				// The save happens whether or not an ad shows, and the UI thread is busy while the
				// PNG is encoded and written.
				saveBitmap(Const.bmp_view);
				// mInterstitialAd is null when no ad has loaded yet, when loading failed, or after
				// an earlier ad was dismissed or failed to show.
				if(mInterstitialAd !=null){
					mInterstitialAd.show(EffectActivity.this);
					// The callback is attached after show() is called. ShareNewActivity opens from
					// onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent, so the
					// next screen appears only after the ad is closed or has failed to show.
					mInterstitialAd.setFullScreenContentCallback(
							new FullScreenContentCallback(){
								@Override
								public void onAdDismissedFullScreenContent() {
									// Called when fullscreen content is dismissed.
									// Make sure to set your reference to null so you don't
									// show it a second time.
									mInterstitialAd = null;
									Log.d("TAG", "The ad was dismissed.");
									// Starts loading the next interstitial before leaving, so a
									// later Done on this screen can show one.
									loadInterstitialAd();
									Intent i = new Intent(context, ShareNewActivity.class);
									startActivity(i);
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									// Called when fullscreen content failed to show.
									// Make sure to set your reference to null so you don't
									// show it a second time.
									mInterstitialAd = null;
									Log.d("TAG", "The ad failed to show.");
									// No reload is started on this path, so mInterstitialAd stays
									// null until loadInterstitialAd runs again, at the next
									// onCreate.
									Intent i = new Intent(context, ShareNewActivity.class);
									startActivity(i);
								}

								@Override
								public void onAdShowedFullScreenContent() {
									// Called when fullscreen content is shown.
									Log.d("TAG", "The ad was shown.");
								}


							});
				}
				else {
					// No ad is ready, so the share screen opens at once after the save.
					Intent i = new Intent(context, ShareNewActivity.class);
					startActivity(i);
				}
				}
			}
		});
		
		
	}

	/**
	 * Requests one interstitial for the unit id in R.string.interstial. On success the ad is kept
	 * in mInterstitialAd for Done; on failure the field is set to null, so Done goes straight to
	 * the share screen. Called from onCreate and after an ad is dismissed, and each call replaces
	 * the adRequest field with a fresh request.
	 */
	public void loadInterstitialAd(){

		adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(
				this,getString(R.string.interstial),
				adRequest, new InterstitialAdLoadCallback() {

					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;
						Log.i(TAG, "onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						Log.i(TAG, loadAdError.getMessage());
						mInterstitialAd = null;

					}

				});

	}


	private final String TAG = "Interstitial_ad";

	/**
	 * Holds a loaded interstitial between its load and its show. It is written on load success,
	 * load failure, dismissal and show failure; null means Done skips the ad.
	 */
	private InterstitialAd mInterstitialAd;


	/**
	 * On API 29 and later the row is inserted with IS_PENDING true, so other apps do not see a
	 * half-written file. The flag is cleared only after the stream is written. If the stream cannot
	 * be opened or written, the row is deleted.
	 */
	private void saveBitmap(Bitmap bmp){
		// Two storage paths: API 29 and later go through MediaStore with a relative path and the
		// pending flag; older versions write a file under external storage and then register its
		// path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			ContentValues values = contentValues();
			// Files land under Pictures/FrameEditor on shared storage; the file name is left for
			// MediaStore to choose.
			values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/FrameEditor");
			values.put(MediaStore.Images.Media.IS_PENDING, true);
			// RELATIVE_PATH and IS_PENDING are introduced in API 29.

			Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			if (uri != null) {
				try {
					// openOutputStream may return null; saveImageToStream then returns false and
					// the inserted row is deleted, so no empty entry is left behind.
					if (saveImageToStream(bmp, this.getContentResolver().openOutputStream(uri))) {
						values.put(MediaStore.Images.Media.IS_PENDING, false);
						this.getContentResolver().update(uri, values, null, null);
					} else {
						this.getContentResolver().delete(uri, null, null);
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					this.getContentResolver().delete(uri, null, null);
				}
			}
		} else {
			// Older-version path: a FrameEditor folder at the root of external storage. If the
			// folder cannot be made, the FileOutputStream constructor throws
			// FileNotFoundException, which is caught below, and no row is inserted.
			File directory = new File(Environment.getExternalStorageDirectory().toString() + '/' + "FrameEditor");
			if (!directory.exists()) {
				directory.mkdirs();
			}
			// The name is the current time in milliseconds: a call at 1234567890123 ms writes
			// 1234567890123.png.
			String fileName = System.currentTimeMillis() + ".png";
			File file = new File(directory, fileName);
			try {
				// On a failed write the method returns before inserting, so no MediaStore row is
				// added for that file.
				if (!saveImageToStream(bmp, new FileOutputStream(file))) {
					return;
				}
				ContentValues values = new ContentValues();
				// DATA carries the absolute path, which is how rows on these older versions name
				// the file they describe.
				values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
				this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Common row fields for the MediaStore insert. DATE_ADDED is in seconds and DATE_TAKEN in
	 * milliseconds, each from its own clock read. Example: a read of 1234567890123 ms gives
	 * DATE_ADDED 1234567890, because the integer division truncates, while DATE_TAKEN is about
	 * 1234567890123.
	 */
	private ContentValues contentValues() {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
		// saveBitmap calls this only in its API 29 branch, so this check always passes there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
		}
		return values;
	}
	/**
	 * A null stream is skipped. The stream is closed only when compress does not throw. Any
	 * exception is printed, and the result is true only when the image was written and closed.
	 */
	private boolean saveImageToStream(Bitmap bitmap, OutputStream outputStream) {
		if (outputStream != null) {
			try {
				// PNG is lossless, so the quality argument 100 has no effect for this format.
				// compress returns false when the bitmap cannot be encoded, and that result is
				// passed on.
				boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				outputStream.close();
				return written;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	/**
	 * Builds the sixteen thumbnails and must run off the UI thread: the fifteen applyFilter calls
	 * work on the full-size effbmp, and views are touched only inside runOnUiThread runnables.
	 * Each tN uses the same filter and arguments as tile N's click and efN, so a thumbnail
	 * previews what tapping it shows; tile 1 shows effbmp itself.
	 */
	public void bitMaploader(){
		// Queued first, so the preview and tile 1's highlight appear while the filters still run.
		// ef1 sets effInt to 1 and saveBitmap to effbmp.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
        effImg.setImageBitmap(effbmp);
        ef1();
			}
		});
        // All fifteen assignments finish before the second runnable is posted, and posting through
        // the main looper's queue orders them before it runs, so the runnable reads every tN fully
        // set.
        t2=ImageFilter.applyFilter(effbmp, Filter.HDR);
        t3=ImageFilter.applyFilter(effbmp, Filter.SOFT_GLOW);
        t4=ImageFilter.applyFilter(effbmp, Filter.LOMO);
        t5=ImageFilter.applyFilter(effbmp, Filter.SOFT_GLOW);
        t6=ImageFilter.applyFilter(effbmp, Filter.LIGHT);
        t7=ImageFilter.applyFilter(effbmp, Filter.TV);
        t8=ImageFilter.applyFilter(effbmp, Filter.GRAY);
        t9=ImageFilter.applyFilter(effbmp, Filter.OLD);
        t10=ImageFilter.applyFilter(effbmp, Filter.BLOCK);
        t11=ImageFilter.applyFilter(effbmp, Filter.PIXELATE,5);
        t12=ImageFilter.applyFilter(effbmp, Filter.AVERAGE_BLUR,50);
        t13=ImageFilter.applyFilter(effbmp, Filter.SOFT_GLOW);
        t14=ImageFilter.applyFilter(effbmp, Filter.MOTION_BLUR,3,0);
        t15=ImageFilter.applyFilter(effbmp, Filter.MOTION_BLUR,0,3);
        t16=ImageFilter.applyFilter(effbmp, Filter.AVERAGE_BLUR,50);
		// Queued after the first runnable and before onCreate's runnable that shows the strip and
		// closes the dialog, so all thumbnails are set before the user can tap them.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
        eff1.setImageBitmap(effbmp);
        eff2.setImageBitmap(t2);
        eff3.setImageBitmap(t3);
        eff4.setImageBitmap(t4);
        eff5.setImageBitmap(t5);
        eff6.setImageBitmap(t6);
        eff7.setImageBitmap(t7);
        eff8.setImageBitmap(t8);
        eff9.setImageBitmap(t9);
        eff10.setImageBitmap(t10);
        eff11.setImageBitmap(t11);
        eff12.setImageBitmap(t12);
        eff13.setImageBitmap(t13);
        eff14.setImageBitmap(t14);
        eff15.setImageBitmap(t15);
        eff16.setImageBitmap(t16);
			}
		});
	}
	
	
	/**
	 * Selects tile 1 in code with the same steps as its click listener. Called by bitMaploader's
	 * first UI runnable and by the compare control's release when effInt is 1; it updates views,
	 * so it must run on the UI thread.
	 */
	public void ef1(){
		effInt=1;
		noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
		linear1.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
		linear2.setBackgroundColor(Color.WHITE);
		linear3.setBackgroundColor(Color.WHITE);
		linear4.setBackgroundColor(Color.WHITE);
		linear5.setBackgroundColor(Color.WHITE);
		linear6.setBackgroundColor(Color.WHITE);
		linear7.setBackgroundColor(Color.WHITE);
		linear8.setBackgroundColor(Color.WHITE);
		linear9.setBackgroundColor(Color.WHITE);
		linear10.setBackgroundColor(Color.WHITE);
		linear11.setBackgroundColor(Color.WHITE);
		linear12.setBackgroundColor(Color.WHITE);
		linear13.setBackgroundColor(Color.WHITE);
		linear14.setBackgroundColor(Color.WHITE);
		linear15.setBackgroundColor(Color.WHITE);
		linear16.setBackgroundColor(Color.WHITE);
		textv1.setTextColor(Color.WHITE);
		textv2.setTextColor(Color.BLACK);
		textv3.setTextColor(Color.BLACK);
		textv4.setTextColor(Color.BLACK);
		textv5.setTextColor(Color.BLACK);
		textv6.setTextColor(Color.BLACK);
		textv7.setTextColor(Color.BLACK);
		textv8.setTextColor(Color.BLACK);
		textv9.setTextColor(Color.BLACK);
		textv10.setTextColor(Color.BLACK);
		textv11.setTextColor(Color.BLACK);
		textv12.setTextColor(Color.BLACK);
		textv13.setTextColor(Color.BLACK);
		textv14.setTextColor(Color.BLACK);
		textv15.setTextColor(Color.BLACK);
		textv16.setTextColor(Color.BLACK);
		// Like the tile 1 listener, this shares the effbmp object itself rather than a filtered
		// copy.
		Bitmap btmp=effbmp;
		effImg.setImageBitmap(btmp);
		saveBitmap=btmp;
	}
	
	 /**
	  * Reapplies HDR to the full effbmp on the calling thread and selects tile 2. Reached from the
	  * compare control's release when effInt is 2, and it has to be called on the UI thread
	  * because it sets views.
	  */
	 public void ef2(){
		effInt=2;
		noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
		linear2.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
		linear1.setBackgroundColor(Color.WHITE);
		linear3.setBackgroundColor(Color.WHITE);
		linear4.setBackgroundColor(Color.WHITE);
		linear5.setBackgroundColor(Color.WHITE);
		linear6.setBackgroundColor(Color.WHITE);
		linear7.setBackgroundColor(Color.WHITE);
		linear8.setBackgroundColor(Color.WHITE);
		linear9.setBackgroundColor(Color.WHITE);
		linear10.setBackgroundColor(Color.WHITE);
		linear11.setBackgroundColor(Color.WHITE);
		linear12.setBackgroundColor(Color.WHITE);
		linear13.setBackgroundColor(Color.WHITE);
		linear14.setBackgroundColor(Color.WHITE);
		linear15.setBackgroundColor(Color.WHITE);
		linear16.setBackgroundColor(Color.WHITE);
		textv2.setTextColor(Color.WHITE);
		textv1.setTextColor(Color.BLACK);
		textv3.setTextColor(Color.BLACK);
		textv4.setTextColor(Color.BLACK);
		textv5.setTextColor(Color.BLACK);
		textv6.setTextColor(Color.BLACK);
		textv7.setTextColor(Color.BLACK);
		textv8.setTextColor(Color.BLACK);
		textv9.setTextColor(Color.BLACK);
		textv10.setTextColor(Color.BLACK);
		textv11.setTextColor(Color.BLACK);
		textv12.setTextColor(Color.BLACK);
		textv13.setTextColor(Color.BLACK);
		textv14.setTextColor(Color.BLACK);
		textv15.setTextColor(Color.BLACK);
		textv16.setTextColor(Color.BLACK);
		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.HDR);
		effImg.setImageBitmap(btmp);
		saveBitmap=btmp;
	}
     
     /**
      * Reapplies SOFT_GLOW and selects tile 3. The output equals ef5's and ef13's, since all three
      * make the same call.
      */
     public void ef3(){
  		effInt=3;
  		noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
  		linear3.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv3.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.SOFT_GLOW);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     
     /**
      * Reapplies LOMO and selects tile 4. This is the last efN that also resets the compare icon
      * to its released drawable.
      */
     public void ef4(){
  		effInt=4;
  		noneBiv.setImageDrawable(getResources().getDrawable(R.drawable.noneflipng));
  		linear4.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv4.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.LOMO);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     
     /**
      * Reapplies SOFT_GLOW and selects tile 5. It leaves noneBiv alone; its only caller in this
      * class, the compare control's release, sets that icon just before calling it.
      */
     public void ef5(){
  		effInt=5;
  		linear5.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv5.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.SOFT_GLOW);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     
     
     /**
      * Reapplies LIGHT and selects tile 6, replacing saveBitmap with the new result so Done saves
      * this effect.
      */
     public void ef6(){
  		effInt=6;
  		linear6.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv6.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.LIGHT);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     /**
      * Reapplies TV and selects tile 7. The filter is recomputed on every call, so each release of
      * the compare control pays for a full-size pass.
      */
     public void ef7(){
  		effInt=7;
  		linear7.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv7.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.TV);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     /**
      * Reapplies GRAY and selects tile 8, highlighting row 8 and setting all other rows white with
      * black labels.
      */
     public void ef8(){
  		effInt=8;
  		linear8.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv8.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.GRAY);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     
     /**
      * Reapplies OLD and selects tile 9; the preview and saveBitmap receive the same result
      * object.
      */
     public void ef9(){
  		effInt=9;
  		linear9.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv9.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.OLD);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     /**
      * Reapplies BLOCK and selects tile 10. effInt is set to 10 first, matching the value the
      * compare control's release tested to get here.
      */
     public void ef10(){
  		effInt=10;
  		linear10.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv10.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.BLOCK);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     
     
     /**
      * Reapplies PIXELATE with the argument 5 and selects tile 11, the same call as t11 and tile
      * 11's click listener.
      */
     public void ef11(){
  		effInt=11;
  		linear11.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv11.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.PIXELATE,5);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     
     
     /**
      * Reapplies AVERAGE_BLUR with the argument 50 and selects tile 12; ef16 makes the identical
      * call.
      */
     public void ef12(){
  		effInt=12;
  		linear12.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv12.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.AVERAGE_BLUR,50);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     
     
     
     /**
      * Reapplies SOFT_GLOW and selects tile 13, the third selection path that yields the SOFT_GLOW
      * image.
      */
     public void ef13(){
  		effInt=13;
  		linear13.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv13.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.SOFT_GLOW);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     
     /**
      * Reapplies MOTION_BLUR with 3 and 0 and selects tile 14; ef15 passes the same numbers in the
      * other order.
      */
     public void ef14(){
  		effInt=14;
  		linear14.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv14.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.MOTION_BLUR,3,0);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	}
     
     /**
      * Reapplies MOTION_BLUR with 0 and 3 and selects tile 15, mirroring ef14's arguments.
      */
     public void ef15(){
  		effInt=15;
  		linear15.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		linear16.setBackgroundColor(Color.WHITE);
  		textv15.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		textv16.setTextColor(Color.BLACK);
  		Bitmap btmp=ImageFilter.applyFilter(effbmp, Filter.MOTION_BLUR,0,3);
  		effImg.setImageBitmap(btmp);
  		saveBitmap=btmp;
  	} 
     
     
     /**
      * Reapplies AVERAGE_BLUR with 50 and selects tile 16, giving the same image as ef12.
      */
     public void ef16() {
  		effInt = 16;
  		linear16.setBackgroundColor(getResources().getColor(R.color.btntextcolor));
  		linear2.setBackgroundColor(Color.WHITE);
  		linear3.setBackgroundColor(Color.WHITE);
  		linear4.setBackgroundColor(Color.WHITE);
  		linear5.setBackgroundColor(Color.WHITE);
  		linear6.setBackgroundColor(Color.WHITE);
  		linear7.setBackgroundColor(Color.WHITE);
  		linear8.setBackgroundColor(Color.WHITE);
  		linear9.setBackgroundColor(Color.WHITE);
  		linear10.setBackgroundColor(Color.WHITE);
  		linear11.setBackgroundColor(Color.WHITE);
  		linear12.setBackgroundColor(Color.WHITE);
  		linear13.setBackgroundColor(Color.WHITE);
  		linear14.setBackgroundColor(Color.WHITE);
  		linear15.setBackgroundColor(Color.WHITE);
  		linear1.setBackgroundColor(Color.WHITE);
  		textv16.setTextColor(Color.WHITE);
  		textv2.setTextColor(Color.BLACK);
  		textv3.setTextColor(Color.BLACK);
  		textv4.setTextColor(Color.BLACK);
  		textv5.setTextColor(Color.BLACK);
  		textv6.setTextColor(Color.BLACK);
  		textv7.setTextColor(Color.BLACK);
  		textv8.setTextColor(Color.BLACK);
  		textv9.setTextColor(Color.BLACK);
  		textv10.setTextColor(Color.BLACK);
  		textv11.setTextColor(Color.BLACK);
  		textv12.setTextColor(Color.BLACK);
  		textv13.setTextColor(Color.BLACK);
  		textv14.setTextColor(Color.BLACK);
  		textv15.setTextColor(Color.BLACK);
  		textv1.setTextColor(Color.BLACK);
  		Bitmap btmp = ImageFilter.applyFilter(effbmp, Filter.AVERAGE_BLUR, 50);
  		effImg.setImageBitmap(btmp);
  		saveBitmap = btmp;
     }

	/**
	 * Asks the runtime to run pending finalizers and then requests garbage collection twice;
	 * Runtime.gc and System.gc reach the same collector. Both are requests the VM may ignore, and
	 * nothing here clears effbmp or the tN fields, which this activity keeps referencing.
	 */
	public void freeMemory() {  
		System.runFinalization();  
		Runtime.getRuntime().gc();  
		System.gc();  
		}
	/**
	 * Configures and loads the banner AdView created in onCreate. Its size is set before loadAd,
	 * as the SDK requires; the listener only hides the placeholder text once a banner arrives.
	 */
	private void loadBanner() {
		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = getAdSize();
		// Set the adaptive ad size on the ad view.
		adView.setAdSize(adSize);
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adtextEf1.setVisibility(View.GONE);
			}

		});
	}
	/**
	 * Asks the SDK for an anchored adaptive banner size for the current orientation, with the
	 * width fixed at 360 dp and the height chosen by the SDK. The width is not taken from the
	 * screen, unlike Utility's column count.
	 */
	private AdSize getAdSize() {
		// Fixed ad width in dp.
		int adWidth = 360;

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}


	@Override
	public void onBackPressed() {
		Const.effect_select=false;
		finish();
	}

}
