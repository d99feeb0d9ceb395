package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

/**
 * The Gson form of the "titles" preference. bumper41 holds the comma-separated ad settings that
 * feels splits; a JSON object without it leaves it null.
 */
public class buzz {
    String bumper41;
}
