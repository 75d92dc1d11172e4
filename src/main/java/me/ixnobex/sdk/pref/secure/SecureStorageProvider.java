/*
 * Declared as a content provider so that Android creates it while the host application starts,
 * giving library code a Context without one being passed in. onCreate stores the provider's
 * context in a static weak reference that other classes read. attachInfo refuses to register when
 * the manifest authority still holds the literal string named in its error message. All data
 * operations do nothing.
 */
package me.ixnobex.sdk.pref.secure;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Empty content provider that gives access to application context in the
 * library.
 */
public final class SecureStorageProvider extends ContentProvider {

    /**
     * Null until onCreate runs, and get() can return null once the referenced context is
     * collected, so readers need to handle both cases.
     */
    public static WeakReference<Context> contextReference;

    /**
     * Rejects the placeholder authority that is left in the manifest when the
     * host application does not define an applicationId.
     */
    @Override
    public void attachInfo( Context context, ProviderInfo info ) {
        // Fails at once with a NullPointerException carrying this message when no ProviderInfo is
        // supplied.
        Objects.requireNonNull( info, "SecureStorageInitProvider ProviderInfo cannot be null." );

        // Checked before super.attachInfo, so a provider with this authority never attaches and
        // the exception aborts its initialization.
        if("<your-library-applicationid>.me.ixnobex.sdk".equals( info.authority ))
            throw new IllegalStateException( "Incorrect provider authority in manifest. Most likely due to a missing"
                    + " applicationId variable in application's build.gradle." );

        super.attachInfo( context, info );
    }

    @Override
    public int delete( @NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs ) {
        // Data operations are no-ops: delete and update report zero rows, while query, insert and
        // getType return null.
        return 0;
    }

    @Override
    public
    @Nullable
    String getType( @NonNull Uri uri ) {
        return null;
    }

    @Override
    public
    @Nullable
    Uri insert( @NonNull Uri uri, @Nullable ContentValues values ) {
        return null;
    }

    @Override
    public boolean onCreate() {
        contextReference = new WeakReference<>( getContext() );
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Override
    public
    @Nullable
    Cursor query( @NonNull Uri uri,
            @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder ) {
        return null;
    }

    @Override
    public int update( @NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
            @Nullable String[] selectionArgs ) {
        return 0;
    }
}
