package iconmodel;

/** An installed icon pack, by its package. */
public class IconPack {
    public final String packageName;

    public IconPack(String packageName) {
        this.packageName = packageName;
    }
}
