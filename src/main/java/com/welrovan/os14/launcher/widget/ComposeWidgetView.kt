package com.welrovan.os14.launcher.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.net.Uri
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import com.welrovan.os14.widget.OSBasicWidget

/**
 * The compose widget (kind 8032): a built-in widget composed of parts, here the battery (level
 * text over a bar that fills with the level, kept up to date by ComposeWidgetBatteryReceiver) and
 * the music player (song, singer and a play/pause button; ComposeMediaCallback fills them in from
 * a media session) and this month's calendar (CalendarDayAdapter, today highlighted). Its look (its type, stored per widget id) is chosen by the user; its colours
 * follow the icon theme (OSBasicWidget loads the colour pair for it).
 */
open class ComposeWidgetView(context: Context, attrs: AttributeSet?) : OSBasicWidget(context, attrs) {
    @JvmField
    var batteryTextView: TextView? = null
    @JvmField
    var batteryClipView: ImageView? = null
    @JvmField
    var songTv: TextView? = null
    @JvmField
    var singerTv: TextView? = null
    @JvmField
    var musicButton: ImageView? = null
    private val batteryReceiver: BroadcastReceiver by lazy { createBatteryReceiver() }
    /** The calendar's cells: blanks up to the month's first weekday, then the day numbers. */
    @JvmField
    var calendarDayList: ArrayList<String> = ArrayList()
    /** Today's day of the month, the cell drawn on calendarDayBgDrawable. */
    @JvmField
    var calendarDayOfMonth: Int = 0
    @JvmField
    var calendarItemSize: Int = (22 * resources.displayMetrics.density).toInt()
    @JvmField
    var calendarItemTextSize: Float = 10f
    @JvmField
    var calendarDayTypeface: Typeface? = null
    @JvmField
    var calendarDayTextColor: Int? = null
    @JvmField
    var calendarDayBgDrawable: Drawable? = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(0xFFFF3B30.toInt())
    }
    @JvmField
    var calendarView: RecyclerView? = null

    /** One calendar cell. */
    class CalendarHolder(@JvmField val view: TextView) : RecyclerView.ViewHolder(view)

    /** The receiver that shows the battery level in this widget. */
    protected open fun createBatteryReceiver(): BroadcastReceiver = ComposeWidgetBatteryReceiver(this)

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        batteryTextView = TextView(context)
        batteryClipView = ImageView(context).apply {
            setImageDrawable(ClipDrawable(ColorDrawable(0xFF4CD964.toInt()), Gravity.START, ClipDrawable.HORIZONTAL))
        }
        songTv = TextView(context)
        singerTv = TextView(context)
        musicButton = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_media_play)
            setOnClickListener { playOrPause() }
        }
        content.addView(batteryTextView)
        content.addView(batteryClipView, LinearLayout.LayoutParams(-1, 12))
        content.addView(songTv)
        content.addView(singerTv)
        content.addView(musicButton)
        calendarView = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 7)
            adapter = CalendarDayAdapter(this@ComposeWidgetView, context)
        }
        content.addView(calendarView)
        updateCalendar()
        (mWidgetContainer ?: this).addView(content)
        setOnClickListener { edit() }
    }

    /** The widget's edit (a tap on it): its style sheet, ComposeWidgetBottomDialogFragment. */
    fun edit() {
        val sheet = ComposeWidgetBottomDialogFragment()
        sheet.composeWidgetView = this
        sheet.show((context as androidx.fragment.app.FragmentActivity).supportFragmentManager, "compose_widget_style")
    }

    /** The name of the widget's own image picked as its background (Compose/NewComposeGalleryClickListener), kept per widget id. */
    var backgroundName: String?
        get() = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
            .getString("pref_widget_background$widgetId", null)
        set(name) {
            context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                .putString("pref_widget_background$widgetId", name).apply()
        }

    /** The widget whose data this view shows: the view itself. */
    val hostWidget: OSBasicWidget?
        get() = this

    /** Fills the calendar with this month's days and marks today. */
    fun updateCalendar() {
        val calendar = Calendar.getInstance()
        calendarDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendarDayList.clear()
        repeat((calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7) { calendarDayList.add("") }
        for (day in 1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) calendarDayList.add("" + day)
        calendarView?.adapter?.notifyDataSetChanged()
    }

    /** Lists the batteries shown: the phone's only (no other devices are read), so it just shows the bar. */
    fun configBatteryList() {
        batteryClipView?.visibility = VISIBLE
    }

    /** The play/pause key, sent to the app that plays media. */
    fun playOrPause() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val time = SystemClock.uptimeMillis()
        audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0))
        audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val battery: Intent? = context.registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (battery != null) batteryReceiver.onReceive(context, battery)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.unregisterReceiver(batteryReceiver)
    }

    companion object {
        /** The widget types that the XDroid build shows at 2x2 (its style list differs); this build is not XDroid. */
        @JvmField
        val XDROID_WIDGET_2x2_LIST: List<String?> = ArrayList()

        /** A widget colour for role from a colour pair (the clock's tints, TaskRunnable): widget.Companion's. */
        fun getColorByRole(colorPair: colortheme.ColorPair?, role: String): Int =
            com.welrovan.os14.launcher.widget.Companion.getColorByRole(colorPair, role)

        /**
         * Puts a picked image into one of the widget's image views: reads uri (off the main thread),
         * cuts it to maskBitmap's shape when there is a mask, shows it in iv and keeps uri for the
         * widget under name.
         */
        @JvmStatic
        fun applyImage(view: ComposeWidgetView, uri: Uri, maskBitmap: Bitmap?, name: String, iv: ImageView) {
            val picked = view.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
            var image = picked
            if (maskBitmap != null) {
                image = Bitmap.createBitmap(maskBitmap.width, maskBitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(image)
                canvas.drawBitmap(picked, null, Rect(0, 0, image.width, image.height), null)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                canvas.drawBitmap(maskBitmap, 0f, 0f, paint)
            }
            view.context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                .putString(name + view.widgetId, uri.toString()).apply()
            android.os.Handler(android.os.Looper.getMainLooper()).post { iv.setImageBitmap(image) }
        }
    }
}
