package decoration;

/** Brings a decoration row up to date with the chosen decoration (ActionTask 6 posts the update). */
public interface DecorationController {
    void update(DecorationViewHolder holder);
}
