package com.zenrezo.game.gostop;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
