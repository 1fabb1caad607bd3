// Stand-in for the platform's nullness marker, which the served androidx.annotation lacks.
package androidx.annotation;

public @interface RecentlyNonNull
{
}
