/*
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): what the
 * listener's callbacks are about.
 */
package com.facebook.ads;

public interface Ad {
}
