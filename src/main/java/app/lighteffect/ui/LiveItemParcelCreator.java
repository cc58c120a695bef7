/*
 * Rebuilds parcelled objects for several unrelated classes, and type picks which class a creator
 * makes. In newArray and createFromParcel, each case maps the same type value to the same class,
 * and any value outside 0–7 falls back to PictureParticleItem. Some cases only call the class's
 * Parcel constructor. Others read the fields here, and those reads must match, in order and kind,
 * the way the object was written.
 */
package app.lighteffect.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.SystemStaticWallpaperInfo;
import com.daasuu.mp4compose.FillModeCustomItem;
import com.midelor.clean.model.ControlGroup;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.particle.PictureParticleItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.ArrayList;

public final class LiveItemParcelCreator implements Parcelable.Creator {
    /**
     * Maps 0 to BreathLightItem, 1 to FillModeCustomItem, 2 to CurrentWallpaperInfoVN, 3 to
     * SystemStaticWallpaperInfo, 4 to LiveEffectItem, 5 to WallpaperItem, and 6 and 7 to two
     * different ControlGroup classes. Any other value maps to PictureParticleItem.
     */
    public final int type;
    public LiveItemParcelCreator(int value) {
        this.type = value;
    }

    public final Object[] newArray(int size) {
        switch (type) {
            case 7:
                return new com.jaredrummler.android.processes.models.ControlGroup[size];
            case 6:
                return new ControlGroup[size];
            case 0:
                return new BreathLightItem[size];
            case 1:
                return new FillModeCustomItem[size];
            case 2:
                return new CurrentWallpaperInfoVN[size];
            case 3:
                return new SystemStaticWallpaperInfo[size];

            case 4:
                return new LiveEffectItem[size];
            case 5:
                return new WallpaperItem[size];
            default:
                return new PictureParticleItem[size];
        }
    }

    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 7:
                return new com.jaredrummler.android.processes.models.ControlGroup(parcel);
            case 6:
                return new ControlGroup(parcel);
            case 0:
                BreathLightItem breathLightItem = new BreathLightItem(parcel);
                breathLightItem.duration = 4000;
                breathLightItem.width = 32;
                breathLightItem.length = 0.8f;
                // After the Parcel constructor has run, the fields are read in this fixed order:
                // an int array of colors, an int width, a float length, an int duration, and one
                // byte for usePrefs, where any nonzero byte means true.
                breathLightItem.colors = parcel.createIntArray();
                breathLightItem.width = parcel.readInt();
                breathLightItem.length = parcel.readFloat();
                breathLightItem.duration = parcel.readInt();
                breathLightItem.usePrefs = parcel.readByte() != 0;
                return breathLightItem;
            case 1:
                return new FillModeCustomItem(parcel);
            case 2:
                CurrentWallpaperInfoVN currentWallpaperInfo = new CurrentWallpaperInfoVN(parcel);
                // readStringList fills a list that already exists, so the list is created before
                // the read.
                currentWallpaperInfo.attributions = new ArrayList();
                parcel.readStringList(currentWallpaperInfo.attributions);
                currentWallpaperInfo.wallpaperManagerFlag = parcel.readInt();
                currentWallpaperInfo.actionUrl = parcel.readString();
                currentWallpaperInfo.collectionId = parcel.readString();
                currentWallpaperInfo.actionLabelRes = parcel.readInt();
                currentWallpaperInfo.actionIconRes = parcel.readInt();
                return currentWallpaperInfo;
            case 3:
                return new SystemStaticWallpaperInfo(parcel);

            case 4:
                return new LiveEffectItem(parcel);
            case 5:
                // Only the no-argument constructor is used here, so every field comes from the
                // reads that follow. Booleans are stored as single bytes, and any nonzero byte
                // means true.
                WallpaperItem wallpaperItem = new WallpaperItem();
                wallpaperItem.name = parcel.readString();
                wallpaperItem.title = parcel.readString();
                wallpaperItem.previewUrl = parcel.readString();
                wallpaperItem.isNew = parcel.readByte() != 0;
                wallpaperItem.imageUrls = parcel.createStringArray();
                wallpaperItem.imageNames = parcel.createStringArray();
                wallpaperItem.category = parcel.readString();
                wallpaperItem.size = parcel.readLong();
                wallpaperItem.width = parcel.readInt();
                wallpaperItem.height = parcel.readInt();
                wallpaperItem.type = parcel.readInt();
                wallpaperItem.version = parcel.readInt();
                wallpaperItem.videoUrl = parcel.readString();
                wallpaperItem.configUrl = parcel.readString();
                wallpaperItem.packageName = parcel.readString();
                wallpaperItem.updateTime = parcel.readLong();
                wallpaperItem.isDownloaded = parcel.readByte() != 0;
                wallpaperItem.downloadTime = parcel.readLong();
                wallpaperItem.isFavorite = parcel.readByte() != 0;
                return wallpaperItem;
            default:
                // The particle count, rotate byte, size, custom-picture byte, picture dimensions
                // and path are read in this order after the Parcel constructor has run.
                PictureParticleItem pictureParticleItem = new PictureParticleItem(parcel);
                pictureParticleItem.customPicture = false;
                pictureParticleItem.particleCount = parcel.readInt();
                pictureParticleItem.rotate = parcel.readByte() != 0;
                pictureParticleItem.particleSize = parcel.readFloat();
                pictureParticleItem.customPicture = parcel.readByte() != 0;
                pictureParticleItem.pictureWidth = parcel.readInt();
                pictureParticleItem.pictureHeight = parcel.readInt();
                pictureParticleItem.picturePath = parcel.readString();
                return pictureParticleItem;
        }
    }
}
