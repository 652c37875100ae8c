// Stand-in for the logging server, which is not published. Keeps each log posted to /logs in the order
// received, prints it with its number and answers 201 with that number. Run: java stubs/LogServer.java 8080
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class LogServer {

	public static void main(String[] arguments) throws Exception {
		List<String> logs = new ArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(arguments[0])), 0);
		server.createContext("/logs", exchange -> {
			String log = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"), "UTF-8");
			logs.add(log);
			byte[] number = String.valueOf(logs.size()).getBytes();
			System.out.println(logs.size() + " " + log);
			exchange.sendResponseHeaders(201, number.length);
			exchange.getResponseBody().write(number);
			exchange.close();
		});
		server.start();
	}
}
