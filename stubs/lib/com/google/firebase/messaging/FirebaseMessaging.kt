// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (no FCM connection here): the registration
// token is made once per process (a random UUID) and handed out as an already completed Task, the way
// FCM hands out a cached token; deleteToken() drops it, and the next request makes a new one.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private var registrationToken: String = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    fun deleteToken(): Task<Void> {
        registrationToken = UUID.randomUUID().toString()
        return Tasks.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
