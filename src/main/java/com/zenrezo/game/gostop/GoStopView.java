/*
 * Renders a two-player card game between the user and a computer opponent and advances its turns.
 * Construction loads images, scales every layout coordinate by display density and deals a round.
 * From then on a RefreshHandler tick calls showdown every 200 ms, and each call does one step:
 * play one queued card animation, wait on the selection or go/stop dialog through shared boolean
 * flags, let the opponent move, score the inning, or open the end-of-game dialog. onDraw repaints
 * continuously by invalidating itself, while touches and D-pad keys pick and throw the user's
 * cards. Round state lives in a ClassicPoker instance; statistics and settings live in the host
 * activity's preferences.
 */
package com.zenrezo.game.gostop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

public class GoStopView extends View {

	/**
	 * Tick period of mShowdownHandler; showdown reschedules itself with this delay, so at most one
	 * queued card animation starts per 200 ms.
	 */
	private static final int HANDLER_PERIOD = 200;	// 0.2sec for showdown
	/**
	 * Duration of each card's translate animation, kept under HANDLER_PERIOD so one card's flight
	 * finishes before the next tick starts another.
	 */
	private static final int SHOWDOWN_DELAY = 170;	// less than period
	
	/**
	 * Used in the opponent's go/stop choice: once the user's score reaches this, an opponent that
	 * qualifies to stop ends the game as winner instead of calling go.
	 */
	private static final int GOSTOP_BREAKPOINT = 5;
	/**
	 * Minimum score for stopping; the user gets the go/stop dialog, and the opponent decides, only
	 * at or above it and only when the latest inning added points.
	 */
	private static final int GOSTOP_CALLPOINT = 7;
	private static final int TRIPLE_EXCRETION = 3;
	
	/**
	 * Base layout values assume a display density of 3; layoutScaling multiplies each by density/3
	 * into the matching non-static field below.
	 */
	private static final int BASE_CARD_WIDTH = 100;
	private static final int BASE_CARD_HEIGHT = 140;
	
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
	private static final int BASE_INFOSTRING_TOP = 1610;
	
	private static final int BASE_HIDDENCARD_LEFT = 1080;
	private static final int BASE_HIDDENCARD_TOP = 1626;
	
	private static final int BASE_ATTACHMENT_OFFSET = 15;
	private static final int BASE_GAINCARD_OFFSET = 38;
	

	private static final int BASE_TEXTSIZE_BASIC = 35;
	private static final int BASE_TEXTSIZE_BIG = 50;
	
	/**
	 * Sound codes stored per animation step in ClassicPoker's mAniSound and mapped to raw
	 * resources by soundEffect; SOUND_SILENCE plays nothing.
	 */
	private static final int SOUND_SILENCE = 0;
	private static final int SOUND_THROW = 1;
	private static final int SOUND_FLIPOVER = 2;
	private static final int SOUND_BOMB = 3;
	private static final int SOUND_SHAKE = 4;
	private static final int SOUND_VOMIT = 5;
	private static final int SOUND_DROP = 6;
	private static final int SOUND_FIVEBIRD = 7;
	private static final int SOUND_ONEGO = 8;
	private static final int SOUND_TWOGO = 9;
	private static final int SOUND_THREEGO = 10;
	private static final int SOUND_PAWNDOUBLE = 11;

	// From scaled rulers
    int CARD_WIDTH;
    int CARD_HEIGHT;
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
    
    int ATTACHMENT_OFFSET;
    int GAINCARD_OFFSET;
    
    int STACKEDCARD_LEFT;
    int STACKEDCARD_TOP;
    int GROUNDEDCARD_LEFT;
    int GROUNDEDCARD_TOP_1ST;
    int GROUNDEDCARD_TOP_2ND;
    int GROUNDEDCARD_TOP_3RD;
    int INFOSTRING_TOP;
    
    int HIDDENCARD_LEFT;
    int HIDDENCARD_TOP;
    
    int TEXTSIZE_BASIC;
    int TEXTSIZE_BIG;

	private Context mContext;
    private Paint mPainter = new Paint();
    private Paint mTextPaint = new Paint();
	private Bitmap mPlayGroundBitmap;

	/**
	 * The card drawable currently in flight, replaced by every showdownCard call and painted by
	 * onDraw once mRunAnimate is set.
	 */
	private AnimateDrawable mAnimateDrawable;

	/**
	 * A single player for effects: each new effect releases the previous one, so a new sound cuts
	 * off the last instead of overlapping it.
	 */
	private MediaPlayer mMediaPlayer;
	private MediaPlayer mMediaPlayerBG;
	
	private ClassicPoker mPoker;
	private Rect mTempRect = new Rect();
	private boolean mRunAnimate = false;
	/**
	 * Set after either side throws a card; the next between-turns step of showdown relays out the
	 * cards and clears it.
	 */
	private boolean mRelocateCards = false;
	/**
	 * Index of the highlighted card in the user's hand, kept between 0 and hand size minus 1 by
	 * the arrow keys and reset to 0 after a throw.
	 */
	private int mSelectedRow = 0;
	/**
	 * True from the user's throw until the last queued animation step has played; while set,
	 * touches are ignored and the selection highlight and hint text are not drawn.
	 */
	private boolean mAnimationInAction = false;
	/**
	 * Counts onDraw frames. It is reset on each new selection, so a second touch on the same card
	 * throws it only after more than three frames. Without this, one touch gesture could both
	 * select and throw.
	 */
	private int mAniCounter = 0;
	/**
	 * Remembers that the animation was running on the previous frame, so onDraw applies the
	 * animated card's final image position once, on the frame where it stops.
	 */
	private boolean mRun = false;

	GoStop mAppGoStop;
	/**
	 * Handshake with the card-choice dialog: showdown sets mWaitUserSelection1 when it fires the
	 * dialog, then stalls until it is cleared. It reads mUserSelectLeft1 and clears
	 * mFinalizeSelect1 when the choice is applied; the second set does the same for the flipped
	 * card.
	 */
	boolean mWaitUserSelection1 = false;
	boolean mUserSelectLeft1 = false;
	boolean mFinalizeSelect1 = false;
	boolean mWaitUserSelection2 = false;
	boolean mUserSelectLeft2 = false;
	boolean mFinalizeSelect2 = false;
	/**
	 * Same handshake for the go/stop dialog: showdown sets mWaitGoStop, stalls while it is true,
	 * and once mFinalizeGoStop is set it reads mSelectGo to count a go or end the game.
	 */
	boolean mWaitGoStop = false;
	boolean mSelectGo = false;
	boolean mFinalizeGoStop = false;

    private int mTouchX = 0;
    private int mTouchY = 0;
	
	/**
	 * Drives the game loop: each message runs showdown(true), which queues the next message.
	 */
	private RefreshHandler mShowdownHandler = new RefreshHandler();
  
	/**
	 * constructor
	 * @param context
	 * @param attrs
	 */
	public GoStopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
		// The hosting Context must be the GoStop activity; otherwise this cast throws
		// ClassCastException.
		mAppGoStop = (GoStop) mContext;
		init(context);
	}
	
	/**
	 * constructor
	 * @param context
	 */
	public GoStopView(Context context) {
		super(context);
		
		mContext = context;
		// Same requirement as the two-argument constructor: only a GoStop activity works as the
		// context.
		mAppGoStop = (GoStop) mContext;
		init(context);
	}

	/**
	 * cleanup
	 */
	public void finish() {
		// The pending tick is removed first so no queued showdown step runs and plays a sound
		// after the players are released.
		mShowdownHandler.removeMessages(0);
		if (mMediaPlayer != null)
			mMediaPlayer.release();
		if (mMediaPlayerBG != null)
			mMediaPlayerBG.release();
	}
	
	/**
	 * Play sound resources which are played at sfx
	 * @param sound
	 */
	public void soundEffect(int sound) {
		// Nothing happens for SOUND_SILENCE or when effects are turned off in the preferences.
		if ((sound != SOUND_SILENCE) && (mAppGoStop.mPrefs.mbSoundEffectPlay)) {
			if (mMediaPlayer != null)
				mMediaPlayer.release();
			
			switch (sound) {
			case SOUND_THROW:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_strike1);
				break;
			case SOUND_FLIPOVER:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_strike2);
				break;
			case SOUND_BOMB:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_bomb);
				break;
			case SOUND_SHAKE:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_shake);
				break;
			case SOUND_VOMIT:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_vomit);
				break;
			case SOUND_DROP:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_strike1);
				break;
			case SOUND_FIVEBIRD:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_fivebird);
				break;
			case SOUND_ONEGO:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_onego);
				break;
			case SOUND_TWOGO:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_twogo);
				break;
			case SOUND_THREEGO:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_threego);
				break;
			case SOUND_PAWNDOUBLE:
				mMediaPlayer = MediaPlayer.create(mContext, R.raw.s_pawndouble);
				break;
			default:
				Toast.makeText(mContext, "Error#998: Un-reachable codes", Toast.LENGTH_SHORT).show();
				return;
			}
			// MediaPlayer.create returns null when the resource can't be prepared. Effects are
			// then switched off in the preferences, so later calls skip playback.
			if (mMediaPlayer != null)
				mMediaPlayer.start();
			else {
				Toast.makeText(mContext, getString(R.string.error_011_resourcefail), Toast.LENGTH_SHORT).show();
				mAppGoStop.mPrefs.mbSoundEffectPlay = false;
			}
		}
	}

	/**
	 * Play a resource which is played as background music.
	 */
	public void playBackGroundMusic() {
		// Any earlier background player is released before a new looping one is created, so a
		// restart never leaves two tracks playing.
		if (mAppGoStop.mPrefs.mbSoundEffectBG) {
			if (mMediaPlayerBG != null)
				mMediaPlayerBG.release();
			
			mMediaPlayerBG = MediaPlayer.create(mContext, R.raw.scherzo);
			if (mMediaPlayerBG != null) {
				mMediaPlayerBG.setLooping(true);
				mMediaPlayerBG.start();
			}
			else {
				Toast.makeText(mContext, getString(R.string.error_012_resourcefail), Toast.LENGTH_SHORT).show();
				// On a failed create the background-music preference is switched off, so later
				// rounds do not retry.
				mAppGoStop.mPrefs.mbSoundEffectBG = false;
			}
		}
	}
	
	/**
	 * Scale all the views from the default sizes
	 * @param scale
	 */
	private void layoutScaling(float scale) {
		// Density 3 is the base, giving factor 1. For example, density 2 gives factor 0.667, so
		// CARD_WIDTH = (int)(100*0.667) = 66 and CARD_HEIGHT = (int)(140*0.667) = 93; casts
		// truncate toward zero.
		float defaultscale = 3f;
		if (scale == 0f)
			scale = defaultscale;
		float scalingfactor = scale/defaultscale;

	    CARD_WIDTH = (int) (BASE_CARD_WIDTH * scalingfactor);
	    CARD_HEIGHT = (int) (BASE_CARD_HEIGHT * scalingfactor);
	    
	    GAINEDCARD_KING = (int) (BASE_GAINEDCARD_KING * scalingfactor);
	    GAINEDCARD_QUEEN = (int) (BASE_GAINEDCARD_QUEEN * scalingfactor);
	    GAINEDCARD_BISHOP = (int) (BASE_GAINEDCARD_BISHOP * scalingfactor);
	    GAINEDCARD_PAWN = (int)(BASE_GAINEDCARD_PAWN * scalingfactor);
	    MYGAINEDCARD_TOP = (int)(BASE_MYGAINEDCARD_TOP * scalingfactor);
	    DROIDGAINEDCARD_TOP = (int)(BASE_DROIDGAINEDCARD_TOP * scalingfactor);
	    
	    MYHOLDINGCARD_LEFT = (int)(BASE_MYHOLDINGCARD_LEFT * scalingfactor);
	    MYHOLDINGCARD_TOP = (int)(BASE_MYHOLDINGCARD_TOP * scalingfactor);
	    DROIDHOLDINGCARD_LEFT = (int)(BASE_DROIDHOLDINGCARD_LEFT * scalingfactor);
	    DROIDHOLDINGCARD_TOP = (int)(BASE_DROIDHOLDINGCARD_TOP * scalingfactor);
	    
	    ATTACHMENT_OFFSET = (int)(BASE_ATTACHMENT_OFFSET * scalingfactor);
	    GAINCARD_OFFSET = (int)(BASE_GAINCARD_OFFSET * scalingfactor);
	    
	    STACKEDCARD_LEFT = (int)(BASE_STACKEDCARD_LEFT * scalingfactor);
	    STACKEDCARD_TOP = (int)(BASE_STACKEDCARD_TOP * scalingfactor);
	    GROUNDEDCARD_LEFT = (int)(BASE_GROUNDEDCARD_LEFT * scalingfactor);
	    GROUNDEDCARD_TOP_1ST = (int)(BASE_GROUNDEDCARD_TOP_1ST * scalingfactor);
	    GROUNDEDCARD_TOP_2ND = (int)(BASE_GROUNDEDCARD_TOP_2ND * scalingfactor);
	    GROUNDEDCARD_TOP_3RD = (int)(BASE_GROUNDEDCARD_TOP_3RD * scalingfactor);
	    INFOSTRING_TOP = (int)(BASE_INFOSTRING_TOP * scalingfactor);
	    
	    HIDDENCARD_LEFT = (int)(BASE_HIDDENCARD_LEFT * scalingfactor);
	    HIDDENCARD_TOP = (int)(BASE_HIDDENCARD_TOP * scalingfactor);
	    
	    TEXTSIZE_BASIC = (int) (BASE_TEXTSIZE_BASIC * scalingfactor);
	    TEXTSIZE_BIG = (int) (BASE_TEXTSIZE_BIG * scalingfactor);
	}

	/**
	 * Set up paints, cards, scaling and preferences, then start a game.
	 * @param context
	 */
	private void init(Context context) {
		
		// Focus is needed both for key events and for the hasFocus check that gates the selection
		// highlight in onDrawCardsOfMine.
		setFocusable(true);
		setFocusableInTouchMode(true);

    	mPlayGroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.playground390p);
    	
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(0xFFFFFFFF);
        
    	// ClassicPoker is fully loaded and linked to this view and context before scaling and
    	// restartGame. restartGame deals and immediately calls showdown, which uses the scaled
    	// HIDDENCARD coordinates.
    	mPoker = new ClassicPoker();
    	mPoker.initCards();
    	mPoker.loadImages(context);
    	mPoker.loadShowdownImages(context);
    	mPoker.loadPoints();
    	mPoker.loadResourceIDs();
		mPoker.setView(this);
		mPoker.setContext(context);
	
		//Scaling
		float scale = getResources().getDisplayMetrics().density;
		layoutScaling(scale);
		mPoker.layoutScaling(scale);
		
    	// Preferences must be loaded before restartGame, which reads mbLeadRunner, mnGamerLevel
    	// and the licence check from them.
    	mAppGoStop.mPrefs.loadPreferences();
    	
		restartGame();
        
        setFocusable(true);
        requestFocus();
	}
	
	/**
	 * Restart Game
	 */
	public void restartGame() {
		// Shuffling and dealing repeat for as long as checkPresident reports true, so a round
		// starts only on a deal for which it returns false.
		do {
			mPoker.shuffleCards();
			mPoker.dealCards();
		} while (mPoker.checkPresident());
		
		mPoker.relocateCards();
		
		// The first showdown(true) call starts the periodic tick loop that runs the whole round.
		showdown(true);

		int ret;
		// A nonzero licence result shows a message (11 and 13 have their own strings, others a
		// generic one) and exits the game.
		if ((ret = mAppGoStop.mPrefs.checkLicense()) != 0 ) {
			switch (ret) {
			case 11:
				Toast.makeText(mContext, getString(R.string.error_013_licensefail), Toast.LENGTH_LONG).show();
				break;
			case 13:
				Toast.makeText(mContext, getString(R.string.error_015_licenseexpire), Toast.LENGTH_LONG).show();
				break;
			default:
				Toast.makeText(mContext, "Error#999: Un-reachable codes, please contact help@cardgame.example", Toast.LENGTH_LONG).show();
				break;
			}
			mAppGoStop.exitGame();
		}
		else {
			// Only a game that passed the licence check starts the background track.
			playBackGroundMusic();
		}
		
		// When the preference says the user did not lead, the opponent both leads and takes the
		// first turn; otherwise only the lead flag is cleared and the turn flag is left as it is.
		if (mAppGoStop.mPrefs.mbLeadRunner == false) {	// Droid first
			mPoker.mbDroidTurn = true;
			mPoker.mbDroidLead = true;
		}
		else {
			mPoker.mbDroidLead = false;
		}
		
		mPoker.mnMyLevel = mAppGoStop.mPrefs.mnGamerLevel;
		
	}

	/**
	 * handler for showing down cards
	 */
	class RefreshHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Each tick calls showdown with callSleep true, which schedules the next tick and so
			// keeps the loop running.
			showdown(true);
		}

		public void sleep(long delayMillis) {
			// Any pending tick is removed first, so at most one message of what 0 is queued at a
			// time.
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}
	
	/**
	 * start animation
	 * @param card
	 * @param from_x
	 * @param to_x
	 * @param from_y
	 * @param to_y
	 */
	public void showdownCard(int card, int from_x, int to_x, int from_y, int to_y) {
		// The card's showdown image is sized to one card and wrapped with a translate animation
		// from (from_x, from_y) to (to_x, to_y). mRunAnimate tells onDraw to paint it.
		Drawable dr = mPoker.getShowdownImage(card);
		dr.setBounds(0, 0, CARD_WIDTH, CARD_HEIGHT);
		// Create an animation for this animate drawable and attach to the animate
		Animation an = new TranslateAnimation(from_x, to_x, from_y, to_y);
		an.setDuration(SHOWDOWN_DELAY);
		an.setRepeatCount(0);
		// An Animation must be initialized before it produces transformations; with the four-float
		// TranslateAnimation constructor the deltas are absolute, so these sizes do not change
		// them.
		an.initialize(10, 10, 10, 10);
		mAnimateDrawable = new AnimateDrawable(dr, an);
		an.startNow();
		mRunAnimate = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		
		// Up reloads and down saves the game through ClassicPoker; left and right move the
		// selection.
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_DPAD_UP:
				mPoker.reloadGame();
				handled = true;
				Toast.makeText(mContext, R.string.info_reloadgame, Toast.LENGTH_SHORT).show();
				break;
			
			case KeyEvent.KEYCODE_DPAD_DOWN:
				mPoker.saveGame();
				handled = true;
				Toast.makeText(mContext, R.string.info_savegame, Toast.LENGTH_SHORT).show();
				break;
				
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// The selection is clamped to the hand, so with 5 cards it stays within 0 to 4 and
				// a further press at either end does nothing.
				if (mSelectedRow > 0)
					mSelectedRow--;
				handled = true;
				invalidate();
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (mSelectedRow < mPoker.getMyCardCount() - 1)
					mSelectedRow++;
				handled = true;
				invalidate();
				break;
		}
		
		return handled;
	}
	
	/**
	 * Passes the resource IDs of the thrown card and both candidate cards to the activity, then
	 * opens the selection dialog whose result arrives through the mUserSelectLeft/mFinalizeSelect
	 * flags.
	 */
	public void fireDialog(int my, int left, int right) {

		if (mAppGoStop.mViewSelectCard == null) {
			Toast.makeText(mContext, R.string.assertion_001, Toast.LENGTH_LONG).show();
		}
		
		mAppGoStop.twoPair(mPoker.getResId(my), mPoker.getResId(left), mPoker.getResId(right));
		mAppGoStop.showDialog(GoStop.DIALOG_SELECTION);
	}

    String getString(int resid) {
    	return mContext.getString(resid);
    }
    /**
     * Rules for calculating points during the game
     * @param runtime
     * @return
     */
    String makeUpMyHintRuntime(boolean runtime) {
    	String hint;
    	
    	hint = "";

    	// mnDoubleCount rises above 1 after drawn games (see endofgameDialog), so the hint flags
    	// that the round counts double.
    	if (mAppGoStop.mPrefs.mnDoubleCount != 1)
    		hint = hint + getString(R.string.str_doublegame)+". ";
    	
    	// The king point total picks one label: 2 and 3 both use the three-kings text, 4 uses four
    	// kings, 15 uses five kings, and any other value adds nothing.
    	switch (mPoker.getMyGainedKingPoint()) {
    	case 2:	hint = hint + getString(R.string.str_threekings)+". ";	break;
    	case 3:	hint = hint + getString(R.string.str_threekings)+". ";	break;
    	case 4:	hint = hint + getString(R.string.str_fourkings)+". ";	break;
    	case 15:	hint = hint + getString(R.string.str_fivekings)+". ";	break;
    	default:		break;
    	}
    	if (mPoker.mMyRedStripe)
    		hint = hint + getString(R.string.str_redstripe)+". ";
    	if (mPoker.mMyBlueStripe)
    		hint = hint + getString(R.string.str_bluestripe)+". ";
    	if (mPoker.mMyGrassStripe)
    		hint = hint + getString(R.string.str_grassstripe)+". ";
    	if (mPoker.mbMyFiveBirds)
    		hint = hint + getString(R.string.str_fivebirds)+". ";
    	// The doubles only appear in the final, non-runtime summary; during play they show up
    	// through the opponent's warning line instead.
    	if (runtime == false) {
    		if (mPoker.mbMyKingDouble)
    			hint = hint + getString(R.string.str_kingdouble)+". ";
    		if (mPoker.mbMyQueenDouble)
    			hint = hint + getString(R.string.str_queendouble)+". ";
    		if (mPoker.mbMyPawnDouble)
    			hint = hint + getString(R.string.str_pawndouble)+". ";
    	}
    	
    	if (mPoker.getMyShakeCount() > 0) {
    		hint = hint + Integer.toString(mPoker.getMyShakeCount())+getString(R.string.str_shake)+". ";
    	}
    	
    	// go count
    	if (mPoker.mMyGoCount > 0)
    		hint = hint + Integer.toString(mPoker.mMyGoCount)+getString(R.string.str_go)+". ";
    	
    	// minus points
    	if ((runtime == false) && (mPoker.mMyMinusPoints != 0))
    		hint = hint + Integer.toString(mPoker.mMyMinusPoints)+getString(R.string.str_minuspoint)+". ";
    	
    	// During play any nonzero vomit count is shown; the final summary shows it only when the
    	// count is exactly 3.
    	if (runtime) {
    		// vomit count
    		if (mPoker.getMyExcretionCount() != 0)
    			hint = hint + Integer.toString(mPoker.getMyExcretionCount())+getString(R.string.str_vomited)+". ";
    	}
    	else {
    		if (mPoker.getMyExcretionCount() == 3)
    			hint = hint + Integer.toString(mPoker.getMyExcretionCount())+getString(R.string.str_vomited)+". ";
    	}
    	
    	return hint;
    }
    
    /**
     * Reads the opponent's double flags; drawHint shows this on the user's line as a warning.
     */
    String makeUpMyWarningRuntime() {
    	String hint;
    	
    	hint = "";
		if (mPoker.mbDroidKingDouble) 
    		hint = hint + getString(R.string.str_kingdouble)+". ";
		if (mPoker.mbDroidQueenDouble)
    		hint = hint + getString(R.string.str_queendouble)+". ";
		if (mPoker.mbDroidPawnDouble)
    		hint = hint + getString(R.string.str_pawndouble)+". ";
		
    	return hint;
    }
    
    /**
     * Mirrors makeUpMyHintRuntime for the opponent's fields, with the same kings mapping and
     * runtime rules.
     */
    String makeUpDroidHintRuntime(boolean runtime) {
    	String hint;
    	
    	hint = "";

    	if (mAppGoStop.mPrefs.mnDoubleCount != 1)
    		hint = hint + getString(R.string.str_doublegame)+". ";
    	
    	switch (mPoker.getDroidGainedKingPoint()) {
    	case 2:	hint = hint + getString(R.string.str_threekings)+". ";	break;
    	case 3:	hint = hint + getString(R.string.str_threekings)+". ";	break;
    	case 4:	hint = hint + getString(R.string.str_fourkings)+". ";	break;
    	case 15:	hint = hint + getString(R.string.str_fivekings)+". ";	break;
    	default:		break;
    	}
    	if (mPoker.mbDroidRedStripe)
    		hint = hint + getString(R.string.str_redstripe)+". ";
    	if (mPoker.mbDroidBlueStripe)
    		hint = hint + getString(R.string.str_bluestripe)+". ";
    	if (mPoker.mbDroidGrassStripe)
    		hint = hint + getString(R.string.str_grassstripe)+". ";
    	if (mPoker.mbDroidFiveBirds)
    		hint = hint + getString(R.string.str_fivebirds)+". ";
    	if (runtime == false) {
    		if (mPoker.mbDroidKingDouble)
    			hint = hint + getString(R.string.str_kingdouble)+". ";
    		if (mPoker.mbDroidQueenDouble)
    			hint = hint + getString(R.string.str_queendouble)+". ";
    		if (mPoker.mbDroidPawnDouble)
    			hint = hint + getString(R.string.str_pawndouble)+". ";
    	}
    	
    	if (mPoker.getDroidShakeCount() > 0)
    		hint = hint + Integer.toString(mPoker.getDroidShakeCount())+getString(R.string.str_shake)+". ";
    	
    	// go count
    	if (mPoker.mnDroidGoCount > 0)
    		hint = hint + Integer.toString(mPoker.mnDroidGoCount)+getString(R.string.str_go)+". ";
    	
    	// minus points
    	if ((runtime == false) && (mPoker.mDroidMinusPoints != 0))
    		hint = hint + Integer.toString(mPoker.mDroidMinusPoints)+getString(R.string.str_minuspoint)+". ";
    	
    	if (runtime) {
    		// vomit count
    		if (mPoker.getDroidExcretionCount() != 0)
    			hint = hint + Integer.toString(mPoker.getDroidExcretionCount())+getString(R.string.str_vomited)+". ";
    	}
    	else {
    		if (mPoker.getDroidExcretionCount() == 3)
    			hint = hint + Integer.toString(mPoker.getDroidExcretionCount())+getString(R.string.str_vomited)+". ";
    	}
    	
    	return hint;
    }
    
    /**
     * Reads the user's double flags; drawHint shows them on the opponent's line.
     */
    String makeUpDroidWarningRuntime() {
    	String hint;
    	
    	hint = "";
		if (mPoker.mbMyKingDouble)
    		hint = hint + getString(R.string.str_kingdouble)+". ";
		if (mPoker.mbMyQueenDouble)
    		hint = hint + getString(R.string.str_queendouble)+". ";
		if (mPoker.mbMyPawnDouble)
    		hint = hint + getString(R.string.str_pawndouble)+". ";
		
    	return hint;
    }
    
    /**
     * Make up total alert score while playing and show the go/stop dialog
     */
    public void gostopDialog() {
    	// Message lines: current score, the non-runtime hint summary, then the total score; the
    	// activity shows it in the go/stop dialog.
    	String msg;

    	msg = ""; 
    	msg = msg+getString(R.string.str_score)+" = "+Integer.toString(mPoker.scoreOfMine())+getString(R.string.str_points)+"\n";
    	msg = msg+makeUpMyHintRuntime(false)+"\n";
    	msg = msg+getString(R.string.str_totalpoints)+" = "+Integer.toString(mPoker.scoreOfMineTotal())+getString(R.string.str_points);
    	
		mAppGoStop.gostopMessage(msg);
		mAppGoStop.showDialog(GoStop.DIALOG_GOSTOP);			
    }

    /**
     * Make up total game score and show the end-of-game dialog
     */
    public void endofgameDialog() {
    	String msg;
    	int totalscore;
    	
    	// Every finished round updates the stored statistics and saves them before the dialog
    	// opens.
    	mAppGoStop.mPrefs.mnFight++;
    	msg = "";
    	if (mPoker.mbMyGame) {
    		// The winner's total is multiplied by the pending double count. For example, after two
    		// drawn rounds the count is 4, so a total of 5 scores 20, and the count goes back to
    		// 1.
    		totalscore = mPoker.scoreOfMineTotal()*mAppGoStop.mPrefs.mnDoubleCount;
    		mAppGoStop.mPrefs.mnWin++;
    		mAppGoStop.mPrefs.mnPoint += totalscore;
    		if (totalscore > mAppGoStop.mPrefs.mnBestScore)
    			mAppGoStop.mPrefs.mnBestScore = totalscore;
    		mAppGoStop.mPrefs.mbLeadRunner = true;
    		mAppGoStop.mPrefs.mnDoubleCount = 1;
    		msg = msg+getString(R.string.str_youwin)+", "+getString(R.string.str_score)+" = "+Integer.toString(totalscore)+getString(R.string.str_points)+"\n";
    		msg = msg+makeUpMyHintRuntime(false)+"\n";
    	}
    	else if (mPoker.mbDroidWinGame) {
    		// A loss is recorded as a negative score and, like a win, resets the double count; the
    		// loser of this round does not lead the next one.
    		totalscore = -(mPoker.scoreOfDroidTotal()*mAppGoStop.mPrefs.mnDoubleCount);
    		mAppGoStop.mPrefs.mnLose++;
    		mAppGoStop.mPrefs.mnPoint += totalscore;
    		if (totalscore < mAppGoStop.mPrefs.mnWorstScore)
    			mAppGoStop.mPrefs.mnWorstScore = totalscore;
    		mAppGoStop.mPrefs.mbLeadRunner = false;
    		mAppGoStop.mPrefs.mnDoubleCount = 1;
    		msg = msg+getString(R.string.str_youlose)+", "+getString(R.string.str_score)+" = "+Integer.toString(totalscore)+getString(R.string.str_points)+"\n";
    		msg = msg+makeUpDroidHintRuntime(false)+"\n";
    	}
    	else {
    		mAppGoStop.mPrefs.mnTie++;
    		// A draw doubles the stake for the next round: 1 becomes 2, then 4 after a second
    		// draw.
    		mAppGoStop.mPrefs.mnDoubleCount *= 2;
    		msg = msg+getString(R.string.str_drawngame)+"\n";
    		msg = msg+getString(R.string.str_mypoints)+" = "+Integer.toString(mPoker.scoreOfMine())+getString(R.string.str_points)+"\n";
    		msg = msg+getString(R.string.str_droidpoints)+" = "+Integer.toString(mPoker.scoreOfDroid())+getString(R.string.str_points)+"\n";
    	}
    	mAppGoStop.mPrefs.mnGamePerDay++;
    	mAppGoStop.mPrefs.savePreferences();
    	
    	String battle;
    	
    	battle = "";
    	battle = battle+Integer.toString(mAppGoStop.mPrefs.mnFight)+getString(R.string.str_fights)+", ";
    	battle = battle+Integer.toString(mAppGoStop.mPrefs.mnWin)+getString(R.string.str_wins)+", ";
    	battle = battle+Integer.toString(mAppGoStop.mPrefs.mnTie)+getString(R.string.str_ties)+", ";
    	battle = battle+Integer.toString(mAppGoStop.mPrefs.mnLose)+getString(R.string.str_loses)+"\n";
    	battle = battle+getString(R.string.str_totalpoints)+" = "+Integer.toString(mAppGoStop.mPrefs.mnPoint)+getString(R.string.str_points)+", ";
    	// The win rate leaves out ties and is skipped when there are no wins or losses, to avoid
    	// dividing by zero; integer division gives 2 wins and 1 loss as 66%.
    	if ((mAppGoStop.mPrefs.mnWin + mAppGoStop.mPrefs.mnLose) != 0)
    		battle = battle+Integer.toString(mAppGoStop.mPrefs.mnWin*100/(mAppGoStop.mPrefs.mnWin+mAppGoStop.mPrefs.mnLose))+"%"+getString(R.string.str_winrate);
    	
    	msg = msg+battle;
    	
		mAppGoStop.endofgameMessage(msg);
		mAppGoStop.showDialog(GoStop.DIALOG_ENDOFGAME);			
    }

 /**
  * Draw the game history line (fights, wins, ties, loses, points, win rate)
  * @param canvas - link to view
  */
    void drawHistory(Canvas canvas) {
    	String battle;
    	int winrate;
    	float rate;
    	
    	battle = "";
    	battle = battle+Integer.toString(mAppGoStop.mPrefs.mnFight)+getString(R.string.str_fights)+", ";
    	battle = battle+Integer.toString(mAppGoStop.mPrefs.mnWin)+getString(R.string.str_wins)+", ";
    	battle = battle+Integer.toString(mAppGoStop.mPrefs.mnTie)+getString(R.string.str_ties)+", ";
    	battle = battle+Integer.toString(mAppGoStop.mPrefs.mnLose)+getString(R.string.str_loses)+", ";
    	battle = battle+getString(R.string.str_totalpoints)+" = "+Integer.toString(mAppGoStop.mPrefs.mnPoint)+getString(R.string.str_points)+", ";
    	if ((mAppGoStop.mPrefs.mnWin + mAppGoStop.mPrefs.mnLose) != 0) {
    		// This keeps two decimals: with 2 wins and 1 loss, 10000*2/3 = 6666.67 truncates to
    		// 6666, which becomes 66.66%.
    		winrate = (int) (10000f * mAppGoStop.mPrefs.mnWin / (mAppGoStop.mPrefs.mnWin+mAppGoStop.mPrefs.mnLose));
    		rate = winrate/100f;
    		battle = battle+Float.toString(rate)+"%"+getString(R.string.str_winrate);
    	}
    	canvas.drawText(battle, GAINEDCARD_KING, INFOSTRING_TOP, mTextPaint);
    }
    
    void drawHint(Canvas canvas) {
    	
		// The paint is reset because the earlier drawing passes change its color.
		mTextPaint.setTextSize(TEXTSIZE_BASIC);
		mTextPaint.setColor(0xFFFFFFFF);
		mTextPaint.setAlpha(255);
		String hint;

		/* Mine */
		hint = "";
		// A score line appears only for positive scores, followed by warnings and runtime hints;
		// the user's line sits 10 pixels above the hand and the opponent's above its gained cards.
		int point = mPoker.scoreOfMine();
		if (point > 0) 
			hint = hint + Integer.toString(point)+getString(R.string.str_points)+". ";
    	hint = hint + makeUpMyWarningRuntime();
    	hint = hint + makeUpMyHintRuntime(true);
    	canvas.drawText(hint, MYHOLDINGCARD_LEFT, MYHOLDINGCARD_TOP-10, mTextPaint);
		
		/* Droid */
		hint = "";
		point = mPoker.scoreOfDroid();
		if (point > 0)
			hint = hint + Integer.toString(point)+getString(R.string.str_points)+". ";
    	hint = hint + makeUpDroidWarningRuntime();
    	hint = hint + makeUpDroidHintRuntime(true);
    	canvas.drawText(hint, GAINEDCARD_KING, DROIDGAINEDCARD_TOP-10, mTextPaint);
    }

    void onDrawCardsOfMine(Canvas canvas) {
		// Hand card i is numbered at left + i*CARD_WIDTH, just below the card, because ascent is
		// negative.
		int rectLeft = MYHOLDINGCARD_LEFT;
		int rectTop = MYHOLDINGCARD_TOP;
		int i, n;
		int check;
		
		mTextPaint.setTextSize(TEXTSIZE_BASIC);
		mTextPaint.setAlpha(255);
		mTextPaint.setColor(0xFFFFFFFF);

		//Draw my cards
		n = mPoker.getMyCardCount();
		for (i = 0; i < n; i++) {
			mPoker.getMyCardImage(i).draw(canvas);
			// The selected card's number is skipped here and redrawn after its highlight, so it is
			// not painted twice.
			if (i != mSelectedRow)
				canvas.drawText(Integer.toString(i+1), rectLeft+CARD_WIDTH*i+2, rectTop+CARD_HEIGHT-(int)mTextPaint.ascent(), mTextPaint);
		}
		
		/* Highlight the selected card - yellow if it can catch, blue otherwise */
		check = mPoker.indexOfCatchable(mPoker.getSelectedCard(mSelectedRow));
		if (!mAnimationInAction) { 
			if (hasFocus() && n != 0) {
				if (check != -1) {
					mPainter.setColor(0xFFFFFF00);
	    		} else {
	    			mPainter.setColor(0xFF0000FF);
	    		}
				// The translucent frame is drawn larger than the card, then the card and its
				// number are redrawn on top so the frame only shows around the edges.
				mPainter.setAlpha(85);
				mTempRect.set(mSelectedRow*CARD_WIDTH+rectLeft - 4, rectTop - 5,
								mSelectedRow*CARD_WIDTH+rectLeft + CARD_WIDTH + 4,
								rectTop + CARD_HEIGHT + 5);
				canvas.drawRect(mTempRect, mPainter);
				mPoker.getMyCardImage(mSelectedRow).draw(canvas);
				mTextPaint.setTextSize(TEXTSIZE_BASIC);
				canvas.drawText(Integer.toString(mSelectedRow+1), mSelectedRow*CARD_WIDTH+rectLeft+2, rectTop+CARD_HEIGHT-(int)mTextPaint.ascent(), mTextPaint);
				mTextPaint.setTextSize(TEXTSIZE_BASIC);
			}
		}

		
		/* Indicator for catchable cards - highlighted yellow */
		n = mPoker.getMyCardCount();
		if (!mAnimationInAction && n != 0) {
			if (check != -1) {
	    		// The matching grounded card gets an opaque yellow frame and is redrawn over it.
	    		rectLeft = mPoker.getLeftOfCatchable(check);
	    		rectTop = mPoker.getTopOfCatchable(check);
				mPainter.setColor(0xFFFFFF00);
				mPainter.setAlpha(255);
				mTempRect.set(rectLeft - 3, rectTop - 4,
								rectLeft + CARD_WIDTH + 3,
								rectTop + CARD_HEIGHT + 4);
				canvas.drawRect(mTempRect, mPainter);
				mPoker.getGroundedCardImage(check).draw(canvas);
	    	}
    	}
		
		
		/* Indicator for kings points and shown kings cards */
		n = mPoker.getMyGainedKingPoint();
		if (n > 0)
			canvas.drawText(Integer.toString(n), GAINEDCARD_KING,MYGAINEDCARD_TOP-TEXTSIZE_BASIC-(int)mTextPaint.ascent() , mTextPaint);
		n = mPoker.getMyGainedKingCardCount();
		for (i = 0; i < n; i++) {
			mPoker.getMyGainedKingCardImage(i).draw(canvas);
		}
		
		/* Indicator for queens other over-four-count points and shown queens cards */
		n = mPoker.getMyGainedQueenCardCount();
		// Queens and bishops show a count only above four cards, as the number beyond four: 6
		// queens show 2.
		if (n > 4)
			canvas.drawText(Integer.toString(n-4), GAINEDCARD_QUEEN,MYGAINEDCARD_TOP-TEXTSIZE_BASIC-(int)mTextPaint.ascent() , mTextPaint);
		for (i = 0; i < n; i++) {
			mPoker.getMyGainedQueenCardImage(i).draw(canvas);
		}
		
		/* Indicator for bishops other over-four-count points and shown bishops cards */
		n = mPoker.getMyGainedBishopCardCount();
		if (n > 4)
			canvas.drawText(Integer.toString(n-4), GAINEDCARD_BISHOP,MYGAINEDCARD_TOP-TEXTSIZE_BASIC-(int)mTextPaint.ascent() , mTextPaint);
		for (i = 0; i < n; i++) {
			mPoker.getMyGainedBishopCardImage(i).draw(canvas);
		}
		
		/* Indicator for pawns points and all shown pawns cards */
		n = mPoker.getMyGainedPawnPoint();
		if (n > 0)
			canvas.drawText(Integer.toString(n), GAINEDCARD_PAWN,MYGAINEDCARD_TOP-TEXTSIZE_BASIC-(int)mTextPaint.ascent() , mTextPaint);
		n = mPoker.getMyGainedPawnCardCount();
		for (i = 0; i < n; i++) {
			mPoker.getMyGainedPawnCardImage(i).draw(canvas);
		}
    }
    
    void onDrawCardsOfDroid(Canvas canvas) {
		int i,n;
		
		/*Droid*/
		mPainter.setColor(0xFFFF0000);	// Draw back cards
		mPainter.setAlpha(255);
		// The opponent's hand is drawn face down as red rectangles, each 1 pixel narrower than the
		// card step so neighbours stay apart.
		n = mPoker.getDroidCardCount();
		for (i = 0; i < n; i++) {
			mTempRect.set(DROIDHOLDINGCARD_LEFT + CARD_WIDTH*i,
									DROIDHOLDINGCARD_TOP, 
									DROIDHOLDINGCARD_LEFT + CARD_WIDTH*(i+1)-1,
									DROIDHOLDINGCARD_TOP + CARD_HEIGHT);
			canvas.drawRect(mTempRect, mPainter);

		}
		
		n = mPoker.getDroidGainedKingCardCount();
		for (i = 0; i < n; i++) {
			mPoker.getDroidGainedKingCardImage(i).draw(canvas);
		}
		n = mPoker.getDroidGainedQueenCardCount();
		for (i = 0; i < n; i++) {
			mPoker.getDroidGainedQueenCardImage(i).draw(canvas);
		}
		n = mPoker.getDroidGainedBishopCardCount();
		for (i = 0; i < n; i++) {
			mPoker.getDroidGainedBishopCardImage(i).draw(canvas);
		}
		n = mPoker.getDroidGainedPawnCardCount();
		for (i = 0; i < n; i++) {
			mPoker.getDroidGainedPawnCardImage(i).draw(canvas);
		}
    }
    
    void onDrawPlayGroundCards(Canvas canvas) {
		int i, n;
		
		// The ground pass switches text to black; onDrawCardsOfMine sets it back to white before
		// it draws.
		mTextPaint.setColor(0xFF000000);
		
		//Draw grounded cards
		n = mPoker.getGroundedCardCount();
		for (i = 0; i < n; i++) {
			mPoker.getGroundedCardImage(i).draw(canvas);
		}
		
		//Draw stacked cards
		n = mPoker.getStackedCardCount();
		for (i = 0; i < n; i++) {
			mPoker.getStackedCardImage(i).draw(canvas);
		}
		// After the loop i equals the stacked-card count; the face-down top of the stack is offset
		// by that many pixels, so a taller stack appears further down and right.
		if (i > 0) { //i is number of cards to be put into stack
			mPainter.setColor(0xFFFF0000);	// Draw back cards
			mPainter.setAlpha(255);
			mTempRect.set(STACKEDCARD_LEFT + i,
									STACKEDCARD_TOP + i, 
									STACKEDCARD_LEFT +i + CARD_WIDTH,
									STACKEDCARD_TOP +i + CARD_HEIGHT);
			canvas.drawRect(mTempRect, mPainter);
		}
    }
    
    /**
     * Draw screen outline
     * @param canvas - link to view
     */
    void drawOutline(Canvas canvas) {
    	
    	// Two divider lines are drawn, one above the user's gained cards and one below the
    	// opponent's.
    	mPainter.setColor(0xFF888888);
		canvas.drawLine(GAINEDCARD_KING, MYGAINEDCARD_TOP-10,
				GAINEDCARD_KING+250, MYGAINEDCARD_TOP-10,
				mPainter);
		canvas.drawLine(GAINEDCARD_KING+50, DROIDGAINEDCARD_TOP+CARD_HEIGHT+10,
				GAINEDCARD_KING+300, DROIDGAINEDCARD_TOP+CARD_HEIGHT+10,
				mPainter);
    }

    /**
     * Draw the playground, both players' cards, hints, history and the running animation
     * @param canvas - link to view
     */
    @Override
    protected void onDraw(Canvas canvas) {
    	// Counts frames for the touch double-select guard.
    	mAniCounter++;
    	
		mTextPaint.setTextSize(TEXTSIZE_BASIC);
		mTextPaint.setAlpha(255);
		mTextPaint.setColor(0xFFFFFFFF);
		
		canvas.drawBitmap(mPlayGroundBitmap, 0, 0, null);
		
    	
		// When the animation moves from running to ended, the animated card's image is moved to
		// the final position that showdown stored in mReposCard.
		if (mAnimateDrawable != null) {
			Animation ani = mAnimateDrawable.getAnimation();
			if (ani.hasStarted() && !ani.hasEnded())
				mRun = true;
			else {
				if (mRun) {
					mRun = false;
					mPoker.setImagePosition(mPoker.mReposCard);
				}
			}
		}
    	
		/* Early drawing cards go to the bottom */
		onDrawPlayGroundCards(canvas);
		
		/* Early drawing cards go to the bottom */
		onDrawCardsOfMine(canvas);
		
		/* Early drawing cards go to the bottom */
		onDrawCardsOfDroid(canvas);
		
		// Hints are hidden while a throw is being animated because scores change during the
		// sequence.
		if (!mAnimationInAction)
			drawHint(canvas);
		
		drawHistory(canvas);

		/* Animate Drawable (Showdown) */
		if (mRunAnimate) {
			mAnimateDrawable.draw(canvas);
		}
		
		drawOutline(canvas);

    	// Invalidating at the end of each draw makes the view repaint continuously; animation
    	// progress and mAniCounter depend on it.
    	invalidate();
    }

    /**
     * Advance the showdown animation and the turn flow; reschedules itself when callSleep is set
     */
	void showdown(boolean callSleep) {
    	// Each call performs one step, in priority order: next queued animation, the first
    	// card-choice dialog, the second card-choice dialog, scoring, the go/stop dialog, the
    	// opponent's move, then end-of-round checks. Branches that wait on a dialog do nothing but
    	// still reschedule.
    	if (mPoker.anythingToShowdown()) {
    		// start showdown
    		int order;
    		int card;
    		
    		order = mPoker.mAniOrder;
    		// mAniOrder is the next step to play; it is advanced before use so the next tick takes
    		// the following step.
    		card = mPoker.mAniShowdownCard[order];
    		mPoker.mAniOrder++;

    		// Steps with an empty message show no toast.
    		if ((mPoker.mAniMessages[order].length()) != 0) {
    			Toast.makeText(mContext, mPoker.mAniMessages[order], Toast.LENGTH_SHORT).show();
    		}
			showdownCard(card, mPoker.mAniPath[order].left, mPoker.mAniPath[order].right,
					mPoker.mAniPath[order].top, mPoker.mAniPath[order].bottom);
    		soundEffect(mPoker.mAniSound[order]);

    		// The flying card's image is parked at the hidden position while the animated copy
    		// moves. The previous step's card is placed at its stored destination, then this
    		// card's destination is recorded for the next step and for onDraw.
    		mPoker.setPosition(card, HIDDENCARD_LEFT, HIDDENCARD_TOP);
    		mPoker.setImagePosition(card);
    		if (order > 0) {
    			mPoker.setPosition(mPoker.mPrevCard, mPoker.mPrevPosX, mPoker.mPrevPosY);
    			mPoker.setImagePosition(mPoker.mPrevCard);
    		}
    		mPoker.mPrevCard = card;
    		mPoker.mPrevPosX = mPoker.mAniPath[order].right;
    		mPoker.mPrevPosY = mPoker.mAniPath[order].bottom;
			mPoker.setPosition(card, mPoker.mAniPath[order].right, mPoker.mAniPath[order].bottom);
    		mPoker.mReposCard = card;
    		
    		// After the last step the queue is reset and input is allowed again.
    		if (mPoker.mAniOrder == mPoker.mAniCount) {
    			mPoker.resetShowdown();
    			mAnimationInAction = false;
    		}
    	}
    	else if (mPoker.mUserSelect1) {
    		mPoker.mUserSelect1 = false;
    		// The scheduled tick continues, but the mWaitUserSelection1 branch stalls the flow
    		// until the dialog result arrives.
    		fireDialog(mPoker.mThrownCard1, mPoker.mLeftCard1, mPoker.mRightCard1);
    		mWaitUserSelection1 = true;	// Do not call gostop yet  
    	}
    	else if (mWaitUserSelection1) {
    		// waiting for the user to select a card; caught is confirmed in next turn 
    	}
    	else {
    		if (mFinalizeSelect1) {
    			mFinalizeSelect1 = false;
    			// The user's choice decides which grounded card the thrown card catches;
    			// showdownTrailer then continues the sequence.
    			if (mUserSelectLeft1)
    				mPoker.catchCard(mPoker.mIdxThrownCard1, mPoker.mIdxLeftCard1);
    			else
    				mPoker.catchCard(mPoker.mIdxThrownCard1, mPoker.mIdxRightCard1);
    			mPoker.showdownTrailer();
    		}
    		else if (mPoker.mUserSelect2) {
    			mPoker.mUserSelect2 = false;
    			fireDialog(mPoker.mThrownCard2, mPoker.mLeftCard2, mPoker.mRightCard2);
    			mWaitUserSelection2 = true;	// Do not call gostop yet  
    		}
    		else if (mWaitUserSelection2) {
        		// waiting for the user to select a card; caught is confirmed in next turn 
    		} else {
        		// The second choice applies to the flipped card and uses flipcatchCard with the
        		// card values rather than the indexes used for the first choice.
        		if (mFinalizeSelect2) {
        			mFinalizeSelect2 = false;
        			if (mUserSelectLeft2)
        				mPoker.flipcatchCard(mPoker.mThrownCard2, mPoker.mLeftCard2);
        			else
        				mPoker.flipcatchCard(mPoker.mThrownCard2, mPoker.mRightCard2);
        			mPoker.showdownTrailer();
        		}
        		else if (mPoker.mCalcPoint) {
        			// Runs once per flag set; the flag is cleared first so the next tick moves on.
        			mPoker.mCalcPoint = false;
        			int mypoints;
        			mypoints = mPoker.scoreOfMine();
        			// Negative minus points absorb new gains. For example, a gain of 4 against
        			// minus points of -6 gives -2, which stays as the minus balance; a gain of 4
        			// against -3 gives 1 and resets the balance to 0.
        			mPoker.mMyInningPoints = mypoints-mPoker.mMyPoints;
        			if ((mPoker.mMyInningPoints > 0) && (mPoker.mMyMinusPoints != 0)) {
        				mPoker.mMyInningPoints = mPoker.mMyInningPoints + mPoker.mMyMinusPoints;	// mMyMinusPoints is negative
        				if (mPoker.mMyInningPoints >= 0)
        					mPoker.mMyMinusPoints = 0;	// Reset
        				else
        					mPoker.mMyMinusPoints = mPoker.mMyInningPoints;
        			}
        			mPoker.mMyPoints = mypoints;
        			// Three vomits by the user end the round at once as the user's win.
        			if (mPoker.mnMyExcretionCount == 3) {
        				mPoker.mbCallStop = true;
        				mPoker.mbMyGame = true;
        				mPoker.mbDroidTurn = false;
        			} else {
        				// Before the last inning the user decides through the dialog. In the last
        				// inning, reaching the call point with new points ends the round as a win
        				// without asking.
        				if (mPoker.mInning < 10) {
        					if ((mypoints >= GOSTOP_CALLPOINT) && (mPoker.mMyInningPoints > 0)) {
        	        			gostopDialog();
        						mWaitGoStop = true;
        					}
        				} else {	// Last inning
        					if ((mypoints >= GOSTOP_CALLPOINT) && (mPoker.mMyInningPoints > 0)) {
            					mPoker.mbCallStop = true;
                				mPoker.mbMyGame = true;
                				mPoker.mbDroidTurn = false;
        					}
        				}
        			}
        		}
        		else if (mWaitGoStop) {
        			// waiting for the go/stop dialog to finalize
        		}
        		else if (mFinalizeGoStop) {	// We are here after OK or Cancel button got clicked
        			mFinalizeGoStop = false;
        			// Choosing go raises the go count and play goes on; otherwise the user stops
        			// and wins.
        			if (mSelectGo) {
        				mPoker.mMyGoCount++;
        			} else {
        				mPoker.mbCallStop = true;
        				mPoker.mbMyGame = true;
        				mPoker.mbDroidTurn = false;
        			}
        		}
        		else {
        			if (mPoker.mbDroidTurn) {
            			// The opponent throws, the turn passes back, and its points and minus
            			// balance are updated the same way as the user's.
            			mPoker.selectCardByDroid();
	     				mPoker.mbDroidTurn = false;	// Switch back
	    				mRelocateCards = true;
            			
            			int droidpoints;
            			droidpoints = mPoker.scoreOfDroid();
            			mPoker.mDroidInningPoints = droidpoints-mPoker.mnDroidPoints;
            			if ((mPoker.mDroidInningPoints > 0) && (mPoker.mDroidMinusPoints != 0)) {
            				mPoker.mDroidInningPoints = mPoker.mDroidInningPoints + mPoker.mDroidMinusPoints;	// mDroidMinusPoints is negative
            				if (mPoker.mDroidInningPoints >= 0)
            					mPoker.mDroidMinusPoints = 0;	// Reset
            				else
            					mPoker.mDroidMinusPoints = mPoker.mDroidInningPoints;
            			}
            			mPoker.mnDroidPoints = droidpoints;
            			if (mPoker.mnDroidExcretionCount == 3) {
            				mPoker.mbCallStop = true;
            				mPoker.mbDroidWinGame = true;
            			}
            			else {
            				if (mPoker.mInning < 10) {
            					if ((droidpoints >= GOSTOP_CALLPOINT) && (mPoker.mDroidInningPoints > 0)) {
            						// The opponent stops and wins if the user already has at least
            						// 5 points. A leading opponent also stops in inning 9; in
            						// every other case it calls go and announces this in a toast.
            						if (mPoker.scoreOfMine() >= GOSTOP_BREAKPOINT) {
                						mPoker.mbCallStop = true;
                						mPoker.mbDroidWinGame = true;
            						}
            						else if (mPoker.mbDroidLead) {
            							if (mPoker.mInning == 9) {
                    						mPoker.mbCallStop = true;
                    						mPoker.mbDroidWinGame = true;
            							}
            							else {
            			       				mPoker.mnDroidGoCount++;
            			       				String msg = getString(R.string.str_droid)+"> "+Integer.toString(droidpoints)+
            			       				getString(R.string.str_points)+", "+Integer.toString(mPoker.mnDroidGoCount)+
            			       				getString(R.string.str_go)+"!";
            			       				Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            							}
            	        			}
                					else {
                   	       				mPoker.mnDroidGoCount++;
                   	       			    String msg = getString(R.string.str_droid)+"> "+Integer.toString(droidpoints)+
                   	       			    getString(R.string.str_points)+", "+Integer.toString(mPoker.mnDroidGoCount)+
                   	       			    getString(R.string.str_go)+"!";
                   	       			    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                					}
            					}
            				} else {	// Last inning: the game ends
            					if ((droidpoints >= GOSTOP_CALLPOINT) && (mPoker.mDroidInningPoints > 0)) {
                					mPoker.mbDroidWinGame = true;
            					}
            					mPoker.mbCallStop = true;
            				}
            			}
        			}
        			else {	// Between turns
        				// An ended round opens the result dialog and returns without scheduling
        				// another tick, so the loop stops until something starts it again.
        				if (mPoker.mbCallStop) {
        					endofgameDialog();
        					return;
        				}
        				if (mRelocateCards) {
        					mRelocateCards = false;
        					mPoker.relocateCards();
        					// After relaying out, reaching inning 10 also opens the result dialog;
        					// unlike the stop branch, this path still reschedules the tick.
        					if (mPoker.getInning() == 10)
        						endofgameDialog();
        				}
        			}
        		}
    		}
    	}
    	// Only a true callSleep keeps the loop alive; calling with false runs one step without
    	// scheduling another.
    	if (callSleep)
    		mShowdownHandler.sleep(HANDLER_PERIOD);
	} //EndOf - showdown

    /**
     * Select a holding card by touch; touching the selected card again throws it
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
		int x, y, newsel;

        x = (int)event.getX();
        y = (int)event.getY();
        
        
        // Touches count only to the right of the hand's left edge and from its top down to 50
        // pixels below the cards.
        if ((x > MYHOLDINGCARD_LEFT) && (y > MYHOLDINGCARD_TOP) && (y < (MYHOLDINGCARD_TOP + CARD_HEIGHT + 50))) {
        	// Integer division maps x to a slot: with left 30 and width 100, x = 250 gives
        	// (250-30)/100 = 2, the third card.
        	newsel = (x-MYHOLDINGCARD_LEFT)/CARD_WIDTH;
        	if (!mAnimationInAction) {
        		if ((newsel < mPoker.getMyCardCount())) {
        			if (mSelectedRow != newsel) {
        				mSelectedRow = newsel;
        				mAniCounter = 0;
        				mTouchX = x;
        				mTouchY = y;
        			}
        			else if (mAniCounter > 3 && mPoker.getMyCardCount() != 0) {
        				// Touches are ignored while it is the opponent's turn.
        				if (mPoker.mbDroidTurn == true)	// Ignore after thrown a card
        					return true;
        				// select a card
        				mAnimationInAction = true;
        				mAniCounter = 0;
            			// The selected card is thrown, the selection goes back to the first card,
            			// and relayout is requested for the next between-turns step.
            			mPoker.selectCard(mSelectedRow);
        				mSelectedRow = 0;
        				mRelocateCards = true;
        				mTouchX = 0;
        				mTouchY = 0;
        			}
        		}
        	}
    		invalidate();
        }
        return true;
    }
	
}
