/*
 * Holds the environment identifier read from the dgbf.environment property. getCurrent rereads the
 * configuration on each call and yields a null identifier when the property is unset.
 */
package ci.gouv.dgbf.extension.environment;

import ci.gouv.dgbf.extension.core.ConfigurationHelper;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter @AllArgsConstructor
public class Environment implements Serializable {

	String identifier;

	public static Environment getCurrent() {
		return new Environment(new ConfigurationHelper().getValue(String.class, "dgbf.environment", null));
	}
}
