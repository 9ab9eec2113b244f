/*
 * Checks the intro screen and the info, options and rank screens on a freshly launched GoStop
 * activity, with each test building its own activity through launch and reading views by id
 * through text. Values written with prefs() before launch are what the options and rank screens
 * show, and the options screen writes its boxes back on Back. The last test leaves the licence
 * check as launched, so Start ends with the expiry toast instead of a game.
 */
package com.zenrezo.game.gostop;

import static com.zenrezo.game.gostop.Games.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The intro, info, options and rank screens, Exit and Start, through GoStop as launched. */
@RunWith(RobolectricTestRunner.class)
public class GoStopTest {

    /**
     * setup() runs the full lifecycle, so the intro layout is inflated and showing.
     */
    private static GoStop launch() {
        return Robolectric.buildActivity(GoStop.class).setup().get();
    }

    /**
     * Buttons and CheckBoxes extend TextView, so this single cast reads their labels too.
     */
    private static String text(GoStop activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void introShowsItsFiveButtons() {
        GoStop activity = launch();
        assertEquals("Start", text(activity, R.id.StartButton));
        assertEquals("Options", text(activity, R.id.OptionButton));
        assertEquals("Info", text(activity, R.id.InfoButton));
        assertEquals("Rank", text(activity, R.id.RankButton));
        assertEquals("Exit", text(activity, R.id.ExitButton));
    }

    @Test
    public void infoShowsTheProgramTextAndBackReturns() {
        GoStop activity = launch();
        activity.findViewById(R.id.InfoButton).performClick();
        assertEquals(activity.getString(R.string.programinfo1), text(activity, R.id.GameInfo1));
        assertEquals(activity.getString(R.string.history), text(activity, R.id.History));
        activity.findViewById(R.id.BackButton).performClick();
        // findViewById returns null when the id is not in the current layout, and instanceof is
        // false for null, so this passes only once the intro is back.
        assertTrue(activity.findViewById(R.id.StartButton) instanceof Button);
    }

    @Test
    public void optionsShowWhatIsSavedAndBackSavesTheChange() {
        // Sound effects off and level 0 are saved before launch; the background box is still
        // expected to be checked with only these two values saved.
        prefs().edit().putBoolean("soundeffectplay", false).putInt("gamerlevel", 0).commit();
        GoStop activity = launch();
        activity.findViewById(R.id.OptionButton).performClick();
        CheckBox play = activity.findViewById(R.id.SoundEffect_Play);
        CheckBox background = activity.findViewById(R.id.SoundEffect_BG);
        assertFalse(play.isChecked());
        assertTrue(background.isChecked());

        play.setChecked(true);
        background.setChecked(false);
        activity.findViewById(R.id.BackButtonFromOptionView).performClick();

        assertTrue(prefs().getBoolean("soundeffectplay", false));
        assertFalse(prefs().getBoolean("soundeffectbg", true));
        // Back saves the boxes: "soundeffectplay" true, "soundeffectbg" false, and "gamerlevel" 1
        // where 0 had been saved.
        assertEquals(1, prefs().getInt("gamerlevel", 0));
        assertTrue(activity.findViewById(R.id.StartButton) instanceof Button);
    }

    @Test
    public void rankShowsTheRecordFromSavedFigures() {
        // 3 fights less 2 wins and 1 loss leaves 0 ties; 2 of 3 is 66.7%, and it is shown as 66%,
        // so the rate is cut down, not rounded.
        prefs().edit().putInt("fight", 3).putInt("win", 2).putInt("lose", 1).putInt("point", 12)
                .putInt("best", 15).putInt("worst", -3).commit();
        GoStop activity = launch();
        activity.findViewById(R.id.RankButton).performClick();
        String record = text(activity, R.id.RankingList);
        assertTrue(record, record.startsWith("3 fights, 2 wins, 0 ties,1 losses\n"));
        assertTrue(record, record.contains(" win rate = 66%"));
        assertTrue(record, record.contains("Total points = 12 points"));
        assertTrue(record, record.contains("Best score = 15\nWorst score = -3"));
        // The record ends with its version, build and edition lines.
        assertTrue(record, record.endsWith("Version: 0.9\nBuildNo: 31\nLite Edition."));
        activity.findViewById(R.id.BackButtonFromRankView).performClick();
        assertTrue(activity.findViewById(R.id.StartButton) instanceof Button);
    }

    @Test
    public void exitFinishesTheActivity() {
        GoStop activity = launch();
        activity.findViewById(R.id.ExitButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startEndsWithTheExpiryMessageWhileTheLicenceCheckHolds() {
        // Unlike Games.start, launch leaves mbLicenseCheckRequired as Preference set it, and with
        // the check held, Start shows the expiry toast and finishes the activity.
        GoStop activity = launch();
        activity.findViewById(R.id.StartButton).performClick();
        assertEquals(activity.getString(R.string.error_015_licenseexpire), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
