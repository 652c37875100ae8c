package ci.gouv.dgbf.extension.logger;

import jakarta.ws.rs.core.Response;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

/**
 * Logs each argument as a message through the Logger that Weld SE creates, and prints each response.
 */
public class Example {

	public static void main(String[] arguments) {
		try (WeldContainer container = new Weld().initialize()) {
			Logger logger = container.select(Logger.class).get();
			for (String message : arguments) {
				Response response = logger.log("exemple", "session", "INFO", "utilisateur", message, false);
				System.out.println(response.getStatus() + " " + response.readEntity(String.class));
			}
		}
	}
}
