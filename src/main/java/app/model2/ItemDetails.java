/*
 * Holds a name, url, title and description in final fields, and passes the AppSettings to
 * BaseEntry.
 */
package app.model2;

import app.core.BaseEntry;

import payment.AppSettings;

public final class ItemDetails extends BaseEntry {
	public final String name;
	public final String url;
	public final String title;
	public final String description;
	public ItemDetails(AppSettings settings, String name, String url, String title,
	                   String description) {
		super(settings);
		this.name = name;
		this.url = url;
		this.title = title;
		this.description = description;
	}
}
