/*
 * One Parcelable.Creator serves many parcelable types, and the constructor's type code picks which
 * class createFromParcel builds and which array newArray makes. Both switches must keep the same
 * mapping, codes 0 through 9 plus a default for everything else, or a creator would build objects
 * of one class but arrays of another. Most types read themselves in their Parcel constructor.
 * Codes 2 and 5 read fields here, so the read order must match the order in which those objects
 * were written.
 */
package app.customization;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconDecOption;
import com.android.wallpaper.model.AppResourceWallpaperInfo;
import com.android.wallpaper.model.LiveWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.example.search.model.HotWordInfo;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.midelor.clean.model.Cgroup;
import com.midelor.clean.model.Status;
import com.midelor.compat.ComponentKey;

public final class ParcelableFactory implements Parcelable.Creator {
    public final int type;

    public ParcelableFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new IconDecOption(parcel);
            case 1:
                return new WrappedParcelable(parcel);
            case 2:
                // The constructor reads its share first; then exactly three more values follow in
                // a fixed order: package name, thumbnail resource and wallpaper resource.
                AppResourceWallpaperInfo appResourceWallpaperInfo = new AppResourceWallpaperInfo(parcel);
                appResourceWallpaperInfo.packageName = parcel.readString();
                appResourceWallpaperInfo.thumbRes = parcel.readInt();
                appResourceWallpaperInfo.wallpaperRes = parcel.readInt();
                return appResourceWallpaperInfo;
            case 3:
                return new LiveWallpaperInfo(parcel);
            case 4:
                return new WallpaperColorWrap(parcel);
            case 5:
                // Nine strings are read in order, id through extra; reading them in any other
                // order puts the values in the wrong fields.
                HotWordInfo hotWordInfo = new HotWordInfo();
                hotWordInfo.id = parcel.readString();
                hotWordInfo.title = parcel.readString();
                hotWordInfo.description = parcel.readString();
                hotWordInfo.url = parcel.readString();
                hotWordInfo.iconUrl = parcel.readString();
                hotWordInfo.imageUrl = parcel.readString();
                hotWordInfo.type = parcel.readString();
                hotWordInfo.source = parcel.readString();
                hotWordInfo.extra = parcel.readString();
                return hotWordInfo;
            case 6:
                // Codes 6 and 9 are two different Cgroup classes, and codes 7 and the default are
                // two different Status classes, told apart by package.
                return new Cgroup(parcel);
            case 7:
                return new Status(parcel);
            case 8:
                return new ComponentKey(parcel);
            case 9:
                return new com.jaredrummler.android.processes.models.Cgroup(parcel);
            // Any code above 9, or a negative one, falls to the Status class of the processes
            // package.
            default:
                return new com.jaredrummler.android.processes.models.Status(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new IconDecOption[i];
            case 1:
                return new WrappedParcelable[i];
            case 2:
                return new AppResourceWallpaperInfo[i];
            case 3:
                return new LiveWallpaperInfo[i];
            case 4:
                return new WallpaperColorWrap[i];
            case 5:
                return new HotWordInfo[i];
            case 6:
                return new Cgroup[i];
            case 7:
                return new Status[i];
            case 8:
                return new ComponentKey[i];
            case 9:
                return new com.jaredrummler.android.processes.models.Cgroup[i];
            default:
                return new com.jaredrummler.android.processes.models.Status[i];
        }
    }
}
