// Stand-in for the old AdMob SDK (com.google.ads.AdRequest). Here an empty request for an ad.
package com.google.ads;

public class AdRequest {
}
