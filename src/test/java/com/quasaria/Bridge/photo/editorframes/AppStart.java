/*
 * Robolectric test that finds the app's launcher activity through the package manager, starts it
 * visible, and checks that its visible texts include Photo. show draws the decor view into a PNG
 * and gathers the shown texts by walking the view tree. When the tap property names a view id, the
 * test clicks that view and builds the activity the click requested. It then waits with
 * Steps.await until the screen's list has children whose image views all hold a drawable, and
 * shows that screen.
 */
package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a launcher would: the activity that answers the MAIN/LAUNCHER intent.
 * Writes a picture of its screen to target/screen.png (or -Dscreen=FILE) and prints its texts.
 * With -Dtap=ID (a view id name) it then taps that view, starts the activity the tap launched,
 * waits until that screen's list has loaded, its images included, and writes and prints that
 * screen instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void startsTheLauncherActivity() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Uses the first match; with no match, get(0) throws and the test fails.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Setting the component makes the started activity receive the intent a launcher would
        // send.
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start and resume; visible attaches the window so the decor view has a
        // size to draw.
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
        // contains needs a whole text equal to Photo, because each TextView's text is one element
        // of the list.
        assertTrue(show(activity).contains("Photo"));

        String tap = System.getProperty("tap");
        if (tap != null) {
            // The id name is looked up at run time; getIdentifier returns 0 for an unknown name.
            activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
            // Reads the intent the click started without running it; the test then builds that
            // activity itself.
            Intent next = shadowOf(activity).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            Steps.await(() -> list.getChildCount() > 0 && imagesShown(list));
            show(screen);
        }
    }

    /** Writes the picture of the activity's screen and prints its visible texts, which it returns. */
    private static List<String> show(Activity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The default path is relative to the working directory, and its folder must already
        // exist.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("Started " + activity.getClass().getName() + "; visible texts: " + texts);
        return texts;
    }

    private static boolean imagesShown(View view) {
        if (view instanceof ImageView) {
            // An image view counts as shown once any drawable is set.
            return ((ImageView) view).getDrawable() != null;
        }
        // A group passes only if every image view beneath it has a drawable; a group with no image
        // views passes.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!imagesShown(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; texts are gathered in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
