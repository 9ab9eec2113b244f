/*
 * Keeps the game's statistics, settings and daily play counter in fields, and moves them to and
 * from the SharedPreferences file named GoStop. loadPreferences must run before checkLicense,
 * because it fills in the current year, month and day. It also resets the daily counter when the
 * stored day differs. savePreferences writes the stored keys back but not the date fields or the
 * locale, which are recomputed on each load.
 */
package com.zenrezo.game.gostop;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Calendar;
import java.util.Locale;

public class Preference
{
    Context mContext;
    String mLocale;
    
    int mnVersionMajor = 0;
    int mnVersionMinor = 9;
    int mnBuildNumber = 31;
    
    /**
     * Limits used by checkLicense. The month is compared with Calendar.MONTH, so 11 is the last
     * month of the year.
     */
    static private final int FREE_GAMES_PER_DAY = 45;
    static private final int FREE_GAMES_END_MONTH = 11; // zero-based Calendar month
    static private final int FREE_GAMES_END_YEAR = 2014;
    
    /**
     * When true, checkLicense enforces the limits and getVersionString reports the Lite edition.
     */
    boolean mbLicenseCheckRequired = true; // Lite Version
    int mnGamePerDay = 0;
    int mnStoredDay = 0;
    int mnToday = 0;
    int mnMonth = 0;
    int mnYear = 0;
    
    int mnFight = 0;
    int mnWin = 0;
    int mnLose = 0;
    int mnTie = 0;
    int mnPoint = 0;
    int mnBestScore = 0;
    int mnWorstScore = 0;
    
    int mnDoubleCount = 1;
    boolean mbLeadRunner = true;
    
    boolean mbSoundEffectPlay = true;
    boolean mbSoundEffectBG = false;
    
    int mnAnimationSpeed = 0;
    int mnGamerLevel = 0;

    public Preference(Context context)
    {
        mContext = context;
    }

    void loadPreferences()
    {
        // Mode 0 keeps the file private to the app. Missing keys take the defaults given here; for
        // gamerlevel that is 1, while the field starts at 0.
        SharedPreferences pref = mContext.getSharedPreferences("GoStop", 0);
        mnFight = pref.getInt("fight", 0);
        mnWin = pref.getInt("win", 0);
        mnLose = pref.getInt("lose", 0);
        mnTie = pref.getInt("tie", 0);
        mnPoint = pref.getInt("point", 0);
        mnBestScore = pref.getInt("best", 0);
        mnWorstScore = pref.getInt("worst", 0);
        mnDoubleCount = pref.getInt("doublecount", 1);
        mbSoundEffectPlay = pref.getBoolean("soundeffectplay", true);
        mbSoundEffectBG = pref.getBoolean("soundeffectbg", false);
        mnGamerLevel = pref.getInt("gamerlevel", 1);
        mbLeadRunner = pref.getBoolean("leadrunner", true);
        
        mnGamePerDay = pref.getInt("gameperday", 0);
        mnStoredDay = pref.getInt("storedday", 0);
        
        Calendar calendar = Calendar.getInstance();
        mnYear = calendar.get(Calendar.YEAR);
        mnMonth = calendar.get(Calendar.MONTH);
        mnToday = calendar.get(Calendar.DAY_OF_MONTH);
        // a new day resets the daily game counter
        if(mnStoredDay != mnToday)
        {
            // For example, stored day 14 and today 15 set the stored day to 15 and the counter to
            // 0. The reset reaches storage only on the next save.
            mnStoredDay = mnToday;
            mnGamePerDay = 0;
        }

        // Records the display name of the current configuration locale.
        Configuration config = mContext.getResources().getConfiguration();
        Locale locale = config.locale;
        mLocale = locale.getDisplayName();
    }

    void savePreferences()
    {
        SharedPreferences pref = mContext.getSharedPreferences("GoStop", 0);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("fight", mnFight);
        editor.putInt("win", mnWin);
        editor.putInt("lose", mnLose);
        editor.putInt("tie", mnTie);
        editor.putInt("point", mnPoint);
        editor.putInt("best", mnBestScore);
        editor.putInt("worst", mnWorstScore);
        editor.putInt("doublecount", mnDoubleCount);
        editor.putBoolean("soundeffectplay", mbSoundEffectPlay);
        editor.putBoolean("soundeffectbg", mbSoundEffectBG);
        editor.putInt("gamerlevel", mnGamerLevel);
        editor.putBoolean("leadrunner", mbLeadRunner);
        editor.putInt("gameperday", mnGamePerDay);
        editor.putInt("storedday", mnStoredDay);

        editor.commit();
    }
    
    /**
     * Returns 0 when no check is required or play is allowed. It returns 13 when the date is past
     * the end month of the end year, and 11 when today's count has reached 45; the date test is
     * checked first. For example, month 11 of the end year with 45 games gives 11, and any month
     * of a later year gives 13.
     */
    int checkLicense()
    {
        int nReturn = 0;
        if(mbLicenseCheckRequired)
        {
            if(mnYear > FREE_GAMES_END_YEAR)
                nReturn = 13;
            else if(mnYear == FREE_GAMES_END_YEAR && mnMonth > FREE_GAMES_END_MONTH)
                nReturn = 13;
            else if(mnGamePerDay >= FREE_GAMES_PER_DAY)
                nReturn = 11;
        }
        
        return nReturn;
    }

    String getVersionString()
    {
        // With the initial field values this yields version 0.9, build 31, then the edition line.
        String str = "Version: " + Integer.toString(mnVersionMajor) + "." + Integer.toString(mnVersionMinor) + "\n";
        str += "BuildNo: " + Integer.toString(mnBuildNumber) + "\n";
        str += mbLicenseCheckRequired ? "Lite Edition." : "Unlimited Edition.";
        return str;
    }
}
