/*
 * Opens the help and spec screens the way the main menu does and checks what they draw and show.
 * Native graphics mode makes drawing into a bitmap produce real pixels. texts() flattens a view
 * tree into newline-joined strings for the contains checks.
 */
package com.zalnonia.cbr600rr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpSpecTest {

    /**
     * Builds the activity class named by the intent the menu click started, passing that intent
     * along, as the app requested it.
     */
    private static Activity open(int menuItem) throws Exception {
        Andraider main = Robolectric.buildActivity(Andraider.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Depth first: a TextView gives its text plus a newline, a ViewGroup joins its children's
     * results in order, and any other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void helpShowsTheBikePictureAboveTheHelpTexts() throws Exception {
        Activity help = open(1);
        ViewGroup content = help.findViewById(android.R.id.content);
        // The content frame's first child is the inflated help layout, and the picture must be
        // that layout's first child.
        View picture = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(picture instanceof ImageView);
        assertTrue(picture.getHeight() >= 180);

        // The pixel checks rely on the height of at least 180; the points at x 100, y 10 and y 105
        // must carry exactly these colors.
        Bitmap drawn = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(drawn));
        assertEquals(Color.WHITE, drawn.getPixel(100, 10));
        assertEquals(0xffcc0033, drawn.getPixel(100, 105));

        String shown = texts(content);
        for (int id : new int[] {R.string.h_fp1, R.string.h_fp2, R.string.h_ra1, R.string.h_ra2}) {
            assertTrue(shown.contains(help.getString(id)));
        }
    }

    @Test
    public void specShowsTheStandardSetting() throws Exception {
        String shown = texts(open(2).findViewById(android.R.id.content));
        // The spec must list STD with the main screen's scaling, 5.0 for front preload and 2.9 for
        // rear pressure; on failure the message holds the full shown text.
        assertTrue(shown, shown.contains("フロント プリロード 5.0 回転"));
        assertTrue(shown, shown.contains("リア 空気圧 2.9 kgf/cm2"));
    }
}
