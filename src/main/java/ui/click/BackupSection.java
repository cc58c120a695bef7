package ui.click;

import java.util.ArrayList;

/** The icon-back section of the themed-icon page: the icon-back options picked, which IconBackupTask saves on apply. */
public final class BackupSection {
    public final ArrayList options = new ArrayList();
}
