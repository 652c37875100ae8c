/*
 * Declares the JAX-RS contract for posting one log entry to the logs path as form fields,
 * returning the server's raw Response.
 */
package ci.gouv.dgbf.system.logging.server.api;

import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Response;

@Path("logs")
public interface LogService {

	/**
	 * Each parameter is sent as a form field under its own name; blockable is a Boolean, so it can
	 * be absent like the strings.
	 */
	@POST
	Response create(@FormParam("environmentIdentifier") String environmentIdentifier, @FormParam("processIdentifier") String processIdentifier
			, @FormParam("sessionIdentifier") String sessionIdentifier, @FormParam("levelIdentifier") String levelIdentifier
			, @FormParam("userIdentifier") String userIdentifier, @FormParam("message") String message, @FormParam("blockable") Boolean blockable);
}
