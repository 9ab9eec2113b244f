/*
 * Covers the arrow keys, saving and reloading a deal, the sound effects and the background track.
 * Every MediaPlayer Robolectric creates is recorded through a listener set before each test. A
 * player's source loads only when loadable has registered media info for its android.resource URI,
 * so each test chooses which sounds load and which fail. source reads back the raw resource id of
 * a recorded player, in creation order.
 */
package com.zenrezo.game.gostop;

import static com.zenrezo.game.gostop.Games.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The arrow keys, saving and reloading a deal, the sound effects and the background track. */
@RunWith(RobolectricTestRunner.class)
public class KeysAndSoundTest {

    /**
     * Filled in creation order. JUnit builds a new instance for each test, so the list starts
     * empty every time.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void recordPlayers() {
        // Set before any activity starts so that no player's creation is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Registers 100 ms of media with no preparation delay for the raw resource's URI, so a player
     * using it can prepare and play.
     */
    private static void loadable(int rawId) {
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.zenrezo.game.gostop/" + rawId),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private int source(int index) {
        return ((ShadowMediaPlayer) Shadow.extract(players.get(index))).getSourceResId();
    }

    @Test
    public void arrowKeysMoveTheSelectionWithinTheHand() {
        GoStopView view = startFixedDeal().mViewGoStop;
        ClassicPoker poker = poker(view);
        frames(view, 4);
        key(view, KeyEvent.KEYCODE_DPAD_LEFT); // stays on the first card
        // Right twice and left once leave the selection on row 1, the 5.
        key(view, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(view, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(view, KeyEvent.KEYCODE_DPAD_LEFT);

        touch(view, 1); // the selected card is thrown at once: 5 catches 6
        assertEquals(9, poker.getMyCardCount());
        // The queen gained is the thrown 5.
        assertEquals(1, poker.getMyGainedQueenCardCount());
    }

    @Test
    public void downSavesTheDealAndUpDealsItAgain() {
        GoStop activity = start();
        GoStopView view = activity.mViewGoStop;
        ClassicPoker poker = poker(view);
        // The clone keeps the dealt order so it can be compared after play and after the reload.
        int[] dealt = poker.mPokerPlane.clone();
        key(view, KeyEvent.KEYCODE_DPAD_UP); // nothing saved yet: the game stays as it is
        assertArrayEquals(dealt, poker.mPokerPlane);

        // Down writes each plane entry under "c0", "c1" and so on, which the loop reads back.
        key(view, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(activity.getString(R.string.info_savegame), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < dealt.length; i++) {
            assertEquals(dealt[i], prefs().getInt("c" + i, -1));
        }
        // A throw takes cards off the stack, so the reload has something to undo.
        throwFirstCard(view);
        assertTrue(poker.getStackedCardCount() < 22);

        // Up restores the saved plane and deals it from the start: 10 in hand, 8 on the ground, 22
        // stacked and inning 0.
        key(view, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(activity.getString(R.string.info_reloadgame), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(dealt, poker.mPokerPlane);
        assertEquals(10, poker.getMyCardCount());
        assertEquals(8, poker.getGroundedCardCount());
        assertEquals(22, poker.getStackedCardCount());
        assertEquals(0, poker.getInning());
    }

    @Test
    public void eachShowdownStepPlaysItsSound() {
        // Only the two strike sounds can load here.
        loadable(R.raw.s_strike1);
        loadable(R.raw.s_strike2);
        GoStop activity = startFixedDeal();
        frames(activity.mViewGoStop, 4);
        touch(activity.mViewGoStop, 0); // 1 catches 2, the flipped 9 catches 10
        ticks(2);

        // After two periods there are two players, strike1 then strike2, and the second is still
        // playing.
        assertEquals(2, players.size());
        assertEquals(R.raw.s_strike1, source(0));
        assertEquals(R.raw.s_strike2, source(1));
        assertTrue(players.get(1).isPlaying());
        assertTrue(activity.mPrefs.mbSoundEffectPlay);
    }

    @Test
    public void aSoundThatCannotLoadTurnsSoundEffectsOff() {
        // Nothing is registered, so the first sound fails to load: the error toast shows, sound
        // effects are switched off and no further player is created.
        GoStop activity = startFixedDeal();
        throwFirstCard(activity.mViewGoStop);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.error_011_resourcefail)));
        assertFalse(activity.mPrefs.mbSoundEffectPlay);
        assertEquals(1, players.size()); // later steps stay silent
    }

    @Test
    public void theBackgroundBoxStartsTheLoopingTrack() {
        loadable(R.raw.scherzo);
        start();
        // With no "soundeffectbg" saved, a start makes no player even though the track could load.
        assertTrue(players.isEmpty());

        // With "soundeffectbg" true and level 0 saved, the next start creates one player for the
        // track, looping and playing.
        prefs().edit().putBoolean("soundeffectbg", true).putInt("gamerlevel", 0).commit();
        start();
        assertEquals(1, players.size());
        assertEquals(R.raw.scherzo, source(0));
        assertTrue(players.get(0).isLooping());
        assertTrue(players.get(0).isPlaying());
    }
}
