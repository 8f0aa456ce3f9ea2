// Stand-in for Firebase's com.google.firebase.FirebaseApp (Google services config and network are not
// available here): it only keeps the application context for the other Firebase stand-ins.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            instance ?: FirebaseApp(context.applicationContext ?: context).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = synchronized(this) {
            instance ?: throw IllegalStateException("Default FirebaseApp is not initialized. Call FirebaseApp.initializeApp(Context) first.")
        }
    }
}
