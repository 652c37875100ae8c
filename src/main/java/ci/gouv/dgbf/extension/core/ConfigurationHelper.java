/*
 * Reads a typed value from the MicroProfile Config sources, and falls back to the caller's default
 * when the property is absent.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;

import org.eclipse.microprofile.config.ConfigProvider;

@ApplicationScoped
public class ConfigurationHelper implements Serializable {

	public <T> T getValue(Class<T> klass, String name, T defaultValue) {
		return ConfigProvider.getConfig().getOptionalValue(name, klass).orElse(defaultValue);
	}
}
