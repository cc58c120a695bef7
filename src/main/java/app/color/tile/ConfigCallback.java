/*
 * Receives the icon pack config request for an IconPackSectionController. Fresh and upgraded
 * results both go to notifyOptionsLoaded for the owning controller. Raw strings and failures are
 * ignored.
 */
package app.color.tile;

import com.lib.request.Request;

import java.util.ArrayList;

public final class ConfigCallback implements Request.Callback {
    public final IconPackSectionController owner;

    public ConfigCallback(IconPackSectionController owner) {
        this.owner = owner;
    }

    @Override
    public final void onRawResult(String raw) {
    }

    @Override
    public final void onFail(Throwable error) {
    }

    @Override
    public final void onResult(ArrayList result) {
        // Calling size() here makes a null list throw before it reaches the controller.
        result.size();
        IconPackSectionController.notifyOptionsLoaded(this.owner, result);
    }

    @Override
    public final void onUpgrade(ArrayList result) {
        result.size();
        IconPackSectionController.notifyOptionsLoaded(this.owner, result);
    }
}
