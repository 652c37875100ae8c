/*
 * Runs the logger against an in-process HTTP server that records the last form body and answers
 * with a settable status. The system properties are set before Weld creates the Logger so that it
 * picks up host, port and environment.
 */
package ci.gouv.dgbf.extension.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jakarta.ws.rs.core.Response;

import java.net.InetSocketAddress;

import org.jboss.weld.environment.se.Weld;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class LoggerTest {

	static Logger logger;
	static String form;
	/**
	 * failures sets this to 400, then restores 201 so the other tests still see success.
	 */
	static int status = 201;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 binds a free port, which is read back for the port property.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/logs", exchange -> {
			form = new String(exchange.getRequestBody().readAllBytes());
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
		});
		server.start();
		System.setProperty("dgbf.logger.host", "localhost");
		System.setProperty("dgbf.logger.port", "" + server.getAddress().getPort());
		System.setProperty("dgbf.environment", "recette");
		logger = new Weld().initialize().select(Logger.class).get();
	}

	@Test
	public void log() {
		assertEquals(201, logger.log("p", "s", "INFO", "u", "bonjour", true).getStatus());
		assertEquals("environmentIdentifier=recette&processIdentifier=p&sessionIdentifier=s&levelIdentifier=INFO&userIdentifier=u&message=bonjour&blockable=true", form);
		// The test expects a blank environment to be replaced by the configured recette, and unset
		// fields to be left out.
		logger.log(new Log().environmentIdentifier(" "));
		assertEquals("environmentIdentifier=recette", form);
		logger.log(new Log().environmentIdentifier("prod"));
		assertEquals("environmentIdentifier=prod", form);
	}

	@Test
	public void failures() {
		status = 400;
		assertEquals(400, logger.log(new Log()).getStatus());
		status = 201;
		// The test expects no listener on port 1, so the post fails as a 500 carrying the
		// ProcessingException text.
		System.setProperty("dgbf.logger.port", "1");
		Logger unreachable = new Logger();
		// Built with new rather than by Weld, so the post-construct hook is called by hand.
		unreachable.listenPostConstruct();
		Response response = unreachable.log(new Log());
		assertEquals(500, response.getStatus());
		assertTrue(response.getEntity().toString().startsWith("jakarta.ws.rs.ProcessingException"));
	}

	@Test
	public void logToJson() {
		assertEquals("{\"blockable\":true,\"levelIdentifier\":\"INFO\",\"message\":\"bonjour\"}", new Log().message("bonjour").levelIdentifier("INFO").blockable(true).toString());
	}
}
