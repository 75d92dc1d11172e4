package app.remote;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig
{
	public static final boolean DEBUG = false;
	public static final String LIBRARY_PACKAGE_NAME = "pl.lorletix.libraries.remoteconfig";
	public static final String BUILD_TYPE = "release";
}
