/*
 * Holds one article row: a display name, a link and an icon resource id, all set by the
 * constructor and read by ItemAdapter.
 */
package app.common.core;

public class MenuItem {
    public String name;
    public String link;
    public int icon;

    public MenuItem(String name, String link, int icon) {
        this.name = name;
        this.link = link;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getIcon() {
        return icon;
    }
}
