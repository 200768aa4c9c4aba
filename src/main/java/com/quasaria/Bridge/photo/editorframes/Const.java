/*
 * Keeps editor state in public static fields that any code in the app reads and writes directly,
 * so values last for the life of the process and the last writer wins. Only mBitmap has accessor
 * methods.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Const {
    public static boolean bg_select;
    public static boolean text_select;
    public static boolean effect_select;
    public static boolean crop_select;
    public static boolean filter_select;
    public static boolean overlay_select;
    public static boolean erase_select;
    public static boolean save_select;
    public static boolean cut_select;
    public static int decide_framebg;
    public static int cutfreecrop;


    /**
     * Both recycler lists start empty rather than null, so callers can add to them at once. Every
     * holder of a reference sees the same contents.
     */
    public static List<Object> mRecyclerItems = new ArrayList<>();
    public static List<Object>          mRecyclerStItems = new ArrayList<>();
    /**
     * Left null until assigned, unlike the lists above.
     */
    public static String[]              allsticlist;
    public static Object                webstcount;
    public static Bitmap mbmp1,bmp_view,eff_bmp_view,crop_bmp_view,cut_bmp_view,erase_bmp_view,color_bmp_view,
            reset_frames_view,frames_view,saveframes_view,reset_bg_view,reset_background_view,background_view,d_bmpview;
    public static Bitmap tempbitmap,mBitmap2,frame_correct,mBmperaseview,Cropbmp_view,BgCropbmp_view,cut_free_view,stickerbmp;
    /**
     * Protected, so only this package and subclasses of Const can reach it, unlike the public
     * bitmaps around it.
     */
    protected static Bitmap frame;
    public static Bitmap btmp,mSaveBitmap;
    public static String mBmp2;
    public static Uri imaguri;
    /**
     * rvalue, overlayInt and filterInt start at 10 and ratiosid at 0. The other ints on this line
     * default to 0.
     */
    public static  int rvalue=10,tab1position,tab2position,tab3position,tab4position,tab5position,tab6position,
            overlayInt=10,filterInt=10,ratiosid=0,recycleclick1,recycleclick2,moreexit;
    public static boolean mBmppress = false;
    public static boolean bgtouch = false;
    public static int r = 0,bgs1val=0,stcount= 1,framesval = 0,frval = 0, fr1val = 0,catgry = 0 ,cropval = 0;
    public static int tab = 0 ,sticker = 0 ,bgsticker=0, position=1,inerposition=1, tabBgonline =0 ,bgonline = 0,
            tabbgsticker,imgsts = 0,tabsts = 0 ,getpicsts = 0, tabbgssticker, okval=0, taxtval=0, textclose=0, cropres=0;
    public static int stickercatid,stickerid;
    /**
     * Text defaults are set here and on the next two lines: colour black, size 24 and a null
     * typeface.
     */
    public static int ro = 0 ,c1,c2,c3,c4,c5,f1,f2,f3,f4,f5,tcolor=Color.BLACK,bgcatid,
            HEIGHT,tabscreen = 0,bgtabscreen=0,bgtabscreenofline, Bgcatlist_id = 0 ,crop_save;
    public static float tsize = 24;
    public static Typeface tface = null;
    public static Bitmap mBitmap = null;
    public static String ALLSUIT_FACE = "allsuit face";
    public static Bitmap cropimg = null,edit_bmp_view;
    public static Uri imguri = null;
    public static int nav = 0;
    public static int abc,photoval=1,bglock=0, stlock=0,favval=0,cutrtval=0,duplicateval=0,cutrotate=0;
    public static int swipe=0;
    public static int bgfr=0;

    public static int bgval=0,stickval=0,photobg=0,textsticker=0,textnew=0;
    public static Bitmap filterimg = null, tImg = null;
    public static int effect=0,eMode,eMode1,mMode;
    /**
     * Both flags start true, unlike the other booleans, which default to false.
     */
    public static boolean stop=true;
    public static boolean viewstop=true;
    public static Bitmap getBitmap() { return mBitmap; }
    /**
     * Only forwards to setBitmap, so both names store the same reference and getBitmap returns it
     * unchanged, without copying.
     */
    public static void insertBitmap( Bitmap bitmap ) { setBitmap(bitmap); }
    public static void setBitmap(Bitmap id) {
        mBitmap = id;
    }


    public static boolean mBoolrise = false;
    public static int internetbg=1;

}
