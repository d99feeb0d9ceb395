package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

/**
 * The ad settings in buzz.bumper41: eight comma-separated values, in the order of the fields
 * below. Any other count leaves every field at 0 or "", so no cap passes and no ad is asked for.
 */
public class feels {
    long fist;          // daily show cap
    long capacity;      // daily click cap
    long confined;      // afterCount for reflect.shouldShow
    long ready;         // skipCount
    long altar;         // showCount
    String logistics;   // network name
    String authorizes;  // ad id; Unity's is "game#placement"
    long handsets;      // creditors

    public feels(String settings) {
        logistics = "";
        authorizes = "";

        String parts[] = settings.split(",");

        if (parts.length == 8) {
            fist = Long.parseLong(parts[0]);
            capacity = Long.parseLong(parts[1]);
            confined = Long.parseLong(parts[2]);
            ready = Long.parseLong(parts[3]);
            altar = Long.parseLong(parts[4]);
            logistics = parts[5];
            authorizes = parts[6];
            handsets = Long.parseLong(parts[7]);
        }
    }
}
