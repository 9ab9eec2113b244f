/*
 * Drives whole games through the GoStop activity under Robolectric. Each test launches with
 * Games.start or startFixedDeal, then plays by touches, key-driven redeals and dialog buttons, and
 * afterwards checks ClassicPoker's counts, the dialog texts and the saved preferences. The looper
 * is advanced with ticks so the 200 ms showdown tick can run, and a count that depends on the
 * droid's answer is read only after those ticks. The tests share the "GoStop" preferences, so some
 * write "leadrunner" before starting to choose who leads.
 */
package com.zenrezo.game.gostop;

import static com.zenrezo.game.gostop.Games.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

/** A game played from GoStop's Start to its end, by touches and the dialogs. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * The dialog text after the fixed deal's third throw: four kings (4) plus the red ribbons (3)
     * make 7, and the king double raises the total to 14.
     */
    private static final String GO_STOP_MESSAGE =
            "Score = 7 points\nFour kings. Red ribbons. King double. \nTotal points = 14 points";

    @Test
    public void dealGivesTenEachEightOnTheGroundAndTheLastWinnerLeads() {
        prefs().edit().putBoolean("leadrunner", false).commit();
        ClassicPoker poker = poker(start().mViewGoStop);
        assertEquals(10, poker.getMyCardCount());
        assertEquals(10, poker.getDroidCardCount());
        assertEquals(8, poker.getGroundedCardCount());
        // 50 cards less 10 + 10 + 8 dealt leaves 22 on the stack.
        assertEquals(22, poker.getStackedCardCount());
        assertFalse(poker.checkPresident());

        // One 200 ms period is enough for the leading droid's first throw.
        ticks(1);
        assertEquals(9, poker.getDroidCardCount());
        assertEquals(10, poker.getMyCardCount());
    }

    @Test
    public void touchSelectsACardAndASecondTouchThrowsItThenTheDroidAnswers() {
        GoStopView view = startFixedDeal().mViewGoStop;
        ClassicPoker poker = poker(view);

        // Two touches with no frame drawn in between leave the hand at 10; only after four frames
        // does the third touch throw the 5.
        touch(view, 1);
        touch(view, 1);
        assertEquals(10, poker.getMyCardCount());
        frames(view, 4);
        touch(view, 1); // 5 catches 6, and the flipped 9 catches 10
        assertEquals(9, poker.getMyCardCount());
        // anythingToShowdown stays true until the tick has played the catches out.
        assertTrue(poker.anythingToShowdown());

        // 40 periods, 8000 ms of looper time, let my showdown and the droid's whole answer finish.
        ticks(40);
        assertFalse(poker.anythingToShowdown());
        assertEquals(1, poker.getMyGainedKingCardCount());
        assertEquals(1, poker.getMyGainedQueenCardCount());
        assertEquals(2, poker.getMyGainedBishopCardCount());
        assertEquals(9, poker.getDroidCardCount());
        assertEquals(6, poker.getGroundedCardCount()); // the droid dropped 13; its flipped 3 caught 2

        // A fresh frame drawn on a shadowed canvas lets the texts it drew be read back from the
        // canvas text history.
        ShadowLegacyCanvas canvas = Shadow.extract(frames(view, 1));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        // The frame shows "9", the same figure as my hand count, and the record line with every
        // figure at zero because no game has been saved yet.
        assertTrue(texts.toString(), texts.contains("9"));
        assertTrue(texts.toString(), texts.contains("0 fights, 0 wins, 0 ties, 0 losses, Total points = 0 points, "));
    }

    @Test
    public void twoCardChoiceShowsBothCardsAndCatchesTheClickedOne() {
        GoStop activity = start();
        GoStopView view = activity.mViewGoStop;
        ClassicPoker poker = poker(view);
        // In this deal my first card, 1, finds both 2 and 3 of its month on the ground, and 9 lies
        // on top of the stack.
        redeal(view, plane(MINE, DROID, new int[] {2, 3, 6, 10, 30, 42, 39, 40}, 9));

        throwFirstCard(view); // 1 matches the ribbon 2 and the pawn 3
        // The two-card choice shows my thrown card and the two candidates as c11, c12 and c13.
        assertTrue(view.mWaitUserSelection1);
        assertEquals(R.drawable.c11, shadowOf(activity.mMyCard.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.c12, shadowOf(activity.mLeftCard.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.c13, shadowOf(activity.mRightCard.getDrawable()).getCreatedFromResId());

        // Clicking the right card, the 3, catches it, which the later count of one gained pawn
        // confirms.
        activity.mRightCard.performClick();
        ticks(40);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, poker.getMyGainedPawnCardCount());
        assertEquals(1, poker.getMyGainedBishopCardCount()); // 10 only: the ribbon 2 stays down
        // indexOfCatchable(1) finds January's ground slot, which still holds the 2.
        assertEquals(2, poker.getGroundedCard(poker.indexOfCatchable(1)));
    }

    @Test
    public void goStopDialogShowsTheScoreAndGoRaisesTheGoCount() {
        // playToGoStop leaves the go/stop dialog up after three throws of the fixed deal.
        GoStop activity = playToGoStop();
        ClassicPoker poker = poker(activity.mViewGoStop);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(GO_STOP_MESSAGE, activity.mTextViewGoStop.getText().toString());

        // Go raises the go count to 1 and passes play on: (7 points + 1 for the go) × 2 for the
        // king double gives 16.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, poker.mMyGoCount);
        assertEquals(7, poker.getDroidCardCount()); // play goes on with the droid's turn
        assertEquals(16, poker.scoreOfMineTotal());
    }

    @Test
    public void stopEndsTheGameAsMyWinSavesTheRecordAndExitFinishes() {
        GoStop activity = playToGoStop();
        // Stop ends the game as my win. The end dialog shows the score and the record, and the
        // preferences then hold one fight, one win, a best of 14 and one game for the day, with
        // "leadrunner" true.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("You win, Score = 14 points\nFour kings. Red ribbons. King double. \n"
                + "1 fights, 1 wins, 0 ties, 0 losses\nTotal points = 14 points, 100% win rate",
                activity.mTextViewEndOfGame.getText().toString());
        assertEquals(1, prefs().getInt("fight", 0));
        assertEquals(1, prefs().getInt("win", 0));
        assertEquals(14, prefs().getInt("best", 0));
        assertEquals(1, prefs().getInt("gameperday", 0));
        assertTrue(prefs().getBoolean("leadrunner", false));

        // On the end dialog the negative button exits and finishes the activity.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        // A new activity built on the same preferences shows the saved record on its Rank screen.
        GoStop again = Robolectric.buildActivity(GoStop.class).setup().get();
        again.findViewById(R.id.RankButton).performClick();
        String record = ((TextView) again.findViewById(R.id.RankingList)).getText().toString();
        assertTrue(record, record.startsWith("1 fights, 1 wins, 0 ties,0 losses\n win rate = 100%\n"
                + "Total points = 14 points\nBest score = 14\n"));
    }

    @Test
    public void nextGameDealsAgainThroughTheLicenceCheck() {
        GoStop activity = playToGoStop();
        ClassicPoker poker = poker(activity.mViewGoStop);
        press(DialogInterface.BUTTON_NEGATIVE);
        // Turning the licence check back on before the next game makes that game pass through the
        // check.
        activity.mPrefs.mbLicenseCheckRequired = true;

        // Positive on the end dialog deals a new game, so the hand is back to 10 and the gains are
        // cleared. The check then shows the expiry toast and finishes the activity.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(10, poker.getMyCardCount());
        assertEquals(0, poker.getMyGainedKingCardCount());
        assertEquals(activity.getString(R.string.error_015_licenseexpire), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGameTheDroidLedEndsAfterMyTenthThrowAndExitStopsTheTick() {
        // The droid leads this game.
        prefs().edit().putBoolean("leadrunner", false).commit();
        GoStop activity = start();
        GoStopView view = activity.mViewGoStop;
        ClassicPoker poker = poker(view);
        // A deal in which neither side stops when I throw my first card and take the left card.
        redeal(view, new int[] {29, 13, 2, 9, 28, 35, 4, 34, 23, 48, 40, 33, 38, 42, 30, 20, 26, 17,
            39, 1, 22, 21, 36, 3, 7, 49, 32, 14, 41, 47, 19, 12, 50, 5, 15, 24, 8, 18, 10, 37, 27, 25,
            43, 31, 6, 46, 16, 11, 44, 45});
        // Lets the droid make its first throw before my loop begins.
        ticks(40);
        // Each pass answers any pending card choice with the left card, then throws my first card,
        // until my hand is empty.
        while (poker.getMyCardCount() > 0) {
            if (view.mWaitUserSelection1 || view.mWaitUserSelection2) {
                activity.mLeftCard.performClick();
                ticks(40);
            }
            throwFirstCard(view);
        }
        // After ten innings both hands are empty, the end text starts with "Drawn game", and the
        // saved "doublecount" reads 2.
        assertEquals(0, poker.getDroidCardCount());
        assertEquals(10, poker.getInning());
        assertTrue(activity.mTextViewEndOfGame.getText().toString().startsWith("Drawn game\n"));
        assertEquals(2, prefs().getInt("doublecount", 0));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()); // no tick
    }

    @Test
    public void minusPointsArePaidOffFromALaterGainBeforeGoStopIsOffered() {
        GoStopView view = startFixedDeal().mViewGoStop;
        ClassicPoker poker = poker(view);
        throwFirstCard(view);
        throwFirstCard(view);
        // The debt is set by hand after two throws, while my score stands at 6.
        poker.mMyMinusPoints = -3;

        throwFirstCard(view); // the score goes from 6 to 7
        // The new point goes against the debt, which moves from -3 to -2, so no go/stop wait
        // starts even though mMyPoints reads 7.
        assertFalse(view.mWaitGoStop);
        assertEquals(-2, poker.mMyMinusPoints);
        assertEquals(7, poker.mMyPoints);
    }
}
