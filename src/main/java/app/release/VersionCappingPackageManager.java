/*
 * Acts as a PackageManager that forwards each overridden call to the wrapped delegate with the
 * same arguments, returning its result or letting its exceptions propagate. The two getPackageInfo
 * overloads are the only ones that post-process. They pass the delegate's PackageInfo through
 * normalizeVersionCode, which trims versionCode to its remainder modulo 100000 when the info
 * belongs to the package named at construction. Both fields are set once in the constructor and
 * read by every call, and no call order is needed.
 */
package app.release;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ChangedPackages;
import android.content.pm.FeatureInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.SharedLibraryInfo;
import android.content.pm.VersionedPackage;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.annotation.XmlRes;

import java.util.List;

/**
 * Delegating package manager that strips the release channel offset from the current app's
 * version code by reducing it modulo 100000.
 */
public class VersionCappingPackageManager extends PackageManager {
    /**
     * Receives every forwarded call; getDelegate hands this same reference out, and callers using
     * it see uncapped version codes.
     */
    private final PackageManager delegate;
    /**
     * Compared with equals against PackageInfo.packageName; if it is null, no package ever matches
     * and nothing is capped.
     */
    private final String currentPackageName;

    /**
     * Stores both values without checks; a null delegate makes every forwarded call throw
     * NullPointerException.
     */
    public VersionCappingPackageManager(PackageManager overriddenPackageManager, String currentPackageName) {
        this.delegate = overriddenPackageManager;
        this.currentPackageName = currentPackageName;
    }

    /**
     * Changes and returns the same PackageInfo object the delegate produced, touching only
     * versionCode and only when packageName matches. Example: versionCode 2012345 for the current
     * package becomes 2012345 % 100000 = 12345. A code below 100000, such as 12345, stays as it
     * is. Java's % keeps the sign, so a negative code stays negative.
     */
    private PackageInfo normalizeVersionCode(PackageInfo delegateResult) {
        if (delegateResult.packageName.equals(currentPackageName)) {
            // Drops every digit above the last five, so 300042 becomes 42, and two codes with
            // different high digits but the same low digits come out equal.
            delegateResult.versionCode = delegateResult.versionCode % 100000;
        }
        return delegateResult;
    }

    /**
     * The base method is deprecated and this override keeps that marker, so callers are still
     * warned; the call itself is a plain forward.
     */
    @Override
    @Deprecated
    public void addPackageToPreferred(String s) {
        delegate.addPackageToPreferred(s);
    }

    /**
     * Returns whatever the delegate reports; the wrapper neither inspects nor keeps the
     * PermissionInfo.
     */
    @Override
    public boolean addPermission(PermissionInfo permissionInfo) {
        return delegate.addPermission(permissionInfo);
    }

    /**
     * Same forward as addPermission, using the delegate's asynchronous variant.
     */
    @Override
    public boolean addPermissionAsync(PermissionInfo permissionInfo) {
        return delegate.addPermissionAsync(permissionInfo);
    }

    /**
     * Deprecated in the base class, like addPackageToPreferred; the array and the component are
     * forwarded as given.
     */
    @Override
    @Deprecated
    public void addPreferredActivity(IntentFilter intentFilter, int i, ComponentName[] componentNames, ComponentName componentName) {
        delegate.addPreferredActivity(intentFilter, i, componentNames, componentName);
    }

    /**
     * Returns the wrapped manager itself, not a copy; getPackageInfo called on it yields the raw
     * versionCode without the modulo step.
     */
    public PackageManager getDelegate() {
        return delegate;
    }

    /**
     * RequiresApi 26 lets lint flag callers that do not check the SDK level first; the wrapper
     * adds no check of its own.
     */
    @Override
    @RequiresApi(api = 26)
    public boolean canRequestPackageInstalls() {
        return delegate.canRequestPackageInstalls();
    }

    /**
     * The array passes through as given, and whatever the delegate returns goes back to the
     * caller.
     */
    @Override
    public String[] canonicalToCurrentPackageNames(String[] strings) {
        return delegate.canonicalToCurrentPackageNames(strings);
    }

    /**
     * Arguments reach the delegate in the order received: permission name first, package name
     * second, as in the base signature.
     */
    @Override
    public int checkPermission(String s, String s1) {
        return delegate.checkPermission(s, s1);
    }

    /**
     * Checks signatures by package name; checkSignatures(int, int) further down does the same for
     * uids.
     */
    @Override
    public int checkSignatures(String s, String s1) {
        return delegate.checkSignatures(s, s1);
    }

    /**
     * API 26 instant-app cookie call; the wrapper keeps no cookie state, so clearing affects only
     * what the delegate holds.
     */
    @Override
    @RequiresApi(api = 26)
    public void clearInstantAppCookie() {
        delegate.clearInstantAppCookie();
    }

    @Override
    public void clearPackagePreferredActivities(String s) {
        delegate.clearPackagePreferredActivities(s);
    }

    /**
     * Inverse of canonicalToCurrentPackageNames, and also passed straight through.
     */
    @Override
    public String[] currentToCanonicalPackageNames(String[] strings) {
        return delegate.currentToCanonicalPackageNames(strings);
    }

    /**
     * Verification id, response code and delay in milliseconds are forwarded in that order.
     */
    @Override
    public void extendVerificationTimeout(int i, int i1, long l) {
        delegate.extendVerificationTimeout(i, i1, l);
    }

    /**
     * The icon, banner and logo lookups here and in the Intent and String overloads below never
     * touch version data, so they forward without change.
     */
    @Override
    public Drawable getActivityBanner(ComponentName componentName) throws NameNotFoundException {
        return delegate.getActivityBanner(componentName);
    }

    @Override
    public Drawable getActivityIcon(ComponentName componentName) throws NameNotFoundException {
        return delegate.getActivityIcon(componentName);
    }

    /**
     * Flags in i go to the delegate untouched; only PackageInfo results are ever capped in this
     * class.
     */
    @Override
    public ActivityInfo getActivityInfo(ComponentName componentName, int i) throws NameNotFoundException {
        return delegate.getActivityInfo(componentName, i);
    }

    @Override
    public Drawable getActivityLogo(ComponentName componentName) throws NameNotFoundException {
        return delegate.getActivityLogo(componentName);
    }

    @Override
    public List<PermissionGroupInfo> getAllPermissionGroups(int i) {
        return delegate.getAllPermissionGroups(i);
    }

    @Override
    public Drawable getApplicationBanner(ApplicationInfo applicationInfo) {
        return delegate.getApplicationBanner(applicationInfo);
    }

    /**
     * Enabled-state reads here and in getComponentEnabledSetting below return the delegate's
     * setting constant unchanged.
     */
    @Override
    public int getApplicationEnabledSetting(String s) {
        return delegate.getApplicationEnabledSetting(s);
    }

    @Override
    public Drawable getApplicationIcon(ApplicationInfo applicationInfo) {
        return delegate.getApplicationIcon(applicationInfo);
    }

    /**
     * ApplicationInfo comes back unchanged even for the current package, since normalization
     * applies only to PackageInfo.versionCode.
     */
    @Override
    public ApplicationInfo getApplicationInfo(String s, int i) throws NameNotFoundException {
        return delegate.getApplicationInfo(s, i);
    }

    @Override
    public CharSequence getApplicationLabel(ApplicationInfo applicationInfo) {
        return delegate.getApplicationLabel(applicationInfo);
    }

    @Override
    public Drawable getApplicationLogo(ApplicationInfo applicationInfo) {
        return delegate.getApplicationLogo(applicationInfo);
    }

    /**
     * Requires API 26 like the other annotated methods; the sequence number is forwarded as it is.
     */
    @Override
    @RequiresApi(api = 26)
    public ChangedPackages getChangedPackages(int i) {
        return delegate.getChangedPackages(i);
    }

    @Override
    public int getComponentEnabledSetting(ComponentName componentName) {
        return delegate.getComponentEnabledSetting(componentName);
    }

    @Override
    public Drawable getDefaultActivityIcon() {
        return delegate.getDefaultActivityIcon();
    }

    /**
     * Resource lookups use the caller's package name and id directly; nothing is redirected to the
     * current package.
     */
    @Override
    public Drawable getDrawable(String s, @DrawableRes int i, ApplicationInfo applicationInfo) {
        return delegate.getDrawable(s, i, applicationInfo);
    }

    @Override
    public List<ApplicationInfo> getInstalledApplications(int i) {
        return delegate.getInstalledApplications(i);
    }

    /**
     * Entries in this list come straight from the delegate, so the current package appears here
     * with its full versionCode, unlike through getPackageInfo.
     */
    @Override
    public List<PackageInfo> getInstalledPackages(int i) {
        return delegate.getInstalledPackages(i);
    }

    @Override
    public String getInstallerPackageName(String s) {
        return delegate.getInstallerPackageName(s);
    }

    /**
     * Returns the delegate's array itself, and the wrapper makes no copy.
     */
    @Override
    @RequiresApi(api = 26)
    public byte[] getInstantAppCookie() {
        return delegate.getInstantAppCookie();
    }

    @Override
    @RequiresApi(api = 26)
    public int getInstantAppCookieMaxBytes() {
        return delegate.getInstantAppCookieMaxBytes();
    }

    /**
     * NameNotFoundException from the delegate propagates untouched, as in every throwing method of
     * this class.
     */
    @Override
    public InstrumentationInfo getInstrumentationInfo(ComponentName componentName, int i) throws NameNotFoundException {
        return delegate.getInstrumentationInfo(componentName, i);
    }

    /**
     * Launch intents come from the delegate, and a null from it reaches the caller as null.
     */
    @Override
    public Intent getLaunchIntentForPackage(String s) {
        return delegate.getLaunchIntentForPackage(s);
    }

    @Override
    public Intent getLeanbackLaunchIntentForPackage(String s) {
        return delegate.getLeanbackLaunchIntentForPackage(s);
    }

    /**
     * Nullable per the annotation; a uid with no name yields the delegate's null.
     */
    @Override
    @Nullable
    public String getNameForUid(int i) {
        return delegate.getNameForUid(i);
    }

    /**
     * Archive info is returned without normalizeVersionCode, so an archive of the current package
     * keeps its full versionCode.
     */
    @Override
    public PackageInfo getPackageArchiveInfo(String s, int i) {
        return delegate.getPackageArchiveInfo(s, i);
    }

    @Override
    public int[] getPackageGids(String s) throws NameNotFoundException {
        return delegate.getPackageGids(s);
    }

    /**
     * When the delegate throws NameNotFoundException, normalization never runs. Lookups of other
     * packages come back unmodified because the packageName check fails.
     */
    @Override
    public PackageInfo getPackageInfo(@org.jetbrains.annotations.NotNull String s, int i) throws NameNotFoundException {
        PackageInfo delegateResult = delegate.getPackageInfo(s, i);
        return normalizeVersionCode(delegateResult);
    }

    /**
     * Hands out the delegate's installer, so calls made on that installer do not pass through this
     * wrapper.
     */
    @Override
    @NonNull
    public PackageInstaller getPackageInstaller() {
        return delegate.getPackageInstaller();
    }

    /**
     * API 24 overload; getPackageUidAsUser below provides the per-user variants.
     */
    @Override
    @RequiresApi(api = 24)
    public int getPackageUid(String s, int i) throws NameNotFoundException {
        return delegate.getPackageUid(s, i);
    }

    /**
     * May return null, as annotated; the array is the one the delegate returned.
     */
    @Override
    @Nullable
    public String[] getPackagesForUid(int i) {
        return delegate.getPackagesForUid(i);
    }

    /**
     * The returned PackageInfo entries skip normalization, like those from getInstalledPackages.
     */
    @Override
    public List<PackageInfo> getPackagesHoldingPermissions(String[] strings, int i) {
        return delegate.getPackagesHoldingPermissions(strings, i);
    }

    @Override
    public PermissionGroupInfo getPermissionGroupInfo(String s, int i) throws NameNotFoundException {
        return delegate.getPermissionGroupInfo(s, i);
    }

    @Override
    public PermissionInfo getPermissionInfo(String s, int i) throws NameNotFoundException {
        return delegate.getPermissionInfo(s, i);
    }

    /**
     * The delegate fills the caller's two lists and returns its count, and the wrapper adds
     * nothing to them.
     */
    @Override
    public int getPreferredActivities(@NonNull List<IntentFilter> list, @NonNull List<ComponentName> list1, String s) {
        return delegate.getPreferredActivities(list, list1, s);
    }

    /**
     * Preferred-package PackageInfo entries are also returned uncapped.
     */
    @Override
    public List<PackageInfo> getPreferredPackages(int i) {
        return delegate.getPreferredPackages(i);
    }

    /**
     * Provider, receiver and service info lookups follow one pattern: flags are forwarded and
     * exceptions propagate.
     */
    @Override
    public ProviderInfo getProviderInfo(ComponentName componentName, int i) throws NameNotFoundException {
        return delegate.getProviderInfo(componentName, i);
    }

    @Override
    public ActivityInfo getReceiverInfo(ComponentName componentName, int i) throws NameNotFoundException {
        return delegate.getReceiverInfo(componentName, i);
    }

    @Override
    public Resources getResourcesForActivity(ComponentName componentName) throws NameNotFoundException {
        return delegate.getResourcesForActivity(componentName);
    }

    @Override
    public Resources getResourcesForApplication(ApplicationInfo applicationInfo) throws NameNotFoundException {
        return delegate.getResourcesForApplication(applicationInfo);
    }

    @Override
    public ServiceInfo getServiceInfo(ComponentName componentName, int i) throws NameNotFoundException {
        return delegate.getServiceInfo(componentName, i);
    }

    /**
     * API 26; shared library info is forwarded without filtering.
     */
    @Override
    @RequiresApi(api = 26)
    public List<SharedLibraryInfo> getSharedLibraries(int i) {
        return delegate.getSharedLibraries(i);
    }

    @Override
    public FeatureInfo[] getSystemAvailableFeatures() {
        return delegate.getSystemAvailableFeatures();
    }

    @Override
    public String[] getSystemSharedLibraryNames() {
        return delegate.getSystemSharedLibraryNames();
    }

    @Override
    public CharSequence getText(String s, @StringRes int i, ApplicationInfo applicationInfo) {
        return delegate.getText(s, i, applicationInfo);
    }

    /**
     * Badging calls pass the drawable, user and bounds straight through, and the result is
     * whatever the delegate produces.
     */
    @Override
    public Drawable getUserBadgedDrawableForDensity(Drawable drawable, UserHandle userHandle, Rect rect, int i) {
        return delegate.getUserBadgedDrawableForDensity(drawable, userHandle, rect, i);
    }

    @Override
    public Drawable getUserBadgedIcon(Drawable drawable, UserHandle userHandle) {
        return delegate.getUserBadgedIcon(drawable, userHandle);
    }

    @Override
    public CharSequence getUserBadgedLabel(CharSequence charSequence, UserHandle userHandle) {
        return delegate.getUserBadgedLabel(charSequence, userHandle);
    }

    @Override
    public XmlResourceParser getXml(String s, @XmlRes int i, ApplicationInfo applicationInfo) {
        return delegate.getXml(s, i, applicationInfo);
    }

    /**
     * Feature query by name only; the API 24 overload that also takes a version is further down.
     */
    @Override
    public boolean hasSystemFeature(String s) {
        return delegate.hasSystemFeature(s);
    }

    @Override
    @RequiresApi(api = 26)
    public boolean isInstantApp() {
        return delegate.isInstantApp();
    }

    /**
     * API 23; both names are non-null per the annotations and are forwarded as given.
     */
    @Override
    @RequiresApi(api = 23)
    public boolean isPermissionRevokedByPolicy(@NonNull String s, @NonNull String s1) {
        return delegate.isPermissionRevokedByPolicy(s, s1);
    }

    /**
     * Reports the delegate's safe-mode state; the wrapper adds no mode of its own.
     */
    @Override
    public boolean isSafeMode() {
        return delegate.isSafeMode();
    }

    /**
     * Intent queries here and below forward their flags unchanged, so resolved components reflect
     * only what the delegate returns.
     */
    @Override
    public List<ResolveInfo> queryBroadcastReceivers(Intent intent, int i) {
        return delegate.queryBroadcastReceivers(intent, i);
    }

    @Override
    public List<ProviderInfo> queryContentProviders(String s, int i, int i1) {
        return delegate.queryContentProviders(s, i, i1);
    }

    @Override
    public List<InstrumentationInfo> queryInstrumentation(String s, int i) {
        return delegate.queryInstrumentation(s, i);
    }

    @Override
    public List<ResolveInfo> queryIntentActivities(Intent intent, int i) {
        return delegate.queryIntentActivities(intent, i);
    }

    @Override
    public List<ResolveInfo> queryIntentActivityOptions(ComponentName componentName, Intent[] intents, Intent intent, int i) {
        return delegate.queryIntentActivityOptions(componentName, intents, intent, i);
    }

    @Override
    public List<ResolveInfo> queryIntentContentProviders(Intent intent, int i) {
        return delegate.queryIntentContentProviders(intent, i);
    }

    @Override
    public List<ResolveInfo> queryIntentServices(Intent intent, int i) {
        return delegate.queryIntentServices(intent, i);
    }

    @Override
    public List<PermissionInfo> queryPermissionsByGroup(String s, int i) throws NameNotFoundException {
        return delegate.queryPermissionsByGroup(s, i);
    }

    /**
     * Deprecated, like addPackageToPreferred, which it mirrors.
     */
    @Override
    @Deprecated
    public void removePackageFromPreferred(String s) {
        delegate.removePackageFromPreferred(s);
    }

    @Override
    public void removePermission(String s) {
        delegate.removePermission(s);
    }

    @Override
    public ResolveInfo resolveActivity(Intent intent, int i) {
        return delegate.resolveActivity(intent, i);
    }

    @Override
    public ProviderInfo resolveContentProvider(String s, int i) {
        return delegate.resolveContentProvider(s, i);
    }

    @Override
    public ResolveInfo resolveService(Intent intent, int i) {
        return delegate.resolveService(intent, i);
    }

    /**
     * API 26 category hint for the given package, forwarded without checking whether it is the
     * current package.
     */
    @Override
    @RequiresApi(api = 26)
    public void setApplicationCategoryHint(@NonNull String s, int i) {
        delegate.setApplicationCategoryHint(s, i);
    }

    /**
     * State-changing setters forward their new state and flags in the same order; the wrapper
     * caches nothing, so later reads come fresh from the delegate.
     */
    @Override
    public void setApplicationEnabledSetting(String s, int i, int i1) {
        delegate.setApplicationEnabledSetting(s, i, i1);
    }

    @Override
    public void setComponentEnabledSetting(ComponentName componentName, int i, int i1) {
        delegate.setComponentEnabledSetting(componentName, i, i1);
    }

    @Override
    public void setInstallerPackageName(String s, String s1) {
        delegate.setInstallerPackageName(s, s1);
    }

    @Override
    @RequiresApi(api = 26)
    public void updateInstantAppCookie(byte[] bytes) {
        // API 26; the byte array is handed over as given, with no size check in the wrapper.
        delegate.updateInstantAppCookie(bytes);
    }

    /**
     * Verification id and response code go through in the order received.
     */
    @Override
    public void verifyPendingInstall(int i, int i1) {
        delegate.verifyPendingInstall(i, i1);
    }

    /**
     * Uid-based counterpart of checkSignatures(String, String).
     */
    @Override
    public int checkSignatures(int i, int i1) {
        return delegate.checkSignatures(i, i1);
    }

    /**
     * Intent-based resource lookups; NameNotFoundException from the delegate reaches the caller.
     */
    @Override
    public Drawable getActivityBanner(Intent intent) throws NameNotFoundException {
        return delegate.getActivityBanner(intent);
    }

    @Override
    public Drawable getActivityIcon(Intent intent) throws NameNotFoundException {
        return delegate.getActivityIcon(intent);
    }

    @Override
    public Drawable getActivityLogo(Intent intent) throws NameNotFoundException {
        return delegate.getActivityLogo(intent);
    }

    @Override
    public Drawable getApplicationBanner(String s) throws NameNotFoundException {
        return delegate.getApplicationBanner(s);
    }

    @Override
    public Drawable getApplicationIcon(String s) throws NameNotFoundException {
        return delegate.getApplicationIcon(s);
    }

    @Override
    public Drawable getApplicationLogo(String s) throws NameNotFoundException {
        return delegate.getApplicationLogo(s);
    }

    @Override
    @RequiresApi(api = 24)
    public int[] getPackageGids(String packageName, int flags) throws NameNotFoundException {
        return delegate.getPackageGids(packageName, flags);
    }

    @Override
    public Resources getResourcesForApplication(String appPackageName) throws NameNotFoundException {
        return delegate.getResourcesForApplication(appPackageName);
    }

    @Override
    @RequiresApi(api = 24)
    public boolean hasSystemFeature(String name, int version) {
        return delegate.hasSystemFeature(name, version);
    }

    /**
     * Per-package form of isInstantApp(), also API 26.
     */
    @Override
    @RequiresApi(api = 26)
    public boolean isInstantApp(String s) {
        return delegate.isInstantApp(s);
    }

    /**
     * Normalizes the same way as the String overload. The check uses the packageName of the
     * returned info, not the VersionedPackage argument, so capping applies whichever version was
     * requested.
     */
    @Override
    @RequiresApi(api = 26)
    public PackageInfo getPackageInfo(VersionedPackage versionedPackage, int i) throws NameNotFoundException {
        PackageInfo delegateResult = delegate.getPackageInfo(versionedPackage, i);
        return normalizeVersionCode(delegateResult);
    }
    
    /**
     * Not an override; it returns null on every call and reads no field.
     */
    public String getFallbackName() {
        return null;
    }

    // The members below are abstract in the platform's PackageManager that the app is built
    // against; they pass straight to the delegate like the ones above.

    @Override
    public PackageInfo getPackageInfoAsUser(String p0, int p1, int p2) throws NameNotFoundException {
        // Unlike the public getPackageInfo overloads, this per-user lookup returns the PackageInfo
        // without normalizeVersionCode, so the current package keeps its full code.
        return delegate.getPackageInfoAsUser(p0, p1, p2);
    }

    @Override
    public Intent getCarLaunchIntentForPackage(String p0) {
        return delegate.getCarLaunchIntentForPackage(p0);
    }

    /**
     * There are two per-user uid overloads, and each forwards its own argument list to the
     * matching delegate overload.
     */
    @Override
    public int getPackageUidAsUser(String p0, int p1) throws NameNotFoundException {
        return delegate.getPackageUidAsUser(p0, p1);
    }

    @Override
    public int getPackageUidAsUser(String p0, int p1, int p2) throws NameNotFoundException {
        return delegate.getPackageUidAsUser(p0, p1, p2);
    }

    @Override
    public boolean arePermissionsIndividuallyControlled() {
        return delegate.arePermissionsIndividuallyControlled();
    }

    @Override
    public boolean isWirelessConsentModeEnabled() {
        return delegate.isWirelessConsentModeEnabled();
    }

    /**
     * Per-user ApplicationInfo is returned unmodified, like getApplicationInfo.
     */
    @Override
    public ApplicationInfo getApplicationInfoAsUser(String p0, int p1, int p2) throws NameNotFoundException {
        return delegate.getApplicationInfoAsUser(p0, p1, p2);
    }

    @Override
    public List<PackageInfo> getInstalledPackagesAsUser(int p0, int p1) {
        // Per-user package list, returned uncapped like getInstalledPackages.
        return delegate.getInstalledPackagesAsUser(p0, p1);
    }

    /**
     * Grant and revoke forward the package, permission and user handle in the order received; the
     * effect comes only from the delegate.
     */
    @Override
    public void grantRuntimePermission(String p0, String p1, UserHandle p2) {
        delegate.grantRuntimePermission(p0, p1, p2);
    }

    @Override
    public void revokeRuntimePermission(String p0, String p1, UserHandle p2) {
        delegate.revokeRuntimePermission(p0, p1, p2);
    }

    @Override
    public int getPermissionFlags(String p0, String p1, UserHandle p2) {
        return delegate.getPermissionFlags(p0, p1, p2);
    }

    /**
     * Flag mask and values are passed as given; the wrapper neither combines nor checks them.
     */
    @Override
    public void updatePermissionFlags(String p0, String p1, int p2, int p3, UserHandle p4) {
        delegate.updatePermissionFlags(p0, p1, p2, p3, p4);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String p0) {
        // The rationale decision for the named permission comes from the delegate alone.
        return delegate.shouldShowRequestPermissionRationale(p0);
    }

    /**
     * Batch form of getNameForUid; the uid array is passed by reference as received.
     */
    @Override
    public String[] getNamesForUids(int[] p0) {
        return delegate.getNamesForUids(p0);
    }

    @Override
    public int getUidForSharedUser(String p0) throws NameNotFoundException {
        return delegate.getUidForSharedUser(p0);
    }

    @Override
    public List<ApplicationInfo> getInstalledApplicationsAsUser(int p0, int p1) {
        return delegate.getInstalledApplicationsAsUser(p0, p1);
    }

    @Override
    public List<android.content.pm.InstantAppInfo> getInstantApps() {
        return delegate.getInstantApps();
    }

    @Override
    public Drawable getInstantAppIcon(String p0) {
        return delegate.getInstantAppIcon(p0);
    }

    @Override
    public int getInstantAppCookieMaxSize() {
        return delegate.getInstantAppCookieMaxSize();
    }

    /**
     * Returns the delegate's result for storing the cookie; the wrapper does no size check.
     */
    @Override
    public boolean setInstantAppCookie(byte[] p0) {
        return delegate.setInstantAppCookie(p0);
    }

    @Override
    public List<SharedLibraryInfo> getSharedLibrariesAsUser(int p0, int p1) {
        return delegate.getSharedLibrariesAsUser(p0, p1);
    }

    @Override
    public String getServicesSystemSharedLibraryPackageName() {
        return delegate.getServicesSystemSharedLibraryPackageName();
    }

    @Override
    public String getSharedSystemSharedLibraryPackageName() {
        return delegate.getSharedSystemSharedLibraryPackageName();
    }

    /**
     * Per-user resolve and query calls forward the intent, flags and user id, and results are not
     * filtered by package.
     */
    @Override
    public ResolveInfo resolveActivityAsUser(Intent p0, int p1, int p2) {
        return delegate.resolveActivityAsUser(p0, p1, p2);
    }

    @Override
    public List<ResolveInfo> queryIntentActivitiesAsUser(Intent p0, int p1, int p2) {
        return delegate.queryIntentActivitiesAsUser(p0, p1, p2);
    }

    @Override
    public List<ResolveInfo> queryBroadcastReceiversAsUser(Intent p0, int p1, int p2) {
        return delegate.queryBroadcastReceiversAsUser(p0, p1, p2);
    }

    @Override
    public ResolveInfo resolveServiceAsUser(Intent p0, int p1, int p2) {
        return delegate.resolveServiceAsUser(p0, p1, p2);
    }

    @Override
    public List<ResolveInfo> queryIntentServicesAsUser(Intent p0, int p1, int p2) {
        return delegate.queryIntentServicesAsUser(p0, p1, p2);
    }

    @Override
    public List<ResolveInfo> queryIntentContentProvidersAsUser(Intent p0, int p1, int p2) {
        return delegate.queryIntentContentProvidersAsUser(p0, p1, p2);
    }

    @Override
    public ProviderInfo resolveContentProviderAsUser(String p0, int p1, int p2) {
        return delegate.resolveContentProviderAsUser(p0, p1, p2);
    }

    @Override
    public Drawable getUserBadgeForDensity(UserHandle p0, int p1) {
        return delegate.getUserBadgeForDensity(p0, p1);
    }

    @Override
    public Drawable getUserBadgeForDensityNoBackground(UserHandle p0, int p1) {
        return delegate.getUserBadgeForDensityNoBackground(p0, p1);
    }

    /**
     * Per-user resources lookup; NameNotFoundException propagates just as it does from
     * getResourcesForApplication.
     */
    @Override
    public Resources getResourcesForApplicationAsUser(String p0, int p1) throws NameNotFoundException {
        return delegate.getResourcesForApplicationAsUser(p0, p1);
    }

    /**
     * Each install-existing overload forwards to the delegate overload with the same parameters.
     */
    @Override
    public int installExistingPackage(String p0) throws NameNotFoundException {
        return delegate.installExistingPackage(p0);
    }

    @Override
    public int installExistingPackage(String p0, int p1) throws NameNotFoundException {
        return delegate.installExistingPackage(p0, p1);
    }

    @Override
    public int installExistingPackageAsUser(String p0, int p1) throws NameNotFoundException {
        return delegate.installExistingPackageAsUser(p0, p1);
    }

    /**
     * Intent-filter verification calls forward ids, status values and host lists untouched.
     */
    @Override
    public void verifyIntentFilter(int p0, int p1, List<String> p2) {
        delegate.verifyIntentFilter(p0, p1, p2);
    }

    @Override
    public int getIntentVerificationStatusAsUser(String p0, int p1) {
        return delegate.getIntentVerificationStatusAsUser(p0, p1);
    }

    @Override
    public boolean updateIntentVerificationStatusAsUser(String p0, int p1, int p2) {
        return delegate.updateIntentVerificationStatusAsUser(p0, p1, p2);
    }

    @Override
    public List<android.content.pm.IntentFilterVerificationInfo> getIntentFilterVerifications(String p0) {
        return delegate.getIntentFilterVerifications(p0);
    }

    @Override
    public List<IntentFilter> getAllIntentFilters(String p0) {
        return delegate.getAllIntentFilters(p0);
    }

    /**
     * Per-user default browser read, paired with the setter below.
     */
    @Override
    public String getDefaultBrowserPackageNameAsUser(int p0) {
        return delegate.getDefaultBrowserPackageNameAsUser(p0);
    }

    /**
     * Returns the delegate's flag for changing the default browser; the wrapper does no check.
     */
    @Override
    public boolean setDefaultBrowserPackageNameAsUser(String p0, int p1) {
        return delegate.setDefaultBrowserPackageNameAsUser(p0, p1);
    }

    @Override
    public void setUpdateAvailable(String p0, boolean p1) {
        delegate.setUpdateAvailable(p0, p1);
    }

    /**
     * Observers are passed through, so the delegate reports completion straight to the caller's
     * observer, never through this wrapper.
     */
    @Override
    public void deletePackage(String p0, android.content.pm.IPackageDeleteObserver p1, int p2) {
        delegate.deletePackage(p0, p1, p2);
    }

    @Override
    public void deletePackageAsUser(String p0, android.content.pm.IPackageDeleteObserver p1, int p2, int p3) {
        delegate.deletePackageAsUser(p0, p1, p2, p3);
    }

    @Override
    public void clearApplicationUserData(String p0, android.content.pm.IPackageDataObserver p1) {
        delegate.clearApplicationUserData(p0, p1);
    }

    @Override
    public void deleteApplicationCacheFiles(String p0, android.content.pm.IPackageDataObserver p1) {
        delegate.deleteApplicationCacheFiles(p0, p1);
    }

    @Override
    public void deleteApplicationCacheFilesAsUser(String p0, int p1, android.content.pm.IPackageDataObserver p2) {
        delegate.deleteApplicationCacheFilesAsUser(p0, p1, p2);
    }

    /**
     * Storage-freeing requests forward the volume id, size and callback as given.
     */
    @Override
    public void freeStorageAndNotify(String p0, long p1, android.content.pm.IPackageDataObserver p2) {
        delegate.freeStorageAndNotify(p0, p1, p2);
    }

    @Override
    public void freeStorage(String p0, long p1, android.content.IntentSender p2) {
        delegate.freeStorage(p0, p1, p2);
    }

    @Override
    public void getPackageSizeInfoAsUser(String p0, int p1, android.content.pm.IPackageStatsObserver p2) {
        delegate.getPackageSizeInfoAsUser(p0, p1, p2);
    }

    /**
     * Replacement counterpart of the deprecated addPreferredActivity, forwarded with the same
     * argument shape.
     */
    @Override
    public void replacePreferredActivity(IntentFilter p0, int p1, ComponentName[] p2, ComponentName p3) {
        delegate.replacePreferredActivity(p0, p1, p2, p3);
    }

    /**
     * The delegate fills the caller's list, and the returned component is the delegate's.
     */
    @Override
    public ComponentName getHomeActivities(List<ResolveInfo> p0) {
        return delegate.getHomeActivities(p0);
    }

    @Override
    public void flushPackageRestrictionsAsUser(int p0) {
        delegate.flushPackageRestrictionsAsUser(p0);
    }

    /**
     * The hidden-setting setter and getter both reach the delegate, so the value read back is
     * whatever the delegate stored.
     */
    @Override
    public boolean setApplicationHiddenSettingAsUser(String p0, boolean p1, UserHandle p2) {
        return delegate.setApplicationHiddenSettingAsUser(p0, p1, p2);
    }

    @Override
    public boolean getApplicationHiddenSettingAsUser(String p0, UserHandle p1) {
        return delegate.getApplicationHiddenSettingAsUser(p0, p1);
    }

    /**
     * The wrapper keeps no listener list; add and remove both act on the delegate's registrations.
     */
    @Override
    public void addOnPermissionsChangeListener(PackageManager.OnPermissionsChangedListener p0) {
        delegate.addOnPermissionsChangeListener(p0);
    }

    @Override
    public void removeOnPermissionsChangeListener(PackageManager.OnPermissionsChangedListener p0) {
        delegate.removeOnPermissionsChangeListener(p0);
    }

    /**
     * Key-set lookups and signing checks forward unchanged, and KeySet objects pass between the
     * caller and the delegate as they are.
     */
    @Override
    public android.content.pm.KeySet getKeySetByAlias(String p0, String p1) {
        return delegate.getKeySetByAlias(p0, p1);
    }

    @Override
    public android.content.pm.KeySet getSigningKeySet(String p0) {
        return delegate.getSigningKeySet(p0);
    }

    @Override
    public boolean isSignedBy(String p0, android.content.pm.KeySet p1) {
        return delegate.isSignedBy(p0, p1);
    }

    @Override
    public boolean isSignedByExactly(String p0, android.content.pm.KeySet p1) {
        return delegate.isSignedByExactly(p0, p1);
    }

    @Override
    public boolean isPackageSuspendedForUser(String p0, int p1) {
        return delegate.isPackageSuspendedForUser(p0, p1);
    }

    /**
     * Move status, callbacks and storage moves all forward; callbacks are registered on the
     * delegate with the caller's handler.
     */
    @Override
    public int getMoveStatus(int p0) {
        return delegate.getMoveStatus(p0);
    }

    @Override
    public void registerMoveCallback(PackageManager.MoveCallback p0, android.os.Handler p1) {
        delegate.registerMoveCallback(p0, p1);
    }

    @Override
    public void unregisterMoveCallback(PackageManager.MoveCallback p0) {
        delegate.unregisterMoveCallback(p0);
    }

    @Override
    public int movePackage(String p0, android.os.storage.VolumeInfo p1) {
        return delegate.movePackage(p0, p1);
    }

    @Override
    public android.os.storage.VolumeInfo getPackageCurrentVolume(ApplicationInfo p0) {
        return delegate.getPackageCurrentVolume(p0);
    }

    @Override
    public List<android.os.storage.VolumeInfo> getPackageCandidateVolumes(ApplicationInfo p0) {
        return delegate.getPackageCandidateVolumes(p0);
    }

    @Override
    public int movePrimaryStorage(android.os.storage.VolumeInfo p0) {
        return delegate.movePrimaryStorage(p0);
    }

    @Override
    public android.os.storage.VolumeInfo getPrimaryStorageCurrentVolume() {
        return delegate.getPrimaryStorageCurrentVolume();
    }

    @Override
    public List<android.os.storage.VolumeInfo> getPrimaryStorageCandidateVolumes() {
        return delegate.getPrimaryStorageCandidateVolumes();
    }

    @Override
    public android.content.pm.VerifierDeviceIdentity getVerifierDeviceIdentity() {
        return delegate.getVerifierDeviceIdentity();
    }

    /**
     * The upgrade state is the delegate's, and nothing is computed here.
     */
    @Override
    public boolean isUpgrade() {
        return delegate.isUpgrade();
    }

    /**
     * Cross-profile filters are added and cleared on the delegate, and the source and target user
     * ids keep their order.
     */
    @Override
    public void addCrossProfileIntentFilter(IntentFilter p0, int p1, int p2, int p3) {
        delegate.addCrossProfileIntentFilter(p0, p1, p2, p3);
    }

    @Override
    public void clearCrossProfileIntentFilters(int p0) {
        delegate.clearCrossProfileIntentFilters(p0);
    }

    /**
     * Item icon loads, badged and unbadged, forward both info objects unchanged.
     */
    @Override
    public Drawable loadItemIcon(android.content.pm.PackageItemInfo p0, ApplicationInfo p1) {
        return delegate.loadItemIcon(p0, p1);
    }

    @Override
    public Drawable loadUnbadgedItemIcon(android.content.pm.PackageItemInfo p0, ApplicationInfo p1) {
        return delegate.loadUnbadgedItemIcon(p0, p1);
    }

    @Override
    public boolean isPackageAvailable(String p0) {
        return delegate.isPackageAvailable(p0);
    }

    /**
     * The install reason for the package and user comes straight from the delegate.
     */
    @Override
    public int getInstallReason(String p0, UserHandle p1) {
        return delegate.getInstallReason(p0, p1);
    }

    @Override
    public ComponentName getInstantAppResolverSettingsComponent() {
        return delegate.getInstantAppResolverSettingsComponent();
    }

    /**
     * Instant-app component getters forward without arguments.
     */
    @Override
    public ComponentName getInstantAppInstallerComponent() {
        return delegate.getInstantAppInstallerComponent();
    }

    @Override
    public String getInstantAppAndroidId(String p0, UserHandle p1) {
        return delegate.getInstantAppAndroidId(p0, p1);
    }

    /**
     * The registration result reaches the caller's callback from the delegate, not through this
     * wrapper.
     */
    @Override
    public void registerDexModule(String p0, PackageManager.DexModuleRegisterCallback p1) {
        delegate.registerDexModule(p0, p1);
    }
}
