/*
 * Receives the ads SDK's initialization-complete callback and turns the adapter status map into a
 * string. The string is not stored, so the callback has no lasting effect.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Objects;

public final class InitStatusLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Objects.toString(status.getAdapterStatusMap());
    }
}
