package iconpack;

/** An option that is shown first in the tab of the option that follows it (IconPackSectionController's list). */
public class LeadingOption extends IconPackOption {
    public LeadingOption(String title, String name) {
        super(title, name);
    }
}
