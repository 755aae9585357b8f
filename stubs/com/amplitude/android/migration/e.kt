// Stand-in for the Amplitude SDK's storage provider by its R8 name `migration.e`
// (com.amplitude:analytics-android, not served): where the client keeps its events between launches;
// here, in memory.
package com.amplitude.android.migration

class e
