/*
 * Creates parcelable objects and arrays for several unrelated classes behind a single
 * Parcelable.Creator, with the class chosen by the type fixed at construction. createFromParcel
 * and newArray use the same numbering, 0 to 9 plus a fallback for any other value, so one creator
 * yields objects and arrays of the same class. Most types hand the parcel to the class's own
 * constructor; types 1, 7 and 9 read fields here, in an order that must match the order they were
 * written.
 */
package app.customization

import android.os.Parcel
import android.os.Parcelable
import coil.memory.MemoryCache
import com.android.customization.model.decorator.IconMarkBean
import com.android.customization.model.iconback.IconBackOption
import com.android.customization.model.mask.IconMaskOption
import com.android.customization.model.theme.ThemeBundledWallpaperInfo
import com.android.wallpaper.model.DefaultWallpaperInfo
import com.android.wallpaper.model.NetworkWallpaperInfo
import com.midelor.clean.model.ProcFile
import com.liveeffectlib.newtoncradle.NewtonCradleItem
import com.liveeffectlib.rgbLight.RGBLightItem

class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel?): Any? {
        return when (type) {
            0 -> IconMarkBean(parcel)
            1 -> {
                val s = RGBLightItem(parcel)
                // Defaults are assigned right after the constructor call and then replaced by the
                // values read below.
                s.topRadius = 30
                s.bottomRadius = 30
                s.borderWidth = 20
                s.notchEnabled = false
                s.notchTopWidth = 300
                s.notchBottomWidth = 300
                s.notchHeight = 100
                s.notchTopRadius = 50
                s.notchBottomRadius = 50
                // Read order: shape, colors array, speed, top and bottom radius, border width, a
                // notch flag byte, five notch sizes, then an enabled byte; a nonzero byte means
                // true.
                s.shape = parcel!!.readInt()
                s.colors = parcel.createIntArray()
                s.speed = parcel.readInt()
                s.topRadius = parcel.readInt()
                s.bottomRadius = parcel.readInt()
                s.borderWidth = parcel.readInt()
                s.notchEnabled = parcel.readByte() != 0.toByte()
                s.notchTopWidth = parcel.readInt()
                s.notchBottomWidth = parcel.readInt()
                s.notchHeight = parcel.readInt()
                s.notchTopRadius = parcel.readInt()
                s.notchBottomRadius = parcel.readInt()
                s.enabled = parcel.readByte() != 0.toByte()
                s
            }
            2 -> IconBackOption(parcel)
            3 -> IconMaskOption(parcel)
            4 -> DefaultWallpaperInfo(parcel)
            5 -> NetworkWallpaperInfo(parcel)
            6 -> ThemeBundledWallpaperInfo(parcel)
            7 -> {
                // The layout is a key string, an entry count, then count key and value string
                // pairs, so count 2 reads four more strings; a null string throws through !!.
                val key = parcel!!.readString()!!
                val count = parcel.readInt()
                // The LinkedHashMap is presized to count and keeps entries in the order they were
                // read.
                MemoryCache.Key(key, LinkedHashMap<String, String>(count).apply {
                    repeat(count) {
                        val key2 = parcel.readString()!!
                        val value = parcel.readString()!!
                        put(key2, value)
                    }
                })
            }
            8 -> ProcFile(parcel)
            9 -> {
                val s = NewtonCradleItem(parcel)
                // After the constructor, three more values follow in order: autoSwing as a byte,
                // ball scale as a float and ball color as an int.
                s.autoSwing = parcel!!.readByte().toInt() != 0
                s.ballScale = parcel.readFloat()
                s.ballColor = parcel.readInt()
                s
            }
            else -> com.jaredrummler.android.processes.models.ProcFile(parcel)
        }
    }

    /**
     * Each array is created with its concrete element class and cast to Array<Any?>, which the
     * suppression allows; every slot starts as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> arrayOfNulls<IconMarkBean>(size)
            1 -> arrayOfNulls<RGBLightItem>(size)
            2 -> arrayOfNulls<IconBackOption>(size)
            3 -> arrayOfNulls<IconMaskOption>(size)
            4 -> arrayOfNulls<DefaultWallpaperInfo>(size)
            5 -> arrayOfNulls<NetworkWallpaperInfo>(size)
            6 -> arrayOfNulls<ThemeBundledWallpaperInfo>(size)
            7 -> arrayOfNulls<MemoryCache.Key>(size)
            8 -> arrayOfNulls<ProcFile>(size)
            9 -> arrayOfNulls<NewtonCradleItem>(size)
            else -> arrayOfNulls<com.jaredrummler.android.processes.models.ProcFile>(size)
        } as Array<Any?>
    }
}
