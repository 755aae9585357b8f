// Stand-in for a play-services-measurement internal by its R8 name `zzbk` (not served): a command
// of the measurement scripting engine, known by its name.
package com.google.android.gms.internal.measurement

class zzbk(val name: String)
