package listener;

/** Receives the text a request or a task hands back (com.bumptech.glide.g.E: the server's answer, null on failure). */
public interface Listener {
    void back(String str);
}
