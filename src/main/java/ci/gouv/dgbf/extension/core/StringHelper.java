/*
 * Replaces a null, empty or whitespace-only string with a default; any string with a non-blank
 * character comes back unchanged.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;

@ApplicationScoped
public class StringHelper implements Serializable {

	public String defaultToIfBlank(String string, String defaultValue) {
		return string == null || string.isBlank() ? defaultValue : string;
	}
}
