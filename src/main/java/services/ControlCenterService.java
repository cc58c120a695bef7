package services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

/** The control-centre service: it holds the floating button (buttonView) that opens the control centre. */
public class ControlCenterService extends Service {
    /** The floating button's window view, null while it is not shown. */
    public View buttonView;
    /** Set when the control centre's list of controls was edited (ControlCenterControlsSetting): it is built again. */
    public Boolean needsRefresh = Boolean.FALSE;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
