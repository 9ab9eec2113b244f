/*
 * Runs the menu screens and hosts a game, switching whole layouts with setContentView for the
 * intro, option, info and ranking screens. Every menu and back button reports to one onClick,
 * which calls the matching screen method. Settings and statistics go through the shared Preference
 * object: a screen loads it when it shows them, and the option screen saves it when left.
 * startGame inflates the dialog bodies and installs a GoStopView; dialog buttons and card images
 * then set that view's public flags to hand the user's choices back. onCreateDialog, twoPair and
 * the message setters depend on views created by startGame, so they only work after it has run.
 */
package com.zenrezo.game.gostop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Registers itself as the click listener for the menu and back buttons, so screen navigation goes
 * through onClick.
 */
public class GoStop extends Activity implements View.OnClickListener
{
    /**
     * Compares the clicked view against each stored button. The back-button fields are
     * null-checked because they are only assigned once the info, ranking or option screen has been
     * shown. The intro buttons are already set from onCreate before any click can arrive.
     */
    @Override
    public void onClick(View v)
    {
        if(mButtonStart.equals(v))
        {
            startGame();
        }
        else if(mButtonOption.equals(v))
        {
            optionView();
        }
        else if(mButtonInfo.equals(v))
        {
            infoView();
        }
        else if(mButtonRanking.equals(v))
        {
            rankView();
        }
        else if(mButtonExit.equals(v))
        {
            exitGame();
        }
        else if(mButtonBack != null && mButtonBack.equals(v))
        {
            introView();
        }
        else if(mBT_OptionBack != null && mBT_OptionBack.equals(v))
        {
            // Copies the checkbox states into the preferences before saving. The background
            // checkbox is stored as mnGamerLevel: checked gives 0, unchecked gives 1, the reverse
            // of what optionView reads back.
            mPrefs.mbSoundEffectPlay = mCB_SoundEffect_Play.isChecked();
            mPrefs.mbSoundEffectBG = mCB_SoundEffect_BG.isChecked();
            if(mPrefs.mbSoundEffectBG)
                mPrefs.mnGamerLevel = 0;
            else
                mPrefs.mnGamerLevel = 1;
            mPrefs.savePreferences();
            
            introView();
        }
    }
    
    void exitGame()
    {
        // Finishes through the reference stored in onCreate, which is this same activity.
        mMyActivity.finish();
    }
    
    private void infoView()
    {
        // Replacing the content view creates fresh views, so the back button has to be looked up
        // and wired again on every visit.
        setContentView(R.layout.infoview);

        mButtonBack = (Button)findViewById(R.id.BackButton);
        mButtonBack.setOnClickListener(this);
    }

    private void optionView()
    {
        setContentView(R.layout.optionview);

        mBT_OptionBack = (Button)findViewById(R.id.BackButtonFromOptionView);
        mBT_OptionBack.setOnClickListener(this);

        // Reloads from storage so the checkboxes show saved values rather than unsaved edits.
        // Level 0 turns the background checkbox on; with no stored level the load default is 1,
        // which leaves it off.
        mPrefs.loadPreferences();
        if(mPrefs.mnGamerLevel == 0)
            mPrefs.mbSoundEffectBG = true;
        else
            mPrefs.mbSoundEffectBG = false;
        
        mCB_SoundEffect_Play = (CheckBox)findViewById(R.id.SoundEffect_Play);
        mCB_SoundEffect_Play.setChecked(mPrefs.mbSoundEffectPlay);
        mCB_SoundEffect_BG = (CheckBox)findViewById(R.id.SoundEffect_BG);
        mCB_SoundEffect_BG.setChecked(mPrefs.mbSoundEffectBG);
    }

    private void rankView()
    {
        setContentView(R.layout.rankview);
        
        mButtonBack = (Button)findViewById(R.id.BackButtonFromRankView);
        mButtonBack.setOnClickListener(this);

        // Reloads the counters so the summary shows what was last saved.
        mPrefs.loadPreferences();
        
        String str = Integer.toString(mPrefs.mnFight) + getString(R.string.str_fights) + ", " + Integer.toString(mPrefs.mnWin) + getString(R.string.str_wins) + ", " + Integer.toString(mPrefs.mnTie) + getString(R.string.str_ties) + "," + Integer.toString(mPrefs.mnLose) + getString(R.string.str_loses) + "\n";
        // The win rate ignores ties and is skipped when there are no wins or losses, which avoids
        // dividing by zero. Integer division truncates: 2 wins and 1 loss give 200 / 3 = 66%.
        if((mPrefs.mnWin + mPrefs.mnLose) != 0)
            str += getString(R.string.str_winrate) + " = " + Integer.toString(mPrefs.mnWin*100/(mPrefs.mnWin+mPrefs.mnLose)) + "%" + "\n";
        str += getString(R.string.str_totalpoints) + " = " + Integer.toString(mPrefs.mnPoint) + getString(R.string.str_points) + "\n";
        str += getString(R.string.str_bestscore) + " = " + Integer.toString(mPrefs.mnBestScore) + "\n";
        str += getString(R.string.str_worstscore) + " = " + Integer.toString(mPrefs.mnWorstScore) + "\n\n";
        str += Integer.toString(mPrefs.mnGamePerDay) + " games at today.\n\n";
        str += mPrefs.getVersionString();

        TextView rankView = (TextView)findViewById(R.id.RankingList);
        rankView.setText(str);
    }

    private void introView()
    {
        // Rebuilds the main menu and registers all five buttons again, since each setContentView
        // call creates new button views.
        setContentView(R.layout.introview);

        mButtonStart = (Button)findViewById(R.id.StartButton);
        mButtonStart.setOnClickListener(this);
        
        mButtonOption = (Button)findViewById(R.id.OptionButton);
        mButtonOption.setOnClickListener(this);
        
        mButtonInfo = (Button)findViewById(R.id.InfoButton);
        mButtonInfo.setOnClickListener(this);

        mButtonRanking = (Button)findViewById(R.id.RankButton);
        mButtonRanking.setOnClickListener(this);
        
        mButtonExit = (Button)findViewById(R.id.ExitButton);
        mButtonExit.setOnClickListener(this);
    }

    /**
     * Initialization of the Activity after it is first created.  Must at least
     * call {@link android.app.Activity#setContentView setContentView()} to
     * describe what is to be displayed in the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Be sure to call the super class.
        super.onCreate(savedInstanceState);
        
        // Kept so that exitGame and the end-of-game dialog can finish the activity.
        mMyActivity = this;

        // Set up click listeners for all the buttons

        introView();
    }

    // Button
    private Button mButtonStart;
    private Button mButtonExit;
    private Button mButtonInfo;
    private Button mButtonRanking;
    private Button mButtonOption;
    private Button mBT_OptionBack;
    private CheckBox mCB_SoundEffect_Play;
    private CheckBox mCB_SoundEffect_BG;
    private Button mButtonBack;

    // Preference
    Preference mPrefs = new Preference(this);

    Activity mMyActivity;

    /**
     * Ids handled by onCreateDialog; any other id yields a null dialog.
     */
    static final int DIALOG_GOSTOP = 1;
    static final int DIALOG_SELECTION = 7;
    static final int DIALOG_ENDOFGAME = 9;

    
    /**
     * Dialog bodies inflated in startGame and passed to the builders in onCreateDialog.
     */
    View mViewSelectGoStop;
    View mViewSelectCard;
    View mViewEndOfGame;

    TextView mTextViewEndOfGame;
    TextView mTextViewGoStop;
    /**
     * Game view created by startGame; dialog and card-image listeners write its flags to report
     * the user's choices.
     */
    GoStopView mViewGoStop;
    ImageButton mMyCard;
    ImageButton mLeftCard;
    ImageButton mRightCard;
    
    /**
     * Builds the dialog for an id when the activity first needs it. Each dialog is non-cancelable,
     * so the user must answer through its buttons or, for the selection dialog, through the card
     * images.
     */
    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog;
        
        switch(id)
        {
        case DIALOG_GOSTOP:
            dialog = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.icon_gostop)
                    .setTitle(R.string.gostop_dlg)
                    .setView(mViewSelectGoStop)
                    .setCancelable(false)
                    .setPositiveButton(R.string.gostop_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Clears the wait flag, records Go, then raises the finalize flag so
                            // the game view can act on the choice. The Stop button sets the same
                            // flags with mSelectGo false.
                            mViewGoStop.mWaitGoStop = false;
                            mViewGoStop.mSelectGo = true;
                            mViewGoStop.mFinalizeGoStop = true;
                        }
                    })
                    .setNegativeButton(R.string.gostop_no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            mViewGoStop.mWaitGoStop = false;
                            mViewGoStop.mSelectGo = false;
                            mViewGoStop.mFinalizeGoStop = true;
                        }
                    })
                    .create();
                    break;
        case DIALOG_ENDOFGAME:
            dialog = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.icon_gostop)
                    .setTitle(R.string.nextgame_dlg)
                    .setView(mViewEndOfGame)
                    .setCancelable(false)
                    .setPositiveButton(R.string.nextgame_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Yes starts a new round in the same game view; No ends the game view
                            // and then finishes the activity.
                            mViewGoStop.restartGame();
                        }
                    })
                    .setNegativeButton(R.string.nextgame_no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            mViewGoStop.finish();
                            exitGame();
                        }
                    })
                    .create(); 
            break;
        case DIALOG_SELECTION:
            // Has no buttons of its own: the left and right card images close it through
            // dismissDialog in their listeners.
            dialog = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.icon_gostop)
                    .setTitle(R.string.select_dlg)
                    .setView(mViewSelectCard)
                    .setCancelable(false)
                    .create();
            break;
            
        default:
            dialog = null;
            break;
        }
        
        return dialog;
    }
    
    /**
     * Sets the three images in the selection dialog from drawable resource ids: the player's card
     * and the two candidates.
     */
    public void twoPair(int resid_mycard, int resid_left, int resid_right)
    {
        mMyCard.setImageResource(resid_mycard);
        mLeftCard.setImageResource(resid_left);
        mRightCard.setImageResource(resid_right);
    }
    
    /**
     * Sets the text shown in the Go/Stop dialog body.
     */
    public void gostopMessage(String msg)
    {
        mTextViewGoStop.setText(msg);
    }
    
    /**
     * Sets the text shown in the end-of-game dialog body.
     */
    public void endofgameMessage(String msg)
    {
        mTextViewEndOfGame.setText(msg);
    }
    
    /**
     * Inflates the three dialog bodies and wires the card images, then makes a new GoStopView the
     * whole screen.
     */
    private void startGame()
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        mViewSelectCard = inflater.inflate(R.layout.twopairselection, null);
        mMyCard = (ImageButton)mViewSelectCard.findViewById(R.id.MyCard);
        mLeftCard = (ImageButton)mViewSelectCard.findViewById(R.id.LeftCard);
        mLeftCard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Answers whichever selection is pending, checking the first before the second.
                // The left image sets the select-left flag true and the right image sets it false.
                // If neither wait flag is set, the click only dismisses the dialog.
                if(mViewGoStop.mWaitUserSelection1)
                {
                    mViewGoStop.mWaitUserSelection1 = false;
                    mViewGoStop.mUserSelectLeft1 = true;
                    mViewGoStop.mFinalizeSelect1 = true;
                }
                else if(mViewGoStop.mWaitUserSelection2)
                {
                    mViewGoStop.mWaitUserSelection2 = false;
                    mViewGoStop.mUserSelectLeft2 = true;
                    mViewGoStop.mFinalizeSelect2 = true;
                }
                // Dismissing here is what closes the selection dialog, since it has no buttons.
                dismissDialog(DIALOG_SELECTION);
            }
        });
        mRightCard = (ImageButton)mViewSelectCard.findViewById(R.id.RightCard);
        mRightCard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(mViewGoStop.mWaitUserSelection1)
                {
                    mViewGoStop.mWaitUserSelection1 = false;
                    mViewGoStop.mUserSelectLeft1 = false;
                    mViewGoStop.mFinalizeSelect1 = true;
                }
                else if(mViewGoStop.mWaitUserSelection2)
                {
                    mViewGoStop.mWaitUserSelection2 = false;
                    mViewGoStop.mUserSelectLeft2 = false;
                    mViewGoStop.mFinalizeSelect2 = true;
                }
                dismissDialog(DIALOG_SELECTION);
            }
        });

        mViewEndOfGame = inflater.inflate(R.layout.endofgame, null);
        mTextViewEndOfGame = (TextView)mViewEndOfGame.findViewById(R.id.EndOfGameTextView);
        
        // setDialogView
        mViewSelectGoStop = inflater.inflate(R.layout.gostopselection, null);
        mTextViewGoStop = (TextView)mViewSelectGoStop.findViewById(R.id.GoStopTextView);

        // Horizontal layout with the game view at width 0 and weight 1, so the view takes all the
        // available width.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        
        mViewGoStop = new GoStopView(this);
        mViewGoStop.setLayoutParams(params);
        mViewGoStop.setPadding(10, 10, 10, 10);
        
        layout.addView(mViewGoStop);
        
        // set main view
        setContentView(layout);
    }
}
