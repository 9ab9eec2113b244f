/*
 * Tests ClassicPoker's scoring, catching and the computer's throw directly, with no activity
 * involved. poker builds an engine with its cards initialised, points loaded and the application
 * as context. gained gives cards to my side one at a time, and dealt swaps in a chosen plane
 * before dealCards so the hands, ground and stack are known. As the catches show, a month's cards
 * are consecutive numbers in fours (1 to 4 January, 45 to 48 December). The last test drives
 * Preference's licence check alone.
 */
package com.zenrezo.game.gostop;

import static com.zenrezo.game.gostop.Games.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ClassicPoker's scoring, catching and the computer's play, and Preference's licence check. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static ClassicPoker poker() {
        ClassicPoker poker = new ClassicPoker();
        poker.initCards();
        poker.loadPoints();
        poker.setContext(RuntimeEnvironment.getApplication());
        return poker;
    }

    /**
     * Gains each card for me in the given order, with resetShowdown after each one.
     */
    private static ClassicPoker gained(int... cards) {
        ClassicPoker poker = poker();
        for (int card : cards) {
            poker.gainCard(card);
            poker.resetShowdown();
        }
        return poker;
    }

    /**
     * The plane is used as given, so its order (my hand, the droid's hand, the ground, then the
     * stack) decides the deal.
     */
    private static ClassicPoker dealt(int[] plane) {
        ClassicPoker poker = poker();
        poker.mPokerPlane = plane;
        poker.dealCards();
        return poker;
    }

    @Test
    public void kingsScoreThreeOrTwoWithTheDecemberKingFourAndFifteenForFive() {
        // Two kings score 0 and three score 3, or 2 when 45 is among them; four score 4 and five
        // score 15.
        assertEquals(0, gained(1, 9).scoreOfMine());
        assertEquals(3, gained(1, 9, 29).scoreOfMine());
        assertEquals(2, gained(1, 9, 45).scoreOfMine());
        assertEquals(4, gained(1, 9, 29, 41).scoreOfMine());
        assertEquals(15, gained(1, 9, 29, 41, 45).scoreOfMine());
    }

    @Test
    public void queensAndBishopsScorePastFourAndPawnsPastNineWithDoublePawnsCountingTwo() {
        // Four queens score 0 and six score 2, one point for each card past four. Five bishops
        // score 1. Nine single pawns score 0, while eight plus the two-point 42 make ten and score
        // 1.
        assertEquals(0, gained(5, 13, 17, 21).scoreOfMine());
        assertEquals(2, gained(5, 13, 17, 21, 25, 37).scoreOfMine());
        assertEquals(1, gained(2, 6, 14, 22, 47).scoreOfMine());
        assertEquals(0, gained(3, 4, 7, 8, 11, 12, 15, 16, 19).scoreOfMine());
        assertEquals(1, gained(3, 4, 7, 8, 11, 12, 15, 16, 42).scoreOfMine());
    }

    @Test
    public void ribbonSetsScoreThreeAndTheFiveBirdsFive() {
        // 2, 6 and 10 make the red ribbons and set mMyRedStripe. 22, 34, 38 and 14, 18, 26 are
        // other full sets, while 14, 18, 22 is no set and, at three bishops, scores 0.
        ClassicPoker red = gained(2, 6, 10);
        assertEquals(3, red.scoreOfMine());
        assertTrue(red.mMyRedStripe);
        assertEquals(3, gained(22, 34, 38).scoreOfMine());
        assertEquals(3, gained(14, 18, 26).scoreOfMine());
        assertEquals(0, gained(14, 18, 22).scoreOfMine());
        ClassicPoker birds = gained(5, 13, 30);
        assertEquals(5, birds.scoreOfMine());
        assertTrue(birds.mbMyFiveBirds);
    }

    @Test
    public void threeExcretionsAddSeven() {
        ClassicPoker poker = poker();
        // The excretion count is set directly: two add nothing, three add 7.
        poker.mnMyExcretionCount = 2;
        assertEquals(0, poker.scoreOfMine());
        poker.mnMyExcretionCount = 3;
        assertEquals(7, poker.scoreOfMine());
    }

    @Test
    public void totalAddsOneOrTwoGoesDoublesFromThreeAndAppliesTheDoubles() {
        // Three kings make 3, and the droid holding 41 blocks the king double, so only the goes
        // change the total. One and two goes add 1 and 2; from three goes on, the score doubles
        // per go past two, so seven goes give 3 × 2^5 = 96.
        ClassicPoker poker = gained(1, 9, 29);
        poker.gainCardByDroid(41); // the droid holds a king: no king double
        int[] totals = {3, 4, 5, 6, 12, 96};
        int[] goes = {0, 1, 2, 3, 4, 7};
        for (int i = 0; i < goes.length; i++) {
            poker.mMyGoCount = goes[i];
            assertEquals(totals[i], poker.scoreOfMineTotal());
        }
        assertEquals(6, gained(1, 9, 29).scoreOfMineTotal()); // king double

        // The pawns alone score 1, and that point doubles to 2 once the droid holds the single
        // pawn 19; with no pawn on the droid's side the total stays 1.
        ClassicPoker pawns = gained(3, 4, 7, 8, 11, 12, 15, 16, 42);
        pawns.gainCardByDroid(19);
        assertEquals(2, pawns.scoreOfMineTotal()); // the droid's pawns are under 6: pawn double
        assertEquals(1, gained(3, 4, 7, 8, 11, 12, 15, 16, 42).scoreOfMineTotal());

        // Seven queens score 3, doubled to 6 by the queen double.
        assertEquals(6, gained(5, 13, 17, 21, 25, 37, 46).scoreOfMineTotal()); // queen double
    }

    @Test
    public void aPawnDoubleEndsWhenATakenPawnLeavesNoPawnPoints() {
        // Three kings (3) plus a pawn point (1) make 4, doubled to 8 by the pawn double. Once
        // takePawnByOpponent moves a pawn away, the pawn point and the double both go, leaving the
        // kings' 3.
        ClassicPoker mine = gained(1, 9, 29, 3, 4, 7, 8, 11, 12, 15, 16, 42);
        mine.gainCardByDroid(41);
        mine.gainCardByDroid(19);
        assertEquals(8, mine.scoreOfMineTotal()); // three kings and a pawn point, pawn double
        mine.takePawnByOpponent();
        assertEquals(3, mine.scoreOfMineTotal());

        // The same trace with the sides swapped, read through scoreOfDroidTotal and takePawn.
        ClassicPoker droid = poker();
        for (int card : new int[] {1, 9, 29, 3, 4, 7, 8, 11, 12, 15, 16, 42}) {
            droid.gainCardByDroid(card);
        }
        droid.gainCard(41);
        droid.gainCard(19);
        assertEquals(8, droid.scoreOfDroidTotal());
        droid.takePawn();
        assertEquals(3, droid.scoreOfDroidTotal());
    }

    @Test
    public void aThrownCardCatchesItsMonthAndTheFlippedCardCatchesToo() {
        // Throwing 1 gains 1, 2, 9 and 10: two kings (1 and 9) and two bishops. The ground drops
        // from 8 to 6 and the turn passes to the droid.
        ClassicPoker poker = dealt(plane(MINE, DROID, GROUND, STACK_TOP));
        poker.selectCard(0); // 1 catches 2, the flipped 9 catches 10
        assertEquals(9, poker.getMyCardCount());
        assertEquals(2, poker.getMyGainedKingCardCount());
        assertEquals(2, poker.getMyGainedBishopCardCount());
        assertEquals(6, poker.getGroundedCardCount());
        assertTrue(poker.mbDroidTurn);
    }

    @Test
    public void unmatchedThrownAndFlippedCardsAreDroppedOnTheGround() {
        // Only 19 is set on the stack top, so the thrown 45 and the flipped 19 both find nothing.
        // They land in ground slots 8 and 9, making 10 ground cards, and nothing is scored.
        ClassicPoker poker = dealt(plane(MINE, DROID, GROUND, 19));
        poker.selectCard(4); // 45: no December card is down, nor a May one for the flipped 19
        assertEquals(9, poker.getMyCardCount());
        assertEquals(10, poker.getGroundedCardCount());
        assertEquals(8, poker.indexOfCatchable(45));
        assertEquals(9, poker.indexOfCatchable(19));
        assertEquals(0, poker.scoreOfMine() + poker.getMyGainedKingCardCount());
    }

    @Test
    public void aFlippedCardOnThePileJustMatchedIsAnExcretion() {
        // 44 falls on the 41 and 42 just matched, so nothing is taken, the excretion count goes to
        // 1 and three November cards lie on the ground.
        ClassicPoker poker = dealt(plane(MINE, DROID, GROUND, 44));
        poker.selectCard(2); // 41 matches 42, and the flipped 44 falls on them
        assertEquals(1, poker.mnMyExcretionCount);
        assertEquals(3, poker.countOfCatchable(41));
        assertEquals(0, poker.getMyGainedKingCardCount());
    }

    @Test
    public void sweepingTheGroundTakesAPawnAndASinglePawnGoesFirst() {
        ClassicPoker poker = dealt(plane(MINE, DROID, GROUND, STACK_TOP));
        poker.pulloutFromGround(1);
        while (poker.getGroundedCardCount() > 2) {
            poker.pulloutFromGround(2); // only 2 and 10 stay down
        }
        // The droid holds 24, a single pawn, and 48, which counts two.
        poker.gainCardByDroid(24);
        poker.gainCardByDroid(48);
        poker.resetShowdown();

        // Throwing 1 catches 2 and the flipped 9 catches 10, emptying the ground. The sweep moves
        // the single 24 over and leaves the droid its 48's 2 points.
        poker.selectCard(0);
        assertEquals(0, poker.getGroundedCardCount());
        assertEquals(1, poker.getMyGainedPawnSubScore()); // the single 24, not the later 48
        assertEquals(2, poker.getDroidGainedPawnSubScore());
        // takePawn moves the 48 over as well, making my pawn sub-score 1 + 2 = 3.
        poker.takePawn();
        assertEquals(3, poker.getMyGainedPawnSubScore());
        poker.gainCardByDroid(20);
        poker.mInning = 10;
        poker.takePawn(); // no pawn changes hands in the last inning
        assertEquals(1, poker.getDroidGainedPawnCardCount());
    }

    @Test
    public void aBombGainsTheWholeMonthLeavesTwoRemnantsAndShakesDouble() {
        // My hand holds January's 1, 3 and 4, the 2 lies on the ground, and 9 is on top of the
        // stack.
        ClassicPoker poker = dealt(plane(new int[] {1, 3, 4, 5, 41, 43, 45, 46, 47, 48}, DROID, GROUND, 9));
        poker.selectCard(0); // three Januaries in hand and 2 on the ground
        assertEquals(1, poker.getMyShakeCount());
        assertEquals(9, poker.getMyCardCount());
        assertEquals(2, poker.getMyGainedPawnCardCount()); // 3 and 4
        // Three cards leave the hand and the remnants 52 and 53 fill its last slots: 10 − 3 + 2 =
        // 9.
        assertEquals(52, poker.getMyCard(7));
        assertEquals(53, poker.getMyCard(8));
        // With 29 gained beside 1 and the flipped 9, there are three kings: 3, × 2 for the king
        // double, × 2 for the shake, gives 12.
        poker.gainCard(29);
        assertEquals(12, poker.scoreOfMineTotal()); // three kings, king double, one shake

        poker.resetShowdown();
        poker.selectCard(7); // a remnant is only put away
        assertEquals(8, poker.getMyCardCount());
        // The other remnant, 53, moves up into slot 7, and the hand drops to 8 with nothing
        // caught.
        assertEquals(53, poker.getMyCard(7));
    }

    @Test
    public void jokersAreGainedAndReplacedFromTheStack() {
        // The thrown joker 49 is gained at once, and the hand is refilled from the stack top, 9,
        // into its last slot. The joker's 2 pawn points count, and the turn stays with me.
        ClassicPoker thrown = dealt(plane(MINE, DROID, GROUND, STACK_TOP));
        thrown.selectCard(8); // 49
        assertEquals(10, thrown.getMyCardCount());
        assertEquals(9, thrown.getMyCard(9));
        assertEquals(2, thrown.getMyGainedPawnSubScore());
        assertEquals(0, thrown.getInning()); // the turn is kept
        assertFalse(thrown.mbDroidTurn);

        // Here the joker 50 lies on the ground, with 9 and then 19 on top of the stack.
        ClassicPoker grounded = dealt(plane(new int[] {1, 5, 41, 43, 45, 46, 47, 48, 49, 40},
                DROID, new int[] {2, 6, 10, 30, 42, 38, 39, 50}, 9, 19));
        grounded.selectCard(0); // the first inning recalls the joker on the ground
        assertEquals(2, grounded.getMyGainedPawnSubScore());
        assertEquals(-1, grounded.getIndexFromGround(50));
        assertTrue(grounded.getIndexFromGround(9) >= 0);
    }

    @Test
    public void theDroidThrowsItsBestCatch() {
        // The droid holds 13 and 41 while 14 and 42 lie on the ground. It throws 41 onto 42,
        // gaining a king and two pawn points and no queen.
        ClassicPoker poker = dealt(plane(new int[] {1, 5, 43, 44, 45, 46, 47, 48, 49, 50},
                new int[] {13, 41, 17, 18, 21, 22, 25, 26, 33, 34}, new int[] {2, 6, 10, 30, 42, 14, 39, 40}, 19));
        poker.selectCardByDroid(); // 41 on the double pawn 42 is worth more than 13 on 14
        assertEquals(9, poker.getDroidCardCount());
        assertEquals(1, poker.getDroidGainedKingCardCount());
        assertEquals(2, poker.getDroidGainedPawnSubScore());
        assertEquals(0, poker.getDroidGainedQueenCardCount());
    }

    @Test
    public void fourCardsOfAMonthOnTheGroundCallForARedeal() {
        // The fixed ground has no month four times over; putting 37 in completes 37 to 40.
        assertFalse(dealt(plane(MINE, DROID, GROUND)).checkPresident());
        assertTrue(dealt(plane(MINE, DROID, new int[] {2, 6, 10, 30, 37, 38, 39, 40})).checkPresident());
    }

    @Test
    public void licenceCheckGivesZeroElevenAtTheDailyCapAndThirteenPastTheEndMonth() {
        // The check gives 0 below the daily cap and 11 once mnGamePerDay reaches 45. Past the end
        // month it gives 13 even at 45 games, so that case comes first, and it gives 0 whenever
        // mbLicenseCheckRequired is false.
        Preference prefs = new Preference(RuntimeEnvironment.getApplication());
        prefs.mnYear = 2014;
        prefs.mnMonth = 11;
        prefs.mnGamePerDay = 44;
        assertEquals(0, prefs.checkLicense());
        prefs.mnGamePerDay = 45;
        assertEquals(11, prefs.checkLicense());
        prefs.mnYear = 2015;
        prefs.mnMonth = 0;
        assertEquals(13, prefs.checkLicense());
        prefs.mbLicenseCheckRequired = false;
        assertEquals(0, prefs.checkLicense());
    }
}
