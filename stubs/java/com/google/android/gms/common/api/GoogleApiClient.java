/*
 * Stand-in for play-services-location (needs Google Play services): the client type PesManager declares
 * a field of and never uses.
 */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
