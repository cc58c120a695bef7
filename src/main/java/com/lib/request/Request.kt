/*
 * Downloads remote files and versioned JSON over Retrofit and OkHttp, and shows locally stored
 * preview images in views. Each network method builds a fresh client with createHttpClient and
 * wraps it with buildRetrofit, then enqueues a NodeService call whose result arrives through the
 * nested callback interfaces. The JSON methods first deliver what PrefUtils has cached and send
 * its stored version; handleResponse then saves the new body and version. setPreview and
 * findCachedFile turn a zip URL into the same directory name under external files. setPreview
 * either loads the image through Glide or records the view in pendingViews and runs a
 * PreviewDownloadTask. The companion maps pendingViews and pendingDownloads are shared across
 * calls, so concurrent requests for one URL share a single download.
 */
package com.lib.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.a_2
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrovan.os14.launcher.CompositeTaskRunnable
import com.welrovan.os14.launcher.widget.WidgetActionRunnable
import com.lib.request.interceptor.DecryptInterceptor
import com.lib.request.interceptor.NetInterceptor
import com.lib.request.interceptor.NoNetInterceptor
import com.lib.request.interceptor.UnzipInterceptor
import com.lib.request.services.NodeService
import com.lib.request.util.ThreadPoolUtils
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import preview.PreviewDownloadTask
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.color.tile.IconPackFetchCallback
import app.color.tile.ZipDownloadCallback
import java.io.File
import java.io.FileInputStream
import java.io.FilenameFilter
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Has no instance state: all behaviour sits in the companion object, with the callback interfaces
 * and download helpers nested beside it.
 */
class Request {

    companion object {
        /**
         * Keyed by zip URL; each list holds views waiting for that archive, weakly so a waiting
         * view can still be collected. setPreview reads and writes it only inside
         * synchronized(pendingViews).
         */
        @JvmField
        val pendingViews = HashMap<String, ArrayList<WeakReference<View>>>()

        /**
         * Keyed by resource URL; the list gathers every callback waiting on the one in-flight
         * download, and the entry is removed on an empty body or a failure so the next call
         * retries.
         */
        @JvmField
        val pendingDownloads = HashMap<String, ArrayList<DownloadCallback>>()

        /**
         * Returns at once, with no callback, for an empty url, and calls onSuc when a non-empty
         * file is already there. Otherwise the first caller for a url starts the single network
         * call and every caller joins the shared list.
         */
        fun downloadResource(
            context: Context,
            url: String,
            file: File,
            callback: DownloadCallback
        ) {
            if (url.isEmpty()) return
            // A zero-length file counts as not downloaded, so it is fetched again.
            if (file.exists() && file.length() > 0) {
                callback.onSuc()
                return
            }
            // A new client and Retrofit are built per call; the request itself goes to the full
            // url passed to downloadStreamingFile.
            val client = createHttpClient(context)
            val retrofit = buildRetrofit(client, "https://cdn.example/")
            val apiService = retrofit.create(NodeService::class.java)

            // Only a url with no waiting list triggers a network call; later callers reach the
            // append at the bottom without a second request.
            val exists = pendingDownloads.containsKey(url)
            if (!exists) {
                val callbacks = ArrayList<DownloadCallback>()
                pendingDownloads[url] = callbacks
                val call = apiService.downloadStreamingFile(ServerAddress.of(url))
                call.enqueue(object : retrofit2.Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // The response, the shared list, the url and the first caller's callback
                        // all go to CompositeTaskRunnable on the thread pool, so reading the body
                        // happens off the callback thread.
                        if (response.body() != null) {
                            val runnable =
                                CompositeTaskRunnable(file, response, callbacks, url, callback, 3)
                            ThreadPoolUtils.executor.execute(runnable)
                        } else {
                            // An empty answer ends this url's wait, so a later call fetches it again.
                            pendingDownloads.remove(url)
                            callbacks.forEach { it.onError() }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        pendingDownloads.remove(url)
                        callbacks.forEach { it.onError() }
                    }
                })
            }
            // Every caller, the first included, is appended to the shared list. onFailure iterates
            // that same list, so callers added while the request is in flight are notified too; a
            // caller whose shared download ended meanwhile starts again (and finds the file).
            pendingDownloads[url]?.add(callback) ?: downloadResource(context, url, file, callback)
        }

        /**
         * Returns null when findCachedFile finds nothing. An SVG is rendered into a new ARGB_8888
         * bitmap; any other file goes through BitmapFactory, which itself yields null for data it
         * cannot decode.
         */
        fun decodeLocalBitmap(
            context: Context,
            name: String,
            urlZip: String
        ): Bitmap? {
            var bitmap: Bitmap? = null
            val file = findCachedFile(context, name, urlZip)
            if (file != null) {
                // findCachedFile tries svg last, so this branch runs only when no png, 9.png, jpg
                // or jpeg exists for the name.
                if (file.name.endsWith("svg")) {
                    val fileInputStream = FileInputStream(file)
                    // 2. 加载 SVG
                    // An SVG without a root element throws instead of returning null.
                    val svg = fileInputStream.use { SVG.getFromInputStream(it) }

                    // 3. 获取值
                    val svgWidth: Number = if (svg.documentWidth > 0) svg.documentWidth else 400
                    val svgHeight: Number = if (svg.documentHeight > 0) svg.documentHeight else 400

                    // 创建一个空的 Bitmap
                    bitmap = Bitmap.createBitmap(svgWidth.toInt(), svgHeight.toInt(), Bitmap.Config.ARGB_8888)

                    // 创建 Canvas
                    val canvas = Canvas(bitmap)

                    // 缩放 SVG 以适应 Bitmap 尺寸
                    val renderOptions = RenderOptions().viewPort(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

                    // 渲染 SVG 到 Canvas
                    svg.renderToCanvas(canvas, renderOptions)
                } else {
                    // use closes the stream even when decoding throws.
                    bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                }
                return bitmap
            }
            return bitmap
        }

        /**
         * Every client uses the same cache directory, a 30 s connect and read timeout and a 300 s
         * write timeout. NetInterceptor is a network interceptor, so it runs only when a request
         * reaches the network; the other three are application interceptors run in the order
         * added, so a response passes DecryptInterceptor first, then UnzipInterceptor, then
         * NoNetInterceptor.
         */
        fun createHttpClient(context: Context): OkHttpClient {
            // The response cache holds up to 10 MiB.
            val cache = Cache(File(context.cacheDir, "request_cache"), 10L * 1024 * 1024)
            val retrofitBuilder = OkHttpClient.Builder()
            retrofitBuilder.cache(cache)
            retrofitBuilder.connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
            retrofitBuilder.writeTimeout(300 * 1000L, TimeUnit.MILLISECONDS)
            retrofitBuilder.readTimeout(30 * 1000L, TimeUnit.MILLISECONDS)

            val netInterceptor = NetInterceptor()
            netInterceptor.context = context
            retrofitBuilder.addNetworkInterceptor(netInterceptor)
            val noNetInterceptor = NoNetInterceptor()
            noNetInterceptor.context = context
            retrofitBuilder.addInterceptor(noNetInterceptor)

            val unzipInterceptor = UnzipInterceptor()
            // Only the unzip interceptor keeps the application context; the others keep the
            // context exactly as passed in.
            unzipInterceptor.context = context.applicationContext
            retrofitBuilder.addInterceptor(unzipInterceptor)

            retrofitBuilder.addInterceptor(DecryptInterceptor())
            return retrofitBuilder.build()
        }

        /**
         * Retrofit rejects a base URL without a trailing slash, so one is appended, e.g. "a/b"
         * becomes "a/b/", before the address goes through ServerAddress.of.
         */
        fun buildRetrofit(client: OkHttpClient, baseUrl: String): Retrofit {
            var bUrl = baseUrl
            if (!baseUrl.endsWith("/")) {
                bUrl = "$bUrl/"
            }
            val gson = Gson()
            val builder = Retrofit.Builder()
            builder.client(client)
            builder.baseUrl(ServerAddress.of(bUrl))
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            return builder.build()
        }


        /**
         * Any nodes in the cached JSON reach onResult before the network answers. With an empty
         * checkUrl, baseUrl is downloaded in full; otherwise checkVersion sends the stored version
         * to checkUrl. Both answers go through handleResponse, and transport errors go to onFail.
         */
        fun newRetrofitReqData(
            context: Context,
            baseUrl: String,
            name: String,
            checkUrl: String,
            callback: Callback<Any>,
            type: Type
        ) {
            var version = 0
            val client = createHttpClient(context)
            val retrofit = buildRetrofit(client, baseUrl)
            val content = PrefUtils.getCache(context, name)
            // Wraps the caller's element type, e.g. Foo gives JsonResult<Foo>, so Gson builds
            // nodes as Foo objects instead of generic maps.
            val type1 = TypeToken.getParameterized(JsonResult::class.java, type).type
            val cachedVersion = PrefUtils.getVersion(context, name)
            // The cached version is used only when cached content exists; with nothing cached the
            // check sends 0.
            if (content.isNotEmpty()) {
                try {
                    val nodes = Gson().fromJson<JsonResult<Any>>(content, type1).nodes
                    if (nodes != null) {
                        callback.onResult(nodes)
                    }
                } catch (e: Throwable) {
                    // 缓存解析失败时忽略，继续请求网络
                }
                version = cachedVersion
            }
            val apiService = retrofit.create(NodeService::class.java)
            if (checkUrl.isEmpty()) {
                // baseUrl serves as both the Retrofit base and the full request address.
                val call = apiService.downloadFile(ServerAddress.of(baseUrl))
                call.enqueue(object : retrofit2.Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody?>
                    ) {
                        handleResponse(context, name, response, callback, type1)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        callback.onFail(t)
                    }
                })
            } else {
                val call = apiService.checkVersion(checkUrl, version.toString())
                call.enqueue(object : retrofit2.Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody?>
                    ) {
                        call.request()
                        handleResponse(context, name, response, callback, type1)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        callback.onFail(t)
                    }
                })
            }
        }

        class ReqDataDisRectCallback : retrofit2.Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody?>
            ) {
                val type = TypeToken.getParameterized(
                    JsonResult::class.java,
                    null
                ).type
                val callback = null
                handleResponse(null, null, response, callback, type)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                throw  NullPointerException()
            }
        }

        /**
         * Works like newRetrofitReqData but on raw strings under the fixed cache key
         * "color_iconpack.json": cached text goes to onSuccess first, with anything it throws
         * ignored, and the check sends that entry's version, or 0 when the content is empty.
         */
        fun reqDataDisRectResponse(
            context: Context,
            name: String,
            callback: IconPackFetchCallback
        ) {
            val client = createHttpClient(context)
            val retrofit = buildRetrofit(client, "https://files.example/color-iconpack/")
            var version = 0
            val content = PrefUtils.getCache(context, "color_iconpack.json")
            version = PrefUtils.getVersion(context, "color_iconpack.json")
            if (content.isNotEmpty()) {
                runCatching {
                    callback.onSuccess(content)
                }
            } else {
                version = 0
            }
            val apiService = retrofit.create(NodeService::class.java)
            val call = apiService.checkVersion(name, version.toString())
            call.enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody?>) {
                    call.request()
                    val body = response.body()
                    if (body != null) {
                        val temp = body.string()
                        // An empty body or "[]" means nothing new: nothing is saved and no
                        // callback runs, leaving the caller with the cached text already
                        // delivered.
                        val notModified = temp.isEmpty() || TextUtils.equals("[]", temp)
                        if (notModified) {
                            return
                        }
                        try {
                            // The pretty-printed text is discarded and a parse error ignored, so a
                            // body that is not a JSON object is still saved and delivered.
                            JSONObject(temp).toString(2)
                        } catch (ignored: Throwable) {
                        }
                        // onFail2 also follows when saveCache or onSuccess throws, so one call can
                        // see onSuccess and then onFail2.
                        runCatching {
                            PrefUtils.saveCache(context, fileName, temp)
                            callback.onSuccess(temp)
                        }.onFailure {
                            callback.onFail2()
                        }
                    } else {
                        callback.onFail2()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    callback.onFail2()
                }

                // Same key the cached content and version are read from above, so the saved text
                // is what the next call delivers first.
                private val fileName: String = "color_iconpack.json"
            })
        }

        /**
         * Loads the file with Glide and no placeholder. A positive width applies a centre crop and
         * then rounded corners using width as the corner radius; the ready drawable is handed to
         * view.post, and a failed load leaves the view unchanged.
         */
        fun setLocalPreview(context: Context, view: View, file: File, width: Int) {
            file.toString()
            val requestBuilder = Glide.with(context).load(file).placeholder(null as Drawable?)
            if (width > 0) {
                requestBuilder.apply(
                    RequestOptions().transform(
                        MultiTransformation(CenterCrop(), RoundedCorners(width))
                    )
                )
            }
            requestBuilder.into(object : ViewTarget<View, Drawable>(view) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    view.post(a_2(29, view, resource))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

            })
        }

        /**
         * Shows the image name from the archive behind urlZip, or clears the view when urlZip is
         * empty or "null". The directory name is the last URL segment before "?" with ".zip"
         * removed, plus up to 7 characters after "?": ".../theme.zip?v123456789" gives "theme"
         * plus "v123456", i.e. "themev123456".
         */
        fun setPreview(
            context: Context,
            view: View,
            name: String,
            urlZip: String,
            width: Int
        ) {
            // For a TextView only the top compound drawable is cleared; left, right and bottom
            // stay.
            if (urlZip.isEmpty() || urlZip == "null") {
                if (view is ImageView) {
                    view.setImageDrawable(null)
                } else if (view is TextView) {
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        view.compoundDrawables[0],
                        null,
                        view.compoundDrawables[2],
                        view.compoundDrawables[3]
                    )
                } else {
                    view.setBackgroundDrawable(null)
                }
                return
            }

            val extFiles = context.getExternalFilesDir(null)
            val baseDir = File(extFiles, "res")
            val endIndex: Int = urlZip.lastIndexOf("?").let { if (it == -1) urlZip.length else it }
            // ".zip" is a regex whose dot matches any character, so any character followed by
            // "zip" is removed.
            val prefix = Pattern.compile(".zip")
                .matcher(urlZip.subSequence(urlZip.lastIndexOf("/") + 1, endIndex))
                .replaceAll("")
            var dirName = prefix
            if (endIndex < urlZip.length) {
                dirName += urlZip.subSequence(
                    endIndex + 1, (endIndex + 1 + 7).let { if (it > urlZip.length) urlZip.length else it }
                )
            }
            val subDir = PrefUtils.subDir
            val subFile = File(File(baseDir, subDir), dirName)
            // Tried in the order png, 9.png, jpg, jpeg, svg; when none exists, file is left at the
            // svg path, and that path is what the tag below records.
            var file = File(subFile, "$name.png")
            file.path
            if (!file.exists()) {
                file = File(subFile, "$name.9.png")
                if (!file.exists()) {
                    file = File(subFile, "$name.jpg")
                    if (!file.exists()) {
                        file = File(subFile, "$name.jpeg")
                        if (!file.exists()) {
                            file = File(subFile, "$name.svg")
                        }
                    }
                }
            }

            // Both tags are cleared on a local hit and set only while waiting, so they always
            // describe the view's latest setPreview call.
            if (file.exists()) {
                view.setTag(R.id.request_tag2, null)
                view.setTag(R.id.request_tag1, null)
                setLocalPreview(context, view, file, width)
            } else {
                val baseDir2 = File(extFiles, "res")
                val dir = File(baseDir2, subDir)

                // 删除同一资源的旧版本目录
                val items = dir.listFiles(object : FilenameFilter {
                    override fun accept(dir: File, name: String?): Boolean {
                        return name?.let { it.startsWith("${prefix}v") && it != dirName } ?: false
                    }
                })
                // listFiles returns null when the directory does not exist or cannot be read, so
                // nothing is deleted then.
                if (items != null) {
                    for (item in items) {
                        PrefUtils.deleteFile(item)
                    }
                }

                if (view is ImageView) {
                    view.setImageDrawable(null)
                } else if (view is TextView) {
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        view.compoundDrawables[0],
                        null,
                        view.compoundDrawables[2],
                        view.compoundDrawables[3]
                    )
                } else {
                    ViewCompat.setBackground(view, null)
                }
                // The lock makes sure only one caller per urlZip starts a task. The key ignores
                // name, so a view asking for another image from the same archive just joins the
                // list and gets no task of its own.
                synchronized(pendingViews) {
                    val pend = pendingViews.containsKey(urlZip)
                    if (pend) {
                        val viewRefs = pendingViews[urlZip]!!
                        view.setTag(R.id.request_tag2, urlZip)
                        view.setTag(R.id.request_tag1, file.path)
                        viewRefs.add(WeakReference(view))
                        // 已有下载在进行，只登记视图
                        return
                    } else {
                        val viewRefs = ArrayList<WeakReference<View>>()
                        view.setTag(R.id.request_tag2, urlZip)
                        view.setTag(R.id.request_tag1, file.path)
                        viewRefs.add(WeakReference(view))
                        pendingViews[urlZip] = viewRefs
                    }
                }

                // The task gets the URL, the target directory and width; it runs only for the
                // caller that created the pendingViews entry.
                val runnable =
                    PreviewDownloadTask(urlZip, subFile, context, width)
                ThreadPoolUtils.executor
                    .execute(runnable)
            }
        }

        /**
         * Must derive the directory exactly as setPreview does (prefix, up to 7 characters after
         * "?", PrefUtils.subDir) and try the same extension order, or it misses files stored
         * there. It returns null for an empty or "null" urlZip or when no file exists.
         */
        fun findCachedFile(context: Context, name: String, urlZip: String): File? {
            if (urlZip.isEmpty() || urlZip == "null") return null
            val extFiles = context.getExternalFilesDir(null)
            val baseDir = File(extFiles, "res")
            val endIndex = urlZip.lastIndexOf("?").let { if (it == -1) urlZip.length else it }
            var prefix = Pattern.compile(".zip")
                .matcher(urlZip.subSequence(urlZip.lastIndexOf("/") + 1, endIndex))
                .replaceAll("")
            if (endIndex < urlZip.length) {
                prefix += urlZip.subSequence(
                    endIndex + 1, (endIndex + 1 + 7).let { if (it > urlZip.length) urlZip.length else it }
                )
            }
            val subDir = PrefUtils.subDir
            val subFile = File(File(baseDir, subDir), prefix)
            var file = File(subFile, "$name.png")
            if (!file.exists()) {
                file = File(subFile, "$name.9.png")
            }
            if (!file.exists()) {
                file = File(subFile, "$name.jpg")
            }
            if (!file.exists()) {
                file = File(subFile, "$name.jpeg")
            }
            if (!file.exists()) {
                file = File(subFile, "$name.svg")
            }
            return if (file.exists()) file else null
        }

        /**
         * An empty or "[]" body returns with no callback. Otherwise the parsed nodes go to
         * onUpgrade, or the raw text to onRawResult when nodes is missing; the text and version
         * are then saved. Any exception in that block, such as bad JSON or a missing or
         * non-numeric version, reaches onFail, even after onUpgrade has run.
         */
        fun handleResponse(
            context: Context?,
            name: String?,
            response: Response<ResponseBody?>,
            callback: Callback<Any>?,
            type: Type
        ) {
            val body = response.body()
            if (body != null) {
                // string() reads and closes the body, so it can be read only once.
                val temp = body.string()
                val notModified = temp.isEmpty() || TextUtils.equals("[]", temp)
                if (notModified) {
                    return
                }
                try {
                    JSONObject(temp).toString(2)
                } catch (ignored: Throwable) {
                }
                runCatching {
                    val result = Gson().fromJson<JsonResult<Any>>(temp, type)
                    val nodes = result.nodes
                    if (nodes != null) {
                        callback!!.onUpgrade(nodes)
                    } else {
                        callback!!.onRawResult(temp)
                    }
                    // Saving comes after the callback, so the cache changes only when the callback
                    // returns normally; a version of "12" is stored as 12 and sent as "12" by the
                    // next check.
                    PrefUtils.saveCache(context!!, name!!, temp)
                    PrefUtils.saveVersion(context, result.version!!.toInt(), name)
                }.onFailure {
                    callback!!.onFail(it)
                }
            } else {
                callback!!.onFail(Throwable("response is null"))
            }
        }

        interface NewCallback {
            fun onSuccess(temp: String)
            fun onFail2()
        }

        interface OnPreviewDownloadListener
    }

    /**
     * onResult carries cached nodes, onUpgrade fresh ones, onRawResult a body parsed without
     * nodes, and onFail transport, parse or save errors.
     */
    interface Callback<T> {
        fun onResult(nodes: ArrayList<T>)
        fun onUpgrade(nodes: ArrayList<T>)
        fun onRawResult(temp: String)
        fun onFail(t: Throwable)
    }

    /**
     * Hands a non-null body to WidgetActionRunnable on the thread pool; callback must be a
     * ZipDownloadCallback, or the cast throws. It does not touch pendingDownloads.
     */
    class DownloadResCallback(
        private val file: File,
        private val callbacks: ArrayList<DownloadCallback>,
        private val callback: DownloadCallback
    ) : retrofit2.Callback<ResponseBody> {

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            val body = response.body()
            body?.let {
                // 在线程池中处理下载内容
                val runnable =
                    WidgetActionRunnable(file, response, callbacks, callback as ZipDownloadCallback, 3)
                ThreadPoolUtils.executor.execute(runnable)
            } ?: callbacks.forEach { it.onError() }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            callbacks.forEach { it.onError() }
        }
    }

    /**
     * onSuc is also called directly, with no download, when the target file already exists with
     * content.
     */
    interface DownloadCallback {
        fun onSuc()
        fun onError()
        fun onProgress(curr: Long, all: Long)// 下载进度回调
    }

    /**
     * Accepts only names beginning with "nullv" and rejects a null name.
     */
    class NullPreviewFilter : FilenameFilter {
        override fun accept(dir: File, name: String?): Boolean {
            return name?.let { it.startsWith("nullv") } ?: false
        }
    }

}
