package com.example.YuChanQiJiSuanQi12345;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
