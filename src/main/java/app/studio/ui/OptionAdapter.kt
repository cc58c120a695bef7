/*
 * Shows each entry of the host's items as an icon with a label and routes taps through
 * OptionClickListener. The host list is read directly, so the count and rows follow whatever it
 * holds.
 */
package app.studio.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding2

class OptionAdapter(val host: IconListFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return host.items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position:
        Int
    ) {
        val binding = (holder as TextViewHolder).binding
        val textView = binding.textView
        // Each item must be an OptionEvent, or this cast throws.
        textView.text =
            (host.items[position] as OptionEvent).label // 텍스트 설정
        val resId = (host.items[position]).iconRes
        binding.imageView.setImageResource(resId) // 이미지 리소스 설정
        // The listener keeps this bind-time position and looks the item up again when clicked.
        holder.itemView.setOnClickListener(OptionClickListener(host, position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImageTextBinding2.inflate(inflater, parent, false)
        return TextViewHolder(binding)
    }
}
