/*
 * Stand-in for play-services-location, whose settings check never completes without Play services:
 * the answer of a passed settings check.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
