/*
 * Shows one page of at most 8 icon pack options from the controller's shared list and sizes each
 * cell from the screen width. A click leads to selectOption, which keeps a single selection in the
 * controller. It redraws the new cell and the previously selected one, even when that one is on
 * another page, saves the name to preferences and updates the selection and apply-state flags.
 */
package app.color.tile;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;

import databinding.IconPackItemBinding;

public final class IconPackPreviewAdapter extends RecyclerView.Adapter implements iconpack.IconPackPicker {
    public final IconPackSectionController owner;
    public final Context context;
    public final DisplayMetrics metrics;
    /**
     * Zero-based page index; position p in this adapter maps to option 8 * page + p.
     */
    public int page = 0;

    public IconPackPreviewAdapter(IconPackSectionController owner, Context context) {
        this.owner = owner;
        this.context = context;
        Resources resources = context.getResources();
        this.metrics = resources.getDisplayMetrics();
    }

    @Override
    public final void selectOption(final IconPack2Option option, final int index) {
        IconPackSectionController controller = this.owner;
        // Clearing first leaves only the new option in selected.
        controller.selected.clear();
        controller.selected.add(option);
        this.notifyItemChanged(index);

        // The previous pick may sit on another page, so the adapter remembered for it redraws its
        // old position.
        RecyclerView.Adapter adapter = controller.selectedAdapter;
        if (adapter != null) {
            adapter.notifyItemChanged(controller.lastPosition);
        }

        // Remembered for the next pick; index is a position inside this adapter's page, not in the
        // whole options list.
        controller.lastPosition = index;
        controller.selectedAdapter = this;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(controller.context);
        SharedPreferences.Editor editor = prefs.edit();
        // Saved under theme_icon_pack_preview, a different key from theme_icon_pack, which
        // createView reads to restore the selection.
        editor.putString("theme_icon_pack_preview", ((IconPack2Option) controller.selected.get(0)).name)
            .apply();

        controller.owner.getSelectionChanged().setValue(Boolean.valueOf(true));
        controller.updateApplyState();
    }

    @Override
    public final int getItemCount() {
        IconPackSectionController controller = this.owner;
        controller.getClass();
        controller.getClass();
        int listSize = controller.options.size() - (this.page * 8);
        // For example, with 11 options page 0 shows 8 and page 1 shows 11 - 8 = 3.
        return Math.min(8, listSize);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        IconPackItemBinding binding = (IconPackItemBinding) DataBindingUtil.inflate(
            inflater,
            2131558809,
            parent,
            false
        );
        PreviewViewHolder holder = new PreviewViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public final void onBindViewHolder(
        RecyclerView.ViewHolder holder,
        int position
    ) {
        final double GRID_COLUMNS = 4.0;
        final double SCREEN_WIDTH_FACTOR = 0.9;

        Context context = this.context;
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;

        ViewGroup.LayoutParams itemLayoutParams = viewHolder.itemView.getLayoutParams();

        DisplayMetrics metrics = this.metrics;
        // Four cells share 90% of the screen width. On a 1080 px screen each cell is 1080 * 0.9 /
        // 4 = 243 px wide and 243 * 1.12 = 272 px tall.
        itemLayoutParams.width = 
                (int) (metrics.widthPixels * SCREEN_WIDTH_FACTOR / GRID_COLUMNS);

        itemLayoutParams.height =
                (int)((float)itemLayoutParams.width * 1.12F);

        int actualPosition = 8 * this.page + position;

        IconPackSectionController owner = this.owner;
        owner.getClass();
        IconPack2Option option = 
                (IconPack2Option) owner.options.get(actualPosition);

        IconPackItemBinding binding = viewHolder.binding;
        binding.iconName.setText(option.name);
        // 4 is View.INVISIBLE, so the name keeps its space in the layout but is not drawn.
        binding.iconName.setVisibility(4);

        if (owner.selected.contains(option)) {
            viewHolder.itemView.setSelected(true);
        } else {
            viewHolder.itemView.setSelected(false);
        }
        ImageView previewImageView = binding.iconPreview;
        // A bundled drawable with a positive id takes priority. Otherwise a non-empty preview URL
        // is loaded through Request. With neither, the image view is left unchanged.
        if (((IconPack2Option) owner.options.get(actualPosition)).drawableId > 0) {

                Drawable drawable =
                    AppCompatResources.getDrawable(
                        context,
                        ((IconPack2Option) owner.options.get(actualPosition)).drawableId);

                // Icon bounds are a square 62% of the cell width, for example 243 * 0.62 = 150 px.
                int width = (int)((float)itemLayoutParams.width * 0.62F);
                drawable.setBounds(0, 0, width, width);
                previewImageView.setImageDrawable(drawable);
            
        } else if (!TextUtils.isEmpty(((IconPack2Option) owner.options.get(actualPosition))
                .preview_url)
        ) {
            String previewName = option.preview_name;
            String previewUrl = option.preview_url;
            Request.Companion.setPreview(context, previewImageView, previewName, previewUrl, 0);
        }

        viewHolder.itemView.setTag(
            owner.options.get(actualPosition)
        );
        // The listener gets the page-local position, not actualPosition.
        viewHolder.itemView.setOnClickListener(
            (new IconClickListener(this, option, position)));
    }

}
