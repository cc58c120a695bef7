package compat;

import android.os.UserHandle;

/** What AppResolver.queryApps looks at: the user whose apps are listed (null: this app's user). */
public class ResolveOptions {
    public UserHandle user;
}
