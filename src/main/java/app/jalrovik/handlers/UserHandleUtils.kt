package app.jalrovik.handlers

import android.os.Process
import android.os.UserHandle

/** The user profile whose apps the icon studio lists. */
class UserHandleUtils(val handle: UserHandle) {
    companion object {
        /** The profile this app runs in. */
        @JvmStatic
        fun myUserHandle(): UserHandleUtils = UserHandleUtils(Process.myUserHandle())
    }
}
