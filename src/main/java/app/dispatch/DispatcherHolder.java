package app.dispatch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import options.ClockFaceItem;

/** A tile of a customization option list; a tap on it (ActionClickListener, other actions) hands its option on. */
public class DispatcherHolder extends RecyclerView.ViewHolder {
    /** Takes the option a tile hands on. */
    public interface OptionDispatcher {
        void dispatch(ClockFaceItem item);
    }

    public final OptionDispatcher dispatcher;

    public DispatcherHolder(View itemView, OptionDispatcher dispatcher) {
        super(itemView);
        this.dispatcher = dispatcher;
    }
}
