/*
 * Builds a Quote from a JSON object with a config handler, possibly throwing JSONException.
 */
package app.quote;

import app.analytics.ConfigHandler;

import org.json.JSONException;
import org.json.JSONObject;

public interface QuoteParser {
    Quote parse(ConfigHandler configHandler, JSONObject jsonObject) throws JSONException;
}
