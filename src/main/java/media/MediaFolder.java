package media;

import java.util.ArrayList;

/** A folder of pictures or videos in the picker: its name, path and the items in it. */
public class MediaFolder {
    public String name;
    public String path;
    public final ArrayList items = new ArrayList();
}
