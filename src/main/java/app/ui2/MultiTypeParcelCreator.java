/*
 * Supplies one Parcelable.Creator shared by nine parcelable types, chosen by the type code given
 * at construction. createFromParcel rebuilds the matching object, and newArray allocates an array
 * of the same type, so a creator's type code must match the class it is registered for. Codes 0 to
 * 7 pick a fixed type, and any other code falls to FreeStyleAppInfo.
 */
package app.ui2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.shape.IconShapeOption;
import com.android.wallpaper.model.LegacyPartnerWallpaperInfo;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.entry.Image;
import com.midelor.clean.model.AndroidProcess;
import com.midelor.clean.model.Statm;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.util.FreeStyleAppInfo;

public final class MultiTypeParcelCreator implements Parcelable.Creator {
    public final int type;

    public MultiTypeParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            // Fields are read in a fixed order that must match the order the object was written
            // in; reading out of order shifts every later value.
            case 0:
                CropBitmapItem cropBitmapItem = new CropBitmapItem();
                cropBitmapItem.path = parcel.readString();
                cropBitmapItem.cropPath = parcel.readString();
                // One byte encodes the flag, and any nonzero value reads as true.
                cropBitmapItem.cropped = parcel.readByte() != 0;
                // A null class loader makes readParcelable use the default loader.
                cropBitmapItem.uri = (Uri) parcel.readParcelable(null);
                return cropBitmapItem;
            case 1:
                // Only path, time, name and id are read, so uri is left at its default.
                Image image = new Image();
                image.path = parcel.readString();
                image.time = parcel.readLong();
                image.name = parcel.readString();
                image.id = parcel.readLong();
                return image;
            case 2:
                return new IconShapeOption(parcel);
            case 3:
                // The constructor consumes its own fields first, and the two paths follow them in
                // the parcel.
                LegacyPartnerWallpaperInfo legacyPartnerWallpaperInfo = new LegacyPartnerWallpaperInfo(parcel);
                legacyPartnerWallpaperInfo.thumbPath = parcel.readString();
                legacyPartnerWallpaperInfo.imagePath = parcel.readString();
                return legacyPartnerWallpaperInfo;
            case 4:
                return new AndroidProcess(parcel);
            case 5:
                return new Statm(parcel);
            case 6:
                // Cases 6 and 7 build same-named classes from a different package than cases 4 and
                // 5.
                return new com.jaredrummler.android.processes.models.AndroidProcess(parcel);
            case 7:
                return new com.jaredrummler.android.processes.models.Statm(parcel);
            default:
                FreeStyleAppInfo freeStyleAppInfo = new FreeStyleAppInfo();
                freeStyleAppInfo.index = -1;
                freeStyleAppInfo.index = parcel.readInt();
                // ComponentKey's own class loader is passed so that the nested parcelable's class
                // can be found.
                freeStyleAppInfo.componentKey = (ComponentKey) parcel.readParcelable(ComponentKey.class.getClassLoader());
                return freeStyleAppInfo;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new CropBitmapItem[size];
            case 1:
                return new Image[size];
            case 2:
                return new IconShapeOption[size];
            case 3:
                return new LegacyPartnerWallpaperInfo[size];
            case 4:
                return new AndroidProcess[size];
            case 5:
                return new Statm[size];
            case 6:
                return new com.jaredrummler.android.processes.models.AndroidProcess[size];
            case 7:
                return new com.jaredrummler.android.processes.models.Statm[size];
            default:
                return new FreeStyleAppInfo[size];
        }
    }
}
