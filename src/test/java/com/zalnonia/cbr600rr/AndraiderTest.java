/*
 * Drives the Andraider screen under Robolectric. Each test starts a fresh activity, clicks buttons
 * or sends touches, and drains the main looper. It then checks seek bar progress, value texts,
 * focus backgrounds, dialogs, toasts and database rows. Calling start() again, or building a new
 * controller, reopens the app, which shows what the database keeps. The helpers read views by id
 * from whichever activity the field holds at that moment.
 */
package com.zalnonia.cbr600rr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AndraiderTest {
    /**
     * Background the screen gives the STD label and the selected bar's focus strip; unselected
     * strips are expected to read 0.
     */
    private static final int GREY = 0xff5E5E5E;
    /**
     * JUnit builds a new test object for each test, so each test begins on a created, started and
     * resumed activity; reassigning it inside a test keeps the same database, which is how
     * persistence is checked.
     */
    private Andraider activity = start();

    private static Andraider start() {
        return Robolectric.buildActivity(Andraider.class).setup().get();
    }

    /**
     * Idling the main looper runs whatever the click posted, such as dialogs, toasts or delayed
     * work, before the test asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts to ColorDrawable, so each checked view must have a plain color background or the cast
     * throws.
     */
    private int background(int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int progress(int id) {
        return ((SeekBar) activity.findViewById(id)).getProgress();
    }

    @Test
    public void startShowsStdAndWritesTheSetsOnce() {
        // The manifest's launcher entry must resolve to Andraider.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(Andraider.class.getName(), launch.getComponent().getClassName());
        assertEquals("STD", text(R.id.setview));
        assertEquals(GREY, background(R.id.setview));
        assertEquals(GREY, background(R.id.focus_00));
        assertEquals(0, background(R.id.focus_01));

        // Starting again reruns the default-set insert; the table must still hold exactly five
        // rows, read in setsid order: row 0 with the STD values and rows 1 to 4 all zero.
        activity = start();
        Cursor c = new DBHelper(activity).getReadableDatabase()
                .query(Andraider.DB_TABLE, null, null, null, null, null, "setsid");
        assertEquals(5, c.getCount());
        int[] std = {10, 2, 2, 10, 4, 7, 4, 14};
        for (int set = 0; set < 5; set++) {
            c.moveToNext();
            assertEquals(set, c.getInt(c.getColumnIndexOrThrow("setsid")));
            for (int i = 0; i < 8; i++) {
                assertEquals(set == 0 ? std[i] : 0, c.getInt(c.getColumnIndexOrThrow("set" + i)));
            }
        }
        c.close();
    }

    @Test
    public void setButtonsLoadTheSetWithScaledTexts() {
        click(R.id.button_00);
        int[] bars = {R.id.seekBar_00, R.id.seekBar_01, R.id.seekBar_02, R.id.seekBar_03,
                R.id.seekBar_04, R.id.seekBar_05, R.id.seekBar_06, R.id.seekBar_07};
        int[] texts = {R.id.text_00, R.id.text_01, R.id.text_02, R.id.text_03,
                R.id.text_04, R.id.text_05, R.id.text_06, R.id.text_07};
        int[] std = {10, 2, 2, 10, 4, 7, 4, 14};
        // Each bar scales its text differently. Bars 0, 1, 2 and 6 show half the progress with one
        // decimal (10 gives 5.0), bar 3 a quarter (10 gives 2.5), bars 4 and 5 the raw number, and
        // bar 7 adds a tenth to 1.5 (14 gives 2.9, 0 gives 1.5 below).
        String[] shown = {"5.0", "1.0", "1.0", "2.5", "4", "7", "2.0", "2.9"};
        for (int i = 0; i < 8; i++) {
            assertEquals(std[i], progress(bars[i]));
            assertEquals(shown[i], text(texts[i]));
        }

        // The selection is moved to bar 1 first, so this shows that loading SET2 puts focus back
        // on bar 0, now in SET2's blue, with its all-zero values.
        click(R.id.b_down);
        click(R.id.button_02);
        assertEquals("SET2", text(R.id.setview));
        assertEquals(0xff0033FF, background(R.id.setview));
        assertEquals(0xff0033FF, background(R.id.focus_00));
        assertEquals(0, background(R.id.focus_01));
        assertEquals(0, progress(R.id.seekBar_07));
        assertEquals("1.5", text(R.id.text_07));
        assertEquals("0", text(R.id.text_04));
    }

    @Test
    public void arrowsWrapTheSelectionAndTouchSelectsABar() {
        // Up from the first bar wraps to the last, and down from the last wraps back to the first.
        click(R.id.b_up);
        assertEquals(GREY, background(R.id.focus_07));
        assertEquals(0, background(R.id.focus_00));
        click(R.id.b_down);
        assertEquals(GREY, background(R.id.focus_00));
        assertEquals(0, background(R.id.focus_07));

        // A tap in the middle of bar 5 both selects it and sets its progress to 10, shown raw like
        // bar 4.
        SeekBar bar = activity.findViewById(R.id.seekBar_05);
        long now = SystemClock.uptimeMillis();
        float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(GREY, background(R.id.focus_05));
        assertEquals(0, background(R.id.focus_00));
        assertEquals(10, bar.getProgress());
        assertEquals("10", text(R.id.text_05));
    }

    @Test
    public void sideArrowsStepTheSelectedBarWithinItsRange() {
        // Left from bar 0 ends at 0, and one right step raises it to 1, shown as 0.5 under the
        // half scaling.
        click(R.id.b_left);
        assertEquals(0, progress(R.id.seekBar_00));
        assertEquals("0.0", text(R.id.text_00));
        click(R.id.b_right);
        assertEquals("0.5", text(R.id.text_00));

        // After STD loads, four ups walk the wrapped selection 0, 7, 6, 5, 4 to the rear preload
        // bar. Max + 1 right presses prove progress stops at max. Bar 0 keeps its 10, since only
        // the selected bar moves.
        click(R.id.button_00);
        for (int i = 0; i < 4; i++) {
            click(R.id.b_up);
        }
        SeekBar rearPreload = activity.findViewById(R.id.seekBar_04);
        for (int i = 0; i <= rearPreload.getMax(); i++) {
            click(R.id.b_right);
        }
        assertEquals(rearPreload.getMax(), rearPreload.getProgress());
        click(R.id.b_left);
        assertEquals(String.valueOf(rearPreload.getMax() - 1), text(R.id.text_04));
        assertEquals(10, progress(R.id.seekBar_00));
    }

    @Test
    public void okSavesTheChangedSetAndCancelDropsIt() {
        // Bar 0 of SET1 goes from 0 to 1, so switching to SET2 raises a dialog; its positive
        // button saves SET1, shows the toast and then loads SET2.
        click(R.id.button_01);
        click(R.id.b_right);
        click(R.id.button_02);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SET1 SAVEしました", ShadowToast.getTextOfLatestToast());
        assertEquals("SET2", text(R.id.setview));

        // The neutral button skips the save and still switches to SET3.
        click(R.id.b_right);
        click(R.id.button_03);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SET3", text(R.id.setview));

        // Backing out of the dialog drops the pending change, so bar 0 reads 0 again, while SET1
        // still loads the 1 saved above.
        click(R.id.b_right);
        click(R.id.button_04);
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, progress(R.id.seekBar_00));
        click(R.id.button_01);
        assertEquals(1, progress(R.id.seekBar_00));

        // A new activity reads the same database: SET1 kept its saved 1 and SET2 is still 0.
        activity = start();
        click(R.id.button_01);
        assertEquals(1, progress(R.id.seekBar_00));
        click(R.id.button_02);
        assertEquals(0, progress(R.id.seekBar_00));
    }

    @Test
    public void aChangeOnStdIsNotOffered() {
        // A change made on STD raises no save dialog and SET1 loads at once; the null check holds
        // because Robolectric clears shadow state between tests.
        click(R.id.button_00);
        click(R.id.b_right);
        click(R.id.button_01);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("SET1", text(R.id.setview));
    }

    @Test
    public void theSelectedMarkerBlinksAndANewSelectionRestartsIt() {
        TextView first = activity.findViewById(R.id.v_text_00);
        TextView second = activity.findViewById(R.id.v_text_01);
        // Each tick advances the clock by one repeat interval: the selected marker turns red, then
        // 0 on the next tick.
        tick();
        assertEquals(0xffff0000, first.getCurrentTextColor());
        tick();
        assertEquals(0, first.getCurrentTextColor());

        // After the selection moves, the old marker is left red and the new one starts its cycle
        // from red.
        click(R.id.b_down);
        tick();
        assertEquals(0xffff0000, first.getCurrentTextColor());
        assertEquals(0xffff0000, second.getCurrentTextColor());
        tick();
        assertEquals(0xffff0000, first.getCurrentTextColor());
        assertEquals(0, second.getCurrentTextColor());

        // Once a separate activity is paused, stopped and destroyed, its marker keeps one color
        // across two ticks, so the blinking ends with the activity's teardown.
        ActivityController<Andraider> closed = Robolectric.buildActivity(Andraider.class).setup();
        TextView marker = closed.get().findViewById(R.id.v_text_00);
        closed.pause().stop().destroy();
        tick();
        int color = marker.getCurrentTextColor();
        tick();
        assertEquals(color, marker.getCurrentTextColor());
    }

    /**
     * idleFor moves the looper clock forward and runs each task that falls due, one blink step per
     * call.
     */
    private void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConstantUtility.REPEAT_INTERVAL));
    }

    @Test
    public void menuOpensHelpAndSpecAndExits() {
        // Menu items 1 and 2 must start Help and Spec, and resolveActivity checks that the
        // manifest declares both; item 3 finishes the activity.
        for (int item = 1; item <= 2; item++) {
            assertTrue(shadowOf(activity).clickMenuItem(item));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(item == 1 ? Help.class.getName() : Spec.class.getName(),
                    started.getComponent().getClassName());
            assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
        }
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(3);
        assertTrue(activity.isFinishing());
    }
}
