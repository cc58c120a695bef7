/*
 * Shows a labeled seek bar row that reports its attribute name and raw progress to a listener. The
 * init block reads the XML attributes and inflates the binding. It then picks the bar's maximum
 * from the attribute name unless an override is set, and wires a reset button. Each progress
 * change updates the displayed value, shifted by a per-name center or by offset, then notifies the
 * listener and ListUtils.
 */
package com.galnerel.edit.studio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.SeekbarIconsBindingBase

import com.galnerel.edit.studio.R

import listeners.OnValueChangeListener

import utils.ListUtils

class SeekbarContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {
    val binding: SeekbarIconsBindingBase

    var attributeName = "angle"
    var attributeLabel = "ANGLE"
    var iconResId = R.drawable.ic_eq
    /**
     * Zero means no override; any other value replaces the name-based maximum.
     */
    var maxOverride = 0

    /**
     * -1 means unset; otherwise it is both the reset target and the amount subtracted from
     * progress for display.
     */
    var offset = -1
    var extraValue = -1

    var listener: OnValueChangeListener? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SeekbarContainerView,
                defStyleAttr,
                0
            )
            // Indices are positional in the styleable array. A missing name attribute becomes an
            // empty string, so no maximum or reset case below matches it.
            attributeName = typedArray.getString(5).orEmpty()
            attributeLabel = typedArray.getString(3).orEmpty()
            iconResId = typedArray.getResourceId(1, iconResId)
            maxOverride = typedArray.getInt(2, 0)
            offset = typedArray.getInt(4, -1)
            extraValue = typedArray.getInt(0, -1)
            typedArray.recycle()
        }

        binding = SeekbarIconsBindingBase.inflate(LayoutInflater.from(context), this, true)

        binding.apply {
            seekBar.setOnSeekBarChangeListener(this@SeekbarContainerView)
            firstTextView.text = attributeLabel
            firstImageView.setImageResource(iconResId)

            // Names not listed keep the SeekBar's default maximum.
            when (attributeName) {
                "opacity" -> seekBar.max = 255
                "horizon_dist", "vertical_dist" -> seekBar.max = 32
                "move_x", "move_y", "radius", "position_1", "position_2" -> seekBar.max = 200
                "angle" -> seekBar.max = 360
                "scale", "width" -> seekBar.max = 100
            }
            if (maxOverride != 0) {
                seekBar.max = maxOverride
            }

            // Reset goes to the midpoint of each name's maximum, or to full for opacity, and
            // offset overrides that.
            secondImageView.setOnClickListener {
                when (attributeName) {
                    "opacity" -> seekBar.progress = 255
                    "horizon_dist", "vertical_dist" -> seekBar.progress = 16
                    "move_x", "move_y", "radius", "position_1", "position_2" -> seekBar.progress = 100
                    "angle" -> seekBar.progress = 180
                    "scale", "width" -> seekBar.progress = 50
                }
                if (offset != -1) seekBar.progress = offset

                // When the progress actually changed, onProgressChanged has already notified the
                // listener, so it may hear the same value twice.
                listener?.onValueChanged(attributeName, seekBar.progress)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Displays a centered value, e.g. angle progress 90 shows -90 and move_x progress 150
        // shows 100.
        when (attributeName) {
            "opacity", "width", "radius", "scale" -> binding.secondTextView.text = "$progress"
            "horizon_dist", "vertical_dist" -> binding.secondTextView.text =
                "${progress - 16}"
            "move_x", "move_y", "position_1", "position_2" -> binding.secondTextView.text =
                "${progress - 50}"
            "angle" -> binding.secondTextView.text =
                "${progress - 180}"
        }
        if (offset != -1) {
            // Replaces any per-name text, e.g. offset 20 with progress 5 shows -15.
            binding.secondTextView.text = "${progress - offset}"
        }

        // Gets the raw progress, not the shifted text. Because fromUser is not checked,
        // programmatic changes also notify.
        listener?.onValueChanged(attributeName, progress)

        ListUtils.notifyChange(context)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
