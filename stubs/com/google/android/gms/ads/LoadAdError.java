package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's load error: the answer when a unit has no ad. */
public class LoadAdError extends AdError {
}
