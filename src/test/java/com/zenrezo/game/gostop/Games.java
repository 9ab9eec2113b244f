package com.zenrezo.game.gostop;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Starts and plays games through GoStop as the tests' user. */
final class Games {

    /**
     * A deal in which I lead and throw my first card each turn: 1 catches 2 and the flipped 9
     * catches 10; 5 catches 6 and the flipped 29 catches 30; 41 catches 42. The droid only drops
     * 13 and then catches it with 14, so my third throw gives four kings and the red ribbons.
     */
    static final int[] MINE = {1, 5, 41, 43, 45, 46, 47, 48, 49, 50};
    static final int[] DROID = {13, 14, 17, 18, 21, 22, 25, 26, 33, 34};
    static final int[] GROUND = {2, 6, 10, 30, 42, 38, 39, 40};
    static final int[] STACK_TOP = {9, 3, 29, 11, 19};

    private Games() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GoStop", 0);
    }

    /** Launches GoStop, clears the Lite edition's check on its own Preference and presses Start. */
    static GoStop start() {
        GoStop activity = Robolectric.buildActivity(GoStop.class).setup().get();
        activity.mPrefs.mbLicenseCheckRequired = false;
        activity.findViewById(R.id.StartButton).performClick();
        return activity;
    }

    static ClassicPoker poker(GoStopView view) {
        try {
            Field field = GoStopView.class.getDeclaredField("mPoker");
            field.setAccessible(true);
            return (ClassicPoker) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Hand, droid's hand and ground in full, then the stack from its top; other cards below. */
    static int[] plane(int[] mine, int[] droid, int[] ground, int... stackTop) {
        int[] plane = new int[50];
        boolean[] used = new boolean[51];
        int n = 0;
        for (int[] part : new int[][] {mine, droid, ground}) {
            for (int card : part) {
                plane[n++] = card;
                used[card] = true;
            }
        }
        for (int i = 0; i < stackTop.length; i++) {
            plane[49 - i] = stackTop[i];
            used[stackTop[i]] = true;
        }
        for (int card = 1; card <= 50; card++) {
            if (!used[card]) {
                plane[n++] = card;
            }
        }
        return plane;
    }

    /** Stores the deal as a saved game and deals it again with DPAD up, as the keys do. */
    static void redeal(GoStopView view, int[] plane) {
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < plane.length; i++) {
            editor.putInt("c" + i, plane[i]);
        }
        editor.commit();
        key(view, KeyEvent.KEYCODE_DPAD_UP);
    }

    static void key(GoStopView view, int keyCode) {
        view.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /** Lets the 200 ms showdown tick run for the given number of periods. */
    static void ticks(int periods) {
        ShadowLooper.idleMainLooper(200L * periods, TimeUnit.MILLISECONDS);
    }

    static Canvas frames(GoStopView view, int count) {
        Canvas canvas = new Canvas();
        for (int i = 0; i < count; i++) {
            view.draw(canvas);
        }
        return canvas;
    }

    static void touch(GoStopView view, int row) {
        ClassicPoker poker = poker(view);
        float x = poker.MYHOLDINGCARD_LEFT + poker.CARD_WIDTH * row + poker.CARD_WIDTH / 2f;
        float y = poker.MYHOLDINGCARD_TOP + poker.CARD_HEIGHT / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** Throws the first card of my hand, as a user does after a few frames, and lets play run. */
    static void throwFirstCard(GoStopView view) {
        frames(view, 4);
        touch(view, 0);
        ticks(40);
    }

    /** Starts a game and deals the fixed deal. */
    static GoStop startFixedDeal() {
        GoStop activity = start();
        redeal(activity.mViewGoStop, plane(MINE, DROID, GROUND, STACK_TOP));
        return activity;
    }

    /** Starts a game, deals the fixed deal and throws three times: the go/stop dialog is up. */
    static GoStop playToGoStop() {
        GoStop activity = startFixedDeal();
        for (int i = 0; i < 3; i++) {
            throwFirstCard(activity.mViewGoStop);
        }
        return activity;
    }

    static void press(int whichButton) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(whichButton).performClick();
        ticks(5);
    }
}
