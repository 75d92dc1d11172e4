package pl.lorletix.pelnodex.mobi.android.common.services.carparking.api;

/**
 * Whether RetrofitErrorHandler fetches a file or only its headers.
 */
public enum RetrofitRequestType {
	FILE,
	HEADER
}
