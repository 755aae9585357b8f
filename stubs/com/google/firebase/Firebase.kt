// Stand-in for firebase-common's `Firebase` entry object (com.google.firebase.Firebase, from
// firebase-common 20.4 on; the served firebase-common 20.0.0 lacks it): the receiver of the
// Firebase product accessors, here Firebase.performance.
package com.google.firebase

object Firebase
