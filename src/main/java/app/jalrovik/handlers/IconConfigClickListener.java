/*
 * Dialog button handler that deletes one icon config on the IO dispatcher, within the activity's
 * lifecycle scope. It then asks the view model to reload the icon packs. Which button was pressed
 * is not checked.
 */
package app.jalrovik.handlers;

import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.Unit;

public final class IconConfigClickListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;
    public final Context context;
    public final IconConfig config;

    public IconConfigClickListener(HomeActivity activity, Context context, IconConfig config) {
        super();
        this.activity = activity;
        this.context = context;
        this.config = config;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LifecycleCoroutineScope lc = LifecycleOwnerKt.getLifecycleScope(activity);
        Job job = BuildersKt.launch(lc, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DeleteIconConfigJobKt.deleteIconConfig(context, config, continuation));
        // Once the folder is gone the list is read again, so the deleted pack leaves the grid.
        job.invokeOnCompletion(cause -> {
            // invokeOnCompletion fires after success, failure or cancellation alike, including
            // cancellation when the lifecycle scope ends. It runs on whichever thread ends the
            // job, which need not be the main one.
            activity.viewModel.loadIconPacks();
            return Unit.INSTANCE;
        });
    }

}
