/*
 * Sends log records to a remote logging REST service and hands back the resulting JAX-RS Response.
 * After construction, a MicroProfile REST client for LogService is built against a host and port
 * read from configuration. log(Log) replaces a blank environment identifier with the current
 * environment's identifier, then calls the service. The field-based overload builds a Log fluently
 * and delegates to it. Exceptions thrown by the service call are logged and turned into a Response
 * instead of propagating.
 */
package ci.gouv.dgbf.extension.logger;

import ci.gouv.dgbf.extension.core.ConfigurationHelper;
import ci.gouv.dgbf.extension.core.StringHelper;
import ci.gouv.dgbf.extension.environment.Environment;
import ci.gouv.dgbf.system.logging.server.api.LogService;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import java.io.Serializable;
import java.net.URI;

import org.eclipse.microprofile.rest.client.RestClientBuilder;

@ApplicationScoped
public class Logger implements Serializable {

	private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger(Logger.class.getName());
	@Inject ConfigurationHelper configurationHelper;
	@Inject StringHelper stringHelper;
	LogService service;
	
	@PostConstruct
	void listenPostConstruct() {
		// The client must exist before any log call, since log uses service directly without a
		// null check.
		service = RestClientBuilder.newBuilder().baseUri(buildServiceUri()).build(LogService.class);
	}
	
	URI buildServiceUri() {
		String host = configurationHelper().getValue(String.class, buildConfigurationPropertyName("host"), "mic-logging-api");
		Integer port = configurationHelper().getValue(Integer.class, buildConfigurationPropertyName("port"), 80);
		URI uri = URI.create(String.format("http://%s:%s", host,port));
		LOGGER.config(String.format("Uri du service de log construit. %s", uri));
		return uri;
	}
	
	String buildConfigurationPropertyName(String string) {
		return String.format("dgbf.logger.%s", string);
	}
	
	public Response log(Log log) {
		String environmentIdentifier = stringHelper().defaultToIfBlank(log.environmentIdentifier, Environment.getCurrent().getIdentifier());
		Response response;
		try {
			response = service.create(environmentIdentifier,log.processIdentifier,log.sessionIdentifier, log.levelIdentifier, log.userIdentifier, log.message
					,log.blockable);	
			LOGGER.fine(String.format("Log créé. %s", log));
		}catch (Exception exception) {
			LOGGER.severe(String.format("Erreur lors de la création du log. %s - %s", log,exception));
			// A WebApplicationException keeps the service's own status and entity; any other
			// exception becomes a 500 whose entity is the exception text.
			if(exception instanceof WebApplicationException)
				response = ((WebApplicationException)exception).getResponse();
			else
				response = Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(exception.toString()).build();
		}
		return response;
	}
	
	public Response log(String processIdentifier,String sessionIdentifier, String levelIdentifier, String userIdentifier, String message
			,Boolean blockable) {
		return log(new Log().processIdentifier(processIdentifier).sessionIdentifier(sessionIdentifier).levelIdentifier(levelIdentifier)
		.userIdentifier(userIdentifier).message(message).blockable(blockable));
	}
	
	/**
	 * Falls back to a new instance when injection has left the field null, so the URI can still be
	 * built.
	 */
	ConfigurationHelper configurationHelper() {
		if(configurationHelper == null)
			configurationHelper = new ConfigurationHelper();
		return configurationHelper;
	}
	
	StringHelper stringHelper() {
		if(stringHelper == null)
			stringHelper = new StringHelper();
		return stringHelper;
	}
}
