/*
 * Pairs a component name with a user handle. It parcels them in that order and reads them back in
 * the same order. Two keys are equal when both parts are equal, and a null user matches only a
 * null user.
 */
package com.midelor.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

/** An app's launcher activity for one user: the key an app is stored and compared by. */
public class ComponentKey implements Parcelable {
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the two must stay in step.
     */
    public ComponentKey(Parcel parcel) {
        this.componentName = ComponentName.readFromParcel(parcel);
        this.user = UserHandle.readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(componentName, dest);
        UserHandle.writeToParcel(user, dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        return componentName.equals(other.componentName) && java.util.Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: keys that are equal give the same hash, and a null user adds 0.
        return componentName.hashCode() * 31 + (user == null ? 0 : user.hashCode());
    }

    public static final Creator CREATOR = new app.customization.ParcelableFactory(8);
}
