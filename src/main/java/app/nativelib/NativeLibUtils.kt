package app.nativelib

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import coil.memory.MemoryCache

import com.google.android.material.color.utilities.Hct as ColorSpec

import com.bumptech.glide.b_2

import customization.ResultCallback

import decode.RetrieverInitializer

import com.bumptech.glide.load.Key as CacheKey

import http.ConnectionRegistry
import okhttp3.Address as ServerAddress
import okhttp3.Route as ServerRoute

import loader.LibraryLogger

import manager.ApplyCallback

import memory.BitmapMemoryCache
import cache.CachedValue as CachedBitmap

import pages.PageCallback

import pathio.FilePath
import pathio.TextBuffer

import pathutil.PathParser

import pooling.ConnectionLease
import pooling.LeaseReference
import pooling.PooledConnection

import section.ColorChannel
import section.SectionFactory

import storage.CacheStore

import store.FileCache
import store.ZipEntryRef

import trim.MemoryTrimListener

import app.background.tasks.ResultHolder

import wallpaper.picker.BackgroundTask
import wallpaper.picker.BgDataModel
import wallpaper.picker.PickerNavigator
import wallpaper.picker.PickerSectionController
import wallpaper.picker.WallpaperHandler
import wallpaper.picker.WallpaperPickerHost

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.Socket
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Enumeration
import java.util.HashSet
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import sections.GridSettingsEntry

/**
 * NativeLibUtils — static helpers for locating native libraries inside the installed APKs,
 * reusing pooled connections and parsing file paths, plus small callback implementations
 * whose behaviour is selected by [kind].
 */
class NativeLibUtils(@JvmField val kind: Int) :
        ColorChannel,
        SectionFactory,
        b_2,
        FileCache,
        RetrieverInitializer,
        ApplyCallback,
        ResultCallback,
        PageCallback,
        BitmapMemoryCache,
        MemoryTrimListener {

    companion object {
        @JvmField
        var instance: NativeLibUtils? = null

        /** Closes a Closeable ignoring IOException */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Null is ignored and only IOException is swallowed. Any other exception propagates.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Moves the lease onto another eligible multiplexed connection of the pool and
         * returns the socket released from its previous connection, or null if none fits.
         */
        @JvmStatic
        fun acquireSocket(
                connectionPool: ConnectionRegistry,
                address: ServerAddress,
                lease: ConnectionLease
        ): Socket? {
            // Skips connections not eligible for the address, those without a multiplexer, and the
            // lease's own connection. Exhausting the pool returns null with nothing changed.
            val iterator = connectionPool.connections.iterator()
            var connection: PooledConnection
            do {
                if (!iterator.hasNext()) {
                    return null
                }
                connection = iterator.next() as PooledConnection
            } while (!connection.isEligible(address, null) ||
                    connection.multiplexer == null ||
                    connection === lease.activeConnection())
            // Moving requires the lease to hold no codec and to be the only allocation on its
            // current connection. Otherwise it throws IllegalStateException.
            if (lease.codec != null || lease.connection.allocations.size != 1) {
                throw IllegalStateException()
            }
            // The reference is taken before deallocating, so the same one is then added to the new
            // connection.
            val reference = lease.connection.allocations[0]
            val releasedSocket = lease.deallocate(true, false, false)
            lease.connection = connection
            connection.allocations.add(reference)
            return releasedSocket
        }

        /**
         * Scans the APK paths for lib/<abi>/<libraryName>, trying each ABI in order.
         * Opening each APK is retried up to five times.
         */
        @JvmStatic
        fun findNativeLibrary(
                context: Context,
                abis: Array<String>,
                libraryName: String,
                logger: LibraryLogger
        ): ZipEntryRef? {
            val apkPaths: Array<String> = getApkPaths(context)

            for (apkPath in apkPaths) {
                var zipFile: ZipFile? = null
                // Up to five attempts to open the APK with mode 1, which is ZipFile.OPEN_READ. If
                // all attempts fail, that APK is skipped.
                for (i in 0 until 5) {
                    try {
                        zipFile = ZipFile(File(apkPath), 1)
                        break
                    } catch (e: IOException) {
                    }
                }
                if (zipFile != null) {
                    for (i in 0 until 5) {
                        for (abi in abis) {
                            val separatorChar: Char = File.separatorChar
                            // With separator '/', ABI arm64-v8a and library libfoo.so, this is
                            // lib/arm64-v8a/libfoo.so.
                            val entryPath: String = "lib$separatorChar$abi$separatorChar$libraryName"
                            LibraryLogger.log("Looking for %s in APK %s...", entryPath, apkPath)
                            val entry: ZipEntry? = zipFile.getEntry(entryPath)
                            if (entry != null) {
                                val result = ZipEntryRef()
                                // On a hit, the zip stays open and belongs to the returned ref. It
                                // is closed here only when no ABI matched.
                                result.zipFile = zipFile
                                result.entry = entry
                                return result
                            }
                        }
                    }
                    try {
                        zipFile.close()
                    } catch (e: IOException) {
                    }
                }
            }
            return null
        }

        /** Parses a path from a string. */
        @JvmStatic
        fun openSourceFromString(inputString: String, normalize: Boolean): FilePath {
            val buffer = TextBuffer()
            buffer.writeText(inputString)
            return PathParser.parse(buffer, normalize)
        }

        /**
         * Attaches the lease to the first pooled connection eligible for the address and route.
         */
        @JvmStatic
        fun acquireConnection(
                pool: ConnectionRegistry,
                address: ServerAddress,
                lease: ConnectionLease,
                route: ServerRoute?
        ) {
            for (connection in pool.connections as ArrayDeque<PooledConnection>) {
                if (!connection.isEligible(address, route)) {
                    continue
                }
                // Only checked once an eligible connection is found. A lease that already has a
                // connection then throws.
                if (lease.connection != null) {
                    throw IllegalStateException()
                }
                lease.connection = connection
                lease.acquired = true
                connection.allocations.add(LeaseReference(lease, lease.callTrace))
                break
            }
        }

        /** Parses a path from a file. */
        @JvmStatic
        fun openSourceFromFile(file: File): FilePath {
            val path = file.toString()
            // File paths are parsed without normalizing.
            return openSourceFromString(path, false)
        }

        /**
         * Lists the ABI directories of the APKs that contain the given library.
         * Uses HashSet to collect unique ABIs found in lib/ directory entries.
         */
        @JvmStatic
        fun listNativeLibDirs(context: Context, libName: String): Array<String> {
            val separatorChar: Char = File.separatorChar
            // Matches the whole entry name, lib/<one segment>/<libName>, and group 1 is that
            // segment. For example, lib/x86/libfoo.so gives x86. libName is inserted unescaped, so
            // characters such as '.' in it keep their regex meaning.
            val pattern =
                    Pattern.compile(
                            "lib" +
                                    separatorChar +
                                    "([^\\" +
                                    separatorChar +
                                    "]*)" +
                                    separatorChar +
                                    libName
                    )
            // The HashSet collapses ABIs found in more than one APK, and the order of the returned
            // array is not defined.
            val abis = HashSet<String>()

            for (apkPath in getApkPaths(context)) {
                val zipFile: ZipFile
                try {
                    // An APK that cannot be opened is skipped without a retry.
                    zipFile = ZipFile(File(apkPath), 1)
                } catch (e: IOException) {
                    continue
                }
                val entries: Enumeration<out ZipEntry> = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val entry: ZipEntry = entries.nextElement()
                    val matcher: Matcher = pattern.matcher(entry.name)
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
                closeQuietly(zipFile)
            }
            return abis.toTypedArray()
        }

        /** Returns the base APK path followed by any split APK paths. */
        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            val applicationInfo: ApplicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                // The base APK comes first, so findNativeLibrary finds a library there before
                // looking in any split.
                return arrayOf(applicationInfo.sourceDir, *splitSourceDirs)
            }
            return arrayOf(applicationInfo.sourceDir)
        }
    }

    override fun trimMemory(level: Int) {
    }

    /** Kind 1 returns the chroma; otherwise the hue turned back by 50 degrees, kept in [0, 360). */
    override fun channelValue(color: ColorSpec): Double {
        when (kind) {
            // Kind 1 returns the chroma unchanged. Every other kind takes the hue branch.
            1 -> return color.chroma
            else -> {
                // Turns the hue back 50 degrees and wraps it. For example, 30 gives 340, 400 gives
                // 350 and 420 gives 10.
                var hue = color.hue - 50.0
                if (hue < 0.0) {
                    val fullTurn = 360.0
                    hue = hue % fullTurn + fullTurn
                } else if (hue >= 360.0) {
                    hue %= 360.0
                }
                return hue
            }
        }
    }

    override fun build(): CacheStore {
        return CacheStore()
    }

    /**
     * Always null, and set stores nothing, so every lookup misses.
     */
    override fun get(key: MemoryCache.Key?): CachedBitmap? = null

    override fun clear() {
    }

    override fun loadItems(
            activity: FragmentActivity?,
            owner: LifecycleOwner?,
            colorsModel: BgDataModel?,
            workspaceModel: BackgroundTask?,
            holder: ResultHolder?,
            host: WallpaperPickerHost?,
            navigator: PickerNavigator?,
            handler: WallpaperHandler?,
            bundle: Bundle?
    ): ArrayList<Any?> {
        val sections = ArrayList<Any?>()
        sections.add(PickerSectionController(activity, owner, host, colorsModel, workspaceModel, handler, navigator, bundle))
        // The colour icon-pack section (tabs of colour icon packs) follows the wallpaper section.
        sections.add(app.color.tile.IconPackSection(activity!!, owner,
                androidx.lifecycle.ViewModelProvider(activity).get(wallpaper.picker.DocumentViewHolder::class.java), null))
        // The icon-pack section (built-in and fetched packs, 8 a page) follows it.
        sections.add(app.color.tile.IconPackSectionController(ui.click.IconBackupTask.getInstance(activity),
                androidx.lifecycle.ViewModelProvider(activity).get(wallpaper.picker.PickerViewModel::class.java),
                androidx.lifecycle.ViewModelProvider(activity).get(wallpaper.picker.DocumentViewHolder::class.java)))
        // The colour section (presets, wallpaper colours, bundles; a tap applies the picks to color_cfg).
        sections.add(com.android.customization.model.color.ColorSectionController(activity,
                com.android.customization.model.color.ColorOptionsManager.getInstance(activity),
                com.android.customization.picker.SectionView(activity, null)))
        // The icon backs in use, saved again on apply with the decorations.
        sections.add(ui.click.BackupSection())
        // The decoration section: the themed-icon config's decorations (in holder), several picked.
        sections.add(app.customization.IconDecoratorController(activity, owner, holder))
        // The grid-size entry (ClickDispatcher 1 opens the grid page in the page's place).
        sections.add(GridSettingsEntry(handler))
        // The themed-icon switch (icon_themed) comes last.
        sections.add(com.android.customization.picker.themedicon.ThemedIconSectionController())
        return sections
    }

    /**
     * Always null, and putFile stores nothing, so every lookup misses.
     */
    override fun getFile(key: CacheKey?): File? = null

    override fun putFile(key: CacheKey?, writer: LibraryLogger?) {
    }

    override fun set(key: MemoryCache.Key?, bitmap: Bitmap?, extras: Map<*, *>?, size: Int) {
    }

    /** Points the retriever at the asset file descriptor's range. */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, dataSource: Any) {
        val descriptor = dataSource as AssetFileDescriptor
        // Passing offset and length limits reading to this asset's range within its file
        // descriptor.
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun onError(e: Throwable?) {
    }

    override fun onSuccess() {
    }
}
