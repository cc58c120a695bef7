package iconpack

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.pager.XmlDrawable
import com.bumptech.glide.GlideUtils
import com.galnerel.edit.studio.bean.ColorInfo
import com.galnerel.edit.studio.bean.Decoration
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.bean.Shadow
import com.galnerel.edit.studio.bean.SubConfigs
import storage.getIconPackPath
import java.io.File
import kotlin.math.cos
import kotlin.math.sin

/**
 * The icon studio's icon engine. It holds the icon pack that the current config draws from
 * (iconPack: a pack unpacked under icon_studio/iconpack/<name>, else the built-in appfilter) and
 * renders an app's icon with an IconConfig: the background plate (shape, fill, shadow, stroke), the
 * logo (the pack's icon for the app, else the app's own icon, resized, turned, moved and coloured),
 * then texture, glossy and decorations. Per-app overrides (SubConfigs) replace the config for their
 * app.
 */
open class IconRepository(context: Context) : IconPackManager(context) {

    /** Title of the pack being edited: the folder of its sub-configs under icon_studio/configs. */
    var configName: String = ""

    /** Name of the third-party pack the logos come from; "" for the built-in icons. */
    var iconPack: String = ""

    private var packMap: Map<String, List<String>> = emptyMap()
    private val cache = HashMap<String, Drawable>()

    /** Reads the pack's appfilter and loads the icon of each app it maps. */
    fun load(context: Context) {
        val dir = File(getIconPackPath(context, iconPack))
        val appFilter = File(dir, "appfilter.xml")
        packMap = if (appFilter.exists()) appFilter.inputStream().use { readAppFilter(it) } else getIconMap()
        cache.clear()
        for ((component, names) in packMap) {
            val icon = names.firstNotNullOfOrNull { packIcon(context, dir, it) } ?: continue
            cache[component] = icon
        }
    }

    /** The pack's map: component string (ComponentName.toString()) to its drawable names. */
    fun iconMap(): Map<String, List<String>> = packMap

    /** The pack's icons loaded by load(), by component string. */
    fun getCache(): HashMap<String, Drawable> = cache

    private fun packIcon(context: Context, dir: File, name: String): Drawable? {
        val png = File(dir, "$name.png")
        if (png.exists()) {
            return BitmapFactory.decodeFile(png.absolutePath)?.let { BitmapDrawable(context.resources, it) }
        }
        return loadDrawable(context.resources, context.packageName, name, null)
    }

    /** The same picture as renderIcon, for the app grid of the per-app picker. */
    fun loadIcon(context: Context, drawable: Drawable?, cn: ComponentName, config: IconConfig, items: List<SubConfigs>): Bitmap? =
        renderIcon(context, drawable, cn, config, items)

    /**
     * The app's icon drawn with config, or with the app's own sub-config when items holds one for
     * it (key: the pack's first drawable name for the app, else package_class).
     */
    fun renderIcon(context: Context, drawable: Drawable?, cn: ComponentName, config: IconConfig, items: List<SubConfigs>): Bitmap {
        var key = packMap[cn.toString()]?.firstOrNull()
        if (key.isNullOrEmpty()) key = cn.packageName + "_" + cn.className
        val sub = items.firstOrNull { it.key == key }
        val used = sub?.let {
            subConfigCache[key] ?: GlideUtils.loadIconConfig(context, configName, it.name)?.also { c -> subConfigCache[key] = c }
        } ?: config
        return draw(context, cache[cn.toString()] ?: drawable, used)
    }

    private fun draw(context: Context, source: Drawable?, config: IconConfig): Bitmap {
        val out = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val logoSource = source?.let { if (it is XmlDrawable) it.foreground ?: it else it }?.toBitmap(SIZE, SIZE)

        // Background plate
        val bg = config.background
        val plate = shapePath(bg.shape, bg.size, bg.rotation, bg.offset.dx, bg.offset.dy)
        bg.fill?.let { fill ->
            val paint = fillPaint(fill, logoSource)
            if (bg.shadow.enabled) shadowLayer(paint, bg.shadow)
            canvas.drawPath(plate, paint)
        }
        if (bg.innerShadow.enabled) innerShadow(canvas, plate, bg.innerShadow)
        if (bg.stroke.enabled) canvas.drawPath(plate, strokePaint(bg.stroke.fill, bg.stroke.width, logoSource))

        // Logo: mode (the "third-party foreground" list) picks how the app's picture becomes the logo
        val logo = config.logo
        if (logoSource != null && (logo.mode == 5 || logo.mode == 6)) {
            // the picture stretched over the plate and cut to it
            canvas.save()
            canvas.clipPath(plate)
            canvas.drawBitmap(logoSource, null, RectF(-SIZE / 8f, -SIZE / 8f, SIZE * 9 / 8f, SIZE * 9 / 8f), Paint(Paint.FILTER_BITMAP_FLAG))
            canvas.restore()
        }
        val picture = logoSource?.let { modePicture(it, logo.mode, logo.colors.firstOrNull()) }
        if (picture != null && logo.mode != 6) {
            val logoSize = SIZE * logo.size
            val layer = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
            val logoCanvas = Canvas(layer)
            logoCanvas.save()
            logoCanvas.translate(SIZE / 2f + logo.offset.dx * SIZE, SIZE / 2f + logo.offset.dy * SIZE)
            logoCanvas.rotate(logo.rotation)
            logoCanvas.drawBitmap(picture, null, RectF(-logoSize / 2, -logoSize / 2, logoSize / 2, logoSize / 2), Paint(Paint.FILTER_BITMAP_FLAG))
            logoCanvas.restore()
            // mode 2 has taken the colour as a tint already
            logo.colors.firstOrNull()?.takeIf { logo.mode != 2 }?.let { color ->
                // The colour takes the logo's outline
                val paint = fillPaint(color, logoSource)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                logoCanvas.drawRect(0f, 0f, SIZE.toFloat(), SIZE.toFloat(), paint)
            }
            if (logo.innerShadow.enabled) logoInnerShadow(layer, logo.innerShadow)
            if (logo.stroke.enabled) {
                // the logo's outline widened by the stroke's width, under the logo
                val outline = layer.extractAlpha()
                val width = (logo.stroke.width * SIZE / 10f).coerceAtLeast(1f)
                val paint = fillPaint(logo.stroke.fill, logoSource)
                val stroked = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
                val strokeCanvas = Canvas(stroked)
                for (i in 0 until 16) {
                    val rad = Math.PI * i / 8
                    strokeCanvas.drawBitmap(outline, (cos(rad) * width).toFloat(), (sin(rad) * width).toFloat(), paint)
                }
                strokeCanvas.drawBitmap(layer, 0f, 0f, null)
                layer.eraseColor(Color.TRANSPARENT)
                logoCanvas.drawBitmap(stroked, 0f, 0f, null)
            }
            if (logo.blur.enabled) {
                // a soft copy of the logo under it, turned, moved (offsets in percent of the icon) and sized
                val blur = logo.blur
                val small = Bitmap.createScaledBitmap(layer, SIZE / 16, SIZE / 16, true)
                canvas.save()
                canvas.translate(SIZE / 2f + blur.offsetX / 100f * SIZE, SIZE / 2f + blur.offsetY / 100f * SIZE)
                canvas.rotate(blur.angle)
                canvas.scale(blur.size, blur.size)
                canvas.drawBitmap(small, null, RectF(-SIZE / 2f, -SIZE / 2f, SIZE / 2f, SIZE / 2f), Paint(Paint.FILTER_BITMAP_FLAG))
                canvas.restore()
            }
            if (logo.longShadow.enabled) {
                val shade = Paint().apply { colorFilter = android.graphics.PorterDuffColorFilter(Color.argb(logo.longShadow.opacity.toInt().coerceIn(0, 255), 0, 0, 0), PorterDuff.Mode.SRC_IN) }
                val rad = Math.toRadians(logo.longShadow.angle.toDouble())
                val steps = (logo.longShadow.radius / 100f * SIZE / 2).toInt()
                for (i in steps downTo 1) canvas.drawBitmap(layer, (cos(rad) * i).toFloat(), (sin(rad) * i).toFloat(), shade)
            }
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            if (logo.shadow.enabled) shadowLayer(paint, logo.shadow)
            canvas.drawBitmap(layer, 0f, 0f, paint)
        }

        // Texture, glossy and decorations, on the foreground (target bit 0x1) and/or the plate (0x100)
        val global = config.global
        val texture = global.texture
        if (texture.enabled) {
            image(context, "texture", texture.type)?.let { tex ->
                val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = texture.fill.opacity.toInt().coerceIn(0, 255) }
                if (texture.fillColor) paint.colorFilter = android.graphics.PorterDuffColorFilter(parse(texture.fill.hexCode.firstOrNull()), PorterDuff.Mode.SRC_IN)
                overTarget(canvas, plate, texture.target) {
                    val scale = 1f + texture.scale
                    it.rotate(texture.rotation, SIZE / 2f, SIZE / 2f)
                    it.scale(scale, scale, SIZE / 2f, SIZE / 2f)
                    it.drawBitmap(tex, null, RectF(0f, 0f, SIZE.toFloat(), SIZE.toFloat()), paint)
                }
            }
        }
        val glossy = global.glossy
        if (glossy.enabled) {
            val rad = Math.toRadians(glossy.angle.toDouble())
            val alpha = glossy.opacity.toInt().coerceIn(0, 255)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = LinearGradient(SIZE / 2f, SIZE / 2f, SIZE / 2f + (cos(rad) * SIZE / 2).toFloat(), SIZE / 2f - (sin(rad) * SIZE / 2).toFloat(),
                    Color.argb(0, 255, 255, 255), Color.argb(alpha, 255, 255, 255), Shader.TileMode.CLAMP)
            }
            overTarget(canvas, plate, glossy.target) { it.drawCircle(SIZE / 2f, SIZE / 2f, SIZE * (0.5f + glossy.radius), paint) }
        }
        val decorations = if (global.shuffle_decoration) global.decorations.shuffled() else global.decorations
        for (decoration in decorations) {
            if (!decoration.enabled || !decoration.visible) continue
            val name = decoration.fileName.ifEmpty { decoration.name }
            val picture = image(context, "decoration", name) ?: continue
            overTarget(canvas, plate, decoration.target) { drawDecoration(it, picture, decoration) }
        }
        return out
    }

    private fun drawDecoration(canvas: Canvas, picture: Bitmap, decoration: Decoration) {
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = decoration.opacity.toInt().coerceIn(0, 255) }
        if (decoration.fillColor) paint.colorFilter = android.graphics.PorterDuffColorFilter(parse(decoration.fill.hexCode.firstOrNull()), PorterDuff.Mode.SRC_IN)
        val half = SIZE * decoration.scale / 2
        canvas.translate(SIZE / 2f + decoration.offset.dx * SIZE, SIZE / 2f + decoration.offset.dy * SIZE)
        canvas.rotate(decoration.rotation)
        canvas.drawBitmap(picture, null, RectF(-half, -half, half, half), paint)
    }

    /** Draws with block over the whole icon for target bit 0x1, clipped to the plate for 0x100. */
    private fun overTarget(canvas: Canvas, plate: Path, target: Int, block: (Canvas) -> Unit) {
        if (target and 1 != 0) {
            canvas.save(); block(canvas); canvas.restore()
        }
        if (target and 0x100 != 0) {
            canvas.save(); canvas.clipPath(plate); block(canvas); canvas.restore()
        }
    }

    /** A picture by name: the app's drawable of that name, else icon_studio/<folder>/<name>. */
    private fun image(context: Context, folder: String, name: String): Bitmap? {
        if (name.isEmpty()) return null
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        if (id != 0) return context.getDrawable(id)?.toBitmap(SIZE, SIZE)
        val file = File(context.getExternalFilesDir(null)?.absolutePath + "/icon_studio/" + folder + "/" + name)
        return if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
    }

    private fun shapePath(name: String, size: Float, rotation: Float, dx: Float, dy: Float): Path {
        val path = com.bumptech.glide.f.G(name)?.shape?.path?.let { Path(it) }
            ?: Path().apply { addRect(0f, 0f, 100f, 100f, Path.Direction.CW) }
        val matrix = Matrix()
        val scale = SIZE / 100f * size
        matrix.postTranslate(-50f, -50f)
        matrix.postScale(scale, scale)
        matrix.postRotate(rotation)
        matrix.postTranslate(SIZE / 2f + dx * SIZE, SIZE / 2f + dy * SIZE)
        path.transform(matrix)
        return path
    }

    private fun fillPaint(info: ColorInfo, icon: Bitmap?): Paint {
        val colors = info.hexCode.indices.map { i ->
            if (info.colorSource.getOrNull(i) == ColorInfo.SOURCE && icon != null) iconColor(icon) else parse(info.hexCode[i])
        }.ifEmpty { listOf(Color.WHITE) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val first = colors[0]
        val second = colors.getOrElse(1) { first }
        val cx = SIZE / 2f + info.offsetX * SIZE
        val cy = SIZE / 2f + info.offsetY * SIZE
        when (info.type) {
            1 -> {
                val rad = Math.toRadians(info.angle.toDouble())
                val sx = info.startPoints.getOrElse(0) { 0f } * SIZE
                val sy = info.startPoints.getOrElse(1) { 0f } * SIZE
                val hx = (cos(rad) * SIZE / 2).toFloat()
                val hy = (sin(rad) * SIZE / 2).toFloat()
                paint.shader = LinearGradient(cx + sx - hx, cy + sy - hy, cx + sx + hx, cy + sy + hy, first, second, Shader.TileMode.CLAMP)
            }
            2 -> paint.shader = RadialGradient(cx, cy, (info.radius / 100f * SIZE / 2).coerceAtLeast(1f), first, second, Shader.TileMode.CLAMP)
            else -> paint.color = first
        }
        paint.alpha = info.opacity.toInt().coerceIn(0, 255)
        return paint
    }

    private fun strokePaint(info: ColorInfo, width: Float, icon: Bitmap?): Paint =
        fillPaint(info, icon).apply {
            style = Paint.Style.STROKE
            strokeWidth = (width * SIZE / 10f).coerceAtLeast(1f)
        }

    private fun shadowLayer(paint: Paint, shadow: Shadow) {
        val color = parse(shadow.color)
        paint.setShadowLayer(shadow.radius.coerceAtLeast(1f), shadow.offsetX * SIZE, shadow.offsetY * SIZE,
            Color.argb(shadow.opacity.toInt().coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color)))
    }

    /** A shadow inside the plate: its outline's shadow, clipped to the plate. */
    private fun innerShadow(canvas: Canvas, plate: Path, shadow: Shadow) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = shadow.radius.coerceAtLeast(1f) }
        shadowLayer(paint, shadow)
        paint.color = paint.shadowLayerColor
        canvas.save()
        canvas.clipPath(plate)
        canvas.translate(shadow.offsetX * SIZE, shadow.offsetY * SIZE)
        canvas.drawPath(plate, paint)
        canvas.restore()
    }

    /** A shadow inside the logo: the shadow colour outside its outline, moved and softened, kept where the logo is. */
    private fun logoInnerShadow(layer: Bitmap, shadow: Shadow) {
        val color = parse(shadow.color)
        val outside = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outside)
        canvas.drawColor(Color.argb(shadow.opacity.toInt().coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color)))
        canvas.drawBitmap(layer.extractAlpha(), shadow.offsetX * SIZE, shadow.offsetY * SIZE,
            Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) })
        val steps = (shadow.radius / 4f).toInt().coerceIn(0, 4)
        val soft = if (steps == 0) outside else Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(outside, SIZE shr steps, SIZE shr steps, true), SIZE, SIZE, true)
        Canvas(layer).drawBitmap(soft, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP) })
    }

    /**
     * The picture the logo is made of, by the mode list's item: 1 and 5 its foreground (the colour at its top edge
     * taken out), 2 its grey tones tinted with the logo's colour, 3 its Sobel edges as dark lines on white, 4 those
     * edges alone; else the picture as it is.
     */
    private fun modePicture(source: Bitmap, mode: Int, color: ColorInfo?): Bitmap {
        if (mode !in 1..5) return source
        val w = source.width
        val h = source.height
        val px = IntArray(w * h)
        source.getPixels(px, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)
        when (mode) {
            1, 5 -> {
                val back = px[(h / 25) * w + w / 2]
                for (i in px.indices) {
                    val p = px[i]
                    val d = Math.abs(Color.red(p) - Color.red(back)) + Math.abs(Color.green(p) - Color.green(back)) + Math.abs(Color.blue(p) - Color.blue(back))
                    out[i] = if (Color.alpha(back) > 0 && d < 48) Color.TRANSPARENT else p
                }
            }
            2 -> {
                val tint = parse(color?.hexCode?.firstOrNull())
                for (i in px.indices) {
                    val p = px[i]
                    val grey = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100
                    out[i] = Color.argb(Color.alpha(p), grey * Color.red(tint) / 255, grey * Color.green(tint) / 255, grey * Color.blue(tint) / 255)
                }
            }
            else -> {
                val grey = IntArray(w * h) { (Color.red(px[it]) * 30 + Color.green(px[it]) * 59 + Color.blue(px[it]) * 11) / 100 * Color.alpha(px[it]) / 255 }
                for (y in 0 until h) for (x in 0 until w) {
                    fun g(dx: Int, dy: Int) = grey[(y + dy).coerceIn(0, h - 1) * w + (x + dx).coerceIn(0, w - 1)]
                    val gx = g(1, -1) + 2 * g(1, 0) + g(1, 1) - g(-1, -1) - 2 * g(-1, 0) - g(-1, 1)
                    val gy = g(-1, 1) + 2 * g(0, 1) + g(1, 1) - g(-1, -1) - 2 * g(0, -1) - g(1, -1)
                    val edge = (Math.abs(gx) + Math.abs(gy)).coerceIn(0, 255)
                    out[y * w + x] = if (mode == 3) Color.rgb(255 - edge, 255 - edge, 255 - edge) else Color.argb(edge, 0, 0, 0)
                }
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }

    /** The mean colour of the icon's opaque pixels. */
    private fun iconColor(icon: Bitmap): Int {
        val small = Bitmap.createScaledBitmap(icon, 16, 16, true)
        var r = 0L; var g = 0L; var b = 0L; var n = 0
        for (x in 0 until 16) for (y in 0 until 16) {
            val p = small.getPixel(x, y)
            if (Color.alpha(p) < 128) continue
            r += Color.red(p); g += Color.green(p); b += Color.blue(p); n++
        }
        return if (n == 0) Color.WHITE else Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
    }

    private fun parse(hex: String?): Int = try {
        Color.parseColor(hex ?: "#FFFFFFFF")
    } catch (e: IllegalArgumentException) {
        Color.WHITE
    }

    companion object {
        /** Width and height of a rendered icon, in pixels. */
        const val SIZE = 192
    }
}
