/*
 * Holds the whole state of a two-player card game between the user ("my" members) and a computer
 * side ("droid" members), and runs the turns on that state. shuffleCards fills mPokerPlane with a
 * random order of cards 1 to 50. dealCards splits that order into two hands of ten, eight grounded
 * cards and a 22-card stack, and saveGame and reloadGame persist only that order. selectCard and
 * selectCardByDroid throw a card, flip the stack top, move matched cards into per-kind gained
 * piles and steal pawns, queuing every move as a showdown step for the view to animate.
 * relocateCards then lays out all cards, and the score methods turn the gained piles and flags
 * into points.
 */
package com.zenrezo.game.gostop;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ClassicPoker {

	/**
	 * Cards are numbered from 1 and stored at index card - 1 in every per-card array; getMonth
	 * groups them four to a month, so card 45 falls in month 12 ((45 - 1) / 4 + 1).
	 */
	private static final int CARD_DECEMBERKING = 45;
	/**
	 * Cards 49 and 50 both count as jokers in isJoker; testExplosive skips every card number from
	 * JOKER1 up, which also covers the dummy card 51 and the bomb cards.
	 */
	private static final int JOKER1 = 49;
	private static final int JOKER2 = 50;
	/**
	 * Cards 52 to 59 inclusive are bomb cards recognised by remnantsOfBomb; moveCards hands 52 to
	 * 55 to me and moveCardsByDroid 56 to 59 to the droid, two at a time.
	 */
	private static final int BOMBARDIER_FROM = 52;
	private static final int BOMBARDIER_TO = 59;
	private static final int NCARDS_DRAW = 59;
	/**
	 * Number of cards that shuffleCards draws and that saveGame and reloadGame cover; dealCards
	 * splits exactly these 50 as 10 + 10 + 8 + 22.
	 */
	private static final int NCARDS_PLAY = 50;
	/**
	 * Showdown images exist for cards 1 to 48, the two jokers and the dummy card 51;
	 * getShowdownImage returns null for any card number above this.
	 */
	private static final int NCARDS_SHOW = 51;
	/**
	 * One Drawable per card number 1 to 59, filled by loadImages; setImagePosition writes each
	 * card's position into its bounds.
	 */
	private final Drawable[] mCardImages =
		new Drawable[BOMBARDIER_TO]; 
	/**
	 * Per-card position and point values, created by initCards.
	 */
	private final Card[] mCards = new Card[BOMBARDIER_TO]; 
	
	/**
	 * Shuffled deal order: entries 0 to 9 become my hand, 10 to 19 the droid hand, 20 to 27 the
	 * ground and 28 to 49 the stack, whose last entry is drawn first.
	 */
	int [] mPokerPlane = new int[NCARDS_PLAY];
	/**
	 * Highest card number shuffleCards draws; every number from 1 to mnCards appears exactly once
	 * in mPokerPlane.
	 */
	private int mnCards = NCARDS_PLAY;
	
	/**
	 * My hand as card numbers in slots 0 to mnMyCards - 1; every removal shifts later cards left,
	 * so the filled part stays contiguous.
	 */
	private final int[] mMyCards = new int[10];
	private int mnMyCards = 0;
	private final int[] mDroidCards = new int[10];
	private int mnDroidCards = 0;
	/**
	 * Scratch evaluation values shared by reorderCardsOfMine and reorderCardsOfDroid; each call
	 * overwrites it, so it only matches the hand sorted last.
	 */
	private final int[] mCardsEVP = new int[10];

	/**
	 * Cards lying face up in slots 0 to mnGroundedCards - 1; drops and unmatched flips append,
	 * catches remove with a left shift.
	 */
	private final int[] mGroundedCards = new int[20];
	private int mnGroundedCards = 0;
	/**
	 * Draw stack; getTopOfStackedCards pops from the end and writes -1 into the freed slot.
	 */
	private final int[] mStackedCards = new int[22];
	private int mnStackedCards;

	/**
	 * My gained cards, split into four piles by the first nonzero of king, queen and bishop in
	 * gainCard, otherwise pawn; each pile has its own fill count.
	 */
	private final int[] mMyGainedKingCards = new int[5];
	private int mnMyGainedKingCards = 0;
	private final int[] mMyGainedQueenCards = new int[9];
	private int mnMyGainedQueenCards = 0;
	private final int[] mMyGainedBishopCards = new int[10];
	private int mnMyGainedBishopCards = 0;
	private final int[] mMyGainedPawnCards = new int[26];
	private int mnMyGainedPawnCards = 0;

	private final int[] mDroidGainedKingCards = new int[5];
	private int mnDroidGainedKingCards = 0;
	private final int[] mDroidGainedQueenCards = new int[9];
	private int mnDroidGainedQueenCards = 0;
	private final int[] mDroidGainedBishopCards = new int[10];
	private int mnDroidGainedBishopCards = 0;
	private final int[] mDroidGainedPawnCards = new int[26];
	private int mnDroidGainedPawnCards = 0;

	/**
	 * Doubling flags written by scoreOfMine and applied by scoreOfMineTotal; resetParams clears
	 * them at each deal.
	 */
	boolean mbMyKingDouble = false;
	boolean mbMyQueenDouble = false;
	boolean mbMyPawnDouble = false;
	/**
	 * My go count; scoreOfMineTotal turns it into a bonus or multiplier, and takePawnByOpponent
	 * checks it before lowering my points.
	 */
	int mMyGoCount = 0;

	boolean mMyRedStripe = false;
	boolean mMyBlueStripe = false;
	boolean mMyGrassStripe = false;
	boolean mbMyFiveBirds = false;
	
	/**
	 * Set by reorderCardsOfMine when my hand holds any bomb card.
	 */
	boolean mMyHasRemnantsOfBomb = false;
	boolean mMyExcretion = false;
	int mnMyExcretionCount = 0;
	/**
	 * Raised once per throw made while three cards of that month are in my hand; scoreOfMineTotal
	 * multiplies by twice this count.
	 */
	private int mnMyShakeCount = 0;

	boolean mbDroidKingDouble = false;
	boolean mbDroidQueenDouble = false;
	boolean mbDroidPawnDouble = false;
	int mnDroidGoCount = 0;

	boolean mbDroidRedStripe = false;
	boolean mbDroidBlueStripe = false;
	boolean mbDroidGrassStripe = false;
	boolean mbDroidFiveBirds = false;

	boolean mbDroidHasRemnantsOfBomb = false;
	int mnDroidExcretionCount = 0;
	private int mnDroidShakeCount = 0;
	
	/**
	 * My throw count in the current deal, raised by selectCard and rolled back after a joker; at
	 * 10, pawn stealing and the excretion drop are both skipped.
	 */
	int mInning = 0; 
	
	/**
	 * Level 1 keeps my hand in plain card order; any other level also sorts it by evaluation
	 * value.
	 */
	int mnMyLevel = 1;
	int mMyPoints = 0; 
	int mMyInningPoints = 0; 
	int mMyMinusPoints = 0; 
	/**
	 * Lowered together with mDroidMinusPoints by takePawn when a droid that has gone on loses a
	 * pawn.
	 */
	int mnDroidPoints = 0; 
	int mDroidInningPoints = 0; 
	int mDroidMinusPoints = 0; 
	/**
	 * Month of my thrown card when it matched the ground, set in throwCard before the stack flip
	 * and compared against the flip's month.
	 */
	private int mMyFirstGainedMonth = 0;
	/**
	 * Month of the card my stack flip caught, set only in flipoverStackedCard's catch branch;
	 * selectCard zeroes it before each throw so a month from an earlier turn never matches.
	 */
	private int mMySecondGainedMonth = 0;
	/**
	 * Droid counterpart of mMySecondGainedMonth, zeroed by selectCardByDroid before each throw.
	 */
	private int mnDroidSecondGainedMonth = 0;

	/**
	 * Pending choice from throwCard: the thrown card matched two grounded cards of different
	 * weight, so nothing was caught. The card, both candidates and their slots are kept here for
	 * the caller to resolve.
	 */
	boolean mUserSelect1 = false;
	int mThrownCard1;
	int mLeftCard1;
	int mRightCard1;
	int mIdxThrownCard1;
	int mIdxLeftCard1;
	int mIdxRightCard1;
	/**
	 * Same kind of pending choice raised by flipoverStackedCard for the flipped card; the left
	 * card is the first matching ground slot, the right card the last.
	 */
	boolean mUserSelect2 = false;
	int mThrownCard2;
	int mLeftCard2;
	int mRightCard2;
	boolean mbDroidTurn = false;
	boolean mbDroidLead = false;
	boolean mCalcPoint = false;

	boolean mbCallStop = false;
	boolean mbMyGame = false;
	boolean mbDroidWinGame = false;
	      
	/**
	 * Capacity of the showdown queue; queueShowdown writes at index mAniCount, so no more than 25
	 * steps may be queued between resetShowdown calls.
	 */
	private static final int MAX_SHOWDOWN = 25;
	/**
	 * Separate Drawables for cards 1 to 51, kept apart from mCardImages, so changing their bounds
	 * leaves the board images where they are.
	 */
	private final Drawable[] mShowdownImages =
		new Drawable[NCARDS_SHOW]; // 51
	/**
	 * Per-step queue: the card number, path, sound and message of a step share one index;
	 * mAniOrder is the next step to play and mAniCount the number queued.
	 */
	int [] mAniShowdownCard = new int[MAX_SHOWDOWN];
	/**
	 * Each Rect holds a move, not a box: left and top are the start point, right and bottom the
	 * end point.
	 */
	Rect   [] mAniPath = new Rect[MAX_SHOWDOWN];
	int mAniCount = 0;
	int mAniOrder = 0;
	int [] mAniSound = new int[MAX_SHOWDOWN];
	// The card moved by the previous showdown step and that step's end point, and the card
	// whose image onDraw places when its move ends.
	int mPrevCard;
	int mPrevPosX;
	int mPrevPosY;
	int mReposCard;
	      
	/**
	 * Sound codes stored per step in mAniSound for the view to play.
	 */
	private static final int SOUND_SILENCE = 0;
	private static final int SOUND_THROW = 1;
	private static final int SOUND_FLIPOVER = 2;
	private static final int SOUND_BOMB = 3;
	private static final int SOUND_VOMIT = 5;
	private static final int SOUND_DROP = 6;

	/**
	 * Message text for each showdown step, taken from mMessages at the moment the step is queued.
	 */
	String [] mAniMessages = new String[MAX_SHOWDOWN];
	/**
	 * Text gathered by enQueueMessages since the last queued step; queueShowdown moves it onto its
	 * step and empties this.
	 */
	private String mMessages;

	Context mContext;
	GoStopView mView;
	void setView(GoStopView v) 
	{
		mView = v;
	}

	void setContext(Context context)
	{
		mContext = context;
	}

	/**
	 * Needs setContext to have run; turns string resource ids into message text.
	 */
	String getString(int id)
	{     
		return mContext.getString(id);
	}

	void setPosition(int card, int left, int top)
	{
		mCards[card - 1].setPosition(left, top);
	}
	
	/**
	 * Next free ground slot, computed at the end of relocateCards and advanced by CARD_WIDTH + 10
	 * after each drop or unmatched flip within a turn.
	 */
	int mEmptyLeft = 0;
	int mEmptyTop = 0;
	/**
	 * Card number of the dummy image; showdownTrailer queues it as the closing step of a turn.
	 */
	private static final int DUMMY_CARD = 51;
	
	/**
	 * Restores the deal order saved by saveGame and deals it again; returns at once when no order
	 * was saved.
	 */
	void reloadGame()
	{
    	SharedPreferences settings = 
    		mContext.getSharedPreferences("GoStop", 0);
    	// Every save writes c0, so a missing key (read as the default -1) means there is nothing
    	// to restore.
    	if (settings.getInt("c0", -1) == -1) return;
    	mPokerPlane[0] = settings.getInt("c0", -1);
    	mPokerPlane[1] = settings.getInt("c1", -1);
    	mPokerPlane[2] = settings.getInt("c2", -1);
    	mPokerPlane[3] = settings.getInt("c3", -1);
    	mPokerPlane[4] = settings.getInt("c4", -1);
    	mPokerPlane[5] = settings.getInt("c5", -1);
    	mPokerPlane[6] = settings.getInt("c6", -1);
    	mPokerPlane[7] = settings.getInt("c7", -1);
    	mPokerPlane[8] = settings.getInt("c8", -1);
    	mPokerPlane[9] = settings.getInt("c9", -1);
    	mPokerPlane[10] = settings.getInt("c10", -1);
    	mPokerPlane[11] = settings.getInt("c11", -1);
    	mPokerPlane[12] = settings.getInt("c12", -1);
    	mPokerPlane[13] = settings.getInt("c13", -1);
    	mPokerPlane[14] = settings.getInt("c14", -1);
    	mPokerPlane[15] = settings.getInt("c15", -1);
    	mPokerPlane[16] = settings.getInt("c16", -1);
    	mPokerPlane[17] = settings.getInt("c17", -1);
    	mPokerPlane[18] = settings.getInt("c18", -1);
    	mPokerPlane[19] = settings.getInt("c19", -1);
    	mPokerPlane[20] = settings.getInt("c20", -1);
    	mPokerPlane[21] = settings.getInt("c21", -1);
    	mPokerPlane[22] = settings.getInt("c22", -1);
    	mPokerPlane[23] = settings.getInt("c23", -1);
    	mPokerPlane[24] = settings.getInt("c24", -1);
    	mPokerPlane[25] = settings.getInt("c25", -1);
    	mPokerPlane[26] = settings.getInt("c26", -1);
    	mPokerPlane[27] = settings.getInt("c27", -1);
    	mPokerPlane[28] = settings.getInt("c28", -1);
    	mPokerPlane[29] = settings.getInt("c29", -1);
    	mPokerPlane[30] = settings.getInt("c30", -1);
    	mPokerPlane[31] = settings.getInt("c31", -1);
    	mPokerPlane[32] = settings.getInt("c32", -1);
    	mPokerPlane[33] = settings.getInt("c33", -1);
    	mPokerPlane[34] = settings.getInt("c34", -1);
    	mPokerPlane[35] = settings.getInt("c35", -1);
    	mPokerPlane[36] = settings.getInt("c36", -1);
    	mPokerPlane[37] = settings.getInt("c37", -1);
    	mPokerPlane[38] = settings.getInt("c38", -1);
    	mPokerPlane[39] = settings.getInt("c39", -1);
    	mPokerPlane[40] = settings.getInt("c40", -1);
    	mPokerPlane[41] = settings.getInt("c41", -1);
    	mPokerPlane[42] = settings.getInt("c42", -1);
    	mPokerPlane[43] = settings.getInt("c43", -1);
    	mPokerPlane[44] = settings.getInt("c44", -1);
    	mPokerPlane[45] = settings.getInt("c45", -1);
    	mPokerPlane[46] = settings.getInt("c46", -1);
    	mPokerPlane[47] = settings.getInt("c47", -1);
    	mPokerPlane[48] = settings.getInt("c48", -1);
    	mPokerPlane[49] = settings.getInt("c49", -1);
    	// dealCards also runs resetParams, so gained piles, counters and flags restart from the
    	// deal rather than from where play stopped.
    	dealCards();
    	// Lays out every card of the restored deal using the size fields, so layoutScaling should
    	// have run before this.
    	relocateCards();
	}
	
	/**
	 * Writes the 50-entry deal order under keys c0 to c49 in the "GoStop" preferences; hands,
	 * piles and scores in play are not saved.
	 */
	void saveGame()
	{
    	SharedPreferences settings = 
    		mContext.getSharedPreferences("GoStop", 0);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putInt("c0", mPokerPlane[0]);
    	editor.putInt("c1", mPokerPlane[1]);
    	editor.putInt("c2", mPokerPlane[2]);
    	editor.putInt("c3", mPokerPlane[3]);
    	editor.putInt("c4", mPokerPlane[4]);
    	editor.putInt("c5", mPokerPlane[5]);
    	editor.putInt("c6", mPokerPlane[6]);
    	editor.putInt("c7", mPokerPlane[7]);
    	editor.putInt("c8", mPokerPlane[8]);
    	editor.putInt("c9", mPokerPlane[9]);

    	editor.putInt("c10", mPokerPlane[10]);
    	editor.putInt("c11", mPokerPlane[11]);
    	editor.putInt("c12", mPokerPlane[12]);
    	editor.putInt("c13", mPokerPlane[13]);
    	editor.putInt("c14", mPokerPlane[14]);
    	editor.putInt("c15", mPokerPlane[15]);
    	editor.putInt("c16", mPokerPlane[16]);
    	editor.putInt("c17", mPokerPlane[17]);
    	editor.putInt("c18", mPokerPlane[18]);
    	editor.putInt("c19", mPokerPlane[19]);

    	editor.putInt("c20", mPokerPlane[20]);
    	editor.putInt("c21", mPokerPlane[21]);
    	editor.putInt("c22", mPokerPlane[22]);
    	editor.putInt("c23", mPokerPlane[23]);
    	editor.putInt("c24", mPokerPlane[24]);
    	editor.putInt("c25", mPokerPlane[25]);
    	editor.putInt("c26", mPokerPlane[26]);
    	editor.putInt("c27", mPokerPlane[27]);
    	editor.putInt("c28", mPokerPlane[28]);
    	editor.putInt("c29", mPokerPlane[29]);

    	editor.putInt("c30", mPokerPlane[30]);
    	editor.putInt("c31", mPokerPlane[31]);
    	editor.putInt("c32", mPokerPlane[32]);
    	editor.putInt("c33", mPokerPlane[33]);
    	editor.putInt("c34", mPokerPlane[34]);
    	editor.putInt("c35", mPokerPlane[35]);
    	editor.putInt("c36", mPokerPlane[36]);
    	editor.putInt("c37", mPokerPlane[37]);
    	editor.putInt("c38", mPokerPlane[38]);
    	editor.putInt("c39", mPokerPlane[39]);
    	
    	editor.putInt("c40", mPokerPlane[40]);
    	editor.putInt("c41", mPokerPlane[41]);
    	editor.putInt("c42", mPokerPlane[42]);
    	editor.putInt("c43", mPokerPlane[43]);
    	editor.putInt("c44", mPokerPlane[44]);
    	editor.putInt("c45", mPokerPlane[45]);
    	editor.putInt("c46", mPokerPlane[46]);
    	editor.putInt("c47", mPokerPlane[47]);
    	editor.putInt("c48", mPokerPlane[48]);
    	editor.putInt("c49", mPokerPlane[49]);
    	
    	// Don't forget to commit your edits!!!
    	editor.commit();
	}
	
	/**
	 * Creates the Card objects for all 59 card numbers and the Rects used as showdown paths; it
	 * must run before loadResourceIDs, loadPoints, relocateCards or any queueShowdown, because
	 * each of them dereferences these.
	 */
	void initCards()
	{
		for (int i = 0; i < mCards.length; i++)
		{
			mCards[i] = new Card();
		}
		
		for (int i = 0; i < MAX_SHOWDOWN; i++)
		{
			mAniPath[i] = new Rect();
		}
	}
	
	/**
	 * Fills mCardImages in card-number order: four per month for months 1 to 12 (cards 1 to 48),
	 * then the two jokers, the dummy card 51 and eight bomb cards 52 to 59, so nbase ends at 59,
	 * the array length.
	 */
	void loadImages(Context context)
	{
		int nbase = 0;
		//1번 카드 초기화 
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c11);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c12);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c13);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c14);

		//2번 카드 초기화 
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c21);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c22);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c23);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c24);

		//3번 카드 초기화 
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c31);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c32);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c33);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c34);

		//4번 카드 초기화 
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c41);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c42);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c43);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c44);

		//5번 카드 초기화 
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c51);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c52);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c53);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c54);

		//6번 카드 초기화 
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c61);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c62);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c63);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c64);

		//7번 카드 초기화 
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c71);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c72);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c73);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c74);

		//8번 카드 초기화 
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c81);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c82);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c83);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c84);
		
		//9번 카드 초기화 
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c91);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c92);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c93);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c94);

		//10번 카드 초기화
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c101);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c102);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c103);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c104);

		//11번 카드 초기화
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c111);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c112);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c113);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c114);

		//12번 카드 초기화
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.c121);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c122);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c123);
		mCardImages[nbase++] = context.getResources().getDrawable(
						R.drawable.c124);
		
		// jokers 
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.joker);
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.joker);
		mCardImages[nbase++] = context.getResources().getDrawable(
				R.drawable.dummy);

		// bombshell
		for (int i = 0; i < 8; i++)
		{
			// One getDrawable call per bomb card gives each its own Drawable object, so
			// setImagePosition can place the eight bomb cards independently.
			mCardImages[nbase++] = context.getResources().getDrawable(
			                 R.drawable.bomb);
		}
	}

	/**
	 * Same order as loadImages for cards 1 to 51 but without bomb cards, which is why
	 * getShowdownImage returns null above 51.
	 */
	void loadShowdownImages(Context context)
	{
		int nbase = 0;
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c11);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c12);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c13);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c14);

		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c21);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c22);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c23);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c24);

		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c31);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c32);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c33);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c34);

		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c41);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c42);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c43);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c44);

		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c51);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c52);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c53);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c54);
		
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c61);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c62);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c63);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c64);

		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c71);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c72);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c73);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c74);

		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c81);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c82);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c83);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c84);

		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c91);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c92);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c93);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c94);

		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c101);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c102);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c103);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c104);
		
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c111);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c112);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c113);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c114);
		
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c121);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c122);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c123);
		mShowdownImages[nbase++] = context.getResources().getDrawable(R.drawable.c124);
		
		// jokers 
		mShowdownImages[nbase++] = context.getResources().getDrawable(
				R.drawable.joker);
		mShowdownImages[nbase++] = context.getResources().getDrawable(
				R.drawable.joker);
		mShowdownImages[nbase++] = context.getResources().getDrawable(
				R.drawable.dummy);
	}

	/**
	 * Stores the drawable resource id of cards 1 to 48 only; jokers, the dummy card and bomb cards
	 * get none here.
	 */
	void loadResourceIDs()
	{
		int nbase = 0;

		mCards[nbase++].res_id = R.drawable.c11;
		mCards[nbase++].res_id = R.drawable.c12;
		mCards[nbase++].res_id = R.drawable.c13;
		mCards[nbase++].res_id = R.drawable.c14;

		mCards[nbase++].res_id = R.drawable.c21;
		mCards[nbase++].res_id = R.drawable.c22;
		mCards[nbase++].res_id = R.drawable.c23;
		mCards[nbase++].res_id = R.drawable.c24;
			
		mCards[nbase++].res_id = R.drawable.c31;
		mCards[nbase++].res_id = R.drawable.c32;
		mCards[nbase++].res_id = R.drawable.c33;
		mCards[nbase++].res_id = R.drawable.c34;
		
		mCards[nbase++].res_id = R.drawable.c41;
		mCards[nbase++].res_id = R.drawable.c42;
		mCards[nbase++].res_id = R.drawable.c43;
		mCards[nbase++].res_id = R.drawable.c44;
		
		mCards[nbase++].res_id = R.drawable.c51;
		mCards[nbase++].res_id = R.drawable.c52;
		mCards[nbase++].res_id = R.drawable.c53;
		mCards[nbase++].res_id = R.drawable.c54;
		
		mCards[nbase++].res_id = R.drawable.c61;
		mCards[nbase++].res_id = R.drawable.c62;
		mCards[nbase++].res_id = R.drawable.c63;
		mCards[nbase++].res_id = R.drawable.c64;
		
		mCards[nbase++].res_id = R.drawable.c71;
		mCards[nbase++].res_id = R.drawable.c72;
		mCards[nbase++].res_id = R.drawable.c73;
		mCards[nbase++].res_id = R.drawable.c74;
		
		mCards[nbase++].res_id = R.drawable.c81;
		mCards[nbase++].res_id = R.drawable.c82;
		mCards[nbase++].res_id = R.drawable.c83;
		mCards[nbase++].res_id = R.drawable.c84;
		
		mCards[nbase++].res_id = R.drawable.c91;
		mCards[nbase++].res_id = R.drawable.c92;
		mCards[nbase++].res_id = R.drawable.c93;
		mCards[nbase++].res_id = R.drawable.c94;
		
		mCards[nbase++].res_id = R.drawable.c101;
		mCards[nbase++].res_id = R.drawable.c102;
		mCards[nbase++].res_id = R.drawable.c103;
		mCards[nbase++].res_id = R.drawable.c104;
		
		mCards[nbase++].res_id = R.drawable.c111;
		mCards[nbase++].res_id = R.drawable.c112;
		mCards[nbase++].res_id = R.drawable.c113;
		mCards[nbase++].res_id = R.drawable.c114;
		
		mCards[nbase++].res_id = R.drawable.c121;
		mCards[nbase++].res_id = R.drawable.c122;
		mCards[nbase++].res_id = R.drawable.c123;
		mCards[nbase++].res_id = R.drawable.c124;
	}

	/**
	 * Gives cards 1 to 50 four values each; gainCard, evpCard and the pawn sums later read these
	 * back from the Card.
	 */
	void loadPoints()
	{
		mCards[0].setPoint(1, 0, 0, 0);
		mCards[1].setPoint(0, 0, 1, 0);
		mCards[2].setPoint(0, 0, 0, 1);
		mCards[3].setPoint(0, 0, 0, 1);

		mCards[4].setPoint(0, 1, 0, 0);
		mCards[5].setPoint(0, 0, 1, 0);
		mCards[6].setPoint(0, 0, 0, 1);
		mCards[7].setPoint(0, 0, 0, 1);

		mCards[8].setPoint(1, 0, 0, 0);
		mCards[9].setPoint(0, 0, 1, 0);
		mCards[10].setPoint(0, 0, 0, 1);
		mCards[11].setPoint(0, 0, 0, 1);

		mCards[12].setPoint(0, 1, 0, 0);
		mCards[13].setPoint(0, 0, 1, 0);
		mCards[14].setPoint(0, 0, 0, 1);
		mCards[15].setPoint(0, 0, 0, 1);

		mCards[16].setPoint(0, 1, 0, 0);
		mCards[17].setPoint(0, 0, 1, 0);
		mCards[18].setPoint(0, 0, 0, 1);
		mCards[19].setPoint(0, 0, 0, 1);

		mCards[20].setPoint(0, 1, 0, 0);
		mCards[21].setPoint(0, 0, 1, 0);
		mCards[22].setPoint(0, 0, 0, 1);
		mCards[23].setPoint(0, 0, 0, 1);

		mCards[24].setPoint(0, 1, 0, 0);
		mCards[25].setPoint(0, 0, 1, 0);
		mCards[26].setPoint(0, 0, 0, 1);
		mCards[27].setPoint(0, 0, 0, 1);

		mCards[28].setPoint(1, 0, 0, 0);
		mCards[29].setPoint(0, 1, 0, 0);
		mCards[30].setPoint(0, 0, 0, 1);
		mCards[31].setPoint(0, 0, 0, 1);

		mCards[32].setPoint(0, 0, 0, 2);
		mCards[33].setPoint(0, 0, 1, 0);
		mCards[34].setPoint(0, 0, 0, 1);
		mCards[35].setPoint(0, 0, 0, 1);

		mCards[36].setPoint(0, 1, 0, 0);
		mCards[37].setPoint(0, 0, 1, 0);
		mCards[38].setPoint(0, 0, 0, 1);
		mCards[39].setPoint(0, 0, 0, 1);

		mCards[40].setPoint(1, 0, 0, 0);
		mCards[41].setPoint(0, 0, 0, 2);
		mCards[42].setPoint(0, 0, 0, 1);
		mCards[43].setPoint(0, 0, 0, 1);

		mCards[44].setPoint(1, 0, 0, 0);
		mCards[45].setPoint(0, 1, 0, 0);
		mCards[46].setPoint(0, 0, 1, 0);
		mCards[47].setPoint(0, 0, 0, 2);

		mCards[48].setPoint(0, 0, 0, 2);
		mCards[49].setPoint(0, 0, 0, 2);
	}

	/**
	 * Resource id set by loadResourceIDs, which covers only cards 1 to 48.
	 */
	public int getResId(int card)
	{
		return mCards[card - 1].res_id;
	}
	
	/**
	 * Four consecutive card numbers share a month: cards 1 to 4 give 1, card 45 gives 12, and 49
	 * to 51 give 13, so jokers and the dummy card never share a month with cards 1 to 48.
	 */
	public int getMonth(int card)
	{
		int month = ((card - 1) / 4) + 1;
		return month;
	}
	
	public int getMyExcretionCount()
	{
		return mnMyExcretionCount;
	}
	
	public int getDroidExcretionCount()
	{
		return mnDroidExcretionCount;
	}
	  
	public int getMyShakeCount()
	{
		return mnMyShakeCount;
	}
	
	public int getDroidShakeCount()
	{
		return mnDroidShakeCount;
	}
	
	public int getMyCardCount()
	{
		return mnMyCards;
	}
	
	public int getDroidCardCount()
	{
		return mnDroidCards;
	}

	public int getGroundedCardCount()
	{
		return mnGroundedCards;
	}

	public int getGroundedCard(int idx)
	{
		return mGroundedCards[idx];
	}

	public int getMyCard(int idx)
	{
		return mMyCards[idx];
	}
	
	public int getMyGainedPawnCard(int idx)
	{
		return mMyGainedPawnCards[idx];
	}
	
	public int getStackedCardCount()
	{
		return mnStackedCards;
	}

	public int getMyGainedKingCardCount()
	{
		return mnMyGainedKingCards;
	}

	public int getMyGainedQueenCardCount()
	{
		return mnMyGainedQueenCards;
	}

	public int getMyGainedBishopCardCount()
	{
		return mnMyGainedBishopCards;
	}

	public int getMyGainedPawnCardCount()
	{
		return mnMyGainedPawnCards;
	}

	/**
	 * Sums the pawn values in my pawn pile and returns only the part above 9: a sum of 12 gives 3,
	 * and a sum of 9 or less gives 0.
	 */
	public int getMyGainedPawnPoint()
	{
		int point = 0;
		for (int i = 0; i < getMyGainedPawnCardCount(); i++)
		{
			int card = mMyGainedPawnCards[i];
			point += mCards[card - 1].pawn;
		}
		return point > 9 ? point - 9 : 0;
	}

	/**
	 * Raw pawn sum without the threshold; scoreOfDroid uses it to decide whether the droid's pawns
	 * double.
	 */
	public int getMyGainedPawnSubScore()
	{
		int point = 0;
		for (int i = 0; i < getMyGainedPawnCardCount(); i++)
		{
			int card = mMyGainedPawnCards[i];
			point += mCards[card - 1].pawn;
		}
		return point; 
	}

	/**
	 * Three kings give 3 points, or 2 when card 45 is among them; four kings give 4 and five give
	 * 15; fewer than three give 0.
	 */
	public int getMyGainedKingPoint()
	{
		int k = getMyGainedKingCardCount();
		int point;
		if (k == 3)
		{
			if (hasDecemberKingInMyCards())
			{
				point = 2;
			}
			else
			{
				point = 3;
			}
		}
		else if (k == 4)
		{
			point = 4;
		}
		else if (k == 5)
		{
			point = 15;
		}
		else
		{
			point = 0;
		}
		return point;
	}
  
	/**
	 * Same king table as getMyGainedKingPoint, applied to the droid's king pile.
	 */
	public int getDroidGainedKingPoint() 
	{
		int k = getDroidGainedKingCardCount();
		int point;
		if (k == 3)
		{
			if (hasDecemberKingInDroidCards())
			{
				point = 2;
			}
			else
			{
				point = 3;
			}
		}
		else if (k == 4)
		{
			point = 4;
		}
		else if (k == 5)
		{
			point = 15;
		}
		else
		{
			point = 0;
		}
		return point;
	}

	public int getDroidGainedKingCardCount() 
	{
		return mnDroidGainedKingCards;
	}

	public int getDroidGainedQueenCardCount() 
	{
		return mnDroidGainedQueenCards;
	}

	public int getDroidGainedBishopCardCount() 
	{
		return mnDroidGainedBishopCards;
	}

	public int getDroidGainedPawnCardCount()
	{
		return mnDroidGainedPawnCards;
	}

	/**
	 * Droid counterpart of getMyGainedPawnPoint, with the same threshold of 9.
	 */
	public int getDroidGainedPawnPoint() 
	{
		int point = 0;
		for (int i = 0; i < getDroidGainedPawnCardCount(); i++)
		{
			int card = mDroidGainedPawnCards[i];
			point += mCards[card - 1].pawn;
		}
		return point > 9 ? point - 9 : 0;
	}

	public int getDroidGainedPawnSubScore() 
	{
		// Raw droid pawn sum; scoreOfMine uses it to decide whether my pawns double.
		int point = 0;
		for (int i = 0; i < getDroidGainedPawnCardCount(); i++)
		{
			int card = mDroidGainedPawnCards[i];
			point += mCards[card - 1].pawn;
		}
		return point; 
	}

	public Drawable getCardImage(int card)
	{
		return mCardImages[card - 1];
	}

	public Drawable getShowdownImage(int card)
	{
		// Bomb cards (numbers above 51) have no showdown image, so callers get null for them.
		return card > NCARDS_SHOW ? null : mShowdownImages[card - 1];
	}

	public Drawable getMyCardImage(int idx)
	{
		// idx is a slot in my hand, not a card number.
		int card = mMyCards[idx];
		return mCardImages[card - 1];
	}
	
	public Drawable getGroundedCardImage(int idx)
	{
		int card = mGroundedCards[idx];
		return mCardImages[card - 1];
	}

	public Drawable getStackedCardImage(int idx)
	{
		return mCardImages[mStackedCards[idx] - 1];
	}

	public Drawable getDroidCardImage(int idx)
	{
		return mCardImages[mDroidCards[idx] - 1];
	}

	public Drawable getMyGainedKingCardImage(int idx)
	{
		return mCardImages[mMyGainedKingCards[idx] - 1];
	}

	public Drawable getMyGainedQueenCardImage(int idx)
	{
		return mCardImages[mMyGainedQueenCards[idx] - 1];
	}

	public Drawable getMyGainedBishopCardImage(int idx)
	{
		return mCardImages[mMyGainedBishopCards[idx] - 1];
	}

	public Drawable getMyGainedPawnCardImage(int idx)
	{
		return mCardImages[mMyGainedPawnCards[idx] - 1];
	}

	public Drawable getDroidGainedKingCardImage(int idx)
	{
		return mCardImages[mDroidGainedKingCards[idx] - 1];
	}

	public Drawable getDroidGainedQueenCardImage(int idx)
	{
		return mCardImages[mDroidGainedQueenCards[idx] - 1];
	}

	public Drawable getDroidGainedBishopCardImage(int idx)
	{
		return mCardImages[mDroidGainedBishopCards[idx] - 1];
	}

	public Drawable getDroidGainedPawnCardImage(int idx)
	{
		return mCardImages[mDroidGainedPawnCards[idx] - 1];
	}

	public int getSelectedCard(int idx)
	{
		// Same as getMyCard: idx is a hand slot, not a card number.
		return mMyCards[idx];
	}
	
	public int getLeft(int card)
	{
		return mCards[card - 1].getLeft();
	}
	
	public int getTop(int card)
	{
		return mCards[card - 1].getTop();
	}
	
	public int getLeftOfCatchable(int idx)
	{
		// idx is a ground slot; returns the stored position of the card lying there.
		return mCards[mGroundedCards[idx] - 1].getLeft();
	}
	
	public int getTopOfCatchable(int idx)
	{
		return mCards[mGroundedCards[idx] - 1].getTop();
	}
	
	public int getInning()
	{
		return mInning;
	}

	public int getIndexFromGround(int card)
	{
		// Linear search of the ground for a card number; returns -1 when it is not there.
		for (int i = 0; i < mnGroundedCards; i++)
		{
			if (mGroundedCards[i] == card)
			{
				return i;
			}
		}
		
		return -1;
	}	  

	public void pulloutFromGround(int gi)
	{
		// Removes ground slot gi by shifting later cards left; the last old slot keeps its value
		// but now lies beyond mnGroundedCards.
		for (int i = gi; i < mnGroundedCards - 1; i++)
		{
			mGroundedCards[i] = mGroundedCards[i + 1];
		}
		mnGroundedCards--;
	}

	/**
	 * Base layout in pixels for a scale of 3.0; layoutScaling derives the working fields below
	 * from these.
	 */
	private static final int BASE_CARD_WIDTH = 100;
	private static final int BASE_CARD_HEIGHT = 140;
	private static final int BASE_GAINCARD_OFFSET = 38; 
	private static final int BASE_GAINEDCARD_KING = 30; 
	private static final int BASE_GAINEDCARD_QUEEN = 280; 
	private static final int BASE_GAINEDCARD_BISHOP = 540; 
	private static final int BASE_GAINEDCARD_PAWN = 800; 
	private static final int BASE_MYGAINEDCARD_TOP = 960; 
	private static final int BASE_DROIDGAINEDCARD_TOP = 240; 
	private static final int BASE_MYHOLDINGCARD_LEFT = 30; 
	private static final int BASE_MYHOLDINGCARD_TOP = 1260;
	private static final int BASE_DROIDHOLDINGCARD_LEFT = 30; 
	private static final int BASE_DROIDHOLDINGCARD_TOP = 30; 
	private static final int BASE_STACKEDCARD_LEFT = 30; 
	private static final int BASE_STACKEDCARD_TOP = 570; 
	private static final int BASE_GROUNDEDCARD_LEFT = 200; 
	private static final int BASE_GROUNDEDCARD_TOP_1ST = 450; 
	private static final int BASE_GROUNDEDCARD_TOP_2ND = 630; 
	private static final int BASE_GROUNDEDCARD_TOP_3RD = 780; 
	private static final int BASE_HIDDENCARD_LEFT = 1080; 
	private static final int BASE_HIDDENCARD_TOP = 1626; 
	private static final int BASE_INFOSTRING_TOP = 1610;
	private static final int BASE_ATTACHMENT_OFFSET = 15; 
	private static final int BASE_TEXTSIZE_BASIC = 35; 
	private static final int BASE_TEXTSIZE_BIG = 50; 

	/**
	 * Working layout values, written only by layoutScaling; until it runs they are all 0.
	 */
	int CARD_WIDTH;
	int CARD_HEIGHT;
	int GAINCARD_OFFSET; 
	int GAINEDCARD_KING; 
	int GAINEDCARD_QUEEN; 
	int GAINEDCARD_BISHOP; 
	int GAINEDCARD_PAWN; 
	int MYGAINEDCARD_TOP; 
	int DROIDGAINEDCARD_TOP; 
	int MYHOLDINGCARD_LEFT; 
	int MYHOLDINGCARD_TOP;
	int DROIDHOLDINGCARD_LEFT; 
	int DROIDHOLDINGCARD_TOP; 
	int STACKEDCARD_LEFT; 
	int STACKEDCARD_TOP; 
	int GROUNDEDCARD_LEFT; 
	int GROUNDEDCARD_TOP_1ST; 
	int GROUNDEDCARD_TOP_2ND; 
	int GROUNDEDCARD_TOP_3RD; 
	int HIDDENCARD_LEFT; 
	int HIDDENCARD_TOP; 
	int INFOSTRING_TOP;
	int ATTACHMENT_OFFSET; 
	int TEXTSIZE_BASIC; 
	int TEXTSIZE_BIG; 

	void layoutScaling(float scale)
	{
		// Multiplies every base value by scale / 3.0 and truncates; a scale of 0 counts as 3.0 and
		// leaves the base values unchanged. For scale 2.0 the factor is about 0.667, so CARD_WIDTH
		// becomes 66 and CARD_HEIGHT 93.
		float defaultscale = 3.0f;
		if (scale == 0) scale = defaultscale;
		float scalingfactor = scale / defaultscale; 
		CARD_WIDTH = (int) (BASE_CARD_WIDTH * scalingfactor);
		CARD_HEIGHT = (int) (BASE_CARD_HEIGHT * scalingfactor);
		GAINEDCARD_KING = (int) (BASE_GAINEDCARD_KING * scalingfactor);
		GAINEDCARD_QUEEN = (int) (BASE_GAINEDCARD_QUEEN * scalingfactor); 
		GAINEDCARD_BISHOP = (int) (BASE_GAINEDCARD_BISHOP * scalingfactor); 
		GAINEDCARD_PAWN = (int) (BASE_GAINEDCARD_PAWN * scalingfactor); 
	

		MYGAINEDCARD_TOP = (int) (BASE_MYGAINEDCARD_TOP * scalingfactor); 
		DROIDGAINEDCARD_TOP = (int) (BASE_DROIDGAINEDCARD_TOP * scalingfactor); 
		MYHOLDINGCARD_LEFT = (int) (BASE_MYHOLDINGCARD_LEFT * scalingfactor); 
		MYHOLDINGCARD_TOP = (int) (BASE_MYHOLDINGCARD_TOP * scalingfactor);
		DROIDHOLDINGCARD_LEFT = (int) (BASE_DROIDHOLDINGCARD_LEFT * scalingfactor); 
		DROIDHOLDINGCARD_TOP = (int) (BASE_DROIDHOLDINGCARD_TOP * scalingfactor); 
		ATTACHMENT_OFFSET = (int) (BASE_ATTACHMENT_OFFSET * scalingfactor); 
		GAINCARD_OFFSET = (int) (BASE_GAINCARD_OFFSET * scalingfactor); 
		STACKEDCARD_LEFT = (int) (BASE_STACKEDCARD_LEFT * scalingfactor); 
		STACKEDCARD_TOP = (int) (BASE_STACKEDCARD_TOP * scalingfactor); 
		GROUNDEDCARD_LEFT = (int) (BASE_GROUNDEDCARD_LEFT * scalingfactor); 
		GROUNDEDCARD_TOP_1ST = (int) (BASE_GROUNDEDCARD_TOP_1ST * scalingfactor); 
		GROUNDEDCARD_TOP_2ND = (int) (BASE_GROUNDEDCARD_TOP_2ND * scalingfactor); 
		GROUNDEDCARD_TOP_3RD = (int) (BASE_GROUNDEDCARD_TOP_3RD * scalingfactor); 
		
		INFOSTRING_TOP = (int) (BASE_INFOSTRING_TOP * scalingfactor);  

		HIDDENCARD_LEFT = (int) (BASE_HIDDENCARD_LEFT * scalingfactor); 
		HIDDENCARD_TOP = (int) (BASE_HIDDENCARD_TOP * scalingfactor); 
		
		TEXTSIZE_BASIC = (int) (BASE_TEXTSIZE_BASIC * scalingfactor);  
		TEXTSIZE_BIG = (int) (BASE_TEXTSIZE_BIG * scalingfactor);  
	}

	/**
	 *<pre>
	 *@category 이미지 위치 계산 
	 * </pre>
	 */
	public void setImagePosition(int card)
	{
		// Copies the card's stored top-left into its Drawable's bounds, sized CARD_WIDTH by
		// CARD_HEIGHT; a position set on the Card has no effect on drawing until this runs.
		int left = mCards[card - 1].getLeft();
		int top = mCards[card - 1].getTop();
		mCardImages[card - 1].setBounds(left, top, 
			left + CARD_WIDTH, top + CARD_HEIGHT);
	}

	/**
	 *<pre>
	 *@category check for the December king among my gained kings 
	 * </pre>
	 */
	boolean hasDecemberKingInMyCards()
	{
		// Scans only the filled part of my king pile for card 45, the card that lowers three kings
		// to 2 points.
		for (int i = 0; i < getMyGainedKingCardCount(); i++)
		{
			if (mMyGainedKingCards[i] == CARD_DECEMBERKING) return true;
		}
		return false;
	}
  
	/**
	 *<pre>
	 *@category check for the December king among droid's gained kings  
	 * </pre>
	 */
	boolean hasDecemberKingInDroidCards()
	{
		for (int i = 0; i < getDroidGainedKingCardCount(); i++)
		{
			if (mDroidGainedKingCards[i] == CARD_DECEMBERKING) return true;
		}
		return false;
	}
  
	void resetShowdown()
	{
		// Empties the queue by resetting both indices; old entries stay in the arrays and are
		// overwritten by the next steps.
		mAniCount  = 0;
		mAniOrder = 0;
	}

	boolean anythingToShowdown()
	{
		// True while steps remain between the play position mAniOrder and the queue end mAniCount.
		return mAniOrder < mAniCount; 
	}
  
	/**
	 *<pre>
	 *@category check that I gained all three given ribbon cards  
	 * </pre>
	 */
	boolean checkStripe(int a, int b, int c)
	{
		// Counts how many of a, b and c appear in my bishop pile, one pass per card; the result is
		// true when the three searches find three matches in total.
		int count = 0;
		for (int i = 0; i < getMyGainedBishopCardCount(); i++)
		{
			if (mMyGainedBishopCards[i] == a) count++;
		}
		for (int i = 0; i < getMyGainedBishopCardCount(); i++)
		{
			if (mMyGainedBishopCards[i] == b) count++;
		}
		for (int i = 0; i < getMyGainedBishopCardCount(); i++)
		{
			if (mMyGainedBishopCards[i] == c) count++;
		}
		return (count == 3);
	}
  
	/**
	 *<pre>
	 *@category check that I gained all three given bird cards  
	 * </pre>
	 */
	boolean checkFiveBirds(int a, int b, int c)
	{
		// Same three-card test as checkStripe, run on my queen pile.
		int count = 0;
		for (int i = 0; i < getMyGainedQueenCardCount(); i++)
		{
			if (mMyGainedQueenCards[i] == a) count++;
		}
		for (int i = 0; i < getMyGainedQueenCardCount(); i++)
		{
			if (mMyGainedQueenCards[i] == b) count++;
		}
		for (int i = 0; i < getMyGainedQueenCardCount(); i++)
		{
			if (mMyGainedQueenCards[i] == c) count++;
		}
		return (count == 3);
	}

	/**
	 *<pre>
	 *@category 점수 계산  
	 * </pre>
	 */
	int scoreOfMine()
	{
		// Base score: king-table points, one point per queen beyond 4, one per bishop beyond 4,
		// pawn points above 9, 3 per completed stripe set, 5 for the bird set and 7 for exactly
		// three excretions. Example: three kings without card 45, 6 queens and a pawn sum of 11
		// give 3 + 2 + 2 = 7.
		int point; 
		int k = getMyGainedKingPoint();  
		int q = getMyGainedQueenCardCount();  
		int b = getMyGainedBishopCardCount();  
		int p = getMyGainedPawnPoint();

		point = 0;
		if (k != 0) 
		{
			point += k;
			mbMyKingDouble = (getDroidGainedKingCardCount() == 0);
		}
		
		if (q > 4) point += (q - 4);
		if (q > 6) mbMyQueenDouble = (getDroidGainedQueenCardCount() == 0);
		
		if (b > 4) point += (b - 4);
		
		if (p != 0)
		{
			point += p;
			// My pawns double when the droid's raw pawn sum is from 1 to 5; the next line clears
			// the flag again for a droid with a sum of 0.
			mbMyPawnDouble = getDroidGainedPawnSubScore() < 6;
			if (getDroidGainedPawnSubScore() == 0) mbMyPawnDouble = false; 
		}
		else mbMyPawnDouble = false;
		
		// The stripe and bird flags are only ever set here; resetParams clears them for the next
		// deal.
		if (checkStripe(2, 6, 10)) 
		{
			mMyRedStripe = true;
			point += 3;
		}
		if (checkStripe(22, 34, 38)) 
		{
			mMyBlueStripe = true;
			point += 3;
		}
		if (checkStripe(14, 18, 26)) 
		{
			mMyGrassStripe = true;
			point += 3;
		}
		if (checkFiveBirds(5, 13, 30)) 
		{
			mbMyFiveBirds = true;
			point += 5;
		}

		// Exactly three excretions, not three or more.
		if (mnMyExcretionCount == 3)
		{
			point += 7; 
		}
		return point;
	}

	/**
	 *<pre>
	 *@category  mine 총점 계산  
	 * </pre>
	 */
	public int scoreOfMineTotal()
	{
		// Applies the go count to scoreOfMine: counts 1 and 2 add that many points, counts 3 to 7
		// multiply by 2, 4, 8, 16 and 32, and any other count leaves the score as it is. Each
		// double flag then doubles the result, and a nonzero shake count multiplies it by twice
		// that count. Example: base 7 with three goes gives 14, a king double 28, one shake 56.
		int point;
		point = scoreOfMine();
		
		switch (mMyGoCount)
		{
		case 7:
			point = point * 32;
			break;
		case 6:
			point = point * 16;
			break;
		case 5:
			point = point * 8;
			break;
		case 4:
			point = point * 4;
			break;
		case 3:
			point = point * 2;
			break;
		case 2:
			point = point + 2;
			break;
		case 1:
			++point;
			break;
		}
		
		// These flags are the ones scoreOfMine just refreshed above, so it must run first.
		if (mbMyKingDouble) point *= 2; 
		if (mbMyQueenDouble) point *= 2; 
		if (mbMyPawnDouble) point *= 2;
		
		// A shake count of 2 multiplies by 4 and a count of 3 by 6.
		if (mnMyShakeCount != 0) 	point *= mnMyShakeCount * 2;
		return point;
	}

	/**
	 *<pre>
	 *@category  droid 카드 3장을 획득했는지 확인  
	 * </pre>
	 */
	boolean checkStripeByDroid(int a, int b, int c)
	{
		// Droid counterpart of checkStripe, searching the droid's bishop pile.
		int count = 0;
		for (int i = 0; i < getDroidGainedBishopCardCount(); i++)
		{
			if (mDroidGainedBishopCards[i] == a) count++;
		}
		for (int i = 0; i < getDroidGainedBishopCardCount(); i++)
		{
			if (mDroidGainedBishopCards[i] == b) count++;
		}
		for (int i = 0; i < getDroidGainedBishopCardCount(); i++)
		{
			if (mDroidGainedBishopCards[i] == c) count++;
		}
		return (count == 3);
	}

	/**
	 *<pre>
	 *@category check that droid gained all three given bird cards  
	 * </pre>
	 */
	boolean checkFiveBirdsByDroid(int a, int b, int c)
	{
		// Droid counterpart of checkFiveBirds, searching the droid's queen pile.
		int count = 0;
		for (int i = 0; i < getDroidGainedQueenCardCount(); i++)
		{
			if (mDroidGainedQueenCards[i] == a) count++;
		}
		for (int i = 0; i < getDroidGainedQueenCardCount(); i++)
		{
			if (mDroidGainedQueenCards[i] == b) count++;
		}
		for (int i = 0; i < getDroidGainedQueenCardCount(); i++)
		{
			if (mDroidGainedQueenCards[i] == c) count++;
		}
		return (count == 3);
	}

	/**
	 *<pre>
	 *@category Droid용 스코어 계산 
	 * </pre>
	 */
	int scoreOfDroid()
	{
		// Mirror of scoreOfMine for the droid's piles; the droid's doubling flags compare against
		// my piles.
		int point;
		int k = getDroidGainedKingPoint();  
		int q = getDroidGainedQueenCardCount();  
		int b = getDroidGainedBishopCardCount();  
		int p = getDroidGainedPawnPoint();

		point = 0;
		if (k != 0) 
		{
			point += k;
			mbDroidKingDouble = (getMyGainedKingCardCount() == 0);
		}
		
		if (q > 4) point += (q - 4);
		if (q > 6) mbDroidQueenDouble = (getMyGainedQueenCardCount() == 0);
		
		if (b > 4) point += (b - 4);
		
		if (p != 0)
		{
			point += p;
			mbDroidPawnDouble = getMyGainedPawnSubScore() < 6;
			if (getMyGainedPawnSubScore() == 0) mbDroidPawnDouble = false; 
		}
		else mbDroidPawnDouble = false;
		
		if (checkStripeByDroid(2, 6, 10)) 
		{
			mbDroidRedStripe = true;
			point += 3;
		}
		if (checkStripeByDroid(22, 34, 38)) 
		{
			mbDroidBlueStripe = true;
			point += 3;
		}
		if (checkStripeByDroid(14, 18, 26)) 
		{
			mbDroidGrassStripe = true;
			point += 3;
		}
		if (checkFiveBirdsByDroid(5, 13, 30)) 
		{
			mbDroidFiveBirds = true;
			point += 5;
		}
		
		if (mnDroidExcretionCount == 3)
		{
			point += 7; 
		}
		return point;
	}

	/**
	 *<pre>
	 *@category droid 총점 계산 
	 * </pre>
	 */
	public int scoreOfDroidTotal()
	{
		// Same go-count table, double flags and shake multiplier as scoreOfMineTotal, applied to
		// the droid.
		int point;
		point = scoreOfDroid();
		
		switch (mnDroidGoCount)
		{
		case 7:
			point = point * 32;
			break;
		case 6:
			point = point * 16;
			break;
		case 5:
			point = point * 8;
			break;
		case 4:
			point = point * 4;
			break;
		case 3:
			point = point * 2;
			break;
		case 2:
			point = point + 2;
			break;
		case 1:
			++point;
			break;
		}
		
		if (mbDroidKingDouble) point *= 2; 
		if (mbDroidQueenDouble) point *= 2; 
		if (mbDroidPawnDouble) point *= 2;
		
		if (mnDroidShakeCount != 0)	point *= mnDroidShakeCount * 2;
		return point;
	}
	
	public boolean isExist(int val, int to)
	{
		// Linear scan of the first `to` entries of mPokerPlane; shuffleCards uses it to reject
		// repeats.
		for (int i = 0; i < to; i++)
		{
			if (mPokerPlane[i] == val)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 *<pre>
	 *@category 카드 섞기 
	 * </pre>
	 */
	public void shuffleCards()
	{
		// Rejection sampling: draws a value from 0 to mnCards, discards 0 and any value already
		// placed, and stops once mnCards distinct values are in. Later slots need more draws on
		// average, because fewer unused values remain.
		int val, ncards = 0;
		
		for (int i = 0; i < NCARDS_PLAY; i++)
		{
			mPokerPlane[i] = 0;
		}

		while (true)
		{
			// Math.random() is below 1, so the truncated product runs from 0 to mnCards, here 0 to
			// 50.
			val = (int)(Math.random() * (mnCards + 1));

			if (val != 0 && isExist(val, ncards) == false)
			{
				mPokerPlane[ncards++] = val;
			}
			
			if (ncards == mnCards)
			{
				break;
			}
		}
	}

	/**
	 *<pre>
	 *@category 카드 나누기 
	 * </pre>
	 */
	public void dealCards()
	{
		// Copies fixed slices of mPokerPlane: my hand from 0 to 9, the droid's from 10 to 19, the
		// ground from 20 to 27 and the stack from 28 to 49; mPokerPlane[49] is the first card
		// drawn.
		for (int i = 0; i < 10; i++)
		{
			mMyCards[i] = mPokerPlane[i];
			mDroidCards[i] = mPokerPlane[i + 10];
		}
		mnMyCards = 10; 
		mnDroidCards = 10;  

		for (int i = 0; i < 8; i++)
		{
			mGroundedCards[i] = mPokerPlane[i + 20];
		}
		mnGroundedCards = 8;  

		for (int i = 0; i < 22; i++)
		{
			mStackedCards[i] = mPokerPlane[i + 28];
		}
		mnStackedCards = 22;

		// resetParams runs last, so a new deal also clears every gained pile, counter and flag.
		resetParams();
	}
  
	/**
	 *<pre>
	 *@category 각종 파라메터 초기화  
	 * </pre>
	 */
	public void resetParams()
	{
		// Gained piles are emptied by count only; entries past the count are ignored. mMyPoints,
		// mnDroidPoints and the inning points are not touched here, so they carry over between
		// deals.
		mnMyGainedKingCards = 0;
		mnMyGainedQueenCards = 0;
		mnMyGainedBishopCards = 0;
		mnMyGainedPawnCards = 0;
		mnMyExcretionCount = 0;
		mnMyShakeCount = 0;

		mnDroidGainedKingCards = 0;
		mnDroidGainedQueenCards = 0;
		mnDroidGainedBishopCards = 0;
		mnDroidGainedPawnCards = 0;
		mnDroidExcretionCount = 0;
		mnDroidShakeCount = 0;
		
		mbMyKingDouble = false;
		mbMyQueenDouble = false;
		mbMyPawnDouble = false;
		mMyGoCount = 0;
		mMyRedStripe = false;
		mMyBlueStripe = false;
		mMyGrassStripe = false;
		mbMyFiveBirds = false;
		mMyExcretion = false;
		mMyMinusPoints = 0; 

		mbDroidKingDouble = false;
		mbDroidQueenDouble = false;
		mbDroidPawnDouble = false;
		mnDroidGoCount = 0;
		mbDroidRedStripe = false;
		mbDroidBlueStripe = false;
		mbDroidGrassStripe = false;
		mbDroidFiveBirds = false;
		mDroidMinusPoints = 0; 

		mInning = 0;  

		mbCallStop = false;
		mbMyGame = false;
		mbDroidWinGame = false;
		
		// Drops any message text not yet attached to a showdown step.
		mMessages = "";
	}

	/**
	 *<pre>
	 *@category 대통령 자리 확인 
	 * </pre>
	 */
	boolean checkPresident()
	{
		// Sorting by card number puts same-month cards next to each other, so four equal months in
		// a row means all four cards of a month lie on the ground.
		reorderGroundedCards();

		int hit = 0; 
		// -1 matches no month, so the first card starts a run of 1.
		int month = -1;   
		for (int i = 0; i < getGroundedCardCount(); i++)
		{
			if (month == getMonth(mGroundedCards[i]))  
			{
				hit++;
			}
			else
			{
				month = getMonth(mGroundedCards[i]);
				hit = 1;
			}
			
			if (hit == 4)
			{
				return true;
			}
		}
		return false;
	}	
	
	/**
	 *<pre>
	 *@category card evaluation value
	 * </pre>
	 */
	public int evpCard(int card)
	{
		// Weights the card's four values as king x4, queen x1, bishop x2 and pawn x3; a card with
		// pawn value 2 scores 6.
		int total = 0;
		total += mCards[card - 1].king * 4;
		total += mCards[card - 1].queen * 1;
		total += mCards[card - 1].bishop * 2;
		total += mCards[card - 1].pawn * 3;
		return total;
	}
	
	/**
	 *<pre>
	 *@category 카드 정렬  
	 * </pre>
	 */
	public void reorderGroundedCards()
	{
		// Bubble sort by card number, ascending; same-month cards end up next to each other, and
		// indexOfCatchable then finds the lowest-numbered match.
		int i, j, n = getGroundedCardCount();

		for (i = 0; i < n - 1; i++)
		{
			for (j = 1; j < n - i; j++)
			{
				if (mGroundedCards[j - 1] > mGroundedCards[j])
				{
					int tmp = mGroundedCards[j - 1];
					mGroundedCards[j - 1] = mGroundedCards[j];
					mGroundedCards[j] = tmp;
				}
			}
		}
	}

	/**
	 *<pre>
	 *@category sort my cards; above level 1 also by evaluation value 
	 * </pre>
	 */
	public void reorderCardsOfMine(int level)
	{
		// First a bubble sort by card number; at level 1 that is the final order.
		int i, j, n = getMyCardCount();
		for (i = 0; i < n - 1; i++)
		{
			for (j = 1; j < n - i; j++)
			{
				if (mMyCards[j - 1] > mMyCards[j])
				{
					int tmp = mMyCards[j - 1];
					mMyCards[j - 1] = mMyCards[j];
					mMyCards[j] = tmp;
				}
			}
		}

		if (level == 1)
		{
			return;
		}
		
		// Each hand slot gets a value. A bomb card gets 1 and a joker 2. A card with a match gets
		// its own evpCard plus its first ground match's, plus 5 when three cards of its month lie
		// on the ground and the droid has pawns to lose. A card without a match gets 0. Example: a
		// card with king value 1 matching one with pawn value 1 scores 4 + 3 = 7.
		mMyHasRemnantsOfBomb = false;
		for (i = 0; i < n; i++)
		{
			if (remnantsOfBomb(mMyCards[i]))
			{
				mCardsEVP[i] = 1;
				mMyHasRemnantsOfBomb = true;
			}
			else if (isJoker(mMyCards[i])) 
			{
				mCardsEVP[i] = 2;
			}
			else
			{
				int target = indexOfCatchable(mMyCards[i]);
				if (target != -1)
				{
					int ncards = countOfCatchable(mMyCards[i]); 
					int npawns = getDroidGainedPawnCardCount();
					if (ncards == 3 && npawns != 0)
					{
						mCardsEVP[i] = 
							evpCard(mMyCards[i]) + evpCard(mGroundedCards[target]) + 5;  
					} 
					else
					{
						mCardsEVP[i] = 
							evpCard(mMyCards[i]) + evpCard(mGroundedCards[target]); 
					}
				}
				else
				{
					mCardsEVP[i] = 0;  
				}  
			}
		}
		// Bubble sort by value, descending, moving each card along with its value; only a strictly
		// smaller value swaps, so equal values keep the card order from the first sort.
		for (i = 0; i < n - 1; i++)
		{
			for (j = 1; j < n - i; j++)
			{
				if (mCardsEVP[j - 1] < mCardsEVP[j])
				{
					int tmp = mCardsEVP[j - 1];
					mCardsEVP[j - 1] = mCardsEVP[j];
					mCardsEVP[j] = tmp;
					
					int card = mMyCards[j - 1];
					mMyCards[j - 1] = mMyCards[j];
					mMyCards[j] = card;  
				}
			}
		}
	}

	/**
	 *<pre>
	 *@category sort droid cards by evaluation value
	 * </pre>
	 */
	public void reorderCardsOfDroid()
	{
		// Same two-stage sort as reorderCardsOfMine, always including the value stage; slot 0, the
		// highest-valued card, is the one selectCardByDroid throws.
		int i, j, n = getDroidCardCount();
		for (i = 0; i < n - 1; i++)
		{
			for (j = 1; j < n - i; j++)
			{
				if (mDroidCards[j - 1] > mDroidCards[j])
				{
					int tmp = mDroidCards[j - 1];
					mDroidCards[j - 1] = mDroidCards[j];
					mDroidCards[j] = tmp;
				}
			}
		}
		
		mbDroidHasRemnantsOfBomb = false;
		for (i = 0; i < n; i++)
		{
			if (remnantsOfBomb(mDroidCards[i]))
			{
				mCardsEVP[i] = 1;
				mbDroidHasRemnantsOfBomb = true;
			}
			else if (isJoker(mDroidCards[i]))
			{
				mCardsEVP[i] = 2;
			}
			else
            {          
				int target = indexOfCatchable(mDroidCards[i]);
				if (target != -1)
				{
					int ncards = countOfCatchable(mDroidCards[i]);  
					// Here the +5 bonus depends on my pawn pile, the one a rake by the droid would
					// take from.
					int npawns = getMyGainedPawnCardCount();
					if (ncards == 3 && npawns != 0)
					{
						mCardsEVP[i] = 
							evpCard(mDroidCards[i]) + evpCard(mGroundedCards[target]) + 5;  
					} 
					else
					{
						mCardsEVP[i] = 
							evpCard(mDroidCards[i]) + evpCard(mGroundedCards[target]); 
					}
				} 
				else
				{
					mCardsEVP[i] = 0;  
				}  
			}
		}
		for (i = 0; i < n - 1; i++)
		{
			for (j = 1; j < n - i; j++)
			{
				if (mCardsEVP[j - 1] < mCardsEVP[j])
				{
					int tmp = mCardsEVP[j - 1];
					mCardsEVP[j - 1] = mCardsEVP[j];
					mCardsEVP[j] = tmp;
					
					int card = mDroidCards[j - 1];
					mDroidCards[j - 1] = mDroidCards[j];
					mDroidCards[j] = card;
				}
			}
		}
	}
	
	
	/**
	 *<pre>
	 *@category swap 재정렬 
	 * </pre>
	 */
	public void smartReposition()
	{
		// Ground is sorted first because both hand evaluations call indexOfCatchable, which
		// returns the first match in ground order.
		reorderGroundedCards();
		reorderCardsOfMine(mnMyLevel);
		reorderCardsOfDroid();
	}
  
	/**
	 *<pre>
	 *@category 카드 위치 재 계산 
	 * </pre>
	 */
	public void recalcPositionOfCard()
	{
		// Refreshes the Drawable bounds of all 59 card numbers from their stored positions.
		for (int i = 0; i < BOMBARDIER_TO; i++)
		{
			setImagePosition(i + 1);
		}
	}

	/**
	 *<pre>
	 *@category 카드 재배치 
	 * </pre>
	 */
	public void relocateCards()
	{
		// Re-sorts the ground and both hands first, so the positions below follow the sorted
		// order.
		smartReposition();
		
		int i;
		for (i = 0; i < getMyCardCount(); i++)
		{
			int card = mMyCards[i];  
			mCards[card - 1].setPosition(MYHOLDINGCARD_LEFT + CARD_WIDTH * i, MYHOLDINGCARD_TOP);
			setImagePosition(card);
		}

		for (i = 0; i < getDroidCardCount(); i++)
		{
			int card = mDroidCards[i];  
			mCards[card - 1].setPosition(DROIDHOLDINGCARD_LEFT + CARD_WIDTH * i, DROIDHOLDINGCARD_TOP);
			setImagePosition(card);
		}

		for (i = 0; i < getGroundedCardCount(); i++)
		{
			int card = mGroundedCards[i]; 

			// Ground cards fill rows of six, spaced CARD_WIDTH + 20 apart; slot 12 and every later
			// slot go to the third row.
			if (i < 6)
			{
				mCards[card - 1].setPosition(
					GROUNDEDCARD_LEFT + (CARD_WIDTH + 20) * i, GROUNDEDCARD_TOP_1ST);
			}
			else if (i < 12)
			{
				mCards[card - 1].setPosition(
					GROUNDEDCARD_LEFT + (i - 6) * (CARD_WIDTH + 20), GROUNDEDCARD_TOP_2ND);
			}
			else
			{
				mCards[card - 1].setPosition(
					GROUNDEDCARD_LEFT + (i - 12) * (CARD_WIDTH + 20), GROUNDEDCARD_TOP_3RD);
			}
			setImagePosition(card);
		}

		// After the loop, i equals the ground count, so this is the slot right after the last
		// card; with 8 cards it is on row two, 2 x (CARD_WIDTH + 20) right of GROUNDEDCARD_LEFT.
		if (i < 6)
		{
			mEmptyLeft = GROUNDEDCARD_LEFT + (CARD_WIDTH + 20) * i;
			mEmptyTop = GROUNDEDCARD_TOP_1ST;
		}
		else if (i < 12)
		{
			mEmptyLeft = GROUNDEDCARD_LEFT + (i - 6) * (CARD_WIDTH + 20);
			mEmptyTop = GROUNDEDCARD_TOP_2ND;
		}
		else
		{
			mEmptyLeft = GROUNDEDCARD_LEFT + (i - 12) * (CARD_WIDTH + 20);
			mEmptyTop = GROUNDEDCARD_TOP_3RD;
		}
		
		int ncards = getStackedCardCount();
		for (i = 0; i < ncards; i++)
		{
			int card = mStackedCards[i]; 
 
			// Each stack card sits one pixel right of and one pixel below the card beneath it,
			// giving a slanted pile.
			mCards[card - 1].setPosition(STACKEDCARD_LEFT + i, STACKEDCARD_TOP + i);
			setImagePosition(card);
		}

		// My gained piles grow downward in rows of five spaced GAINCARD_OFFSET apart, while kings
		// stay in one row; gainCard uses the same slot formula for its animation end points.
		for (i = 0; i < getMyGainedKingCardCount(); i++)
		{
			int card = mMyGainedKingCards[i];
			mCards[card - 1].setPosition(
				GAINEDCARD_KING + GAINCARD_OFFSET * i, MYGAINEDCARD_TOP);
			setImagePosition(card);
		}
	
		for (i = 0; i < getMyGainedQueenCardCount(); i++)
		{
			int card = mMyGainedQueenCards[i];
			if (i < 5)
			{
				mCards[card - 1].setPosition(
					GAINEDCARD_QUEEN + GAINCARD_OFFSET * i, MYGAINEDCARD_TOP);
			}
			else
			{
				mCards[card - 1].setPosition(GAINEDCARD_QUEEN + (i - 5) * 
					GAINCARD_OFFSET, MYGAINEDCARD_TOP + GAINCARD_OFFSET);
			}
			setImagePosition(card);
		}
	
		for (i = 0; i < getMyGainedBishopCardCount(); i++)
		{
			int card = mMyGainedBishopCards[i]; 
			if (i < 5)
			{
				mCards[card - 1].setPosition(
					GAINEDCARD_BISHOP + GAINCARD_OFFSET * i, MYGAINEDCARD_TOP);
			}
			else
			{
				mCards[card - 1].setPosition(GAINEDCARD_BISHOP + (i - 5) * 
					GAINCARD_OFFSET, MYGAINEDCARD_TOP + GAINCARD_OFFSET);
			}
			setImagePosition(card);
		}
	
		for (i = 0; i < getMyGainedPawnCardCount(); i++)
		{
			int card = mMyGainedPawnCards[i]; 
			if (i < 5)
			{
				mCards[card - 1].setPosition(
					GAINEDCARD_PAWN + GAINCARD_OFFSET * i, MYGAINEDCARD_TOP);
			}
			else if (i < 10)
			{
				mCards[card - 1].setPosition(GAINEDCARD_PAWN + (i - 5) * 
					GAINCARD_OFFSET, MYGAINEDCARD_TOP + GAINCARD_OFFSET * 1);
			}
			else if (i < 15)
			{
				mCards[card - 1].setPosition(GAINEDCARD_PAWN + (i - 10) * 
					GAINCARD_OFFSET, MYGAINEDCARD_TOP + GAINCARD_OFFSET * 2);
			}
			else
			{
				mCards[card - 1].setPosition(GAINEDCARD_PAWN + (i - 15) * 
					GAINCARD_OFFSET, MYGAINEDCARD_TOP + GAINCARD_OFFSET * 3);
			}
			setImagePosition(card);
		}
	
		// The droid's piles use the same columns, but their extra rows go upward from
		// DROIDGAINEDCARD_TOP.
		for (i = 0; i < getDroidGainedKingCardCount(); i++)
		{
			int card = mDroidGainedKingCards[i];
			mCards[card - 1].setPosition(
				GAINEDCARD_KING + GAINCARD_OFFSET * i , DROIDGAINEDCARD_TOP);
			setImagePosition(card);
		}
	
		for (i = 0; i < getDroidGainedQueenCardCount(); i++)
		{
			int card = mDroidGainedQueenCards[i];  
			if (i < 5)
			{
				mCards[card - 1].setPosition(
					GAINEDCARD_QUEEN + GAINCARD_OFFSET * i, DROIDGAINEDCARD_TOP);
			}
			else
			{
				mCards[card - 1].setPosition(GAINEDCARD_QUEEN + (i - 5) * 
					GAINCARD_OFFSET, DROIDGAINEDCARD_TOP - GAINCARD_OFFSET);
			}
			setImagePosition(card);
		}
	
		for (i = 0; i < getDroidGainedBishopCardCount(); i++)
		{
			int card = mDroidGainedBishopCards[i];
			if (i < 5)
			{
				mCards[card - 1].setPosition(
					GAINEDCARD_BISHOP + GAINCARD_OFFSET * i, DROIDGAINEDCARD_TOP);
			}
			else
			{
				mCards[card - 1].setPosition(GAINEDCARD_BISHOP + (i - 5) * 
					GAINCARD_OFFSET, DROIDGAINEDCARD_TOP - GAINCARD_OFFSET);
			}
			setImagePosition(card);
		}
	
		for (i = 0; i < getDroidGainedPawnCardCount(); i++)
		{
			int card = mDroidGainedPawnCards[i]; 
			if (i < 5)
			{
				mCards[card - 1].setPosition(
					GAINEDCARD_PAWN + GAINCARD_OFFSET * i, DROIDGAINEDCARD_TOP);
			}
			else if (i < 10)
			{
				mCards[card - 1].setPosition(GAINEDCARD_PAWN + (i - 5) * 
					GAINCARD_OFFSET, DROIDGAINEDCARD_TOP - GAINCARD_OFFSET * 1);
			}
			else if (i < 15)
			{
				mCards[card - 1].setPosition(GAINEDCARD_PAWN + (i - 10) * 
					GAINCARD_OFFSET, DROIDGAINEDCARD_TOP - GAINCARD_OFFSET * 2);
			}
			else
			{
				mCards[card - 1].setPosition(GAINEDCARD_PAWN + (i - 15) * 
					GAINCARD_OFFSET, DROIDGAINEDCARD_TOP - GAINCARD_OFFSET * 3);
			}
			setImagePosition(card);
		}
	}

	/**
	 *<pre>
	 *@category 카드 버리기 
	 * </pre>
	 */
	public void dropCardByDroid(int selected)
	{
		// Appends the droid's card to the ground, then closes the gap in its hand.
		mGroundedCards[mnGroundedCards] = mDroidCards[selected];
		mnGroundedCards++;

		int i;  
		for (i = selected; i < mnDroidCards - 1; i++)
		{
			mDroidCards[i] = mDroidCards[i + 1];
		}
		mnDroidCards--;
	}

	/**
	 *<pre>
	 *@category 카드 획득  
	 * </pre>
	 */
	public void gainCard(int card)
	{
		// The pile is chosen by the first nonzero of king, queen and bishop, otherwise pawn. The
		// slot index is the new count minus 1, in rows of five: a seventh pawn lands at
		// GAINEDCARD_PAWN + 1 x GAINCARD_OFFSET on the second row.
		if (mCards[card - 1].king != 0)
		{
			mMyGainedKingCards[mnMyGainedKingCards] = card;
			mnMyGainedKingCards++;
			// The animation starts from the card's current stored position, so a caller must queue
			// the gain before it moves the card anywhere else.
			queueShowdown(card, mCards[card - 1], GAINEDCARD_KING + 
				(mnMyGainedKingCards - 1) * GAINCARD_OFFSET, MYGAINEDCARD_TOP, false);
		}
		else if (mCards[card - 1].queen != 0)
		{
			mMyGainedQueenCards[mnMyGainedQueenCards] = card;
			mnMyGainedQueenCards++;
			if (mnMyGainedQueenCards < 6)
			{
				queueShowdown(card, mCards[card - 1], 
					GAINEDCARD_QUEEN + (mnMyGainedQueenCards - 1) * GAINCARD_OFFSET, 
					MYGAINEDCARD_TOP, false);
			}
			else
			{
				queueShowdown(card, mCards[card - 1], 
					GAINEDCARD_QUEEN + (mnMyGainedQueenCards - 6) * GAINCARD_OFFSET, 
					MYGAINEDCARD_TOP + GAINCARD_OFFSET, false);
			}
		}
		else if (mCards[card - 1].bishop != 0)
		{
			mMyGainedBishopCards[mnMyGainedBishopCards] = card;
			mnMyGainedBishopCards++;
			if (mnMyGainedBishopCards < 6)
			{
				queueShowdown(card, mCards[card - 1], 
					GAINEDCARD_BISHOP + (mnMyGainedBishopCards - 1) * GAINCARD_OFFSET, 
					MYGAINEDCARD_TOP, false);
			}
			else
			{
				queueShowdown(card, mCards[card - 1], 
					GAINEDCARD_BISHOP + (mnMyGainedBishopCards - 6) * GAINCARD_OFFSET, 
					MYGAINEDCARD_TOP + GAINCARD_OFFSET, false);
			}
		}
		else
		{
			mMyGainedPawnCards[mnMyGainedPawnCards] = card;
			mnMyGainedPawnCards++;
			int x, y;
			if (mnMyGainedPawnCards < 6)
			{
				x = GAINEDCARD_PAWN + (mnMyGainedPawnCards - 1) * GAINCARD_OFFSET;  
				y = MYGAINEDCARD_TOP;  
			}
			else if (mnMyGainedPawnCards < 11)
			{
				x = GAINEDCARD_PAWN + (mnMyGainedPawnCards - 6) * GAINCARD_OFFSET;  
				y = MYGAINEDCARD_TOP + GAINCARD_OFFSET;  
			}
			else if (mnMyGainedPawnCards < 16)
			{
				x = GAINEDCARD_PAWN + (mnMyGainedPawnCards - 11) * GAINCARD_OFFSET;  
				y = MYGAINEDCARD_TOP + GAINCARD_OFFSET * 2;  
			}
			else
			{
				x = GAINEDCARD_PAWN + (mnMyGainedPawnCards - 16) * GAINCARD_OFFSET;  
				y = MYGAINEDCARD_TOP + GAINCARD_OFFSET * 3;  
			}
			queueShowdown(card, mCards[card - 1], x, y, false);     
			// Only the pawn branch stores the end point on the Card at once; cards in the other
			// piles get their position at the next relocateCards.
			mCards[card - 1].copyPosition(x, y);     
		}
	}

	/**
	 *<pre>
	 *@category droid gain card
	 * </pre>
	 */
	public void gainCardByDroid(int card)
	{
		// Droid counterpart of gainCard; same pile choice and rows of five, but extra rows go
		// upward.
		if (mCards[card - 1].king != 0)
		{
			mDroidGainedKingCards[mnDroidGainedKingCards] = card;
			mnDroidGainedKingCards++;
			queueShowdown(card, mCards[card - 1], GAINEDCARD_KING + 
				(mnDroidGainedKingCards - 1) * GAINCARD_OFFSET, 
				DROIDGAINEDCARD_TOP, false);
		}
		else if (mCards[card - 1].queen != 0)
		{
			mDroidGainedQueenCards[mnDroidGainedQueenCards] = card;
			mnDroidGainedQueenCards++;
			if (mnDroidGainedQueenCards < 6)
			{
				queueShowdown(card, mCards[card - 1], 
					GAINEDCARD_QUEEN + (mnDroidGainedQueenCards - 1) * GAINCARD_OFFSET, 
						DROIDGAINEDCARD_TOP, false);
			}
			else
			{
				queueShowdown(card, mCards[card - 1], 
					GAINEDCARD_QUEEN + (mnDroidGainedQueenCards - 6) * GAINCARD_OFFSET, 
						DROIDGAINEDCARD_TOP - GAINCARD_OFFSET, false);
			}
		}
		else if (mCards[card - 1].bishop != 0)
		{
			mDroidGainedBishopCards[mnDroidGainedBishopCards] = card;
			mnDroidGainedBishopCards++;
			if (mnDroidGainedBishopCards < 6)
			{
				queueShowdown(card, mCards[card - 1], 
					GAINEDCARD_BISHOP + (mnDroidGainedBishopCards - 1) * GAINCARD_OFFSET, 
						DROIDGAINEDCARD_TOP, false);
			}
			else
			{
				queueShowdown(card, mCards[card - 1], 
					GAINEDCARD_BISHOP + (mnDroidGainedBishopCards - 6) * GAINCARD_OFFSET, 
						DROIDGAINEDCARD_TOP - GAINCARD_OFFSET, false);
			}
		}
		else
		{
			mDroidGainedPawnCards[mnDroidGainedPawnCards] = card;
			mnDroidGainedPawnCards++;
			int x, y;
			if (mnDroidGainedPawnCards < 6)
			{
				x = GAINEDCARD_PAWN + (mnDroidGainedPawnCards - 1) * GAINCARD_OFFSET;  
				y = DROIDGAINEDCARD_TOP;  
			}
			else if (mnDroidGainedPawnCards < 11)
			{
				x = GAINEDCARD_PAWN + (mnDroidGainedPawnCards - 6) * GAINCARD_OFFSET;  
				y = DROIDGAINEDCARD_TOP - GAINCARD_OFFSET;  
			}
			else if (mnDroidGainedPawnCards < 16)
			{
				x = GAINEDCARD_PAWN + (mnDroidGainedPawnCards - 11) * GAINCARD_OFFSET;  
				y = DROIDGAINEDCARD_TOP - GAINCARD_OFFSET * 2;  
			}
			else
			{
				x = GAINEDCARD_PAWN + (mnDroidGainedPawnCards - 16) * GAINCARD_OFFSET;  
				y = DROIDGAINEDCARD_TOP - GAINCARD_OFFSET * 3;  
			}
			queueShowdown(card, mCards[card - 1], x, y, false);     
			mCards[card - 1].copyPosition(x, y);     
		}
	}

	/**
	 *<pre>
	 *@category droid catch card 
	 * </pre>
	 */
	public void catchCardByDroid(int selected, int gi)
	{
		// Both cards are gained before either array is shifted, so selected and gi still point at
		// the right cards; the two removals touch different arrays.
		gainCardByDroid(mDroidCards[selected]);
		gainCardByDroid(mGroundedCards[gi]);
		
		int i;
		for (i = selected; i < mnDroidCards - 1; i++)
		{
			mDroidCards[i] = mDroidCards[i + 1];
		}
		mnDroidCards--;

		for (i = gi; i < mnGroundedCards - 1; i++)
		{
			mGroundedCards[i] = mGroundedCards[i + 1];
		}
		mnGroundedCards--;
	}

	/**
	 *<pre>
	 *@category index of the first grounded card of the same month 
	 * </pre>
	 */
	public int indexOfCatchable(int card)
	{
		int i;

		int gcard;
		int gmonth;
		// Compares months against the ground from the front and returns the first matching slot,
		// or -1 when no grounded card shares the month.
		int month = ((card - 1) / 4) + 1;
		
		for (i = 0; i < getGroundedCardCount(); i++)
		{
			gcard = mGroundedCards[i];
			gmonth = ((gcard - 1) / 4) + 1;
			if (month == gmonth)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 *<pre>
	 *@category index of the last grounded card of the same month
	 * </pre>
	 */
	public int reverseIndexOfCatchable(int card)
	{
		// Same month test scanned from the back, returning the last matching slot; stack flips
		// match with this, throws with indexOfCatchable.
		int i = getGroundedCardCount();

		int gcard;
		int gmonth;
		int month = ((card - 1) / 4) + 1;

		while (i > 0)
		{
			gcard = mGroundedCards[i - 1];
			gmonth = ((gcard - 1) / 4) + 1;
			if (month == gmonth)
			{
				return i - 1;
			}
			i--;
		}
		return -1;
	}

	/**
	 *<pre>
	 *@category 카드 개수 계산 
	 * </pre>
	 */
	public int countOfCatchable(int card)
	{
		// Number of grounded cards of the card's month; 3 means that after one is caught, two are
		// left for a rake.
		int count = 0;
		int i;

		int gcard;
		int gmonth;
		int month = ((card - 1) / 4) + 1;
		
		for (i = 0; i < getGroundedCardCount(); i++)
		{
			gcard = mGroundedCards[i];
			gmonth = ((gcard - 1) / 4) + 1;
			if (month == gmonth)
			{
				count++;
			}
		}
		return count;
	}

	/**
	 *<pre>
	 *@category droid holds three cards of the month (bomb) 
	 * </pre>
	 */
	public boolean testExplosiveByDroid(int card)
	{
		// Counts droid hand cards of the card's month, skipping numbers from JOKER1 up; the thrown
		// card counts itself, so 3 means it and two more of that month are in hand.
		int mycard;
		int gmonth;
		int month = ((card - 1) / 4) + 1;
		
		int count = 0;
		for (int i = 0; i < getDroidCardCount(); i++)
		{
			mycard = mDroidCards[i];
			if (mycard >= JOKER1) continue;
			gmonth = ((mycard - 1) / 4) + 1;
			if (month == gmonth)
			{
				count++;
			}
		}
		return (count == 3);
	}

	/**
	 *<pre>
	 *@category I hold three cards of the month (bomb) 
	 * </pre>
	 */
	public boolean testExplosive(int card)
	{
		// Same count over my hand; throwCard treats 3 as a bomb throw.
		int mycard;
		int gmonth;
		int month = ((card - 1) / 4) + 1;
		
		int count = 0;
		for (int i = 0; i < getMyCardCount(); i++)
		{
			mycard = mMyCards[i];
			if (mycard >= JOKER1) continue;
			gmonth = ((mycard - 1) / 4) + 1;
			if (month == gmonth)
			{
				count++;
			}
		}
		return (count == 3);
	}
	
	/**
	 *<pre>
	 *@category droid 카드 쓰로우
	 * </pre>
	 */
	public boolean throwCardByDroid(int selected)
	{
		// Plays droid hand slot selected and returns true only for a joker, so the caller throws
		// again. A bomb card is only removed before the stack flip. A joker is gained and replaced
		// from the stack. Any other card is dropped or caught and may trigger pawn steals.
		int card, left, top, newcard, gi; 
		int droppedMonth;
		boolean isJustPassed = false;

		card = mDroidCards[selected];
		boolean bombardier = testExplosiveByDroid(card);
		// The shake is counted whenever three cards of the month are in hand, whether or not the
		// ground matches.
		if (bombardier) mnDroidShakeCount++;
		
		if (remnantsOfBomb(card))
		{
			pulloutFromDroidHands(selected);
			flipoverStackedCardByDroid(-1);
		}
		else if (isJoker(card))
		{
			// The joker's position is read before it is gained, so its replacement animates to the
			// spot the joker left.
			left = mCards[card - 1].getLeft();
			top = mCards[card - 1].getTop();
			gainCardByDroid(mDroidCards[selected]);
			pulloutFromDroidHands(selected);
			newcard = getTopOfStackedCards();
			queueShowdown(newcard, mCards[newcard - 1], left, top, false, SOUND_THROW);    
			// The replacement goes to the end of the hand; selectCardByDroid re-sorts before the
			// next throw.
			mDroidCards[mnDroidCards++] = newcard;	 
			isJustPassed = true;
		}
		else
		{  
			gi = indexOfCatchable(card);
			if (gi == -1)
			{
				// No ground match: the card moves to the free slot, and mEmptyLeft advances so a
				// card flipped later this turn lands beside it.
				queueShowdown(card, mCards[card - 1], mEmptyLeft, mEmptyTop, false, SOUND_DROP);
				mCards[card - 1].copyPosition(mEmptyLeft, mEmptyTop);     
				mEmptyLeft += CARD_WIDTH + 10;    
	      
				droppedMonth = getMonth(card);
				dropCardByDroid(selected);
				flipoverStackedCardByDroid(-1);
				// The month is set only when this turn's flip caught a card; since the dropped
				// card sits last on the ground and flips match from the back, equality means the
				// flip took the card just dropped.
				if (droppedMonth == mnDroidSecondGainedMonth) 
				{
					takePawnByOpponent();
				}
			}
			else
			{   
				// Matched: the thrown card animates onto its first ground match, and its position
				// is copied there.
				queueShowdown(card, mCards[card - 1], 
						mCards[mGroundedCards[gi] - 1], true, (bombardier ? SOUND_BOMB : SOUND_THROW));     
				mCards[card - 1].copyPosition(mCards[mGroundedCards[gi] - 1]);      
				int firstGainedMonth = getMonth(card);
				// Passing gi lets the flip report when the flipped card's last match is that same
				// slot; the flipped card then stays on the ground.
				boolean isExcretion = flipoverStackedCardByDroid(gi);
				// On inning 10 the excretion drop is skipped and the throw is caught as usual.
				if (isExcretion && mInning != 10)
				{
					dropCardByDroid(selected);
					mnDroidExcretionCount++;
				}
				else  
				{
					// Counted and re-found after the flip, since the flip may have removed ground
					// cards and shifted slots; gc is taken before the catch, so 3 means two remain
					// to rake.
					int gc = countOfCatchable(card);
					gi = indexOfCatchable(card);
					catchCardByDroid(selected, gi);
					if (bombardier) 
					{
						// A bomb moves the other two same-month cards from the droid's hand into
						// its gained piles and adds two bomb cards to that hand.
						moveCardsByDroid(firstGainedMonth);		
						takePawnByOpponent();
					}
					if (gc == 3)
					{
						rakeupCardByDroid(card);
						takePawnByOpponent();
					}
					// Emptying the ground while still holding cards steals a pawn; a throw that
					// empties the hand never triggers this.
					if (getDroidCardCount() != 0 && getGroundedCardCount() == 0)
					{
						takePawnByOpponent();
					}
					// The first and second months match when the flip caught a card of the same
					// month as the throw.
					if (firstGainedMonth == mnDroidSecondGainedMonth) 
					{
						takePawnByOpponent();
					}
				}
			}
		}
		return isJustPassed;	
	}

	/**
	 *<pre>
	 *@category 더미 카드 가져오기  
	 * </pre>
	 */
	public int getTopOfStackedCards()
	{
		// Empty stack: queues an error message and returns 0, which is no card number.
		if (mnStackedCards == 0) 
		{
			enQueueMessages(getString(R.string.assertion_002));    
			return 0; 
		}
		int i = mnStackedCards - 1;
		mnStackedCards--;
		int result = mStackedCards[i];  
		mStackedCards[i] = -1;  
		return result; 
	}

	/**
	 *<pre>
	 *@category droid flips over the top stacked card 
	 * </pre>
	 */
	public boolean flipoverStackedCardByDroid(int pi)
	{
		// Draws the stack top for the droid, gaining up to two jokers in a row and redrawing after
		// each. The card is then dropped, left on the ground or caught. The method returns true
		// only when the card stays on the ground because its last ground match is slot pi.
		int gi, gc;
		int card;

		card = getTopOfStackedCards();
		if (card == 0) return false;

		if (isJoker(card))
		{
			gainCardByDroid(card);
			card = getTopOfStackedCards();
		}
		
		if (isJoker(card))
		{
			gainCardByDroid(card);
			card = getTopOfStackedCards();
		}
		
		// Matches from the back, so a card dropped earlier this turn, which sits at the end, is
		// preferred.
		gi = reverseIndexOfCatchable(card);
		if (gi == -1) 
		{
			mGroundedCards[mnGroundedCards++] = card; 
			queueShowdown(card, mCards[card - 1], mEmptyLeft, mEmptyTop, false, SOUND_DROP);    
			mCards[card - 1].copyPosition(mEmptyLeft, mEmptyTop);     
			mEmptyLeft += CARD_WIDTH + 10;    
		}
		else if (gi == pi)
		{
			mGroundedCards[mnGroundedCards++] = card;
			// The flipped card is placed on the matched card, offset once here and once more by
			// the attaching call: with an offset of 15 it ends 30 right of and 15 below that card.
			int left = mCards[mGroundedCards[gi] - 1].getLeft() + ATTACHMENT_OFFSET;
			int top = mCards[mGroundedCards[gi] - 1].getTop();
			queueShowdown(card, mCards[card - 1], left, top, true, SOUND_VOMIT);  
			return true;
		}
		else
		{   
			queueShowdown(card, mCards[card - 1], 
					mCards[mGroundedCards[gi] - 1], true, SOUND_FLIPOVER);
			mCards[card - 1].copyPosition(mCards[mGroundedCards[gi] - 1]);      
			mnDroidSecondGainedMonth = getMonth(card);
			// Counted before the catch; 3 means two cards of the month remain after this pair is
			// removed, and rakeupCardByDroid takes both.
			gc = countOfCatchable(card);

			gainCardByDroid(card);
			gainCardByDroid(mGroundedCards[gi]);
			pulloutFromGround(gi);
			if (gc == 3)
			{
				rakeupCardByDroid(card);
				takePawnByOpponent();
			}
		}
		return false;
	}

	/**
	 *<pre>
	 *@category 바닥의 조커 회수   
	 * </pre>
	 */
	public void recallJoker()
	{
		// Takes the first joker lying on the ground into my piles and refills its spot from the
		// stack; the loop stops after one joker, so selectCard calls this twice to collect both.
		int card, left, top, newcard;

		for (int i = 0; i < getGroundedCardCount(); i++)
		{
			card = mGroundedCards[i];
			if (isJoker(card) == false) continue;
			enQueueMessages(getString(R.string.str_wow_joker));    
			left = mCards[card - 1].getLeft();
			top = mCards[card - 1].getTop();     
			gainCard(card);
			// The removal shifts later slots, which is harmless only because the loop breaks right
			// after.
			pulloutFromGround(i);     
			
			newcard = getTopOfStackedCards();
			queueShowdown(newcard, mCards[newcard - 1], left, top, false);     
			// The replacement is appended, not put back into slot i, so ground order changes until
			// the next sort.
			mGroundedCards[mnGroundedCards++] = newcard;	 
			break;  
		}
	}  

	/**
	 *<pre>
	 *@category droid 조커 회수 기능   
	 * </pre>
	 */
	public void recallJokerByDroid()
	{
		// Droid counterpart of recallJoker, without the message.
		int card, left, top, newcard;

		for (int i = 0; i < getGroundedCardCount(); i++)
		{
			card = mGroundedCards[i];
			if (isJoker(card) == false) continue;
			left = mCards[card - 1].getLeft();
			top = mCards[card - 1].getTop();     
			gainCardByDroid(card);
			pulloutFromGround(i);     
			newcard = getTopOfStackedCards();
			queueShowdown(newcard, mCards[newcard - 1], left, top, false);     
			mGroundedCards[mnGroundedCards++] = newcard;	 
			break;  
		}
	}  
	
	/**
	 *<pre>
	 *@category play the card I selected 
	 * </pre>
	 */
	public void selectCard(int selected)
	{
		// Plays my hand slot selected; a slot past the end of my hand is ignored.
		boolean jokerPlay;

		if (selected >= getMyCardCount()) 
		{
			return;
		}

		// mInning counts my throws; the first throw also sweeps any jokers dealt onto the ground.
		mInning++;
		if (mInning == 1)
		{
			recallJoker();
			recallJoker();
		}

		// Cleared so a month caught in an earlier turn cannot match this throw.
		mMySecondGainedMonth = 0;
		jokerPlay = throwCard(selected);

		if (jokerPlay == true)
		{
			mInning--;
		}
		else
		{   
			// A droid that led has thrown its last card already, so my tenth throw ends the game.
			mbDroidTurn = (getDroidCardCount() != 0);
			mCalcPoint = true;
		}

		// Closes this turn's queue with a silent dummy step that also carries any messages not yet
		// attached.
		showdownTrailer();
	}

	/**
	 *<pre>
	 *@category droid plays a card 
	 * </pre>
	 */
	public void selectCardByDroid()
	{
		// Throws the droid's highest-valued card, throwing again for each joker played, up to
		// three throws in all.
		boolean jokerPlay;
		// Sorting puts the best card in slot 0, the slot thrown below.
		smartReposition();

		if (mInning == 0)
		{
			recallJokerByDroid();
			recallJokerByDroid();
		}

		mnDroidSecondGainedMonth = 0; 
		jokerPlay = throwCardByDroid(0);
		
		if (jokerPlay == true)
		{
			smartReposition();
			jokerPlay = throwCardByDroid(0);
			if (jokerPlay == true)
			{
				smartReposition();
				throwCardByDroid(0);
			}
		}
		
		showdownTrailer();
	}
  
	/**
	 *<pre>
	 *@category 쇼다운 호출 
	 * </pre>
	 */
	public void showdownTrailer()
	{
		// Zero-length move of dummy card 51 at the hidden position, with no sound; any pending
		// message text rides on this step.
		queueShowdown(DUMMY_CARD, HIDDENCARD_LEFT, HIDDENCARD_TOP, 
				HIDDENCARD_LEFT, HIDDENCARD_TOP, SOUND_SILENCE);
	}
  
	/**
	 *<pre>
	 *@category remnant bomb
	 * </pre>
	 */
	public boolean remnantsOfBomb(int card)
	{
		return (card >= BOMBARDIER_FROM && card <= BOMBARDIER_TO);  
	}

	/**
	 *<pre>
	 *@category 조커 확인 
	 * </pre>
	 */
	public boolean isJoker(int card)
	{
		return (card == JOKER1 || card == JOKER2);
	}

	/**
	 *<pre>
	 *@category 카드 비교 
	 * </pre>
	 */
	public boolean isSamePoint(int a, int b)
	{
		// Compares the Card weights of two card numbers; throwCard and flipoverStackedCard leave a
		// choice to the user when two candidates differ.
		int n0 = mCards[a - 1].getWeight();
		int n1 = mCards[b - 1].getWeight();
		return (n0 == n1);
	}
  
	/**
	 *<pre>
	 *@category 카드 쓰로우 함수 
	 * </pre>
	 */
	public boolean throwCard(int selected)
	{
		// Plays my hand slot selected and returns true only for a joker. Unlike the droid version,
		// jokers are checked before bomb cards. A matched throw whose two ground candidates differ
		// in weight is not caught here; the choice is recorded in the mUserSelect1 fields instead.
		int card, gi, gc, left, top, newcard; 
		int ri;
		int droppedMonth;
		boolean isJustPassed = false;
		boolean isSame;
		boolean isExcretion;
		boolean bombardier;
		
		card = mMyCards[selected];
		if (isJoker(card))
		{
			enQueueMessages(getString(R.string.str_wow_joker));    
			left = mCards[card - 1].getLeft();
			top = mCards[card - 1].getTop();
			gainCard(mMyCards[selected]);
			pulloutFromMyHands(selected);
			newcard = getTopOfStackedCards();
			queueShowdown(newcard, mCards[newcard - 1], left, top, false, SOUND_THROW);    
			mMyCards[mnMyCards++] = newcard;	 
			isJustPassed = true;
		}
		else if (remnantsOfBomb(card))
		{
			pulloutFromMyHands(selected);
			flipoverStackedCard(-1);
		}
		else
		{   
			// testExplosive counts the thrown card itself, so this fires when two more cards of
			// its month are in hand.
			bombardier = testExplosive(card);
			if (bombardier) // 쉐킷트
			{
				mnMyShakeCount++;
			}

			gi = indexOfCatchable(card);
			if (gi == -1)
			{
				// 손에 들고 있는 카드가 바닥의 카드와 매칭이 되지 않을 땐 
				// 보유 카드에서 제외시킨다. 그 위치에 들고 있는 카드를 배치한다.
				queueShowdown(card, mCards[card - 1], mEmptyLeft, mEmptyTop, false, SOUND_DROP);    
				mCards[card - 1].copyPosition(mEmptyLeft, mEmptyTop);     
				mEmptyLeft += CARD_WIDTH + 10;    
	      
				droppedMonth = getMonth(card);
				dropCard(selected);
				flipoverStackedCard(-1);
				if (droppedMonth == mMySecondGainedMonth) 
				{
					enQueueMessages(getString(R.string.str_wow_reclamation));
					takePawn();
				}
			}
			else
			{   
				// 손에 들고 있는 카드가 바닥의 카드와 매칭 될 땐.    
				queueShowdown(card, mCards[card - 1], 
						mCards[mGroundedCards[gi] - 1], true, (bombardier ? SOUND_BOMB : SOUND_THROW)); 
				
				mCards[card - 1].copyPosition(mCards[mGroundedCards[gi] - 1]);      
				// Recorded before the flip, so flipoverStackedCard can compare the flipped card's
				// month with it.
				mMyFirstGainedMonth = getMonth(card);
				// Flip over the top stacked card.
				isExcretion = flipoverStackedCard(gi);
				if (isExcretion && mInning != 10)
				{
					mnMyExcretionCount++;
					enQueueMessages(getString(R.string.str_vomit));    
					dropCard(selected);
				}
				else  
				{
					// Re-found after the flip, which may have shifted ground slots: gi is the
					// first match, ri the last, and gc the count before catching.
					gi = indexOfCatchable(card);
					ri = reverseIndexOfCatchable(card);
					gc = countOfCatchable(card);
					isSame = isSamePoint(mGroundedCards[gi], mGroundedCards[ri]);
					// 두 장의 점수가 다르면 사용자에게 선택권을 준다. 
					if (gc == 2 && isSame == false) 
					{
						// Nothing is caught yet: the thrown card stays in my hand, and the fields
						// set at the end of this branch hold the pending choice.
						;  
					} 
					else
					{
						catchCard(selected, gi);
					}
	      
					// The pawn steals below are separate checks, so one throw can trigger several
					// of them.
					if (bombardier) 
					{
						enQueueMessages(getString(R.string.str_wow_bombshell));    
						moveCards(mMyFirstGainedMonth);
						takePawn();
					}
	      
					// gc is 3 only when three cards of the month were on the ground; one was
					// caught with the throw and rakeupCard takes the other two.
					if (gc == 3)
					{
						rakeupCard(card);
						takePawn();
					}
	      
					if (getMyCardCount() != 0 && getGroundedCardCount() == 0)
					{
						enQueueMessages(getString(R.string.str_wow_sweepup));    
						takePawn();
					}
	      
					if (mMyFirstGainedMonth == mMySecondGainedMonth) 
					{
						enQueueMessages(getString(R.string.str_wow_doublestrike));    
						takePawn();
					}
	      
					if (gc == 2 && isSame == false)
					{
						// mIdxThrownCard1 is a hand slot and mIdxLeftCard1 and mIdxRightCard1 are
						// ground slots; they hold only until the next change to the hand or
						// ground.
						mUserSelect1 = true;
						mThrownCard1 = card;
						mLeftCard1 = mGroundedCards[gi];
						mRightCard1 = mGroundedCards[ri];
						mIdxThrownCard1 = selected;
						mIdxLeftCard1 = gi;
						mIdxRightCard1 = ri;
					}
				}
			}
		}
		return isJustPassed;	
	}

	/**
	 *<pre>
	 *@category 감바위 까기 함수 
	 * </pre>
	 */
	public boolean flipoverStackedCard(int pi)
	{
		// Draws my stack top, gaining up to two jokers in a row and redrawing after each. The card
		// is then dropped, left on the ground or caught as in the droid version. When the flipped
		// card has two different-weight candidates and its month differs from my thrown month, the
		// choice goes to the user through the mUserSelect2 fields.
		int gi, gc, left, top;
		int card;

		card = getTopOfStackedCards();

		// 조커를 회수 한다. 
		if (isJoker(card))
		{
			gainCard(card);
			card = getTopOfStackedCards();
			enQueueMessages(getString(R.string.str_wow_joker));    
		}
		
		if (isJoker(card))
		{
			gainCard(card);
			card = getTopOfStackedCards();
			enQueueMessages(getString(R.string.str_wow_joker));    
		}
		
		gi = reverseIndexOfCatchable(card);
		if (gi == -1)
		{
			mGroundedCards[mnGroundedCards++] = card; // 껍데기 매칭에 실패하면 무조건 배치 
			queueShowdown(card, mCards[card - 1], mEmptyLeft, mEmptyTop, false, SOUND_DROP);    
			mCards[card - 1].copyPosition(mEmptyLeft, mEmptyTop);     
			mEmptyLeft += CARD_WIDTH + 10; //그위치에 배치   
		}
		else if (gi == pi)
		{
			// Flipped card matches the month just played: it stays on the ground.
			mGroundedCards[mnGroundedCards++] = card;
			// Same double offset as in flipoverStackedCardByDroid: the card lands two offsets
			// right of and one offset below the matched card.
			left = mCards[mGroundedCards[gi] - 1].getLeft() + ATTACHMENT_OFFSET;
			top = mCards[mGroundedCards[gi] - 1].getTop();
			queueShowdown(card, mCards[card - 1], left, top, true, SOUND_VOMIT);  
			return true;
		}
		else
		{   // flipped card matches a grounded card
			queueShowdown(card, mCards[card - 1], 
					mCards[mGroundedCards[gi] - 1], true, SOUND_FLIPOVER);  
			
			mCards[card - 1].copyPosition(mCards[mGroundedCards[gi] - 1]);      
			mMySecondGainedMonth = getMonth(card);
			// ri is the first match and gi the last, so the left candidate has the lower slot;
			// isSame compares those two cards.
			int ri = indexOfCatchable(card);  
			gc = countOfCatchable(card);
			
			boolean isSame = isSamePoint(mGroundedCards[gi], mGroundedCards[ri]);
			// When the flip's month equals my throw's month, no choice is offered and the last
			// match is taken.
			if (gc == 2 && isSame == false && mMyFirstGainedMonth != mMySecondGainedMonth)
			{
				mUserSelect2 = true;
				mThrownCard2 = card;
				mLeftCard2 = mGroundedCards[ri];
				mRightCard2 = mGroundedCards[gi];
			} 
			else
			{
				gainCard(card);
				// gi is read before pulloutFromGround shifts the ground slots.
				gainCard(mGroundedCards[gi]);
				pulloutFromGround(gi);
				if (gc == 3)
				{
					rakeupCard(card);
					takePawn();
				}
			}
		}
		return false;
	}

	/**
	 *<pre>
	 *@category remove from droid's gained pawns 
	 * </pre>
	 */
	public void pulloutFromDroidGainedPawnCard(int idx)
	{
		// Removes droid pawn slot idx with a left shift.
		for (int i = idx; i < mnDroidGainedPawnCards - 1; i++)
		{
			mDroidGainedPawnCards[i] = mDroidGainedPawnCards[i + 1];
		}
		mnDroidGainedPawnCards--; 
	}

	/**
	 *<pre>
	 *@category remove from my gained pawns 
	 * </pre>
	 */
	public void pulloutFromMyGainedPawnCard(int idx)
	{
		// Removes my pawn slot idx with a left shift.
		for (int i = idx; i < mnMyGainedPawnCards - 1; i++)
		{
			mMyGainedPawnCards[i] = mMyGainedPawnCards[i + 1];
		}
		mnMyGainedPawnCards--; 
	}

	/**
	 *<pre>
	 *@category 카드 빼기 
	 * </pre>
	 */
	public void pulloutFromMyHands(int idx)
	{
		// Removes my hand slot idx with a left shift, keeping the hand contiguous.
		for (int i = idx; i < mnMyCards - 1; i++) 
		{
			mMyCards[i] = mMyCards[i + 1];
		}
		mnMyCards--;
	}
  
	/**
	 * <pre>
	 *@category 카드 빼기 
	 * </pre>
	 */
	public void pulloutFromDroidHands(int idx)
	{
		// Removes droid hand slot idx with a left shift.
		for (int i = idx; i < mnDroidCards - 1; i++)
		{
			mDroidCards[i] = mDroidCards[i + 1];
		}
		mnDroidCards--;
	}

	/**
	 *<pre>
	 *@category 피 가져오기 
	 * </pre>
	 */
	public void takePawn()
	{
		// Moves one card from the droid's pawn pile to mine: the last-placed card with pawn value
		// 1, otherwise the last card. Does nothing on inning 10 or when the droid has no pawns.
		int i, card;

		if (mInning == 10) 
			return;

		if (mnDroidGainedPawnCards == 0)
			return;

		enQueueMessages(getString(R.string.str_wow_pawn));    

		for (i = mnDroidGainedPawnCards; i > 0; i--)
		{
			card = mDroidGainedPawnCards[i - 1]; 

			if (mCards[card - 1].pawn == 1)
			{
				pulloutFromDroidGainedPawnCard(i - 1); 
				gainCard(card);
				
				// When the droid has gone on and still scores pawn points after the loss, both of
				// its point counters drop by one.
				if (mnDroidGoCount != 0 && getDroidGainedPawnPoint() > 0)
				{
					mDroidMinusPoints--; 
					mnDroidPoints--; 
				}
				
				return;
			}
		}

		// No card with pawn value 1 was found: the last card is taken, and since it sits at the
		// end, lowering the count alone removes it.
		card = mDroidGainedPawnCards[mnDroidGainedPawnCards - 1]; 
		mnDroidGainedPawnCards--; 
		gainCard(card);
	}

	/**
	 *<pre>
	 *@category droid takes a pawn from me 
	 * </pre>
	 */
	public void takePawnByOpponent()
	{
		int i, card;

		if (mInning == 10) 
			return;

		if (mnMyGainedPawnCards == 0)
			return;

		enQueueMessages(getString(R.string.str_ohmypawn));    

		for (i = mnMyGainedPawnCards; i > 0; i--)
		{
			card = mMyGainedPawnCards[i - 1]; 

			if (mCards[card - 1].pawn == 1)
			{
				pulloutFromMyGainedPawnCard(i - 1); 
				gainCardByDroid(card);
				
				if (mMyGoCount != 0 && getMyGainedPawnPoint() > 0)
				{
					mMyMinusPoints--; 
					mMyPoints--; 
				}
				
				return;
			}
		}

		card = mMyGainedPawnCards[mnMyGainedPawnCards - 1]; 
		mnMyGainedPawnCards--; 
		gainCardByDroid(card);
	}

	/**
	 *<pre>
	 *@category droid takes the two remaining grounded cards of the month 
	 * </pre>
	 */
	public void rakeupCardByDroid(int card)
	{
		// Takes the first ground match twice, searching again after the first removal because the
		// shift moves the second match into a new slot; at least two cards of the month must lie
		// on the ground.
		int gi = indexOfCatchable(card);	
		gainCardByDroid(mGroundedCards[gi]);
		pulloutFromGround(gi);
		gi = indexOfCatchable(card);	
		gainCardByDroid(mGroundedCards[gi]);
		pulloutFromGround(gi);
	}
  
	/**
	 *<pre>
	 *@category take the two remaining grounded cards of the month 
	 * </pre>
	 */
	public void rakeupCard(int card)
	{
		// Same two-card rake as rakeupCardByDroid, into my piles.
		int gi = indexOfCatchable(card);	
		gainCard(mGroundedCards[gi]);
		pulloutFromGround(gi);
		gi = indexOfCatchable(card);	
		gainCard(mGroundedCards[gi]);
		pulloutFromGround(gi);
	}

	/**
	 *<pre>
	 *@category 카드 가져오기 
	 * </pre>
	 */
	public void catchCard(int si, int gi)
	{
		// Each card is gained before its own array is shifted, so si and gi still point at the
		// right cards.
		gainCard(mMyCards[si]);
		pulloutFromMyHands(si);
		gainCard(mGroundedCards[gi]);
		pulloutFromGround(gi);
	}

	/**
	 *<pre>
	 *@category 사용자 선택 카드 쓸어 먹기 
	 * </pre>
	 */
	public void flipcatchCard(int card, int selectedcard)
	{
		// Gains card and the grounded selectedcard, then removes only selectedcard from the ground
		// by looking up its slot; card is not removed from any array here.
		gainCard(card);
		gainCard(selectedcard);
		int gi = getIndexFromGround(selectedcard);	
		pulloutFromGround(gi);
	}
	
	/**
	 *<pre>
	 *@category 카드 버리기 
	 * </pre>
	 */
	public void dropCard(int selected)
	{
		// Appends my hand slot to the ground and closes the gap in my hand.
		mGroundedCards[mnGroundedCards] = mMyCards[selected];
		mnGroundedCards++;
		pulloutFromMyHands(selected);
	}
  
	/**
	 *<pre>
	 *@category 카드 옮기기 
	 * </pre>
	 */
	public void moveCards(int targetMonth)
	{
		// Moves the first two hand cards of targetMonth into my gained piles, restarting the
		// search after each removal. Then it appends two bomb cards: 52 and 53, or 54 and 55 if my
		// hand already holds a bomb card. Two cards out and two in leaves the hand size unchanged.
		int i, month;

		for (i = 0; i < mnMyCards; i++)
		{
			month = getMonth(mMyCards[i]);
			if (month == targetMonth)
			{
				gainCard(mMyCards[i]);
				pulloutFromMyHands(i);
				break; 
			}
		}

		for (i = 0; i < mnMyCards; i++)
		{
			month = getMonth(mMyCards[i]);
			if (month == targetMonth)
			{
				gainCard(mMyCards[i]);
				pulloutFromMyHands(i);
				break; 
			}
		}

		boolean hasRemnantsOfBomb = false;
		for (i = 0; i < mnMyCards; i++)
		{
			if (remnantsOfBomb(mMyCards[i]))
			{
				hasRemnantsOfBomb = true;
				break;  
			}
		}

		if (hasRemnantsOfBomb) 
		{
			mMyCards[mnMyCards++] = 54; 
			mMyCards[mnMyCards++] = 55; 
		}
		else 
		{
			mMyCards[mnMyCards++] = 52; 
			mMyCards[mnMyCards++] = 53; 
		}
	}
  
	/**
	 *<pre>
	 *@category 폭발 카드 이동 
	 * </pre>
	 */
	public void moveCardsByDroid(int targetMonth)
	{
		// Droid counterpart of moveCards, adding bomb cards 56 and 57, or 58 and 59 when the
		// droid's hand already holds a bomb card.
		int i, month;

		for (i = 0; i < mnDroidCards; i++)
		{
			month = getMonth(mDroidCards[i]);
			if (month == targetMonth)
			{
				gainCardByDroid(mDroidCards[i]);
				pulloutFromDroidHands(i);
				break; 
			}
		}

		for (i = 0; i < mnDroidCards; i++)
		{
			month = getMonth(mDroidCards[i]);
			if (month == targetMonth)
			{
				gainCardByDroid(mDroidCards[i]);
				pulloutFromDroidHands(i);
				break; 
			}
		}

		boolean hasRemnantsOfBomb = false;
		for (i = 0; i < mnDroidCards; i++)
		{
			if (remnantsOfBomb(mDroidCards[i]))
			{
				hasRemnantsOfBomb = true;
				break;  
			}
		}

		if (hasRemnantsOfBomb) 
		{
			mDroidCards[mnDroidCards++] = 58; 
			mDroidCards[mnDroidCards++] = 59; 
		}
		else 
		{
			mDroidCards[mnDroidCards++] = 56; 
			mDroidCards[mnDroidCards++] = 57; 
		}
	}
  
	void queueShowdown(int card, int left, int top, int x, int y, int sound) 
	{
		// Appends one step at mAniCount; pending messages move onto this step and mMessages is
		// emptied, so each message appears with the first step queued after it.
		mAniShowdownCard[mAniCount]    = card;	
		mAniPath[mAniCount].left   = left;	
		mAniPath[mAniCount].top    = top;	
		mAniPath[mAniCount].right  = x;	
		mAniPath[mAniCount].bottom = y;
		mAniSound[mAniCount] = sound; 
		mAniMessages[mAniCount] = mMessages;	
		mMessages = "";
		mAniCount++;
	}

	void queueShowdown(int card, Card from, Card to, 
			boolean isAttaching, int sound)
	{
		// Attaching ends the move ATTACHMENT_OFFSET right of and below the target card, so both
		// stay visible.
		if (isAttaching)
		{
			queueShowdown(card, from.getLeft(), from.getTop(), 
				to.getLeft() + ATTACHMENT_OFFSET, to.getTop() + ATTACHMENT_OFFSET, sound);
		}
		else
		{
			queueShowdown(card, from.getLeft(), from.getTop(), 
				to.getLeft(), to.getTop(), sound);
		}
	}
  
	void queueShowdown(int card, Card from, Card to, boolean isAttaching)
	{
		// Silent variant of the Card-to-Card overload.
		if (isAttaching)
		{
			queueShowdown(card, from.getLeft(), from.getTop(), 
				to.getLeft() + ATTACHMENT_OFFSET, to.getTop() + ATTACHMENT_OFFSET, SOUND_SILENCE);
		}
		else
		{
			queueShowdown(card, from.getLeft(), from.getTop(), 
				to.getLeft(), to.getTop(), SOUND_SILENCE);
		}
	}

	void queueShowdown(int card, Card from, int toX, int toY, boolean isAttaching)
	{
		// Silent variant taking an explicit end point instead of a target Card.
		if (isAttaching)
		{
			queueShowdown(card, from.getLeft(), from.getTop(), 
				toX + ATTACHMENT_OFFSET, toY + ATTACHMENT_OFFSET, SOUND_SILENCE);
		}
		else
		{
			queueShowdown(card, from.getLeft(), from.getTop(), 
				toX, toY, SOUND_SILENCE);
		}
	}

	void queueShowdown(int card, Card from, int toX, int toY, 
		boolean isAttaching, int sound) 
	{
		// Explicit end point with a chosen sound; attaching adds ATTACHMENT_OFFSET to both
		// coordinates.
		if (isAttaching)
		{
			queueShowdown(card, from.getLeft(), from.getTop(), 
				toX + ATTACHMENT_OFFSET, toY + ATTACHMENT_OFFSET, sound);     
		}
		else
		{
			queueShowdown(card, from.getLeft(), from.getTop(), 
				toX, toY, sound);     
		}
	}

	void enQueueMessages(String msg) 
	{
		// Accumulates text, with no separator, until the next queueShowdown takes it.
		mMessages += msg;     
	}

	int getLeftPosition(int card)
	{
		return mCards[card - 1].getLeft();
	}

	int getTopPosition(int card)
	{
		return mCards[card - 1].getTop();
	}

}
