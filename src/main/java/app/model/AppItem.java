/*
 * Holds one catalog app: name, link and icon link. There is only the default constructor, so all
 * three stay null until their setters run.
 */
package app.model;

public class AppItem {
	public String name;
	public String link;
	public String iconLink;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getIconLink() {
		return iconLink;
	}

	public void setIconLink(String iconLink) {
		this.iconLink = iconLink;
	}
}
