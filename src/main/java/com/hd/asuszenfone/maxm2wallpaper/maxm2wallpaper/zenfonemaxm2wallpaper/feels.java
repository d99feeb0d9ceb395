package com.hd.asuszenfone.maxm2wallpaper.maxm2wallpaper.zenfonemaxm2wallpaper;

/**
 * The ad settings in buzz.bumper41: eight comma-separated values, in the order of the fields
 * below. Any other count leaves every field at 0 or "", so no cap passes and no ad is asked for.
 */
public class feels {
    long dailyShowCap;
    long dailyClickCap;
    long afterCount;    // for reflect.shouldShow, with skipCount and showCount
    long skipCount;
    long showCount;
    String network;
    String adId;        // Unity's is "game#placement"
    long creditors;

    public feels(String settings) {
        network = "";
        adId = "";

        String[] parts = settings.split(",");

        if (parts.length == 8) {
            dailyShowCap = Long.parseLong(parts[0]);
            dailyClickCap = Long.parseLong(parts[1]);
            afterCount = Long.parseLong(parts[2]);
            skipCount = Long.parseLong(parts[3]);
            showCount = Long.parseLong(parts[4]);
            network = parts[5];
            adId = parts[6];
            creditors = Long.parseLong(parts[7]);
        }
    }
}
