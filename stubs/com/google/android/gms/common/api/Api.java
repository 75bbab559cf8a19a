// Stand-in for Play services' Api (play-services-base, not on the class path): the token of a
// service that a GoogleApiClient is built for, as LocationServices.API is.
package com.google.android.gms.common.api;

public final class Api {
}
