/*
 * Fetches a list of promoted apps from a web service and shows them in a single-column
 * RecyclerView. onCreate sets up a fullscreen layout and reads the intent extras. If
 * checkConnection finds a Wi-Fi or mobile network and categoryId is not negative, it calls
 * getwebservices. That method POSTs subcat_id=107 with Volley, turns each entry of the response's
 * app_images array into a Movie, and hands the growing list to MypromoAdapter; onDestroy stops the
 * queue it created. Helpers for emptying the cache directory and scaling a bitmap to a size sit
 * alongside.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends AppCompatActivity {
    private TextView txtTitle;
    AppUtility appUtility;
    private int mainBgId;
    private LinearLayout imgBack;
    private int mainCategoryId;
    private RecyclerView m_Recycler1;
    String[] FileNameStringsnm1 = {"1","2","3","4","5","6","7","8","9","10"};
    // The system property promo.url points Home at another server, such as the stand-in in stubs/.
    String url = System.getProperty("promo.url", "https://www.editor-apps.example/appservices/webservice/get_appimages.php");


    MypromoAdapter myPhotoAdapter;
    private RequestQueue requestQueue;
    private List<Movie> movies;
    private String TAG;

    private InterstitialAd interstitialAd;
    private Bitmap mBackgroundBitmap;
    private int mainstickerId;

    private String interstiaid;
    private AdRequest adRequest;
    TextView exit;
    Button cancel;

    String APP_ID;
    String AD_UNIT_ID;
    private int mainstickerCatId;
    private InterstitialAd mInterstitialAd;

    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.addspage);
        imgBack = findViewById(R.id.imgBack);
        exit = findViewById(R.id.exit);
        // Missing extras read as 0, so a plain launch still passes the categoryId >= 0 test below.
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainstickerCatId = getIntent().getIntExtra("stickcatId", 0);
        mainBgId = getIntent().getIntExtra("oflinecategoryId", 0);
        mainstickerId = getIntent().getIntExtra("stickId", 0);
        m_Recycler1 = findViewById(R.id.recycler_view);
        interstiaid=getString(R.string.interstial);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();


            }
        });
        // initComponent must run before the setText call below, because it is what assigns
        // txtTitle.
        initComponent();

        txtTitle.setText("MORE APPS");

        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        m_Recycler1.setLayoutManager(staggeredGridLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the view's own
        // size, so it can skip a full relayout.
        m_Recycler1.setHasFixedSize(true);
        movies = new ArrayList<>();
        if (InternetConnection.checkConnection(context)) {
            if (mainCategoryId >= 0) {
                getwebservices();
            }
        }


    }

    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack = findViewById(R.id.imgBack);

    }


    public void getwebservices() {

        StringRequest jsonObjRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A missing app_images key, or a missing or mistyped field in any
                            // entry, throws JSONException and ends the loop. Entries parsed before
                            // that point stay in movies and on screen.
                            JSONObject respObj = new JSONObject(response);
                            JSONArray jsonarray = respObj.getJSONArray("app_images");
                            Log.e(TAG, "jsonarray.length(): " + jsonarray.length());
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject model = jsonarray.getJSONObject(i);
                                Log.d("jsonarray " + jsonarray.getJSONObject(i), "I: " + i);
                                String catImg = model.getString("image");
                                Movie movie = new Movie(model.getInt("id"),
                                        model.getString("name"),
                                        model.getString("image"),
                                        model.getString("url")

                                );
                                movies.add(movie);
                                System.out.println(model.getString("image"));
                                // A new adapter is built and attached on every pass, so after the
                                // loop the list shows each entry parsed.
                                myPhotoAdapter = new MypromoAdapter(Home.this, movies);
                                m_Recycler1.setAdapter(myPhotoAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network or server errors are only logged, and the list stays empty.
                Log.d("error: " + error, "error: " + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // Volley sends getParams as a form-encoded POST body, so the server receives
                // subcat_id=107.
                params.put("subcat_id", "107");
                Log.d("params: " + params, "params: " + params);
                return params;
            }
        };

// Adding request to request queue
        requestQueue = Volley.newRequestQueue(this);
        // A new queue is created on each call and kept in requestQueue so onDestroy can stop it.
        requestQueue.add(jsonObjRequest);

    }

    @Override
    protected void onDestroy() {
        // The queue's dispatcher threads end with the screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Any exception during deletion is swallowed, so callers get no sign of failure.
     */
    public void deleteCache(Context context) {
        try {

            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first, because File.delete only removes empty directories. It returns false
     * and stops at the first child that cannot be deleted, leaving the rest in place. It also
     * returns false for null or for a path that does not exist.
     */
    public boolean deleteDir(File dir) {

        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public static class InternetConnection {

        public static boolean checkConnection(Context context) {

            final ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            final android.net.NetworkInfo activeNetwork =
                    connMgr.getActiveNetworkInfo();

            boolean b = false;
            // Only Wi-Fi and mobile networks count, so another active type such as Ethernet
            // returns false.
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    b = true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    b = true;
                }
            }
            return b;
        }
    }



    /**
     * Scales so the longer side becomes maxi and the aspect ratio is kept. 4000x3000 with maxi
     * 1000 gives ratio 1.33 and 1000x750, 3000x4000 gives 750x1000, and a square falls to the else
     * branch and becomes maxi by maxi.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxi) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxi;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxi;
            width = (int) (height * bitmapRatio);
        }

        return Bitmap.createScaledBitmap(image, width, height, true);



    }

}
